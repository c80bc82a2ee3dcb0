package ble.gatt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AlwaysTrue extends Lambda implements Function1 {
    public static final AlwaysTrue INSTANCE = new AlwaysTrue();

    public final boolean matches(Object it) {
        return true;
    }

    @Override
    public final Object invoke(Object it) {
        return matches(it);
    }

    public AlwaysTrue() {
        super(1);
    }
}
