/*
 * Wraps a GATT operation as a Runnable: run calls execute on the stored gatt and reports any
 * ChannelException to the listener.
 */
package ble.gatt;

import android.bluetooth.BluetoothGatt;

public abstract class GattCallbackTask implements Runnable {
    private final GattEventListener callback;
    private final BluetoothGatt gatt;

    public GattCallbackTask(BluetoothGatt gatt, GattEventListener callback) {
        this.callback = callback;
        this.gatt = gatt;
    }

    /**
     * Throw ChannelException to have it passed to onConnectionError; any other exception
     * propagates out of run.
     */
    public abstract void execute(BluetoothGatt bluetoothGatt);

    @Override
    public void run() {
        try {
            execute(gatt);
        } catch (ChannelException e) {
            callback.onConnectionError(gatt, e);
        }
    }
}
