/*
 * Stands in for a missing internal of the mobile-keys SDK: ReadbackException.
 */
package ble.gatt;

public class ReadbackException extends RuntimeException {

    public ReadbackException(String message) {
        super(message);
    }
}
