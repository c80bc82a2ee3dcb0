/*
 * Stands in for a missing internal of the mobile-keys SDK: BleScannerBase, the common part of the
 * Android scanners: whether a scan runs, and telling the scan's listener about it and its results.
 */
package ble.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

public abstract class BleScannerBase implements ScannerControl {

    protected final Context context;
    protected final GattHandler resultSink;
    protected final ScanConfig scanListener;
    protected final ScanParameters scanConfiguration;
    private boolean scanning;

    public BleScannerBase(Context context, GattHandler resultSink, ScanConfig scanListener, ScanParameters scanConfiguration) {
        this.context = context;
        this.resultSink = resultSink;
        this.scanListener = scanListener;
        this.scanConfiguration = scanConfiguration;
    }

    public boolean isScanning() {
        return scanning;
    }

    public BluetoothAdapter getBluetoothAdapter() {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        return manager != null ? manager.getAdapter() : null;
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Readies a new scanner: nothing runs until the first restart. */
    public void prepare() {
        scanning = false;
    }

    /** Starts the scan afresh; the listener hears when scanning begins. */
    public void restartScan() {
        boolean wasScanning = scanning;
        if (scanning) {
            stopScan();
            scanning = false;
        }
        scanning = startScan();
        if (scanning && !wasScanning) {
            onScanStart();
            scanListener.onScanStarted();
        } else if (!scanning && wasScanning) {
            onScanStop();
            scanListener.onScanStopped();
        }
    }

    /** Stops the scan while a reader session runs; a restart resumes it. */
    public void suspendScan() {
        stopScan();
        scanning = false;
    }

    /** Stops scanning for good; the listener hears that it stopped and finished. */
    public void shutDown() {
        stopScanning();
        release();
        if (scanning) {
            scanning = false;
            onScanStop();
            scanListener.onScanStopped();
        }
        scanListener.onScanFinished();
    }

    public void onDeviceFound(ScanNotifier device) {
        scanListener.onScanResult(device);
    }

    public void onReadersInRange() {
        resume();
    }

    public void onNoReadersInRange() {
        pause();
    }
}
