/*
 * Stands in for a missing internal of the mobile-keys SDK: ScanParameters, the scanning parameters
 * the scanners and the reader registry read; ScanConfiguration provides them.
 */
package ble.gatt;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.util.SparseArray;

import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;
import com.assaabloy.mobilekeys.api.ble.ScanMode;
import com.assaabloy.mobilekeys.api.ble.util.UuidPair;

import java.util.Map;

public interface ScanParameters {

    ScanMode scanMode();

    Map<Integer, UuidPair> lockServiceCodeUuids();

    ScanFilter.Builder scanFilterBuilder();

    ScanSettings scanSettings();

    /** How often the registry drops readers it has not heard from, in milliseconds. */
    long scanCleanupInterval();

    /** How long a reader stays listed without being heard, in milliseconds. */
    long scanTimeout();

    /** Advertised connection settings per manufacturer id, as raw manufacturer data. */
    SparseArray<byte[]> defaultAdvertisementVendorData();

    RssiSensitivity rssiSensitivity();
}
