/*
 * Parses the body text as a short; 40000 exceeds 32767 and throws NumberFormatException.
 */
package r.y.b;

import okhttp3.ResponseBody;

final class i_2 implements retrofit2.Converter<ResponseBody, Short> {

    static final i_2 a = new i_2();

    @Override
    public Short convert(ResponseBody body) throws java.io.IOException {
        return Short.valueOf(body.string());
    }
}
