/*
 * Stands in for a missing internal of the mobile-keys SDK: TlvReader, reads a BLE advertisement's
 * AD structures: a length byte, a type byte and length-1 value bytes, until a zero length or the
 * end.
 */
package ble.gatt;

import java.util.Arrays;

public final class TlvReader {

    private final byte[] data;
    private int position;

    public TlvReader(byte[] data) {
        this.data = data;
    }

    /** The next structure, or null at the end. */
    public TlvRecord readObject() {
        if (position >= data.length) {
            return null;
        }
        int length = data[position] & 0xFF;
        if (length == 0) {
            return null;
        }
        if (position + 1 + length > data.length) {
            throw new IllegalArgumentException("AD structure runs past the advertisement");
        }
        TlvRecord record = new TlvRecord(data[position + 1] & 0xFF, Arrays.copyOfRange(data, position + 2, position + 1 + length));
        position += 1 + length;
        return record;
    }
}
