/*
 * Stands in for a missing internal of the mobile-keys SDK: TransportFactory; the peripheral-mode
 * controller holds one, and nothing in the checkout asks anything of it.
 */
package ble.gatt;

public final class TransportFactory {
}
