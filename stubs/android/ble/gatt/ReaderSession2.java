/*
 * Stands in for a missing internal of the mobile-keys SDK: ReaderSession2, how a reader session's
 * command went.
 */
package ble.gatt;

public interface ReaderSession2 {

    boolean isSuccessful();
}
