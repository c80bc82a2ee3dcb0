/*
 * Stands in for a missing internal of the mobile-keys SDK: BluetoothModeEvents, who hears about the
 * Bluetooth mode.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.BluetoothMode;

public final class BluetoothModeEvents {

    private BluetoothModeEvents() {
    }

    public interface ModeListener {

        void onModeChanged(BluetoothMode oldMode, BluetoothMode newMode);

        void onScanStarted();

        void onRelease();
    }
}
