package r.y.b;

import java.io.IOException;

import o.h0;

/**
 * Accepts exactly one char; an empty or longer body is rejected with an IOException that reports
 * the length.
 */
final class d_2 implements r.f_2<h0, Character> {

    static final d_2 a = new d_2();

    @Override
    public Character a(h0 body) throws IOException {
        String value = body.p();
        if (value.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was " + value.length());
        }
        return value.charAt(0);
    }
}
