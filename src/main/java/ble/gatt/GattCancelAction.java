package ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattServer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class GattCancelAction extends Lambda implements Function1 {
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
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode("", '\u001b', '\u0003'));
        GattServerRole.getLogger(this.owner);
        this.gattServer.cancelConnection(this.device);
    }

    @Override
    public final Object invoke(Object obj) {
        onCancel((String) obj);
        return Unit.INSTANCE;
    }
}
