/*
 * Stand-in for the Seos access library's SeosObject (part of the mobile-keys SDK, in no registry): a
 * BER-TLV object, its tag and value.
 */
package com.assaabloy.seos.access.domain;

public final class SeosObject {

    private final SeosTag tag;
    private final byte[] data;

    public SeosObject(SeosTag tag, byte[] data) {
        this.tag = tag;
        this.data = data;
    }

    public SeosTag seosTag() {
        return tag;
    }

    public byte[] seosData() {
        return data.clone();
    }
}
