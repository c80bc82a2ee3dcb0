package ble.gatt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import org.slf4j.Logger;

public final class ObjectIds {
    // Stub body of an inline reified helper; it is never called directly.
    private static final <T> Logger loggerOf(T o) {
        Intrinsics.reifiedOperationMarker(4, StringDecoder.decodeKeyed("", '\u0080', '&', '\0'));
        throw null;
    }

    public static final String toHex8(int i) {
        CharsKt.checkRadix(16);
        String s = Long.toString(i & 0xffffffffL, 16);
        Intrinsics.checkExpressionValueIsNotNull(s, StringDecoder.decode("", '\u00e0', '\u0004'));
        return StringsKt.padStart(s, 8, '0');
    }

    public static final <T> String identityHex(T o) {
        return toHex8(System.identityHashCode(o));
    }

    // Stub body of an inline reified helper; it is never called directly.
    private static final <T> Logger loggerFor(T o) {
        Intrinsics.reifiedOperationMarker(4, StringDecoder.decode("", '\u00a0', '\u0004'));
        throw null;
    }
}
