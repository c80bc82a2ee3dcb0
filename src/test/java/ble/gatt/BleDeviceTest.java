/*
 * Feeds a BleDevice a run of RSSI samples and checks the movement it reports and which samples
 * reach its filter.
 */
package ble.gatt;

import static org.junit.Assert.assertEquals;

import com.assaabloy.mobilekeys.api.ble.Movement;
import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;
import com.assaabloy.mobilekeys.api.ble.filter.SignalFilter;

import org.junit.Test;

public class BleDeviceTest {

    /** Passes each sample through, so the device's own rules are what is seen. */
    private static final class LastSample implements SignalFilter {
        private Integer last;

        @Override
        public void addSample(int rssi, long timestampMillis, RssiSensitivity sensitivity) {
            last = rssi;
        }

        @Override
        public Integer getFilteredRssi() {
            return last;
        }
    }

    @Test
    public void movementFollowsChangesOfMoreThan15DbAndIgnoresNonNegativeSamples() {
        BleDevice device = new BleDevice("uuid", "00:11:22:33:44:55", null, new LastSample());

        device.filterRssi(-80, 0L, RssiSensitivity.NORMAL);
        // -66 is 14 dB above -80, within 15, so the device stays STATIC.
        device.filterRssi(-66, 100L, RssiSensitivity.NORMAL);
        assertEquals(Movement.STATIC, device.getMovement());

        // A sample of 0 is non-negative, so the filter keeps -66.
        device.filterRssi(0, 200L, RssiSensitivity.NORMAL);
        assertEquals(Integer.valueOf(-66), device.getRssiFilter().getFilteredRssi());

        // -64 is 16 dB above the first sample, -80, and the device reports TOWARDS.
        device.filterRssi(-64, 300L, RssiSensitivity.NORMAL);
        assertEquals(Movement.TOWARDS, device.getMovement());

        // -81 is 17 dB below -64, and the device reports AWAY.
        device.filterRssi(-81, 400L, RssiSensitivity.NORMAL);
        assertEquals(Movement.AWAY, device.getMovement());
    }
}
