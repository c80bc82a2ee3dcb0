/*
 * Returns the body's single character, throwing IOException with the actual length when the text
 * is not one character long, so ab reports 2 and an empty body reports 0.
 */
package r.y.b;

import java.io.IOException;

import okhttp3.ResponseBody;

final class d_2 implements retrofit2.Converter<ResponseBody, Character> {

    static final d_2 a = new d_2();

    @Override
    public Character convert(ResponseBody body) throws IOException {
        String value = body.string();
        if (value.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was " + value.length());
        }
        return value.charAt(0);
    }
}
