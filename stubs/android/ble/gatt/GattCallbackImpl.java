/*
 * Stands in for a missing internal of the mobile-keys SDK: GattCallbackImpl, moves Android's GATT
 * callbacks onto the connection's thread (as GattCallbackTasks, which report a failure to the
 * connection) and hands them to the connection.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

public final class GattCallbackImpl extends BleGattCallback {

    private final GattHandler handler;
    private final BleGattConnection connection;

    public GattCallbackImpl(GattHandler handler, BleGattConnection connection) {
        this.handler = handler;
        this.connection = connection;
    }

    private void post(BluetoothGatt gatt, java.util.function.Consumer<BluetoothGatt> action) {
        handler.post(new GattCallbackTask(gatt, connection) {
            @Override
            public void execute(BluetoothGatt bluetoothGatt) {
                action.accept(bluetoothGatt);
            }
        });
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        post(gatt, g -> connection.onConnectionStateChange(g, status, newState));
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        post(gatt, g -> connection.onServicesDiscovered(g, status));
    }

    @Override
    public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        post(gatt, g -> connection.onMtuChanged(g, mtu, status));
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        post(gatt, connection::onCharacteristicChanged);
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        byte[] value = characteristic.getValue();
        post(gatt, g -> connection.onDataReceived(g, value));
    }
}
