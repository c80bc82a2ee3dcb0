package ble.gatt;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.AdvertiseCallback;
import android.bluetooth.le.AdvertiseData;
import android.bluetooth.le.AdvertiseSettings;
import android.bluetooth.le.BluetoothLeAdvertiser;
import android.content.Context;
import android.os.Build;
import android.os.ParcelUuid;

import com.assaabloy.mobilekeys.api.ble.BleSupportHelper;
import com.assaabloy.mobilekeys.api.ble.util.AdvertisementErrorCodeUtils;
import com.assaabloy.mobilekeys.common.tools.HexUtils;
import com.assaabloy.mobilekeys.common.tools.StringUtils;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class BleAdvertiser extends BleRetryController implements Queueable<Object> {
    public static final Companion COMPANION = new Companion(null);
    private static final Logger LOG = LoggerFactory.getLogger(BleAdvertiser.class);
    private static final long ADVERTISE_TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(10L);
    private List<? extends AdvertiseCallback> advertiseCallbacks;
    private final BluetoothLeAdvertiser advertiser;
    private List<? extends AdvertiseCallback> serviceCallbacks;
    private final TimedQueue<Object> timer;

    public final class LegacyAdvertiseCallback extends AdvertiseCallback {
        public LegacyAdvertiseCallback() {
        }

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            BleAdvertiser.this.startController();
        }

        @Override
        public void onStartFailure(int errorCode) {
            AdvertisementErrorCodeUtils.asString(errorCode);
            BleAdvertiser.this.stopController();
        }
    }

    public final class ServiceAdvertiseCallback extends AdvertiseCallback {
        public ServiceAdvertiseCallback() {
        }

        @Override
        public void onStartSuccess(AdvertiseSettings settingsInEffect) {
            BleAdvertiser.this.resumeController();
        }

        @Override
        public void onStartFailure(int errorCode) {
            AdvertisementErrorCodeUtils.asString(errorCode);
            BleAdvertiser.this.destroyController();
        }
    }

    public BleAdvertiser(Context context, GattHandler gattHandler, ConnectionSettings connectionSettings, ConnectionOptions connectionOptions) {
        super(gattHandler, context, connectionSettings, connectionOptions);
        List<? extends AdvertiseCallback> emptyAdvertiseCallbacks;
        List<? extends AdvertiseCallback> emptyServiceCallbacks;
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode("", '+', '\u0001'));
        Intrinsics.checkParameterIsNotNull(gattHandler, StringDecoder.decode("", '^', '\u0001'));
        Intrinsics.checkParameterIsNotNull(connectionSettings, StringDecoder.decodeExtended("", '\u00c4', '\u00c1', '\u0001'));
        Intrinsics.checkParameterIsNotNull(connectionOptions, StringDecoder.decode("", '1', '\u0002'));
        emptyAdvertiseCallbacks = CollectionsKt.emptyList();
        this.advertiseCallbacks = emptyAdvertiseCallbacks;
        emptyServiceCallbacks = CollectionsKt.emptyList();
        this.serviceCallbacks = emptyServiceCallbacks;
        if (Build.VERSION.SDK_INT < 21) {
            throw new RuntimeException(StringDecoder.decode("", '\u00d2', '\u0001'));
        }
        this.timer = new TimedQueue<>(gattHandler, this, ADVERTISE_TIMEOUT_MILLIS);
        BluetoothManager bluetoothManager = getBluetoothManager();
        Intrinsics.checkExpressionValueIsNotNull(bluetoothManager, StringDecoder.decodeExtended("", '\u008f', ':', '\u0001'));
        BluetoothAdapter adapter = bluetoothManager.getAdapter();
        Intrinsics.checkExpressionValueIsNotNull(adapter, StringDecoder.decode("", 'N', '\u0004'));
        BluetoothLeAdvertiser bluetoothLeAdvertiser = adapter.getBluetoothLeAdvertiser();
        Intrinsics.checkExpressionValueIsNotNull(bluetoothLeAdvertiser, StringDecoder.decodeExtended("", 'M', '(', '\u0001'));
        this.advertiser = bluetoothLeAdvertiser;
    }

    private final AdvertiseData buildManufacturerAdvertiseData(ConnectionSettings connectionSettings, int serviceId) {
        // Layout: 0x02, 0x15, 16 UUID bytes, 4 key bytes, 0xB5
        ByteBuffer allocate = ByteBuffer.allocate(23);
        allocate.put((byte) 2);
        allocate.put((byte) 21);
        UUID legacyUuid = ConnectionSettings2.legacyUuid(connectionSettings.getDeviceKey(), serviceId);
        Intrinsics.checkExpressionValueIsNotNull(legacyUuid, StringDecoder.decode("", '\u00a0', '\u0002'));
        byte[] uuidBytes = UuidCodec.uuidToBytes(legacyUuid);
        Intrinsics.checkExpressionValueIsNotNull(uuidBytes, StringDecoder.decode("", '%', '\u0001'));
        for (byte uuidByte : uuidBytes) {
            allocate.put(uuidByte);
        }
        byte[] keyBytes = HexUtils.toBytes(connectionSettings.getHexKey());
        Intrinsics.checkExpressionValueIsNotNull(keyBytes, StringDecoder.decode("", 'G', '\u0004'));
        Iterator<Byte> it2 = ArraysKt.take(keyBytes, 4).iterator();
        while (it2.hasNext()) {
            allocate.put(((Number) it2.next()).byteValue());
        }
        allocate.put((byte) -75);
        AdvertiseData build = new AdvertiseData.Builder().addManufacturerData(76, allocate.array()).build();
        Intrinsics.checkExpressionValueIsNotNull(build, StringDecoder.decode("", '\u00eb', '\u0005'));
        return build;
    }

    private final void startLegacyAdvertising() {
        ConnectionSettings connectionSettings = getSettings();
        BluetoothManager bluetoothManager = getBluetoothManager();
        Intrinsics.checkExpressionValueIsNotNull(bluetoothManager, StringDecoder.decode("", '\u009c', '\u0004'));
        BluetoothAdapter adapter = bluetoothManager.getAdapter();
        Intrinsics.checkExpressionValueIsNotNull(adapter, StringDecoder.decode("", '\u00de', '\u0004'));
        adapter.setName(connectionSettings.getDeviceName());
        Iterable<Integer> serviceIds = connectionSettings.getServiceIds();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(serviceIds, 10));
        Iterator<Integer> it = serviceIds.iterator();
        while (it.hasNext()) {
            int intValue = it.next().intValue();
            AdvertiseSettings build = new AdvertiseSettings.Builder().setAdvertiseMode(connectionSettings.getAdvertiseMode()).setConnectable(false).setTimeout(60000).setTxPowerLevel(connectionSettings.getTxPowerLevel()).build();
            Intrinsics.checkExpressionValueIsNotNull(connectionSettings, StringDecoder.decodeExtended("", '\u00c0', '\u00c7', '\0'));
            AdvertiseData buildManufacturerAdvertiseData = buildManufacturerAdvertiseData(connectionSettings, intValue);
            LegacyAdvertiseCallback legacyCallback = new LegacyAdvertiseCallback();
            this.advertiser.startAdvertising(build, buildManufacturerAdvertiseData, legacyCallback);
            arrayList.add(legacyCallback);
        }
        this.advertiseCallbacks = arrayList;
    }

    private final void startServiceAdvertising() {
        byte[] bArr;
        ConnectionSettings connectionSettings = getSettings();
        CharSequence deviceName = connectionSettings.getDeviceName();
        if (deviceName != null && deviceName.length() != 0) {
            BluetoothManager bluetoothManager = getBluetoothManager();
            Intrinsics.checkExpressionValueIsNotNull(bluetoothManager, StringDecoder.decodeExtended("", '\u00c9', '\u00a4', '\u0001'));
            BluetoothAdapter adapter = bluetoothManager.getAdapter();
            Intrinsics.checkExpressionValueIsNotNull(adapter, StringDecoder.decodeExtended("", '\u001e', 'P', '\u0002'));
            adapter.setName(connectionSettings.getDeviceName());
        }
        Iterable<Integer> serviceIds = connectionSettings.getServiceIds();
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(serviceIds, 10));
        Iterator<Integer> it = serviceIds.iterator();
        while (it.hasNext()) {
            int intValue = it.next().intValue();
            AdvertiseSettings build = new AdvertiseSettings.Builder().setAdvertiseMode(connectionSettings.getAdvertiseMode()).setConnectable(true).setTxPowerLevel(connectionSettings.getTxPowerLevel()).build();
            UUID serviceUuid = ConnectionSettings2.serviceUuidFor(connectionSettings.getServiceUuidBase(), intValue);
            AdvertiseData.Builder builder = new AdvertiseData.Builder();
            builder.setIncludeDeviceName(!StringUtils.isEmpty(connectionSettings.getDeviceName()));
            builder.setIncludeTxPowerLevel(true);
            builder.addServiceUuid(new ParcelUuid(serviceUuid));
            ServiceAdvertiseCallback serviceCallback = new ServiceAdvertiseCallback();
            if (connectionSettings.isEncrypted()) {
                bArr = ConnectionSettings2.nonceBytes(connectionSettings.getPayloadKey(), connectionSettings.getPayloadNonce());
                builder.addManufacturerData(connectionSettings.getManufacturerId(), bArr);
                AdvertiseData build2 = builder.build();
                serviceUuid.toString();
                HexUtils.toHex(bArr);
                this.advertiser.startAdvertising(build, build2, serviceCallback);
            } else {
                AdvertiseData build3 = builder.build();
                byte[] buildPayload = ConnectionSettings2.buildPayload(connectionSettings.getPayloadKey(), connectionSettings.getPayloadNonce(), connectionSettings.getVersion(), connectionSettings.getFlags(), connectionSettings.getSecret(), connectionSettings.getCounter(), connectionSettings.getPeerId(), connectionSettings.isEncrypted(), connectionSettings.getDeviceType(), connectionSettings.getProtocol(), connectionSettings.getBatteryLevel());
                serviceUuid.toString();
                HexUtils.toHex(buildPayload);
                AdvertiseData build4 = new AdvertiseData.Builder().addManufacturerData(getSettings().getManufacturerId(), buildPayload).build();
                this.advertiser.startAdvertising(build, build3, build4, serviceCallback);
            }
            arrayList.add(serviceCallback);
        }
        this.serviceCallbacks = arrayList;
    }

    private final void stopLegacyAdvertising() {
        for (AdvertiseCallback advertiseCallback : this.advertiseCallbacks) {
            this.advertiser.stopAdvertising(advertiseCallback);
        }
        super.resetController();
    }

    private final void stopServiceAdvertising() {
        for (AdvertiseCallback advertiseCallback : this.serviceCallbacks) {
            this.advertiser.stopAdvertising(advertiseCallback);
        }
        super.pauseController();
    }

    @Override
    public boolean doWork() {
        this.timer.stop();
        stopServiceAdvertising();
        stopLegacyAdvertising();
        return true;
    }

    @Override
    public boolean isPrepared() {
        return BleSupportHelper.isBleEnabled(getContext());
    }

    @Override
    public boolean shouldRetry() {
        this.timer.start();
        startServiceAdvertising();
        if (getSettings().isLegacyEnabled()) {
            startLegacyAdvertising();
        }
        return true;
    }

    @Override
    public void process(Object obj) {
        if (isBusy()) {
            restart();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
