/*
 * Stands in for a missing internal of the mobile-keys SDK: ScanStartTask, starts the peripheral-mode
 * controller's parts that exist: its GATT server role and its advertiser, on its thread.
 */
package ble.gatt;

public final class ScanStartTask implements Runnable {

    private final ReaderSessionController owner;

    public ScanStartTask(ReaderSessionController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        BluetoothBaseController server = ReaderSessionController.getTimeoutWatcher(owner);
        if (server != null) {
            server.start();
        }
        BleRetryController advertiser = ReaderSessionController.peekConnectionMonitor(owner);
        if (advertiser != null) {
            advertiser.restart();
        }
    }
}
