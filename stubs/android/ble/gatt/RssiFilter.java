/*
 * Stands in for a missing internal of the mobile-keys SDK: RssiFilter, a reader's RSSI through its
 * signal filter, and when it was last heard.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;
import com.assaabloy.mobilekeys.api.ble.filter.SignalFilter;

public final class RssiFilter {

    private final SignalFilter filter;
    private long lastTimestamp = Long.MIN_VALUE;

    public RssiFilter(SignalFilter filter) {
        this.filter = filter;
    }

    public synchronized void addSample(int rssi, long timestamp, RssiSensitivity sensitivity) {
        filter.addSample(rssi, timestamp, sensitivity);
        lastTimestamp = timestamp;
    }

    public Integer getFilteredRssi() {
        return filter.getFilteredRssi();
    }

    public synchronized long getLastTimestamp() {
        return lastTimestamp;
    }
}
