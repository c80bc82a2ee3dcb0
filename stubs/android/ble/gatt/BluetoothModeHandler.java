/*
 * Stands in for a missing internal of the mobile-keys SDK: BluetoothModeHandler, told when readers
 * come into or leave range and when a scan mode starts or stops. The checkout shows three
 * disjoint method sets under this name (the reader registry, BleReaderController and
 * BleConnectionManager each use their own); each implementer overrides the ones it handles.
 */
package ble.gatt;

public interface BluetoothModeHandler {

    default void onReadersInRange() {
    }

    default void onNoReadersInRange() {
    }

    default void onFirstEnabledDeviceFound() {
    }

    default void onScanModeStarted() {
    }

    default void onScanModeStopped() {
    }

    default void startDualPeripheral() {
    }

    default void resetDualPeripheral() {
    }

    default void stopBothControllers() {
    }
}
