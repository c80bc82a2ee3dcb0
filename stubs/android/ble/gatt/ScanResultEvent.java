/*
 * Stands in for a missing internal of the mobile-keys SDK: ScanResultEvent, hands a scan result
 * from Android's callback thread to the scanner on its own thread.
 */
package ble.gatt;

import android.bluetooth.le.ScanResult;

public final class ScanResultEvent implements Runnable {

    private final LollipopBleScanner scanner;
    private final ScanResult result;

    public ScanResultEvent(LollipopBleScanner scanner, ScanResult result) {
        this.scanner = scanner;
        this.result = result;
    }

    @Override
    public void run() {
        LollipopBleScanner.deliverDevice(scanner, new ScannedDevice(result));
    }
}
