/*
 * Retrofit converter factory for plain scalar bodies: requests of String or any primitive or boxed
 * primitive type are sent as text, and responses of those types are parsed from the body text by
 * one converter per type. Any other type gets null, which makes Retrofit move on to the next
 * registered factory.
 */
package r.y.b;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;

public final class ScalarsConverterFactory extends retrofit2.Converter.Factory {
    public static ScalarsConverterFactory create() {
        return new ScalarsConverterFactory();
    }

    /**
     * Private, so instances come only from create().
     */
    private ScalarsConverterFactory() {
    }

    @Override
    public @Nullable
    retrofit2.Converter<?, RequestBody> requestBodyConverter(
            Type type,
            Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations,
            Retrofit retrofit
    ) {
        // Types are compared by identity with Class objects, so a generic or wrapped type never
        // matches; all seventeen accepted types share the single converter a.a.
        if (type == String.class
                || type == boolean.class
                || type == Boolean.class
                || type == byte.class
                || type == Byte.class
                || type == char.class
                || type == Character.class
                || type == double.class
                || type == Double.class
                || type == float.class
                || type == Float.class
                || type == int.class
                || type == Integer.class
                || type == long.class
                || type == Long.class
                || type == short.class
                || type == Short.class) {
            return a.a;
        }
        return null;
    }

    @Override
    public @Nullable
    retrofit2.Converter<ResponseBody, ?> responseBodyConverter(
            Type type,
            Annotation[] annotations,
            Retrofit retrofit
    ) {
        // A primitive and its box map to the same converter, so int.class and Integer.class both
        // get g.a.
        if (type == String.class) {
            return j.a;
        }
        if (type == Boolean.class || type == boolean.class) {
            return b.a;
        }
        if (type == Byte.class || type == byte.class) {
            return c.a;
        }
        if (type == Character.class || type == char.class) {
            return d_2.a;
        }
        if (type == Double.class || type == double.class) {
            return e_2.a;
        }
        if (type == Float.class || type == float.class) {
            return f_2.a;
        }
        if (type == Integer.class || type == int.class) {
            return g.a;
        }
        if (type == Long.class || type == long.class) {
            return h.a;
        }
        if (type == Short.class || type == short.class) {
            return i_2.a;
        }
        // Any type not tested above, such as a List, returns null.
        return null;
    }
}
