/*
 * Stands in for a missing internal of the mobile-keys SDK: ScanResultRssiComparator, orders scan
 * results strongest first.
 */
package ble.gatt;

import android.bluetooth.le.ScanResult;

import java.util.Comparator;

public final class ScanResultRssiComparator implements Comparator<ScanResult> {

    public static final ScanResultRssiComparator INSTANCE = new ScanResultRssiComparator();

    @Override
    public int compare(ScanResult first, ScanResult second) {
        return Integer.compare(second.getRssi(), first.getRssi());
    }
}
