/*
 * Stands in for a missing internal of the mobile-keys SDK: ScanRetryTask, tries again to start
 * scanning, with one attempt fewer left.
 */
package ble.gatt;

public final class ScanRetryTask implements Runnable {

    private final ReaderConnectionImpl controller;
    private final int attemptsLeft;

    public ScanRetryTask(ReaderConnectionImpl controller, int attemptsLeft) {
        this.controller = controller;
        this.attemptsLeft = attemptsLeft;
    }

    @Override
    public void run() {
        ReaderConnectionImpl.scheduleScanFor(controller, attemptsLeft - 1);
    }
}
