/*
 * Stands in for a missing internal of the mobile-keys SDK: ValueMatcher.
 */
package ble.gatt;

public final class ValueMatcher {

    private ValueMatcher() {
    }

    @SafeVarargs
    public static <T> boolean isOneOf(T value, T... candidates) {
        for (T candidate : candidates) {
            if (candidate == null ? value == null : candidate.equals(value)) {
                return true;
            }
        }
        return false;
    }
}
