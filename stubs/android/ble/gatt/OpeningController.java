/*
 * Stands in for a missing internal of the mobile-keys SDK: OpeningController, makes the transport of
 * each reader session.
 */
package ble.gatt;

public final class OpeningController {

    /** The flag (false in the checkout) is not used by the transports made here. */
    public OpeningController(boolean debug) {
    }

    public DataTransport createTransport(ClientOptions options, ConnectionHooks hooks, GattHandler handler, OpeningPolicy policy) {
        return new DataTransport(options, hooks, handler, policy);
    }
}
