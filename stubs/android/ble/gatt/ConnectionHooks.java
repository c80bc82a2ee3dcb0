/*
 * Stands in for a missing internal of the mobile-keys SDK: ConnectionHooks, what a reader session's
 * transport reports: traffic, the reader's end of transmission, and timeouts.
 */
package ble.gatt;

public interface ConnectionHooks {

    void onConnectionEvent(int exchanges);

    void onFragmentReceived(byte[] fragment);

    void onFragmentSending(byte[] fragment);

    void onEotReceived(byte[] message);

    void onTimeout(MessageType messageType, long elapsedRealtime);
}
