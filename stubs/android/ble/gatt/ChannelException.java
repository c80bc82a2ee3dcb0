/*
 * Stands in for a missing internal of the mobile-keys SDK: ChannelException, a reader link failed;
 * a fatal one ends the session.
 */
package ble.gatt;

public class ChannelException extends RuntimeException {

    private final boolean fatal;

    public ChannelException(String message) {
        this(message, false);
    }

    public ChannelException(String message, boolean fatal) {
        super(message);
        this.fatal = fatal;
    }

    public boolean isFatal() {
        return fatal;
    }
}
