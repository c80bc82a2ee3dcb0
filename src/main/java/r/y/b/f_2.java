/*
 * Parses the body text with Float.valueOf, rounding to float precision; non-numeric text throws
 * NumberFormatException.
 */
package r.y.b;

import okhttp3.ResponseBody;

final class f_2 implements retrofit2.Converter<ResponseBody, Float> {

    static final f_2 a = new f_2();

    @Override
    public Float convert(ResponseBody body) throws java.io.IOException {
        return Float.valueOf(body.string());
    }
}
