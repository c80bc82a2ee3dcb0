/*
 * Stands in for a missing internal of the mobile-keys SDK: TlvRecord, one AD structure of a BLE
 * advertisement: its type and value.
 */
package ble.gatt;

public final class TlvRecord {

    private final int type;
    private final byte[] value;

    public TlvRecord(int type, byte[] value) {
        this.type = type;
        this.value = value;
    }

    /** The AD type as a signed byte, as AdvertisementParser's constants are. */
    public byte getType() {
        return (byte) type;
    }

    public byte[] getValue() {
        return value;
    }
}
