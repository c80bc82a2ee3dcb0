/*
 * Stands in for a missing internal of the mobile-keys SDK: ScanConfig, what a scanner tells about
 * its scan; BleReaderController hears it.
 */
package ble.gatt;

public interface ScanConfig {

    void onScanStarted();

    void onScanStopped();

    void onScanFinished();

    void onScanResult(ScanNotifier scanNotifier);
}
