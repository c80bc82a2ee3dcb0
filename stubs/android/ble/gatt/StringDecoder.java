/*
 * Stands in for a missing internal of the mobile-keys SDK: the string decoder StringDecoder. The strings it
 * decoded are hidden in this checkout, so it decodes nothing and returns its first argument.
 */
package ble.gatt;

public final class StringDecoder {

    public static String decode(String encoded, int... keys) {
        return encoded;
    }

    public static String decodeA(String encoded, int... keys) {
        return encoded;
    }

    public static String decodeAlt(String encoded, int... keys) {
        return encoded;
    }

    public static String decodeB(String encoded, int... keys) {
        return encoded;
    }

    public static String decodeExtended(String encoded, int... keys) {
        return encoded;
    }

    public static String decodeKeyed(String encoded, int... keys) {
        return encoded;
    }

    public static String decodeShifted(String encoded, int... keys) {
        return encoded;
    }

    public static String decodeWithKey(String encoded, int... keys) {
        return encoded;
    }

    public static String decodeWithSeed(String encoded, int... keys) {
        return encoded;
    }
}
