/*
 * Stand-in for the Seos access library's FluentOutputStream (part of the mobile-keys SDK, in no
 * registry): a byte buffer written in a chain, with BER-TLV lengths.
 */
package com.assaabloy.seos.access.internal.util;

import java.io.ByteArrayOutputStream;

public final class FluentOutputStream {

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();

    public FluentOutputStream write(byte value) {
        out.write(value);
        return this;
    }

    public FluentOutputStream write(byte[] bytes) {
        out.write(bytes, 0, bytes.length);
        return this;
    }

    /** Writes a BER length in long form on the given number of bytes (0x80 | count, then the bytes). */
    public FluentOutputStream writeLength(int length, int byteCount) {
        out.write(0x80 | byteCount);
        for (int i = byteCount - 1; i >= 0; i--) {
            out.write(length >>> (8 * i));
        }
        return this;
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
