/*
 * Stands in for a missing internal of the mobile-keys SDK: ScannedDevice, an Android scan result
 * as a ScanNotifier.
 */
package ble.gatt;

import android.bluetooth.le.ScanResult;

public final class ScannedDevice implements ScanNotifier {

    private final ScanResult result;

    public ScannedDevice(ScanResult result) {
        this.result = result;
    }

    @Override
    public String getAddress() {
        return result.getDevice().getAddress();
    }

    @Override
    public byte[] getScanRecord() {
        return result.getScanRecord() != null ? result.getScanRecord().getBytes() : new byte[0];
    }

    @Override
    public int getRssi() {
        return result.getRssi();
    }

    @Override
    public long getTimestamp() {
        return result.getTimestampNanos() / 1000000L;
    }
}
