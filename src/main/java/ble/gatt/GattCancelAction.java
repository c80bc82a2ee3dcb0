package ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattServer;

import n.a0;
import n.h0.c.l_2;
import n.h0.d.m_2;

public final class GattCancelAction extends m_2 implements l_2 {
    public final GattServerRole owner;
    public final BluetoothGattServer gattServer;
    public final BluetoothDevice device;

    public GattCancelAction(GattServerRole gattServerRole, BluetoothGattServer bluetoothGattServer, BluetoothDevice bluetoothDevice) {
        super(1);
        this.owner = gattServerRole;
        this.gattServer = bluetoothGattServer;
        this.device = bluetoothDevice;
    }

    public final void onCancel(String str) {
        n.h0.d.l_2.f(str, StringDecoder.decode("", '\u001b', '\u0003'));
        GattServerRole.getLogger(this.owner);
        this.gattServer.cancelConnection(this.device);
    }

    @Override // n.h0.c.l_2
    public final Object invoke(Object obj) {
        onCancel((String) obj);
        return a0.a;
    }
}
