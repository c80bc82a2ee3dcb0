/*
 * Runs as a posted task against a ReaderSessionController, reading and writing its state through
 * static accessors. When the current attempt's device has a stored credential, it defers instead
 * of finishing. Otherwise it tears the session down and then runs one completion callback.
 */
package ble.gatt;

import kotlin.jvm.functions.Function0;

public final class PendingActionTask implements Runnable {
    public final ReaderSessionController owner;
    public final Function0 onDone;

    public PendingActionTask(ReaderSessionController owner, Function0 onDone) {
        this.owner = owner;
        this.onDone = onDone;
    }

    @Override
    public final void run() {
        ReaderSessionController.OpeningAttempt attempt = ReaderSessionController.getCurrentAttempt(owner);

        // A null attempt skips the credential check and goes straight to teardown.
        if (attempt != null && ReaderSessionController.getCredentialStore(owner).hasCredentialFor(attempt.getDevice())) {
            if (ReaderSessionController.isAutoReconnect(owner)) {
                ReaderSessionController.getLogger(owner);
                return;
            } else {
                // First deferral: auto-reconnect is switched on and this task's callback is parked
                // as the pending action, so a later run invokes it during teardown.
                ReaderSessionController.getLogger(owner);
                ReaderSessionController.setAutoReconnect(owner, true);
                ReaderSessionController.setPendingAction(owner, onDone);
                return;
            }
        }

        if (ReaderSessionController.peekConnectionMonitor(owner) != null) {
            ReaderSessionController.getConnectionMonitor(owner).scheduleWork();
        }
        ReaderSessionController.getLogger(owner);
        BluetoothBaseController timeoutWatcher = ReaderSessionController.getTimeoutWatcher(owner);
        if (timeoutWatcher != null) {
            timeoutWatcher.registerCallbacks();
            // Clearing the watcher after registering its callbacks stops a later run from
            // registering them twice.
            ReaderSessionController.setTimeoutWatcher(owner, null);
        }
        ReaderSessionController.setContext(owner, null);

        // A pending action takes precedence over this task's own completion callback.
        Function0 pendingAction = ReaderSessionController.getPendingAction(owner);
        if (pendingAction != null) {
            pendingAction.invoke();
            return;
        }
        Function0 finalAction = onDone;
        if (finalAction != null) {
            finalAction.invoke();
        }
    }
}
