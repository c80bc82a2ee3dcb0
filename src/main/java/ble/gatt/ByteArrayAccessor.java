/*
 * Declares reading and writing a short value at a short offset in a caller-supplied byte array.
 */
package ble.gatt;

public interface ByteArrayAccessor extends ArrayAccessBase {
  void writeShort(byte[] material, short start, short value);
  short readShort(byte[] material, short start) ;
  void writeShortTo (byte[] dst, short dstStart, short value);
  short readShortFrom (byte[] src, short srcStart);
}
