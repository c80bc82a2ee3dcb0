/*
 * Stands in for a missing internal of the mobile-keys SDK: ServerSession, the SDK's requests to a
 * TSM server; the HTTP verb is the method's name.
 */
package ble.gatt;

import kotlin.jvm.functions.Function0;

public interface ServerSession {

    enum Method {
        GET,
        POST,
        PUT,
        DELETE
    }

    Function0<ServerResponse> requestLazily(String requestUrl, Method method);

    ServerResponse requestWithBody(String requestUrl, String body, Method method);

    ServerResponse executeRequest(String requestUrl, String mediaType, String body, Method method);

    ServerResponse requestWithoutBody(String requestUrl, Method method);
}
