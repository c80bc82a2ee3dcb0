/*
 * Stands in for a missing internal of the mobile-keys SDK: ServiceLocator, the session a command
 * handler answers through.
 */
package ble.gatt;

public interface ServiceLocator {

    void sendResponse(byte[] response);

    void finishSession();
}
