package r.y.b;

import o.h0;

/**
 * Long.valueOf throws NumberFormatException on empty, decimal or text beyond the 64-bit range.
 */
final class h implements r.f_2<h0, Long> {

    static final h a = new h();

    @Override
    public Long a(h0 body) {
        return Long.valueOf(body.p());
    }
}
