/*
 * Stands in for a missing internal of the mobile-keys SDK, HceReader: the NFC reader an HCE
 * session talks to; it has no address.
 */
package ble.gatt;

public final class HceReader {
}
