package ble.gatt;

import com.assaabloy.mobilekeys.api.tsm.Environment;

import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import n.c0.k_2;
import n.h0.d.g;
import n.h0.d.l_2;

import o.a0;
import o.c0;
import o.e0;
import o.f0;
import o.f_2;
import o.g0;
import o.h;
import o.h0;
import o.m_2;

import q.a.d.h.a;
import q.g.b;
import q.g.c;

public class HttpTsmClient implements ServerSession {
    public static final int READ_TIMEOUT_MS = 15 * 1000; // 15s
    public static final int CONNECT_TIMEOUT_MS = 6 * 1000; // 6s
    public static final int WRITE_TIMEOUT_MS = 5 * 1000; // 5s
    public static final Companion Companion;
    private static final Charset charset;
    public static String lookupString;
    private static final a0 mediaType;

    static {
        lookupString = "";
        lookupString = StringCipher.decode(lookupString, '\u00ef', '\u0001');
        Companion = new HttpTsmClient.Companion((g) null);
        charset = Charset.forName(StringCipher.decode("", 'o', '\0'));
        mediaType = a0.g(StringCipher.decodeExtended("", 'x', '\u00ef', '\u0001'));
    }

    private final b logger;
    private final CookieStore cookieJar;
    private final c0 httpClient;

    public HttpTsmClient() {
        this(null, 0, 0, 0, false, 31, null);
    }

    public HttpTsmClient(List<? extends Environment> environments) {
        this(environments, 0, 0, 0, false, 30, null);
    }

    public HttpTsmClient(List<? extends Environment> environments, int connectTimeout) {
        this(environments, connectTimeout, 0, 0, false, 28, null);
    }

    public HttpTsmClient(List<? extends Environment> environments, int connectTimeout, int readTimeout) {
        this(environments, connectTimeout, readTimeout, 0, false, 24, null);
    }

    public HttpTsmClient(List<? extends Environment> environments, int connectTimeout, int readTimeout, int writeTimeout) {
        this(environments, connectTimeout, readTimeout, writeTimeout, false, 16, null);
    }

