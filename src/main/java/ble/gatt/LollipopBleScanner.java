package ble.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.ParcelUuid;

import com.assaabloy.mobilekeys.api.ble.ScanMode;
import com.assaabloy.mobilekeys.api.ble.util.UuidPair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TargetApi(21)
public class LollipopBleScanner extends BleScannerBase implements ScannerControl {

    private static final Logger log;
    private static final TreeMap<Integer, Integer> rssiLevelMap;
    private static final Comparator<ScanResult> rssiComparator;
    public static final RssiLevels companion;

    private boolean active;
    private int lastScanMode;
    private ScanCallback scanCallback;
    public LollipopBleScanner(Context context, GattHandler resultSink, ScanConfig scanConfig, ScanParameters scanParameters) {
        super(context, resultSink, scanConfig, scanParameters);
        Intrinsics.checkParameterIsNotNull(context, StringCodec.decode("", '}', '\u0002'));
        Intrinsics.checkParameterIsNotNull(resultSink, StringCodec.decodeWithKey("", '5', '\u001e', '\u0002'));
        Intrinsics.checkParameterIsNotNull(scanConfig, StringCodec.decodeWithKey("", 'R', '\u00ae', '\u0003'));
        Intrinsics.checkParameterIsNotNull(scanParameters, StringCodec.decodeWithKey("", '|', '\u0090', '\0'));
    }

    public static final Comparator getRssiComparator() {
        return rssiComparator;
    }

    public static final GattHandler getResultSink(LollipopBleScanner scanner) {
        return scanner.resultSink;
    }

    public static final Logger getLog() {
        return log;
    }

    public static final void deliverDevice(LollipopBleScanner scanner, ScannedDevice device) {
        scanner.onDeviceFound(device);
    }

    public static final TreeMap getRssiLevelMap() {
        return rssiLevelMap;
    }

    private final int getScanMode(boolean active) {

        ScanMode mode = this.scanConfiguration.scanMode();
        if (mode != null) {
            switch (mode) {
                case OPTIMIZE_PERFORMANCE:
                    return 2;
                case OPTIMIZE_POWER_CONSUMPTION:
                    return active ? 1 : 0;
            }
        }

        throw new UnsupportedOperationException(StringCodec.decode("", '·', '\u0005'));
    }

    private final BluetoothLeScanner getLeScanner() {
        BluetoothAdapter adapter = this.getBluetoothAdapter();
        Intrinsics.checkExpressionValueIsNotNull(adapter, StringCodec.decode("", '"', '\u0002'));
        return adapter.getBluetoothLeScanner();
    }

    private final void setActive(boolean active) {
        this.active = active;
    }

    public final boolean isActive() {
        return this.active;
    }

    public final int getLastScanMode() {
        return this.lastScanMode;
    }

    static {
        log = LoggerFactory.getLogger(LollipopBleScanner.class);
        // RSSI thresholds in dBm mapped to signal levels from 10 (strongest) down to 0
        TreeMap<Integer, Integer> levels = new TreeMap();
        levels.put(-43, 10);
        levels.put(-46, 9);
        levels.put(-49, 8);
        levels.put(-52, 7);
        levels.put(-55, 6);
        levels.put(-58, 5);
        levels.put(-61, 4);
        levels.put(-64, 3);
        levels.put(-67, 2);
        levels.put(-70, 1);
        levels.put(Integer.MIN_VALUE, 0);
        rssiLevelMap = levels;
        rssiComparator = ScanResultRssiComparator.INSTANCE;
        companion = new RssiLevels((DefaultConstructorMarker) null);
    }

    @Override
    public void onScanStart() {
    }

    @Override
    public void onScanStop() {
    }

    public ScanSettings.Builder buildSettings(int scanMode) {

        ScanSettings.Builder builder = (new ScanSettings.Builder()).setScanMode(scanMode).setReportDelay(0L);
        Intrinsics.checkExpressionValueIsNotNull(builder, StringCodec.decode("", '²', '\u0002'));
        return builder;
    }

    @Override
    public void resume() {
        this.active = true;
        this.restartScan();
    }

