/*
 * Stands in for a missing internal of the mobile-keys SDK: DtoTypes, the kinds of reported records.
 */
package ble.gatt;

public final class DtoTypes {

    private DtoTypes() {
    }

    public enum Kind {
        DEFAULT
    }
}
