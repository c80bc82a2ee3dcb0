/*
 * Stands in for a missing internal of the mobile-keys SDK: ArrayAccessBase, the root of the typed
 * array accessors.
 */
package ble.gatt;

public interface ArrayAccessBase {
}
