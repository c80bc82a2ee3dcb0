package ble.gatt;

import n.h0.c.l_2;
import n.h0.d.m_2;

public final class AlwaysTrue extends m_2 implements l_2 {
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
