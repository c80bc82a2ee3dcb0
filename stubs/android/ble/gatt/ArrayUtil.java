/*
 * Stands in for a missing internal of the mobile-keys SDK: ArrayUtil (the Java Card Util role):
 * big-endian shorts in byte arrays, and filling.
 */
package ble.gatt;

import java.util.Arrays;

public final class ArrayUtil {

    private ArrayUtil() {
    }

    public static short setShort(byte[] buffer, short offset, short value) {
        buffer[offset] = (byte) (value >> 8);
        buffer[offset + 1] = (byte) value;
        return (short) (offset + 2);
    }

    public static short getShort(byte[] buffer, short offset) {
        return (short) ((buffer[offset] & 0xFF) << 8 | buffer[offset + 1] & 0xFF);
    }

    public static short fillArray(byte[] buffer, short offset, short length, byte value) {
        Arrays.fill(buffer, offset, offset + length, value);
        return (short) (offset + length);
    }
}
