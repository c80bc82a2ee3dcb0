package r.y.b;

import o.h0;

/**
 * Short.valueOf throws NumberFormatException for text outside -32768..32767 or not a whole number.
 */
final class i_2 implements r.f_2<h0, Short> {

    static final i_2 a = new i_2();

    @Override
    public Short a(h0 body) {
        return Short.valueOf(body.p());
    }
}
