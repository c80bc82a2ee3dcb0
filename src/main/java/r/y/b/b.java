/*
 * Parses the body text with Boolean.valueOf: only true, in any letter case, yields true; all else
 * gives false.
 */
package r.y.b;

import okhttp3.ResponseBody;

final class b implements retrofit2.Converter<ResponseBody, Boolean> {

    static final b a = new b();

    @Override
    public Boolean convert(ResponseBody body) throws java.io.IOException {
        return Boolean.valueOf(body.string());
    }
}
