/*
 * Opens GATT connections through the five-argument connectGatt that API level 26 added, passing
 * the transport and PHY flags from the connection config; all other behaviour comes from
 * BleGattConnector, which receives the constructor arguments unchanged.
 */
package ble.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.util.UuidPair;

import java.util.Map;

@TargetApi(
        value = 26
)
public final class Api26GattClient extends BleGattConnector {
    public Api26GattClient(Context context,
                           GattHandler gattHandler,
                           Map<Integer, ? extends UuidPair> serviceUuidCharacteristicUuidPairs,
                           ConnectionListener sessionRegistry,
                           ClientOptions options,
                           ClientOptions.ConnectionPriorityMode optionsBuilder) {
        super(context, gattHandler, serviceUuidCharacteristicUuidPairs, sessionRegistry, options, optionsBuilder);
    }

    @Override
    public final BluetoothGatt openGatt(BluetoothDevice device, BleGattCallback callback) {
        // autoConnect, transportFlags and physicalFlags are read from the connection config on
        // every call rather than kept here.
        return device.connectGatt(this.getContext(), getConnectionConfig().autoConnect(),
                callback, getConnectionConfig().transportFlags(), this.getConnectionConfig().physicalFlags());
    }
}
