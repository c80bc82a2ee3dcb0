/*
 * Stand-in for the mobile-keys SDK's StringUtils (the SDK is in no registry).
 */
package com.assaabloy.mobilekeys.common.tools;

public final class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
