/*
 * Stands in for a missing internal of the mobile-keys SDK: the string decoder StringCodec. The strings it
 * decoded are hidden in this checkout, so it decodes nothing and returns its first argument.
 */
package ble.gatt;

public final class StringCodec {

    public static String decode(String encoded, int... keys) {
        return encoded;
    }

    public static String decodeWithKey(String encoded, int... keys) {
        return encoded;
    }
}
