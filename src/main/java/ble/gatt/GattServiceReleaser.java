package ble.gatt;

import android.bluetooth.BluetoothGattService;

import java.util.concurrent.Semaphore;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GattServiceReleaser
        extends Lambda
        implements Function2 {

    public final Semaphore semaphore;

    public GattServiceReleaser(Semaphore semaphore) {
        super(2);
        this.semaphore = semaphore;
    }

    public final void onServiceReleased(int status, BluetoothGattService service) {
        Intrinsics.checkParameterIsNotNull((Object) service, StringCipher.decode("", '\u00a6', '\u0002'));
        this.semaphore.release();
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.onServiceReleased(((Number) p1).intValue(), (BluetoothGattService) p2);
        return Unit.INSTANCE;
    }
}
