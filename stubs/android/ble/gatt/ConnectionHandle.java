/*
 * Stands in for a missing internal of the mobile-keys SDK: ConnectionHandle, an open connection.
 */
package ble.gatt;

import java.io.Closeable;

public interface ConnectionHandle extends Closeable {
}
