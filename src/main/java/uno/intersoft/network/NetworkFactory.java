/*
 * Builds Retrofit instances for a base URL: each call creates a fresh OkHttpClient, optionally
 * logging full bodies, and a Retrofit that tries scalar converters before a Moshi converter and
 * adapts calls to RxJava 2 types. One static Moshi.Builder holding a CustomDateAdapter backs every
 * Moshi made here, so all of them share that one adapter instance, whose synchronized methods keep
 * its formatter to one thread at a time.
 */
package uno.intersoft.network;

import com.squareup.moshi.Moshi;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import r.y.b.ScalarsConverterFactory;

public final class NetworkFactory {

    private static final Moshi.Builder moshiBuilder;

    public static final Retrofit createService(String baseUrl, boolean logging) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        return buildRetrofit(baseUrl, buildHttpClient(logging));
    }

    /**
     * A Moshi built like the one that each service's converter reads and writes JSON with.
     */
    public static final Moshi createJson() {
        return moshiBuilder.build();
    }

    private static final OkHttpClient buildHttpClient(boolean logging) {
        okhttp3.logging.HttpLoggingInterceptor loggingInterceptor = new okhttp3.logging.HttpLoggingInterceptor(okhttp3.logging.HttpLoggingInterceptor.Logger.DEFAULT);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // When logging is false the interceptor is built but never added, so nothing is logged;
        // when true it logs at BODY level, headers and bodies included.
        if (logging) {
            loggingInterceptor.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.BODY);
            clientBuilder.addInterceptor(loggingInterceptor);
        }
        return clientBuilder.build();
    }

    private static final Retrofit buildRetrofit(String baseUrl, final OkHttpClient client) {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.baseUrl(baseUrl);
        builder.client(client);
        // The scalars factory is added ahead of the one built from moshiBuilder; moving it changes
        // which one String and primitive types meet first.
        builder.addConverterFactory(ScalarsConverterFactory.create());
        builder.addConverterFactory(retrofit2.converter.moshi.MoshiConverterFactory.create(moshiBuilder.build()));
        // Lets service methods return RxJava 2 types.
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        Retrofit retrofit = builder.build();
        Intrinsics.checkNotNullExpressionValue(retrofit, "Retrofit.Builder()\n     …reate())\n        .build()");
        return retrofit;
    }

    static {
        Moshi.Builder builder = new Moshi.Builder();
        builder.add(new CustomDateAdapter());
        moshiBuilder = builder;
    }

}
