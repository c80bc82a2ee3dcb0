/*
 * Stand-in for the mobile-keys SDK's HexUtils (the SDK is in no registry): bytes to hex text and
 * back.
 */
package com.assaabloy.mobilekeys.common.tools;

import org.bouncycastle.util.encoders.Hex;

public final class HexUtils {

    private HexUtils() {
    }

    public static String toHex(byte[] bytes) {
        return Hex.toHexString(bytes).toUpperCase();
    }

    public static byte[] toBytes(String hex) {
        return Hex.decode(hex);
    }
}
