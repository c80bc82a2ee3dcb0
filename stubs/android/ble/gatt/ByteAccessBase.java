/*
 * Stands in for a missing internal of the mobile-keys SDK: ByteAccessBase, the root of the byte
 * accessors.
 */
package ble.gatt;

public interface ByteAccessBase {
}
