package r.y.b;

import o.a0;
import o.f0;

/**
 * Sends any value as plain UTF-8 text; String.valueOf turns a null value into the text "null".
 */
final class a<T> implements r.f_2<T, f0> {

    static final a<Object> a = new a<>();

    private static final a0 b = a0.e("text/plain; charset=UTF-8");

    private a() { }

    @Override
    public f0 a(T value) {
        return f0.c(b, String.valueOf(value));
    }
}
