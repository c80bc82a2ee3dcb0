/*
 * Stands in for a missing internal of the mobile-keys SDK: OpeningController, makes the transport of
 * each reader session.
 */
package ble.gatt;

public final class OpeningController {

    private final boolean debug;

    public OpeningController(boolean debug) {
        this.debug = debug;
    }

    public DataTransport createTransport(ClientOptions options, ConnectionHooks hooks, GattHandler handler, OpeningPolicy policy) {
        return new DataTransport(options, hooks, handler, policy);
    }

    public boolean isDebug() {
        return debug;
    }
}
