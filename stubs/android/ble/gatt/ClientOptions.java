/*
 * Stands in for a missing internal of the mobile-keys SDK: ClientOptions, how the phone's GATT
 * client connects to a reader and how long the reader session may take; ReaderSettings is the
 * SDK's profile of them.
 */
package ble.gatt;

public interface ClientOptions {

    /** When the connection priority is asked for. */
    enum ConnectionPriorityMode {
        ON_CONNECT,
        AFTER_CONNECTED
    }

    /** Whether this device is one that DeviceCompatibility lists. */
    enum Result {
        MATCHED,
        UNMATCHED
    }

    boolean autoConnect();

    int transportFlags();

    int physicalFlags();

    boolean shouldNegotiateMtu();

    int getConnectionPriority();

    int getConnectionTimeout();

    int getApduTimeout();

    int getApduFragmentTimeout();

    int getDisconnectionTimeout();

    int getPayloadLimit();

    byte[] getEotPayload();

    boolean isDebugMode();
}