    public HttpTsmClient(List<? extends Environment> environments, int connectTimeout, int readTimeout, int writeTimeout, boolean skipLogging) {
        super();
        b loggerInstance = c.i(HttpTsmClient.class);
        if (loggerInstance == null) {
            l_2.n();
            throw null;
        }

        this.logger = loggerInstance;
        this.cookieJar = new CookieStore();
        m_2 connectionSpec = (new m_2.a(m_2.g)).a();
        c0.a clientBuilder = (new c0.a()).d((long) connectTimeout, TimeUnit.MILLISECONDS).O((long) readTimeout, TimeUnit.MILLISECONDS).Q((long) writeTimeout, TimeUnit.MILLISECONDS).h(true).i(true).P(true).f(this.cookieJar);
        if (!skipLogging) {
            clientBuilder.e(k_2.b(new m_2[]{connectionSpec}));
        }

        if (environments != null) {
            h.a pinnerBuilder = new h.a();

            for (Environment env : environments) {
                pinnerBuilder.a(env.host(), env.publicKey());
            }

            clientBuilder.c(pinnerBuilder.b());
        }

        c0 client = clientBuilder.b();
        l_2.b(client, StringCipher.decode("", 'o', '\u0002'));
        this.httpClient = client;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default.
    public HttpTsmClient(List environments, int connectTimeout, int readTimeout, int writeTimeout, boolean skipLogging, int defaultsMask, g marker) {
        this((defaultsMask & 1) != 0 ? null : environments,
                (defaultsMask & 2) != 0 ? CONNECT_TIMEOUT_MS : connectTimeout,
                (defaultsMask & 4) != 0 ? READ_TIMEOUT_MS : readTimeout,
                (defaultsMask & 8) != 0 ? WRITE_TIMEOUT_MS : writeTimeout,
                (defaultsMask & 0x10) != 0 ? false : skipLogging);
    }

    private final ServerResponse parseResponse(g0 response, URL url) throws ServerException {
        int statusCode = response.k();
        h0 body = response.c();
        String responseBody = body != null ? body.p() : null;
        if (ServerResponse.isErrorCode(statusCode)) {
            url.toString();
        }

        if (statusCode == 503) {
            throw new ServerException(StringCipher.decode("", '\u00e9', '\u0003'));
        } else {
            return new ServerResponse(statusCode, responseBody);
        }
    }

    private final f_2 buildRequest(ServerSession.Method method, URL url, String contentType, String body) {
        e0.a requestBuilder = new e0.a();
        requestBuilder.i(url);
        requestBuilder.a(StringCipher.decode("", '\n', '\u0004'), contentType);
        requestBuilder.a(StringCipher.decode("", '\u00ea', '\u0001'), contentType);
        boolean empty;
        f0 requestBody;
        if (method != ServerSession.Method.GET && body != null) {
            if (body.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }

            if (!empty && l_2.a(contentType, StringCipher.decodeExtended("", 'd', '\u00a9', '\0'))) {
                requestBody = f0.c(mediaType, body);
            } else {
                requestBody = f0.c(a0.g(contentType), body);
            }
        } else {
            requestBody = null;
        }

        requestBuilder.e(method.name(), requestBody);
        if (url.getUserInfo() != null) {
            String userInfo = url.getUserInfo();
            l_2.b(userInfo, StringCipher.decode("", '\u00f5', '\u0002'));
            byte[] auth = userInfo.getBytes(HttpTsmClient.charset);
            l_2.b(auth, StringCipher.decode("", ',', '\u0005'));
            byte[] encodedAuth = a.b(auth);
            String headerKey = StringCipher.decodeExtended("", '\u00e6', '\u00b8', '\u0003');
            StringBuilder headerValue = (new StringBuilder()).append(StringCipher.decode("", 'N', '\u0003'));
            l_2.b(encodedAuth, StringCipher.decodeExtended("", '\u00a8', '\u000e', '\u0001'));
            l_2.b(HttpTsmClient.charset, StringCipher.decode("", '\u000b', '\u0005'));
            headerValue.append(new String(encodedAuth, HttpTsmClient.charset));
            requestBuilder.a(headerKey, headerValue.toString());
        }

        e0 request = requestBuilder.b();
        f_2 call = this.httpClient.a(request);
        l_2.b(call, StringCipher.decode("", '\u0098', '\u0003'));
        return call;
    }

    @Override
    public n.h0.c.a<ServerResponse> requestLazily(String requestUrl, ServerSession.Method method) {
        l_2.f(requestUrl, StringCipher.decodeExtended("", 'S', 'V', '\u0003'));
        l_2.f(method, StringCipher.decode("", '\u009e', '\u0002'));
        return new DeferredSession(this, requestUrl, method);
    }

    @Override
    public ServerResponse requestWithBody(String requestUrl, String body, ServerSession.Method method) {
        l_2.f(requestUrl, StringCipher.decode("", '_', '\u0004'));
        l_2.f(method, StringCipher.decode("", '[', '\u0004'));
        return this.executeRequest(requestUrl, StringCipher.decode("", '\u009e', '\u0001'), body, method);
    }

    @Override
    public ServerResponse executeRequest(String requestUrl, String mediaType, String body, ServerSession.Method method) {
        // ServerException is thrown without being declared by the interface.
        try {
            l_2.f(requestUrl, StringCipher.decode("", '\u00d1', '\u0001'));
            l_2.f(mediaType, StringCipher.decode("", ')', '\u0003'));
            l_2.f(method, StringCipher.decode("", '$', '\u0004'));
            method.name();
            ServerResponse result;
            URL url;
            try {
                url = new URL(requestUrl);
                f_2 call = this.buildRequest(method, url, mediaType, body);
                g0 response = call.d();
                l_2.b(response, StringCipher.decodeExtended("", 'X', '\u001d', '\u0002'));
                result = this.parseResponse(response, url);
            } catch (Exception e) {
                throw new ServerException(e.getMessage(), e);
            }

            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public ServerResponse requestWithoutBody(String requestUrl, ServerSession.Method method) {
        l_2.f(requestUrl, StringCipher.decodeExtended("", '\u00c4', '\u0082', '\u0002'));
        l_2.f(method, StringCipher.decode("", '\u0098', '\0'));
        return this.executeRequest(requestUrl, StringCipher.decode("", 'O', '\u0004'), (String) null, method);
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g $constructor_marker) {
            this();
        }
    }
}
