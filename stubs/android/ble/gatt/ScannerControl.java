/*
 * Stands in for a missing internal of the mobile-keys SDK: ScannerControl, what each Android
 * scanner implements.
 */
package ble.gatt;

public interface ScannerControl {

    /** Starts the platform scan; false when it did not start. */
    boolean startScan();

    boolean stopScan();

    void stopScanning();

    void onScanStart();

    void onScanStop();

    /** Readers are near: scan harder. */
    void resume();

    /** No reader is near: scan softer. */
    void pause();

    void release();

    boolean needsRestart();
}
