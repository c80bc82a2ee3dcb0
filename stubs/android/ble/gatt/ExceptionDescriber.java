/*
 * Stands in for a missing internal of the mobile-keys SDK: ExceptionDescriber.
 */
package ble.gatt;

public final class ExceptionDescriber {

    private ExceptionDescriber() {
    }

    public static String describe(Throwable error) {
        return error.getClass().getSimpleName() + (error.getMessage() != null ? ": " + error.getMessage() : "");
    }
}
