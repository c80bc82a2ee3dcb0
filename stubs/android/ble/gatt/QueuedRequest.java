/*
 * Stands in for a missing internal of the mobile-keys SDK: QueuedRequest, a transaction waiting for
 * its turn; nothing in the checkout asks anything of it.
 */
package ble.gatt;

public final class QueuedRequest {
}
