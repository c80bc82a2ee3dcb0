/*
 * Parses the body text as an int; 2147483648 overflows and throws NumberFormatException, as does
 * surrounding whitespace.
 */
package r.y.b;

import okhttp3.ResponseBody;

final class g implements retrofit2.Converter<ResponseBody, Integer> {

    static final g a = new g();

    @Override
    public Integer convert(ResponseBody body) throws java.io.IOException {
        return Integer.valueOf(body.string());
    }
}
