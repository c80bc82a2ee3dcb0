/*
 * Stands in for a missing internal of the mobile-keys SDK: Channel, the phone's side of a reader
 * session as the Bluetooth transport sees it.
 */
package ble.gatt;

public interface Channel {

    Channel copy();

    boolean isConnected();

    boolean isSessionOpen();

    String getIdentifier();

    int getMaxPayloadSize();
}
