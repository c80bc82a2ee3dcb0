package ble.gatt;

import com.assaabloy.mobilekeys.api.tsm.Environment;

import java.net.URL;
import java.nio.charset.Charset;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.CertificatePinner;
import okhttp3.ResponseBody;
import okhttp3.ConnectionSpec;

import org.bouncycastle.util.encoders.Base64;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HttpTsmClient implements ServerSession {
    public static final int READ_TIMEOUT_MS = 15 * 1000; // 15s
    public static final int CONNECT_TIMEOUT_MS = 6 * 1000; // 6s
    public static final int WRITE_TIMEOUT_MS = 5 * 1000; // 5s
    public static final Companion Companion;
    private static final Charset charset;
    public static String lookupString;
    private static final MediaType mediaType;

    static {
        lookupString = "";
        lookupString = StringCipher.decode(lookupString, '\u00ef', '\u0001');
        Companion = new HttpTsmClient.Companion((DefaultConstructorMarker) null);
        charset = Charset.forName(StringCipher.decode("", 'o', '\0'));
        mediaType = MediaType.get(StringCipher.decodeExtended("", 'x', '\u00ef', '\u0001'));
    }

    private final Logger logger;
    private final CookieStore cookieJar;
    private final OkHttpClient httpClient;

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
        Logger loggerInstance = LoggerFactory.getLogger(HttpTsmClient.class);
        if (loggerInstance == null) {
            Intrinsics.throwNpe();
            throw null;
        }

        this.logger = loggerInstance;
        this.cookieJar = new CookieStore();
        ConnectionSpec connectionSpec = (new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)).build();
        OkHttpClient.Builder clientBuilder = (new OkHttpClient.Builder()).connectTimeout((long) connectTimeout, TimeUnit.MILLISECONDS).readTimeout((long) readTimeout, TimeUnit.MILLISECONDS).writeTimeout((long) writeTimeout, TimeUnit.MILLISECONDS).followRedirects(true).followSslRedirects(true).retryOnConnectionFailure(true).cookieJar(this.cookieJar);
        if (!skipLogging) {
            clientBuilder.connectionSpecs(CollectionsKt.listOf(new ConnectionSpec[]{connectionSpec}));
        }

        if (environments != null) {
            CertificatePinner.Builder pinnerBuilder = new CertificatePinner.Builder();

            for (Environment env : environments) {
                pinnerBuilder.add(env.host(), env.publicKey());
            }

            clientBuilder.certificatePinner(pinnerBuilder.build());
        }

        OkHttpClient client = clientBuilder.build();
        Intrinsics.checkExpressionValueIsNotNull(client, StringCipher.decode("", 'o', '\u0002'));
        this.httpClient = client;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default.
    public HttpTsmClient(List environments, int connectTimeout, int readTimeout, int writeTimeout, boolean skipLogging, int defaultsMask, DefaultConstructorMarker marker) {
        this((defaultsMask & 1) != 0 ? null : environments,
                (defaultsMask & 2) != 0 ? CONNECT_TIMEOUT_MS : connectTimeout,
                (defaultsMask & 4) != 0 ? READ_TIMEOUT_MS : readTimeout,
                (defaultsMask & 8) != 0 ? WRITE_TIMEOUT_MS : writeTimeout,
                (defaultsMask & 0x10) != 0 ? false : skipLogging);
    }

    private final ServerResponse parseResponse(Response response, URL url) throws ServerException, java.io.IOException {
        int statusCode = response.code();
        ResponseBody body = response.body();
        String responseBody = body != null ? body.string() : null;
        if (ServerResponse.isErrorCode(statusCode)) {
            url.toString();
        }

        if (statusCode == 503) {
            throw new ServerException(StringCipher.decode("", '\u00e9', '\u0003'));
        } else {
            return new ServerResponse(statusCode, responseBody);
        }
    }

    private final Call buildRequest(ServerSession.Method method, URL url, String contentType, String body) {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        requestBuilder.addHeader(StringCipher.decode("", '\n', '\u0004'), contentType);
        requestBuilder.addHeader(StringCipher.decode("", '\u00ea', '\u0001'), contentType);
        boolean empty;
        RequestBody requestBody;
        if (method != ServerSession.Method.GET && body != null) {
            if (body.length() == 0) {
                empty = true;
            } else {
                empty = false;
            }

            if (!empty && Intrinsics.areEqual(contentType, StringCipher.decodeExtended("", 'd', '\u00a9', '\0'))) {
                requestBody = RequestBody.create(mediaType, body);
            } else {
                requestBody = RequestBody.create(MediaType.get(contentType), body);
            }
        } else {
            requestBody = null;
        }

        requestBuilder.method(method.name(), requestBody);
        if (url.getUserInfo() != null) {
            String userInfo = url.getUserInfo();
            Intrinsics.checkExpressionValueIsNotNull(userInfo, StringCipher.decode("", '\u00f5', '\u0002'));
            byte[] auth = userInfo.getBytes(HttpTsmClient.charset);
            Intrinsics.checkExpressionValueIsNotNull(auth, StringCipher.decode("", ',', '\u0005'));
            byte[] encodedAuth = Base64.encode(auth);
            String headerKey = StringCipher.decodeExtended("", '\u00e6', '\u00b8', '\u0003');
            StringBuilder headerValue = (new StringBuilder()).append(StringCipher.decode("", 'N', '\u0003'));
            Intrinsics.checkExpressionValueIsNotNull(encodedAuth, StringCipher.decodeExtended("", '\u00a8', '\u000e', '\u0001'));
            Intrinsics.checkExpressionValueIsNotNull(HttpTsmClient.charset, StringCipher.decode("", '\u000b', '\u0005'));
            headerValue.append(new String(encodedAuth, HttpTsmClient.charset));
            requestBuilder.addHeader(headerKey, headerValue.toString());
        }

        Request request = requestBuilder.build();
        Call call = this.httpClient.newCall(request);
        Intrinsics.checkExpressionValueIsNotNull(call, StringCipher.decode("", '\u0098', '\u0003'));
        return call;
    }

    @Override
    public kotlin.jvm.functions.Function0<ServerResponse> requestLazily(String requestUrl, ServerSession.Method method) {
        Intrinsics.checkParameterIsNotNull(requestUrl, StringCipher.decodeExtended("", 'S', 'V', '\u0003'));
        Intrinsics.checkParameterIsNotNull(method, StringCipher.decode("", '\u009e', '\u0002'));
        return new DeferredSession(this, requestUrl, method);
    }

    @Override
    public ServerResponse requestWithBody(String requestUrl, String body, ServerSession.Method method) {
        Intrinsics.checkParameterIsNotNull(requestUrl, StringCipher.decode("", '_', '\u0004'));
        Intrinsics.checkParameterIsNotNull(method, StringCipher.decode("", '[', '\u0004'));
        return this.executeRequest(requestUrl, StringCipher.decode("", '\u009e', '\u0001'), body, method);
    }

    @Override
    public ServerResponse executeRequest(String requestUrl, String mediaType, String body, ServerSession.Method method) {
        // ServerException is thrown without being declared by the interface.
        try {
            Intrinsics.checkParameterIsNotNull(requestUrl, StringCipher.decode("", '\u00d1', '\u0001'));
            Intrinsics.checkParameterIsNotNull(mediaType, StringCipher.decode("", ')', '\u0003'));
            Intrinsics.checkParameterIsNotNull(method, StringCipher.decode("", '$', '\u0004'));
            method.name();
            ServerResponse result;
            URL url;
            try {
                url = new URL(requestUrl);
                Call call = this.buildRequest(method, url, mediaType, body);
                Response response = call.execute();
                Intrinsics.checkExpressionValueIsNotNull(response, StringCipher.decodeExtended("", 'X', '\u001d', '\u0002'));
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
        Intrinsics.checkParameterIsNotNull(requestUrl, StringCipher.decodeExtended("", '\u00c4', '\u0082', '\u0002'));
        Intrinsics.checkParameterIsNotNull(method, StringCipher.decode("", '\u0098', '\0'));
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

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
