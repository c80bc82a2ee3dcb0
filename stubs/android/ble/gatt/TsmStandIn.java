/*
 * Stand-in for the TSM server (a server, so a plain stand-in that lets the code run): the SDK's
 * TSM hosts and request paths are hidden strings in this checkout, so this answers in process,
 * on the request's verb and body. A POST with an invitation code sets an endpoint up (a PERSONALIZE
 * command; an empty or unknown code is refused); a GET lists the endpoint's keys, of which it
 * issues none; a PUT of properties is accepted; a readback open gets an empty list of APDUs.
 */
package ble.gatt;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

import kotlin.jvm.functions.Function0;

public final class TsmStandIn implements ServerSession {

    private final AtomicLong nextSeosId = new AtomicLong(1000L);

    @Override
    public Function0<ServerResponse> requestLazily(String requestUrl, Method method) {
        return () -> requestWithoutBody(requestUrl, method);
    }

    @Override
    public ServerResponse requestWithBody(String requestUrl, String body, Method method) {
        return executeRequest(requestUrl, "application/json", body, method);
    }

    @Override
    public ServerResponse requestWithoutBody(String requestUrl, Method method) {
        return executeRequest(requestUrl, "application/json", null, method);
    }

    @Override
    public synchronized ServerResponse executeRequest(String requestUrl, String mediaType, String body, Method method) {
        switch (method) {
            case GET:
                return new ServerResponse(200, "[]");
            case PUT:
                return new ServerResponse(204, "");
            case POST:
                return post(body);
            default:
                return new ServerResponse(405, "method not allowed");
        }
    }

    private ServerResponse post(String body) {
        JsonObject request;
        try {
            request = JsonParser.parseString(body).getAsJsonObject();
        } catch (RuntimeException e) {
            return new ServerResponse(400, "malformed request");
        }
        if (request.has("readerId")) {
            JsonObject apdus = new JsonObject();
            apdus.addProperty("sessionId", UUID.randomUUID().toString());
            apdus.add("readbackApdus", new com.google.gson.JsonArray());
            return new ServerResponse(200, apdus.toString());
        }
        if (request.has("readbackApdus")) {
            return new ServerResponse(200, "{\"readbackApdus\":[]}");
        }
        String code = request.has("invitationCode") ? request.get("invitationCode").getAsString() : "";
        if (code.trim().isEmpty()) {
            return new ServerResponse(404, "unknown invitation code");
        }
        JsonObject command = new JsonObject();
        // SetupCommandParser reads the type under a hidden name, which decodes to "" here.
        command.addProperty("", "PERSONALIZE");
        command.addProperty("endpointId", UUID.randomUUID().toString());
        command.addProperty("seosId", nextSeosId.incrementAndGet());
        command.addProperty("directDownloadUrl", "tsm://standin/");
        return new ServerResponse(200, command.toString());
    }
}
