/*
 * Stands in for a missing internal of the mobile-keys SDK: RestartScanCommand, run on the scan
 * thread once the destroyed scan service's controllers have stopped: it ends that thread's looper.
 */
package ble.gatt;

public final class RestartScanCommand implements Runnable {

    private final LooperThread looperThread;

    public RestartScanCommand(LooperThread looperThread) {
        this.looperThread = looperThread;
    }

    @Override
    public void run() {
        looperThread.quitLooper();
    }
}
