/*
 * Stands in for a missing internal of the mobile-keys SDK: CipherTypes, the key aliases the SDK's
 * storage uses.
 */
package ble.gatt;

public final class CipherTypes {

    private CipherTypes() {
    }

    public enum Algorithm {
        DEFAULT;

        public static Algorithm parse(String name, Algorithm fallback) {
            for (Algorithm algorithm : values()) {
                if (algorithm.name().equals(name)) {
                    return algorithm;
                }
            }
            return fallback;
        }
    }
}
