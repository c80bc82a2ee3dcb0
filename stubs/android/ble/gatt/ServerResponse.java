/*
 * Stands in for a missing internal of the mobile-keys SDK: ServerResponse, a TSM server's answer.
 */
package ble.gatt;

public final class ServerResponse {

    private final int statusCode;
    private final String responseBody;

    public ServerResponse(int statusCode, String responseBody) {
        this.statusCode = statusCode;
        this.responseBody = responseBody;
    }

    public static boolean isErrorCode(int statusCode) {
        return statusCode >= 400;
    }

    public boolean isSuccess() {
        return statusCode >= 200 && statusCode < 300;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getResponseBody() {
        return responseBody;
    }

    /** The server's explanation of a failed request: its body. */
    public String getErrorMessage() {
        return isSuccess() ? null : responseBody;
    }
}
