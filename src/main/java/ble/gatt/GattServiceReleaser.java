package ble.gatt;

import android.bluetooth.BluetoothGattService;

import java.util.concurrent.Semaphore;

import n.a0;
import n.h0.c.p_2;
import n.h0.d.l_2;
import n.h0.d.m_2;

public final class GattServiceReleaser
        extends m_2
        implements p_2 {

    public final Semaphore semaphore;

    public GattServiceReleaser(Semaphore semaphore) {
        super(2);
        this.semaphore = semaphore;
    }

    public final void onServiceReleased(int status, BluetoothGattService service) {
        l_2.f((Object) service, StringCipher.decode("", '\u00a6', '\u0002'));
        this.semaphore.release();
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        this.onServiceReleased(((Number) p1).intValue(), (BluetoothGattService) p2);
        return a0.a;
    }
}
