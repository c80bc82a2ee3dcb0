/*
 * Stands in for a missing internal of the mobile-keys SDK: ProtocolType, over which link an access
 * was made.
 */
package ble.gatt;

public enum ProtocolType {
    BLE,
    NFC,
    NETWORK
}
