/*
 * Stands in for a missing internal of the mobile-keys SDK: ConnectionListener, hears a GATT
 * connection to a reader come up, change state, go down or fail.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.SessionState;

public interface ConnectionListener {

    boolean onConnected(BleDevice device, int remainingRetries);

    void onDisconnected(BleDevice device, SessionState state);

    void onConnectionFailed(BleDevice device, SessionState state);

    void onSessionStateChanged(SessionState state);
}
