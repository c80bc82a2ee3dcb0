/*
 * Stands in for a missing internal of the mobile-keys SDK: MessageType, the four timed messages
 * of a reader session.
 */
package ble.gatt;

public enum MessageType {
    FIRST("first"),
    SECOND("second"),
    THIRD("third"),
    FOURTH("fourth");

    public final String label;

    MessageType(String label) {
        this.label = label;
    }
}
