/*
 * Defines record type codes 1 to 15 and an abstract contract for writing headers and records and
 * for encrypting and decrypting byte ranges. The forType factory picks the concrete subclass for a
 * code.
 */
package ble.gatt;

public abstract class RecordType {
	public static final byte TYPE_1A = 0x1;
	/**
	 * TYPE_1B shares its value with TYPE_1A, and TYPE_2B with TYPE_2A. For that reason the switch
	 * lists only one name of each pair, since duplicate case labels would not compile.
	 */
	public static final byte TYPE_1B = 0x1;
	public static final byte TYPE_2A = 0x2;
	public static final byte TYPE_2B = 0x2;
	public static final byte TYPE_3 = 0x3;
	public static final byte TYPE_4 = 0x4;
	public static final byte TYPE_5 = 0x5;
	public static final byte TYPE_6 = 0x6;
	public static final byte TYPE_7 = 0x7;
	public static final byte TYPE_8 = 0x8;
	public static final byte TYPE_9 = 0x9;
	public static final byte TYPE_10 = 0xa;
	public static final byte TYPE_11 = 0xb;
	public static final byte TYPE_12 = 0xc;
	public static final byte TYPE_13 = 0xd;
	public static final byte TYPE_14 = 0xe;
	public static final byte TYPE_15 = 0xf;

	public abstract byte getType();

	public abstract void writeHeader(final RecordOutput p0, final byte b);

	public abstract short encrypt(final byte[] p0, final short p1, final short p2, final byte[] p3, final short p4);

	public abstract short decrypt(final byte[] p0, final short p1, final short p2, final byte[] p3, final short p4);

	public abstract void writeRecord(final RecordOutput p0, final byte p1, final byte[] p2, final short p3, final short p4);

	public static final RecordType forType(final byte b, final boolean b2) {
		RecordType recordType;
		// Codes 1 to 8, 13 and 14 give BasicRecordType, and codes 9 to 12 and 15 give
		// ExtendedRecordType. For example, forType(0x9) returns an ExtendedRecordType.
		switch (b) {
			case TYPE_1A:
			case TYPE_2A:
			case TYPE_3:
			case TYPE_4:
			case TYPE_5:
			case TYPE_6:
			case TYPE_7:
			case TYPE_8:
			case 13:
			case 14: {
				recordType = new BasicRecordType(b);
				break;
			}

			case TYPE_9:
			case 10:
			case TYPE_11:
			case TYPE_12:
			case 15: {
				recordType = new ExtendedRecordType(b);
				break;
			}

			default: {
				// Any other code, such as 0 or 16, raises error 3 and leaves the result null.
				ErrorSignal.raise((short) 3);
				recordType = null;
				break;
			}
		}
		return recordType;
	}
}
