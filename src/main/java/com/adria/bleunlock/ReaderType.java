/*
 * Each reader type pairs a numeric code with a slot count; fromCode returns the first type whose
 * code matches, else UNKNOWN, so fromCode(67) gives PROGRAMMATOR and fromCode(5) gives UNKNOWN.
 */
package com.adria.bleunlock;

public enum ReaderType {
    RFID_125(1, 3),
    MIFARE(2, 2),
    PROGRAMMATOR(67, 2),
    UNKNOWN(0, 0);

    public final int code;
    public final int slots;

    ReaderType(int code, int slots) {
        this.code = code;
        this.slots = slots;
    }

    public static ReaderType fromCode(int code) {
        for (ReaderType type : values()) {
            if (type.code == code) {
                return type;
            }
        }
        return UNKNOWN;
    }

    public static boolean isKnownCode(int code) {
        for (ReaderType type : values()) {
            // Code 0 matches UNKNOWN in fromCode but is excluded here, so isKnownCode(0) is false.
            if (type.code == code && type != UNKNOWN) {
                return true;
            }
        }
        return false;
    }
}
