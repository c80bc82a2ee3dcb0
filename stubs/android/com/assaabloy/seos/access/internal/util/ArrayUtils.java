/*
 * Stand-in for the Seos access library's ArrayUtils (part of the mobile-keys SDK, in no registry).
 */
package com.assaabloy.seos.access.internal.util;

public final class ArrayUtils {

    private ArrayUtils() {
    }

    public static byte[] copy(byte[] bytes) {
        return bytes.clone();
    }
}
