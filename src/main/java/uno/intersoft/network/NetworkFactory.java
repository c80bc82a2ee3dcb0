package uno.intersoft.network;

import i.d.a.u;

import n.h0.d.l_2;

import o.c0;

import r.s_2;
import r.x.a.h;
import app.net.scalars.k_2;

public final class NetworkFactory {

    /**
     * Built once in the static block with CustomDateAdapter and shared by every createService
     * call.
     */
    private static final u.a moshiBuilder;

    public static final s_2 createService(String baseUrl, boolean logging) {
        l_2.e(baseUrl, "baseUrl");
        return buildRetrofit(baseUrl, buildHttpClient(logging));
    }

    private static final c0 buildHttpClient(boolean logging) {
        o.n0.a loggingInterceptor = new o.n0.a(o.n0.a.b.a);
        c0.a clientBuilder = new c0.a();
        // Without logging, no interceptor is added; with it, the level is set to BODY before the
        // interceptor is added.
        if (logging) {
            loggingInterceptor.c(o.n0.a.a_2.BODY);
            clientBuilder.a(loggingInterceptor);
        }
        return clientBuilder.b();
    }

    private static final s_2 buildRetrofit(String baseUrl, final c0 client) {
        s_2.b builder = new s_2.b();
        builder.c(baseUrl);
        builder.g(client);
        // The k_2 factory is added ahead of the one built from moshiBuilder; moving it changes
        // which one String and primitive types meet first.
        builder.b(k_2.f());
        builder.b(r.y.a.a.f(moshiBuilder.c()));
        builder.a(h.d());
        s_2 retrofit = builder.e();
        // The message is only used if the built instance is null.
        l_2.d(retrofit, "Retrofit.Builder()\n     …reate())\n        .build()");
        return retrofit;
    }

    static {
        u.a builder = new u.a();
        builder.b(new CustomDateAdapter());
        moshiBuilder = builder;
    }

}
