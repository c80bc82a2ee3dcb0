/*
 * Stands in for a missing internal of the mobile-keys SDK: ErrorReport, the stored credential's key
 * was invalidated by the platform.
 */
package ble.gatt;

public final class ErrorReport extends CardEvent {

    public ErrorReport() {
        super(Event.KEY_INVALIDATED, null);
    }
}
