package r.y.b;

import okhttp3.ResponseBody;

/**
 * Returns the text from string() unchanged, with no trimming or length check.
 */
final class j implements retrofit2.Converter<ResponseBody, String> {

    static final j a = new j();

    @Override
    public String convert(ResponseBody body) throws java.io.IOException {
        return body.string();
    }
}
