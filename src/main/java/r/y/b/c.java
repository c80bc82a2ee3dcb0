/*
 * Parses the body text as a byte; text outside -128 to 127, like 200, throws
 * NumberFormatException.
 */
package r.y.b;

import okhttp3.ResponseBody;

final class c implements retrofit2.Converter<ResponseBody, Byte> {

    static final c a = new c();

    @Override
    public Byte convert(ResponseBody body) throws java.io.IOException {
        return Byte.valueOf(body.string());
    }
}
