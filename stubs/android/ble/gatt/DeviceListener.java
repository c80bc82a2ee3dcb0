/*
 * Stands in for a missing internal of the mobile-keys SDK: DeviceListener, hears the reader
 * registry's readers appear, change and disappear.
 */
package ble.gatt;

public interface DeviceListener {

    void onReaderAppeared(BleDevice device);

    void onReaderUpdated(BleDevice device);

    void onReaderDisappeared(BleDevice device);
}
