/*
 * Stands in for a missing internal of the mobile-keys SDK: RestartTask, (re)starts the central
 * controller's scan on its thread, unless a reader session runs.
 */
package ble.gatt;

public final class RestartTask implements Runnable {

    private final BleReaderController owner;

    public RestartTask(BleReaderController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BleReaderController.ControllerParams params = owner.params;
        if (params != null && !params.getGattConnection().isSessionActive()) {
            params.getScanner().restartScan();
        }
    }
}
