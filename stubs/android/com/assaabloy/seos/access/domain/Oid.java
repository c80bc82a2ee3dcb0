/*
 * Stand-in for the Seos access library's Oid (part of the mobile-keys SDK, in no registry): an object
 * identifier in its DER content bytes.
 */
package com.assaabloy.seos.access.domain;

public final class Oid {

    private final byte[] content;

    public Oid(byte[] content) {
        this.content = content.clone();
    }

    public byte[] seosData() {
        return content.clone();
    }

    /** The DER encoding: tag 06, length, content. */
    public byte[] tlvEncode() {
        byte[] encoded = new byte[content.length + 2];
        encoded[0] = 0x06;
        encoded[1] = (byte) content.length;
        System.arraycopy(content, 0, encoded, 2, content.length);
        return encoded;
    }
}
