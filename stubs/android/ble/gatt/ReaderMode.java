/*
 * Stands in for a missing internal of the mobile-keys SDK: ReaderMode, over which link a scanned
 * reader is to be opened, if at all.
 */
package ble.gatt;

public enum ReaderMode {
    NETWORK,
    NETWORK_PREFERRED,
    BLUETOOTH,
    NONE
}
