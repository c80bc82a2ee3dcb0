/*
 * Stand-in for the mobile-keys SDK's SessionState (the SDK is in no registry): the state of a GATT
 * session with a reader.
 */
package com.assaabloy.mobilekeys.api.ble;

public enum SessionState {
    CLOSED,
    CONNECTING,
    CONNECTED,
    REQUEST_CONNECTION_PRIORITY,
    DISCOVERING,
    DISCOVERED,
    REQUESTING_MTU_UPDATE,
    MTU_UPDATED,
    SUBSCRIBING,
    SUBSCRIBED,
    UNSUBSCRIBED,
    TRANSMIT,
    RECEIVE,
    TIMEOUT,
    DISCONNECTING,
    DISCONNECTED;

    /** A session in a final state is over: nothing more happens on it. */
    public boolean isFinal() {
        return this == CLOSED || this == DISCONNECTED;
    }

    /** A link lost while it was still being set up, before any data went over it, may be tried again. */
    public boolean canReconnect() {
        return compareTo(CONNECTING) >= 0 && compareTo(SUBSCRIBING) <= 0;
    }
}
