/*
 * Stands in for a missing internal of the mobile-keys SDK: ReaderConnector, where a reader
 * session sends its opened, closed and info events.
 */
package ble.gatt;

public interface ReaderConnector {

    void send(Object event);
}
