/*
 * Stands in for a missing internal of the mobile-keys SDK: MacUtils, the 8-byte MACs of Seos secure
 * messaging.
 */
package ble.gatt;

import com.assaabloy.seos.access.util.SeosException;

import java.security.MessageDigest;
import java.util.Arrays;

public final class MacUtils {

    private MacUtils() {
    }

    public static byte[] truncate(byte[] mac) {
        return Arrays.copyOf(mac, 8);
    }

    public static void requireMatch(byte[] expected, byte[] actual) {
        if (!MessageDigest.isEqual(expected, actual)) {
            throw new SeosException("MAC verification failed");
        }
    }
}
