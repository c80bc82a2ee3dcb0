/*
 * Stand-in for the Seos access library's SeosTag (part of the mobile-keys SDK, in no registry): a
 * BER-TLV tag.
 */
package com.assaabloy.seos.access.domain;

public final class SeosTag {

    private final int tag;

    public SeosTag(int tag) {
        this.tag = tag;
    }

    public int tag() {
        return tag;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SeosTag && ((SeosTag) other).tag == tag;
    }

    @Override
    public int hashCode() {
        return tag;
    }
}
