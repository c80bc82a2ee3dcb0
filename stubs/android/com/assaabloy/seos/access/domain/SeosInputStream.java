/*
 * Stand-in for the Seos access library's SeosInputStream (part of the mobile-keys SDK, in no
 * registry): reads BER-TLV objects one after another.
 */
package com.assaabloy.seos.access.domain;

import java.io.IOException;
import java.util.Arrays;

public final class SeosInputStream {

    private final byte[] data;
    private int position;

    public SeosInputStream(byte[] data) {
        this.data = data;
    }

    /** The next object, or null at the end of the data. */
    public SeosObject readObject() throws IOException {
        if (position >= data.length) {
            return null;
        }
        int tag = next();
        if ((tag & 0x1F) == 0x1F) {
            int b;
            do {
                b = next();
                tag = tag << 8 | b;
            } while ((b & 0x80) != 0);
        }
        int length = next();
        if ((length & 0x80) != 0) {
            int count = length & 0x7F;
            length = 0;
            for (int i = 0; i < count; i++) {
                length = length << 8 | next();
            }
        }
        if (position + length > data.length) {
            throw new IOException("TLV value runs past the data");
        }
        byte[] value = Arrays.copyOfRange(data, position, position + length);
        position += length;
        return new SeosObject(new SeosTag(tag), value);
    }

    private int next() throws IOException {
        if (position >= data.length) {
            throw new IOException("TLV cut short");
        }
        return data[position++] & 0xFF;
    }
}
