/*
 * Stands in for a missing internal of the mobile-keys SDK: TransientArrays (the Java Card JCSystem
 * role): arrays whose content does not outlive the session; here plain arrays.
 */
package ble.gatt;

public final class TransientArrays {

    private TransientArrays() {
    }

    public static byte[] makeTransientByteArray(short length, byte event) {
        return new byte[length];
    }
}
