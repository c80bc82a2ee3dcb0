/*
 * Declares single-byte access to a byte array at a short offset.
 */
package ble.gatt;

public interface ByteValueAccessor extends ByteAccessBase {
  void writeByte(byte[] material, short start);
  byte readByte(byte[] material, short start) ;
}
