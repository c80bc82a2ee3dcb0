/*
 * Stands in for a missing internal of the mobile-keys SDK: ConnectionGate, whether connecting is
 * blocked now.
 */
package ble.gatt;

public interface ConnectionGate {

    boolean isBlocked();
}
