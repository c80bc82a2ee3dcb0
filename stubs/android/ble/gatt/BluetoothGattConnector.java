/*
 * Stands in for a missing internal of the mobile-keys SDK: BluetoothGattConnector, the GATT client
 * of Android 4.3 and 4.4: no MTU exchange and no connection priority.
 */
package ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.util.UuidPair;

import java.util.Map;

public class BluetoothGattConnector extends BleGattConnection {

    public BluetoothGattConnector(Context context, GattHandler gattHandler, Map<Integer, ? extends UuidPair> serviceMap,
                                  ConnectionListener listener, ClientOptions options, ClientOptions.ConnectionPriorityMode priorityMode) {
        super(context, gattHandler, serviceMap, listener, options, priorityMode);
    }

    @Override
    public boolean canSkipSubscription(BluetoothGatt gatt) {
        return false;
    }

    @Override
    public void requestConnectionPriority(BluetoothGatt gatt, int priority) {
    }

    @Override
    public void setMtu(int mtu) {
    }

    @Override
    public BluetoothGatt openGatt(BluetoothDevice device, BleGattCallback callback) {
        return device.connectGatt(getContext(), getConnectionConfig().autoConnect(), callback);
    }
}
