/*
 * Stands in for a missing internal of the mobile-keys SDK: the string decoder MethodNames. The strings it
 * decoded are hidden in this checkout, so it decodes nothing and returns its first argument.
 */
package ble.gatt;

public final class MethodNames {

    public static String decode(String encoded, int... keys) {
        return encoded;
    }

    public static String decodeName(String encoded, int... keys) {
        return encoded;
    }
}
