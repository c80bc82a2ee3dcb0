/*
 * Stands in for a missing internal of the mobile-keys SDK: ExtendedRecordType, a record whose header
 * also carries its length on two bytes.
 */
package ble.gatt;

public final class ExtendedRecordType extends BasicRecordType {

    public ExtendedRecordType(byte type) {
        super(type);
    }

    @Override
    public void writeRecord(RecordOutput output, byte tag, byte[] data, short offset, short length) {
        writeHeader(output, tag);
        output.writeByte((byte) (length >> 8));
        output.writeByte((byte) length);
        output.writeBytes(data, offset, length);
    }
}
