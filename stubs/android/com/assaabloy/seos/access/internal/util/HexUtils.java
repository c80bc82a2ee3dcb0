/*
 * Stand-in for the Seos access library's HexUtils (part of the mobile-keys SDK, in no registry).
 */
package com.assaabloy.seos.access.internal.util;

import org.bouncycastle.util.encoders.Hex;

public final class HexUtils {

    private HexUtils() {
    }

    public static String toHex(byte[] bytes) {
        return Hex.toHexString(bytes).toUpperCase();
    }

    public static String toHex(byte value) {
        return toHex(new byte[]{value});
    }

    public static byte[] toBytes(String hex) {
        return Hex.decode(hex);
    }
}
