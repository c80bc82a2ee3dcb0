/*
 * Stand-in for the Seos access library's ApduCommand (part of the mobile-keys SDK, in no registry):
 * an ISO 7816-4 command, CLA INS P1 P2 [Lc data] [Le], in its short form.
 */
package com.assaabloy.seos.access.apdu;

import com.assaabloy.seos.access.internal.util.HexUtils;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

public final class ApduCommand {

    private static final int CHAINING = 0x10;
    private static final int SECURE_MESSAGING = 0x0C;

    private final byte[] header;
    private final byte[] data;
    private final Integer le;

    public ApduCommand(int cla, int ins, int p1, int p2, byte[] data, Integer le) {
        this.header = new byte[]{(byte) cla, (byte) ins, (byte) p1, (byte) p2};
        this.data = data != null ? data : new byte[0];
        this.le = le;
    }

    public static ApduCommand parse(byte[] bytes) {
        if (bytes.length < 4) {
            throw new IllegalArgumentException("APDU shorter than its header: " + HexUtils.toHex(bytes));
        }
        if (bytes.length == 4) {
            return new ApduCommand(bytes[0], bytes[1], bytes[2], bytes[3], null, null);
        }
        if (bytes.length == 5) {
            return new ApduCommand(bytes[0], bytes[1], bytes[2], bytes[3], null, bytes[4] & 0xFF);
        }
        int lc = bytes[4] & 0xFF;
        if (bytes.length != 5 + lc && bytes.length != 6 + lc) {
            throw new IllegalArgumentException("APDU length does not match Lc: " + HexUtils.toHex(bytes));
        }
        Integer le = bytes.length == 6 + lc ? bytes[5 + lc] & 0xFF : null;
        return new ApduCommand(bytes[0], bytes[1], bytes[2], bytes[3], Arrays.copyOfRange(bytes, 5, 5 + lc), le);
    }

    public static ApduCommand parseHexString(String hex) {
        return parse(HexUtils.toBytes(hex));
    }

    public byte[] getHeader() {
        return header.clone();
    }

    public byte[] getData() {
        return data.clone();
    }

    public Integer getLe() {
        return le;
    }

    public boolean isChained() {
        return (header[0] & CHAINING) != 0;
    }

    public boolean usesSecureMessaging() {
        return (header[0] & SECURE_MESSAGING) != 0;
    }

    public boolean isSelectAid() {
        return header[1] == (byte) 0xA4 && header[2] == 0x04;
    }

    /** The same instruction with no data, its class byte set for the given secure messaging and chaining. */
    public ApduCommand copyWithoutData(boolean secureMessaging, boolean chained) {
        int cla = header[0] & ~(CHAINING | SECURE_MESSAGING);
        cla |= (secureMessaging ? SECURE_MESSAGING : 0) | (chained ? CHAINING : 0);
        return new ApduCommand(cla, header[1], header[2], header[3], null, null);
    }

    public byte[] toBytes() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(header, 0, 4);
        if (data.length > 0) {
            out.write(data.length);
            out.write(data, 0, data.length);
        }
        if (le != null) {
            out.write(le);
        }
        return out.toByteArray();
    }

    public String toHexString() {
        return HexUtils.toHex(toBytes());
    }
}
