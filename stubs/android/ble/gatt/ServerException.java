/*
 * Stands in for a missing internal of the mobile-keys SDK: ServerException, a TSM request could not
 * be made or the server was unavailable.
 */
package ble.gatt;

public class ServerException extends RuntimeException {

    public ServerException(String message) {
        super(message);
    }

    public ServerException(String message, Throwable cause) {
        super(message, cause);
    }
}
