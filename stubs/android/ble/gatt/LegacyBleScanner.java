/*
 * Stands in for a missing internal of the mobile-keys SDK: LegacyBleScanner, the scanner for
 * Android 4.3 and 4.4, through BluetoothAdapter.startLeScan.
 */
package ble.gatt;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.SystemClock;

public final class LegacyBleScanner extends BleScannerBase implements BluetoothAdapter.LeScanCallback {

    public LegacyBleScanner(Context context, GattHandler resultSink, ScanConfig scanListener, ScanParameters scanConfiguration) {
        super(context, resultSink, scanListener, scanConfiguration);
    }

    @Override
    public boolean startScan() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.startLeScan(this);
    }

    @Override
    public boolean stopScan() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter != null) {
            adapter.stopLeScan(this);
        }
        return true;
    }

    @Override
    public void stopScanning() {
        stopScan();
    }

    @Override
    public void onScanStart() {
    }

    @Override
    public void onScanStop() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void release() {
        stopScan();
    }

    @Override
    public boolean needsRestart() {
        return isBluetoothEnabled() && !isScanning();
    }

    @Override
    public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        long timestamp = SystemClock.elapsedRealtime();
        ScanNotifier result = new ScanNotifier() {
            @Override
            public String getAddress() {
                return device.getAddress();
            }

            @Override
            public byte[] getScanRecord() {
                return scanRecord;
            }

            @Override
            public int getRssi() {
                return rssi;
            }

            @Override
            public long getTimestamp() {
                return timestamp;
            }
        };
        resultSink.post(() -> onDeviceFound(result));
    }
}