    @Override
    public void stopScanning() {
        stopScan();
    }

    @Override
    public boolean startScan() {

        try {
            int scanMode = this.getScanMode(this.active);
            if (this.isScanning() && scanMode == this.lastScanMode) {
                return false;
            }

            BluetoothLeScanner scanner = this.getLeScanner();
            if (scanner == null) {
                return false;
            }

            Map<Integer, UuidPair> serviceUuids = this.scanConfiguration.lockServiceCodeUuids();
            serviceUuids.keySet();
            ScanFilter.Builder configuredBuilder = this.scanConfiguration.scanFilterBuilder();
            ScanFilter.Builder filterBuilder;
            if (configuredBuilder != null && configuredBuilder != null) {
                filterBuilder = configuredBuilder;
            } else {
                filterBuilder = new ScanFilter.Builder();
            }

            Iterable<UuidPair> pairs = serviceUuids.values();
            Collection<ScanFilter> filters = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pairs, 10));
            Iterator<UuidPair> iterator = pairs.iterator();
            while (iterator.hasNext()) {
                UuidPair pair = iterator.next();
                Intrinsics.checkExpressionValueIsNotNull(pair, StringCodec.decode("", '\u00da', '\u0001'));
                UUID serviceUuid = pair.getServiceUuid();
                ScanFilter filter = filterBuilder.setServiceUuid(new ParcelUuid(serviceUuid)).build();
                filters.add(filter);
            }

            List<ScanFilter> filterList = (List<ScanFilter>) filters;
            ScanSettings settings = this.scanConfiguration.scanSettings();
            ScanSettings scanSettings;
            if (settings == null || settings == null) {
                scanSettings = this.buildSettings(scanMode).build();
            } else {
                scanSettings = settings;
            }
            scanner.startScan(filterList, scanSettings, this.scanCallback = (ScanCallback) (new ScanResultCallback()));

            this.lastScanMode = scanMode;
        } catch (SecurityException e) {
            e.getMessage();
            return false;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
        return true;
    }

    @Override
    public boolean stopScan() {
        ScanCallback callback = this.scanCallback;
        if (callback != null) {
            BluetoothLeScanner scanner = this.getLeScanner();
            if (scanner != null) {
                scanner.stopScan(callback);
                this.scanCallback = (ScanCallback) null;
            }
        }

        return true;
    }

    @Override
    public void pause() {
        this.active = false;
        this.restartScan();
    }

    @Override
    public void release() {
        this.stopScan();
    }

    @Override
    public boolean needsRestart() {
        return this.isBluetoothEnabled() && !this.isScanning();
    }


    public static final class RssiLevels {
        private RssiLevels() {
        }

        public final int getRssiLevel(int rssi) {

            Object level = ((Map.Entry) rssiLevelMap.lowerEntry(rssi)).getValue();
            Intrinsics.checkExpressionValueIsNotNull(level, StringCodec.decode("", '"', '\0'));
            return ((Number) level).intValue();
        }

        public RssiLevels(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final class ScanResultCallback extends ScanCallback {
        @Override
        public final void onScanResult(int callbackType, ScanResult result) {

            Intrinsics.checkParameterIsNotNull(result, StringCodec.decode("", '8', '\u0004'));
            GattHandler sink = LollipopBleScanner.this.resultSink;
            sink.post(new ScanResultEvent(LollipopBleScanner.this, result));

        }

        @Override
        public final void onScanFailed(int errorCode) {
            LollipopBleScanner.getLog();
            LollipopBleScanner.this.restartScan();
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {

            Intrinsics.checkParameterIsNotNull(results, StringCodec.decode("", '¥', '\u0005'));
            LollipopBleScanner.getLog();
            results.size();
            Collections.sort(results, LollipopBleScanner.rssiComparator);

            ScanResult scanResult;
            for (Iterator<ScanResult> iterator = results.iterator(); iterator.hasNext(); LollipopBleScanner.this.resultSink.post(new ScanResultEvent(LollipopBleScanner.this, scanResult))) {
                scanResult = iterator.next();
            }

        }
    }

}
