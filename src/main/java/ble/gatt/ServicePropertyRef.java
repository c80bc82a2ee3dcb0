package ble.gatt;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference0;
import kotlin.reflect.KDeclarationContainer;

public final class ServicePropertyRef extends MutablePropertyReference0 {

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
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ReaderSessionController.class);
    }

    @Override
    public final String getSignature() {
        return StringCodec.decode("", '9', '\u0001');
    }

    public ServicePropertyRef(ReaderSessionController owner) {
        super(owner);
    }
}
