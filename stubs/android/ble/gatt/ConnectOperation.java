/*
 * Stands in for a missing internal of the mobile-keys SDK: ConnectOperation, the outcome of a
 * ConnectTask: whether it opened a connection, and which.
 */
package ble.gatt;

public final class ConnectOperation {

    public static final Result SKIPPED = new Result(false, null);

    private ConnectOperation() {
    }

    public static final class Result {
        private final boolean connected;
        private final ConnectionHandle handle;

        public Result(boolean connected, ConnectionHandle handle) {
            this.connected = connected;
            this.handle = handle;
        }

        public boolean isConnected() {
            return connected;
        }

        public ConnectionHandle getHandle() {
            return handle;
        }
    }
}
