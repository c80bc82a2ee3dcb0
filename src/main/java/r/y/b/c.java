package r.y.b;

import o.h0;

/**
 * Byte.valueOf throws NumberFormatException for text outside -128..127 or not a whole number.
 */
final class c implements r.f_2<h0, Byte> {

    static final c a = new c();

    @Override
    public Byte a(h0 body) {
        return Byte.valueOf(body.p());
    }
}
