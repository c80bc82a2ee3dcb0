package r.y.b;

import o.h0;

/**
 * Double.valueOf throws NumberFormatException on non-numeric text; forms such as "1e3" or "NaN"
 * are accepted.
 */
final class e_2 implements r.f_2<h0, Double> {

    static final e_2 a = new e_2();

    @Override
    public Double a(h0 body) {
        return Double.valueOf(body.p());
    }
}
