package r.y.b;

import o.h0;

/**
 * Boolean.valueOf gives true only for "true" in any case; every other text, empty included, gives
 * false.
 */
final class b implements r.f_2<h0, Boolean> {

    static final b a = new b();

    @Override
    public Boolean a(h0 body) {
        return Boolean.valueOf(body.p());
    }
}
