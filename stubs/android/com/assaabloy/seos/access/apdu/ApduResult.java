/*
 * Stand-in for the Seos access library's ApduResult (part of the mobile-keys SDK, in no registry): an
 * ISO 7816-4 response, data followed by its status word.
 */
package com.assaabloy.seos.access.apdu;

import com.assaabloy.seos.access.internal.util.HexUtils;

import java.util.Arrays;

public final class ApduResult {

    private final byte[] bytes;

    public ApduResult(byte[] bytes) {
        if (bytes.length < 2) {
            throw new IllegalArgumentException("response without a status word");
        }
        this.bytes = bytes.clone();
    }

    public StatusWord status() {
        return new StatusWord(bytes[bytes.length - 2], bytes[bytes.length - 1]);
    }

    public byte[] data() {
        return Arrays.copyOf(bytes, bytes.length - 2);
    }

    public boolean hasData() {
        return bytes.length > 2;
    }

    /** 61xx: more response bytes wait for a GET RESPONSE. */
    public boolean isMoreDataStatus() {
        return status().sw1() == 0x61;
    }

    public boolean isValidStatus() {
        return StatusWord.NO_ERROR.equals(status()) || isMoreDataStatus();
    }

    public byte[] toBytes() {
        return bytes.clone();
    }

    public String toHexString() {
        return HexUtils.toHex(bytes);
    }
}
