/*
 * Stands in for a missing internal of the mobile-keys SDK: ConnectionController, the steps of a
 * peripheral-mode session as the reader drives it; ReaderSessionController hears them.
 */
package ble.gatt;

public interface ConnectionController {

    void onScanStarted();

    void onScanStopped();

    void onConnecting();

    void onPairingStarted();

    void onAuthenticated();

    void onKeyAccepted();

    void onLinkLost();
}
