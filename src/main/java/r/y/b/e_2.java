/*
 * Parses the body text with Double.valueOf, so 1e3 yields 1000.0 and non-numeric text throws
 * NumberFormatException.
 */
package r.y.b;

import okhttp3.ResponseBody;

final class e_2 implements retrofit2.Converter<ResponseBody, Double> {

    static final e_2 a = new e_2();

    @Override
    public Double convert(ResponseBody body) throws java.io.IOException {
        return Double.valueOf(body.string());
    }
}
