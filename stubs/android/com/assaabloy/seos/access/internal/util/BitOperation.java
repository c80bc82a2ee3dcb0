/*
 * Stand-in for the Seos access library's BitOperation (part of the mobile-keys SDK, in no registry).
 */
package com.assaabloy.seos.access.internal.util;

public final class BitOperation {

    private BitOperation() {
    }

    public static boolean isBitSet(int value, int bit) {
        return (value >> bit & 1) != 0;
    }
}
