/*
 * Stands in for a missing internal of the mobile-keys SDK: GattEventListener, hears a GATT callback
 * that failed on the connection's thread.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;

public interface GattEventListener {

    void onConnectionError(BluetoothGatt gatt, ChannelException error);
}
