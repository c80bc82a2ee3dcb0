package ble.gatt;

import n.h0.d.a0;
import n.h0.d.n_2;
import n.k0.e_2;

public final class ServicePropertyRef extends n_2 {

    @Override
    public final Object get() {
        return ReaderSessionController.getConnectionMonitor((ReaderSessionController)this.receiver);
    }

    public final void set(Object value) {
        ReaderSessionController.assignConnectionMonitor((ReaderSessionController)this.receiver, (BleRetryController)value);
    }

    @Override
    public final String getName() {
        return StringCodec.decode("", ',', '\u0004');
    }

    @Override
    public final e_2 getOwner() {
        return a0.b(ReaderSessionController.class);
    }

    @Override
    public final String getSignature() {
        return StringCodec.decode("", '9', '\u0001');
    }

    public ServicePropertyRef(ReaderSessionController owner) {
        super(owner);
    }
}
