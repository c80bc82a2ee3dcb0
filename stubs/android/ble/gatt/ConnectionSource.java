/*
 * Stands in for a missing internal of the mobile-keys SDK: ConnectionSource, opens a connection.
 */
package ble.gatt;

public interface ConnectionSource {

    ConnectionHandle open();
}
