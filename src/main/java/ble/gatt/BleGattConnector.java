package ble.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.util.UuidPair;

import java.util.Map;

import n.h0.d.l_2;

@TargetApi(23)
public class BleGattConnector extends Api21GattClient {
    public BleGattConnector(Context context, GattHandler gattHandler, Map<Integer, ? extends UuidPair> map, ConnectionListener connectionListener, ClientOptions clientOptions, ClientOptions.Callback callback) {
        super(context, gattHandler, map, connectionListener, clientOptions, callback);
        l_2.f(context, StringDecoder.decodeWithSeed("", '\u00fb', '\r', '\u0002'));
        l_2.f(gattHandler, StringDecoder.decodeWithSeed("", '\u00de', 'Y', '\u0001'));
        l_2.f(map, StringDecoder.decodeWithSeed("", '-', '\u00d1', '\u0003'));
        l_2.f(connectionListener, StringDecoder.decode("", '\u00e4', '\0'));
        l_2.f(clientOptions, StringDecoder.decodeWithSeed("", '\u00ed', '7', '\u0001'));
        l_2.f(callback, StringDecoder.decode("", '\t', '\u0001'));
    }

    @Override
    public BluetoothGatt openGatt(BluetoothDevice bluetoothDevice, BleGattCallback bleGattCallback) {
        l_2.f(bluetoothDevice, StringDecoder.decodeWithSeed("", 'i', '\u00d5', '\u0002'));
        l_2.f(bleGattCallback, StringDecoder.decodeWithSeed("", '\u00f9', '"', '\u0002'));
        return bluetoothDevice.connectGatt(requireContext(), getConnectionConfig().autoConnect(), bleGattCallback, getConnectionConfig().transportFlags());
    }
}
