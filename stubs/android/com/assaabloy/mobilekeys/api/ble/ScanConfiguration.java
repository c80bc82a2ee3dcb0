/*
 * Stand-in for the mobile-keys SDK's ScanConfiguration (the SDK is in no registry): the opening
 * triggers, the lock service codes, the scan mode, and the scanning parameters the SDK's internals
 * read (as ble.gatt.ScanParameters). The SDK derives each lock's GATT UUIDs from its lock service code
 * under UUID bases that are hidden strings in this checkout; this stand-in uses the Bluetooth base
 * UUID for them.
 */
package com.assaabloy.mobilekeys.api.ble;

import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.util.SparseArray;

import com.assaabloy.mobilekeys.api.ble.util.UuidPair;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ble.gatt.BluetoothModeEvents;
import ble.gatt.ConnectionSettings2;
import ble.gatt.ScanParameters;
import ble.gatt.ReaderSettings;

public final class ScanConfiguration implements ScanParameters {

    private static final UUID SERVICE_UUID_BASE = new UUID(0x0000000000001000L, 0x800000805F9B34FBL);
    private static final UUID CHARACTERISTIC_UUID_BASE = new UUID(0x0000000000011000L, 0x800000805F9B34FBL);

    private final OpeningTriggerMediator rootOpeningTrigger;
    private final ReaderScanningParams readerScanningParams = new ReaderScanningParams();
    private volatile List<Integer> lockServiceCodes;
    private ScanMode scanMode = ScanMode.OPTIMIZE_POWER_CONSUMPTION;
    private BluetoothModeEvents.ModeListener modeListener;

    private ScanConfiguration(OpeningTrigger[] openingTriggers, int lockServiceCode) {
        this.rootOpeningTrigger = new OpeningTriggerMediator(openingTriggers);
        this.lockServiceCodes = Collections.singletonList(lockServiceCode);
    }

    public ScanConfiguration setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
        return this;
    }

    public ScanConfiguration setLockServiceCodes(int lockServiceCode) {
        this.lockServiceCodes = Collections.singletonList(lockServiceCode);
        return this;
    }

    public ScanMode scanMode() {
        return scanMode;
    }

    public OpeningTriggerMediator getRootOpeningTrigger() {
        return rootOpeningTrigger;
    }

    public BluetoothMode bluetoothMode() {
        return BluetoothMode.CENTRAL;
    }

    /** Registers the listener told about changes of the Bluetooth mode. */
    public synchronized void bИИИИИИ(BluetoothModeEvents.ModeListener listener) {
        this.modeListener = listener;
    }

    /** Drops the Bluetooth mode listener. */
    public synchronized void bИИИИИИ() {
        this.modeListener = null;
    }

    public boolean allowBackgroundScanning() {
        return false;
    }

    public ReaderSettings getReaderConnectionParams() {
        return new ReaderSettings(lockServiceCodes);
    }

    public ReaderScanningParams getReaderScanningParams() {
        return readerScanningParams;
    }

    /** Each lock service code with the GATT service and characteristic of its readers. */
    public Map<Integer, UuidPair> lockServiceCodeUuids() {
        Map<Integer, UuidPair> uuids = new LinkedHashMap<>();
        for (int code : lockServiceCodes) {
            uuids.put(code, new UuidPair(ConnectionSettings2.serviceUuidFor(SERVICE_UUID_BASE, code),
                    ConnectionSettings2.characteristicUuidFor(CHARACTERISTIC_UUID_BASE, code)));
        }
        return uuids;
    }

    /** No own scan filter: the scanner builds one per service UUID. */
    public ScanFilter.Builder scanFilterBuilder() {
        return null;
    }

    /** No own scan settings: the scanner derives them from the scan mode. */
    public ScanSettings scanSettings() {
        return null;
    }

    @Override
    public long scanCleanupInterval() {
        return 1000L;
    }

    @Override
    public long scanTimeout() {
        return 5000L;
    }

    @Override
    public SparseArray<byte[]> defaultAdvertisementVendorData() {
        return new SparseArray<>();
    }

    @Override
    public RssiSensitivity rssiSensitivity() {
        return RssiSensitivity.NORMAL;
    }

    public static final class Builder {
        private final OpeningTrigger[] openingTriggers;
        private final int lockServiceCode;

        public Builder(OpeningTrigger[] openingTriggers, Integer lockServiceCode) {
            this.openingTriggers = openingTriggers;
            this.lockServiceCode = lockServiceCode;
        }

        public ScanConfiguration build() {
            return new ScanConfiguration(openingTriggers, lockServiceCode);
        }
    }
}
