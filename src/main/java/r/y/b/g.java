package r.y.b;

import o.h0;

/**
 * Integer.valueOf throws NumberFormatException on empty, decimal or out-of-range text, such as
 * "2147483648".
 */
final class g implements r.f_2<h0, Integer> {

    static final g a = new g();

    @Override
    public Integer a(h0 body) {
        return Integer.valueOf(body.p());
    }
}
