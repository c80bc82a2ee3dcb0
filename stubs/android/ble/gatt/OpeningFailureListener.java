/*
 * Stands in for a missing internal of the mobile-keys SDK: OpeningFailureListener, hears that a
 * network-only opening could not be made.
 */
package ble.gatt;

public interface OpeningFailureListener {

    void run();
}
