/*
 * Declares reading and writing of shorts and of length-prefixed, tagged, framed and segmented
 * blocks in byte arrays, with every offset and length held as a short.
 */
package ble.gatt;

public interface BufferCodec {
	short readShortAt(byte[] buffer, short offset);
	/**
	 * Takes no buffer or offset, so it reads from position state kept by the implementation.
	 */
	short readShort();

	void writeShort(short value);
	void writeBlock(byte[] data, short offset, short length);
	void writeChunk(byte[] data, short len, short blockSize);

	void writeLength(short length);
	short readLength(byte[] out, short outOff);

	void writeTriple(short baseOffset, short off1, short off2);
	short readTag(byte[] out, short outOff);
	void writeTagged(byte[] data, short len, short blockSize);
	void writeFramed(byte[] data, short len, short blockSize);
	short readFramed(byte[] out, short outOff);

	void writeSegment(byte[] data, short len, short blockSize);
	short readSegment(byte[] buf, short off);
}
