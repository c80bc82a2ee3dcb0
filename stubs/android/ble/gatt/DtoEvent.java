/*
 * Stands in for a missing internal of the mobile-keys SDK: DtoEvent, the kinds of reported errors.
 */
package ble.gatt;

public final class DtoEvent {

    private DtoEvent() {
    }

    public enum Type {
        API_ERROR,
        SERVICE_ERROR
    }
}
