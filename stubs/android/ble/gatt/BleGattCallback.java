/*
 * Stands in for a missing internal of the mobile-keys SDK: BleGattCallback, the SDK's GATT callback
 * type.
 */
package ble.gatt;

import android.bluetooth.BluetoothGattCallback;

public abstract class BleGattCallback extends BluetoothGattCallback {
}
