package r.y.b;

import o.h0;

/**
 * Float.valueOf throws NumberFormatException on non-numeric text; values beyond float range become
 * infinity.
 */
final class f_2 implements r.f_2<h0, Float> {

    static final f_2 a = new f_2();

    @Override
    public Float a(h0 body) {
        return Float.valueOf(body.p());
    }
}
