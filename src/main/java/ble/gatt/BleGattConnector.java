package ble.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.util.UuidPair;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

@TargetApi(23)
public class BleGattConnector extends Api21GattClient {
    public BleGattConnector(Context context, GattHandler gattHandler, Map<Integer, ? extends UuidPair> map, ConnectionListener connectionListener, ClientOptions clientOptions, ClientOptions.ConnectionPriorityMode callback) {
        super(context, gattHandler, map, connectionListener, clientOptions, callback);
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decodeWithSeed("", '\u00fb', '\r', '\u0002'));
        Intrinsics.checkParameterIsNotNull(gattHandler, StringDecoder.decodeWithSeed("", '\u00de', 'Y', '\u0001'));
        Intrinsics.checkParameterIsNotNull(map, StringDecoder.decodeWithSeed("", '-', '\u00d1', '\u0003'));
        Intrinsics.checkParameterIsNotNull(connectionListener, StringDecoder.decode("", '\u00e4', '\0'));
        Intrinsics.checkParameterIsNotNull(clientOptions, StringDecoder.decodeWithSeed("", '\u00ed', '7', '\u0001'));
        Intrinsics.checkParameterIsNotNull(callback, StringDecoder.decode("", '\t', '\u0001'));
    }

    @Override
    public BluetoothGatt openGatt(BluetoothDevice bluetoothDevice, BleGattCallback bleGattCallback) {
        Intrinsics.checkParameterIsNotNull(bluetoothDevice, StringDecoder.decodeWithSeed("", 'i', '\u00d5', '\u0002'));
        Intrinsics.checkParameterIsNotNull(bleGattCallback, StringDecoder.decodeWithSeed("", '\u00f9', '"', '\u0002'));
        return bluetoothDevice.connectGatt(getContext(), getConnectionConfig().autoConnect(), bleGattCallback, getConnectionConfig().transportFlags());
    }
}
