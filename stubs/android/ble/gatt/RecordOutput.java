/*
 * Stands in for a missing internal of the mobile-keys SDK: RecordOutput, where a record type writes
 * a record.
 */
package ble.gatt;

public interface RecordOutput {

    void writeByte(byte value);

    void writeBytes(byte[] data, short offset, short length);
}
