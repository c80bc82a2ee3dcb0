/*
 * Parses the body text as a long; text beyond the long range or non-numeric text throws
 * NumberFormatException.
 */
package r.y.b;

import okhttp3.ResponseBody;

final class h implements retrofit2.Converter<ResponseBody, Long> {

    static final h a = new h();

    @Override
    public Long convert(ResponseBody body) throws java.io.IOException {
        return Long.valueOf(body.string());
    }
}
