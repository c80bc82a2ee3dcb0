package r.y.b;

import o.h0;

/**
 * Returns the text from p() unchanged, with no trimming or length check.
 */
final class j implements r.f_2<h0, String> {

    static final j a = new j();

    @Override
    public String a(h0 body) {
        return body.p();
    }
}
