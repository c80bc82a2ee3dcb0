/*
 * Callable that opens a connection from its ConnectionSource unless its ConnectionGate reports
 * blocked, returning a successful Result holding the handle, or the shared SKIPPED result
 * otherwise.
 */
package ble.gatt;

import java.util.concurrent.Callable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ConnectTask implements Callable<ConnectOperation.Result> {
    private static final Logger LOG = LoggerFactory.getLogger(ConnectTask.class);
    private final ConnectionGate gate;
    private final ConnectionSource source;

    public ConnectTask(ConnectionGate gate, ConnectionSource source) {
        this.gate = gate;
        this.source = source;
    }

    @Override
    public ConnectOperation.Result call() {
        if (!this.gate.isBlocked()) {
            String simpleName = this.source.getClass().getSimpleName();
            ConnectionHandle handle = this.source.open();
            return new ConnectOperation.Result(true, handle);
        }
        // A blocked call returns here without ever touching the source.
        return ConnectOperation.SKIPPED;
    }
}
