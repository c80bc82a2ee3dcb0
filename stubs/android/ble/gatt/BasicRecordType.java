/*
 * Stands in for a missing internal of the mobile-keys SDK: BasicRecordType, a record kept as it is:
 * a header of type and tag, then the data unchanged.
 */
package ble.gatt;

public class BasicRecordType extends RecordType {

    private final byte type;

    public BasicRecordType(byte type) {
        this.type = type;
    }

    @Override
    public byte getType() {
        return type;
    }

    @Override
    public void writeHeader(RecordOutput output, byte tag) {
        output.writeByte(type);
        output.writeByte(tag);
    }

    @Override
    public short encrypt(byte[] in, short inOffset, short length, byte[] out, short outOffset) {
        System.arraycopy(in, inOffset, out, outOffset, length);
        return length;
    }

    @Override
    public short decrypt(byte[] in, short inOffset, short length, byte[] out, short outOffset) {
        System.arraycopy(in, inOffset, out, outOffset, length);
        return length;
    }

    @Override
    public void writeRecord(RecordOutput output, byte tag, byte[] data, short offset, short length) {
        writeHeader(output, tag);
        output.writeBytes(data, offset, length);
    }
}
