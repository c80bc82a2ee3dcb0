package ble.gatt;

import n.h0.d.l_2;
import n.m0.a;
import n.m0.k_2;

import q.g.b;

public final class ObjectIds {
    // Stub body of an inline reified helper; it is never called directly.
    private static final <T> b loggerOf(T o) {
        l_2.i(4, StringDecoder.decodeKeyed("", '\u0080', '&', '\0'));
        throw null;
    }

    public static final String toHex8(int i) {
        a.a(16);
        String s = Long.toString(i & 0xffffffffL, 16);
        l_2.b(s, StringDecoder.decode("", '\u00e0', '\u0004'));
        return k_2.h0(s, 8, '0');
    }

    public static final <T> String identityHex(T o) {
        return toHex8(System.identityHashCode(o));
    }

    // Stub body of an inline reified helper; it is never called directly.
    private static final <T> b loggerFor(T o) {
        l_2.i(4, StringDecoder.decode("", '\u00a0', '\u0004'));
        throw null;
    }
}
