/*
 * Runs on the scanner thread when the manager goes from central to dual mode, and starts the
 * peripheral role only if the central controller has an enhanced tap reader.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.BluetoothMode;

public final class PeripheralModeTask implements Runnable {
    public final BleConnectionManager owner;

    public PeripheralModeTask(BleConnectionManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (BleConnectionManager.getCentralController(this.owner).hasEnhancedTapReader()) {
            BluetoothMode newMode = BluetoothMode.PERIPHERAL;
            this.owner.startModeControllers(newMode);
            this.owner.switchMode(newMode, false);
        }
    }

}
