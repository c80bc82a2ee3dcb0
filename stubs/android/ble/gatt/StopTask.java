/*
 * Stands in for a missing internal of the mobile-keys SDK: StopTask, stops the central controller
 * on its thread: the scan, the reader tracking and the GATT link. While a reader session runs the
 * stop waits; BleReaderController posts it again when the session ends. The callback, if any,
 * runs once everything has stopped.
 */
package ble.gatt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StopTask implements Runnable {

    private final BleReaderController owner;
    private final Function0<Unit> onStopped;

    public StopTask(BleReaderController owner) {
        this(owner, null);
    }

    public StopTask(BleReaderController owner, Function0<Unit> onStopped) {
        this.owner = owner;
        this.onStopped = onStopped;
    }

    @Override
    public void run() {
        Function0<Unit> callback = onStopped != null ? onStopped : BleReaderController.access$getOnSessionEnded$p(owner);
        BleReaderController.ControllerParams params = owner.params;
        if (params != null && params.getGattConnection().isSessionActive()) {
            BleReaderController.access$setScanning$p(owner, true);
            BleReaderController.access$setOnSessionEnded$p(owner, callback);
            return;
        }
        BleReaderController.access$setScanning$p(owner, false);
        BleReaderController.access$setOnSessionEnded$p(owner, null);
        if (params != null) {
            params.getScanner().shutDown();
            params.getGattConnection().closeGatt();
        }
        if (callback != null) {
            callback.invoke();
        }
    }
}
