/*
 * Stand-in for the Seos access library's StatusWord (part of the mobile-keys SDK, in no registry):
 * the two status bytes that end an ISO 7816-4 response.
 */
package com.assaabloy.seos.access.apdu;

import com.assaabloy.seos.access.internal.util.HexUtils;

import java.util.Arrays;

public final class StatusWord {

    public static final StatusWord NO_ERROR = new StatusWord(0x90, 0x00);
    public static final StatusWord BYTES_REMAINING = new StatusWord(0x61, 0x00);
    public static final StatusWord WRONG_LENGTH = new StatusWord(0x67, 0x00);
    public static final StatusWord FILE_NOT_FOUND = new StatusWord(0x6A, 0x82);
    public static final StatusWord UNKNOWN = new StatusWord(0x6F, 0x00);

    private final byte[] bytes;

    public StatusWord(int sw1, int sw2) {
        this.bytes = new byte[]{(byte) sw1, (byte) sw2};
    }

    public int sw1() {
        return bytes[0] & 0xFF;
    }

    public int sw2() {
        return bytes[1] & 0xFF;
    }

    public byte[] toBytes() {
        return bytes.clone();
    }

    public String toHexString() {
        return HexUtils.toHex(bytes);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StatusWord && Arrays.equals(bytes, ((StatusWord) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        return "StatusWord(" + toHexString() + ")";
    }
}
