/*
 * Stands in for a missing internal of the mobile-keys SDK: ErrorSignal (the Java Card exception
 * role): raises an error with a reason code.
 */
package ble.gatt;

public final class ErrorSignal extends RuntimeException {

    private final short reason;

    private ErrorSignal(short reason) {
        super("reason " + reason);
        this.reason = reason;
    }

    public static void raise(short reason) {
        throw new ErrorSignal(reason);
    }

    public short getReason() {
        return reason;
    }
}
