/*
 * Request converter that sends any value as its String.valueOf text with a UTF-8 plain-text media
 * type, so 42 becomes the body 42.
 */
package r.y.b;

import okhttp3.MediaType;
import okhttp3.RequestBody;

final class a<T> implements retrofit2.Converter<T, RequestBody> {

    static final a<Object> a = new a<>();

    private static final MediaType b = MediaType.get("text/plain; charset=UTF-8");

    private a() { }

    @Override
    public RequestBody convert(T value) {
        return RequestBody.create(b, String.valueOf(value));
    }
}
