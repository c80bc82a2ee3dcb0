package ble.gatt;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;
import android.content.Context;

import com.assaabloy.mobilekeys.api.ble.SessionState;
import com.assaabloy.mobilekeys.common.tools.HexUtils;

import java.util.UUID;
import java.util.concurrent.Semaphore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class GattServerRole extends BluetoothBaseController {

    private final Logger logger4;
    private DeviceConnection connection;
    private BluetoothGattServer gattServer;
    private GattCallbackHandler serverCallback;
    private UUID serviceUuid;
    private UUID characteristicUuid;
    private SessionState sessionState;

    private static final class DeviceConnection {
        private final DeviceHandle deviceInfo;
        private final BluetoothDevice device;
        private final DataTransport channel;

        public DeviceConnection(DeviceHandle deviceInfo, BluetoothDevice bluetoothDevice, DataTransport dataTransport) {
            Intrinsics.checkParameterIsNotNull(deviceInfo, EncodedStrings.decode("", '1', '\u0002'));
            Intrinsics.checkParameterIsNotNull(bluetoothDevice, EncodedStrings.decode("", '_', '\u0005'));
            Intrinsics.checkParameterIsNotNull(dataTransport, EncodedStrings.decode("", 'Z', '\0'));
            this.deviceInfo = deviceInfo;
            this.device = bluetoothDevice;
            this.channel = dataTransport;
        }

        public static DeviceConnection copyWithDefaults(DeviceConnection DeviceConnection, DeviceHandle deviceHandle, BluetoothDevice bluetoothDevice, DataTransport dataTransport, int i, Object obj) {
            if ((i & 1) != 0) {
                deviceHandle = DeviceConnection.deviceInfo;
            }
            if ((i & 2) != 0) {
                bluetoothDevice = DeviceConnection.device;
            }
            if ((i & 4) != 0) {
                dataTransport = DeviceConnection.channel;
            }
            return DeviceConnection.copy(deviceHandle, bluetoothDevice, dataTransport);
        }


        public final DeviceConnection copy(DeviceHandle deviceHandle, BluetoothDevice bluetoothDevice, DataTransport dataTransport) {
            Intrinsics.checkParameterIsNotNull(deviceHandle, EncodedStrings.decodeKeyed("", '\u0081', '\u008b', '\u0002'));
            Intrinsics.checkParameterIsNotNull(bluetoothDevice, EncodedStrings.decode("", '\u00e5', '\u0001'));
            Intrinsics.checkParameterIsNotNull(dataTransport, EncodedStrings.decode("", '\u001f', '\u0004'));
            return new DeviceConnection(deviceHandle, bluetoothDevice, dataTransport);
        }

        public final DeviceHandle component1() {
            return this.deviceInfo;
        }

        public final DataTransport component3() {
            return this.channel;
        }

        public final DeviceHandle getDeviceInfo() {
            return this.deviceInfo;
        }

        public final DataTransport getChannel() {
            return this.channel;
        }

        public final BluetoothDevice component2() {
            return this.device;
        }

        public final BluetoothDevice getDevice() {
            return this.device;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if ((obj instanceof DeviceConnection)) {
                DeviceConnection DeviceConnection = (DeviceConnection) obj;
                return Intrinsics.areEqual(this.deviceInfo, DeviceConnection.deviceInfo) &&
                        Intrinsics.areEqual(this.device, DeviceConnection.device) &&
                        Intrinsics.areEqual(this.channel, DeviceConnection.channel);
            }
            return false;
        }

        @Override
        public final int hashCode() {
            DeviceHandle deviceHandle = this.deviceInfo;
            int hashCode = (deviceHandle != null ? deviceHandle.hashCode() : 0) * 31;
            BluetoothDevice bluetoothDevice = this.device;
            int hashCode2 = (hashCode + (bluetoothDevice != null ? bluetoothDevice.hashCode() : 0)) * 31;
            DataTransport dataTransport = this.channel;
            return hashCode2 + (dataTransport != null ? dataTransport.hashCode() : 0);
        }

        @Override
        public final String toString() {
            return new StringBuilder(EncodedStrings.decode("", '\u00c1', '\u0003')).append(this.deviceInfo)
                    .append(EncodedStrings.decodeKeyed("", '(', '\u00a0', '\u0002'))
                    .append(this.device)
                    .append(EncodedStrings.decode("", '?', '\u0004'))
                    .append(this.channel).append(EncodedStrings.decode("", '\u00fb', '\u0002'))
                    .toString();
        }
    }

    public GattServerRole(GattHandler bleClient, Context context, ReaderEventSink eventSink, ConnectionSettings settings) {
        super(bleClient, context, eventSink, settings);
        Intrinsics.checkParameterIsNotNull(bleClient, EncodedStrings.decode("", 'Y', '\u0005'));
        Intrinsics.checkParameterIsNotNull(context, EncodedStrings.decode("", 'E', '\u0001'));
        Intrinsics.checkParameterIsNotNull(eventSink, EncodedStrings.decodeKeyed("", '\u0089', '\u00e3', '\u0003'));
        Intrinsics.checkParameterIsNotNull(settings, EncodedStrings.decodeKeyed("", 'b', '\u00d9', '\u0002'));
        Logger logger = LoggerFactory.getLogger(GattServerRole.class);
        if (logger == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.logger4 = logger;
        this.sessionState = SessionState.CLOSED;
    }

    public static final Logger getLogger(GattServerRole GattServerRole) {
        return GattServerRole.logger4;
    }

    public static final DeviceConnection getConnection(GattServerRole GattServerRole) {
        return GattServerRole.connection;
    }

    public static final void setConnection(GattServerRole GattServerRole, DeviceConnection DeviceConnection) {
        GattServerRole.connection = DeviceConnection;
    }

    // Returns the current connection if it belongs to the given device; otherwise runs onFailure, which must not return.
    private final DeviceConnection requireConnection(String str, BluetoothDevice bluetoothDevice, Function0 onFailure) {
        DeviceConnection current = getConnection(this);
        if (current == null) {
            getLogger(this);
            new StringBuilder().append(str).append(EncodedStrings.decode("", 'X', '\0'));
            onFailure.invoke();
            throw null;
        }
        if (!Intrinsics.areEqual(bluetoothDevice.getAddress(), current.getDevice().getAddress())) {
            getLogger(this);
            new StringBuilder(EncodedStrings.decode("", '\u008e', '\0')).append(bluetoothDevice.getAddress())
                    .append(EncodedStrings.decodeKeyed("", '\u00ad', '\u00f9', '\u0002'))
                    .append(current.getDevice().getAddress());
            onFailure.invoke();
            throw null;
        }
        return current;
    }

    // Sends the next pending chunk if there is one, otherwise waits for more data.
    private final void continueTransfer(DataTransport dataTransport, String address) {
        if (dataTransport.hasDataToSend()) {
            setSessionState(SessionState.TRANSMIT);
            byte[] takePending = dataTransport.nextPacket();
            Intrinsics.checkExpressionValueIsNotNull(takePending, EncodedStrings.decode("", 'I', '\u0001'));
            writeValue(address, takePending);
            return;
        }
        setSessionState(SessionState.RECEIVE);
    }

    @Override // ble.gatt.BluetoothBaseController
    public final boolean isEnabled() {
        BluetoothGattServer server = this.gattServer;
        if (server != null) {
            new StringBuilder(EncodedStrings.decodeKeyed("", '\u008a', '\u00e4', '\0')).append(ObjectIds.toHex8(server.hashCode()));
            server.close();
            this.gattServer = null;
            this.serverCallback = null;
            this.serviceUuid = null;
            this.characteristicUuid = null;
            getScanner().onReaderDisconnected();
        }
        return true;
    }

    @Override // ble.gatt.BluetoothBaseController
    public final void setEnabled(boolean z) {
        Unit result;
        BluetoothGattServer gattServer = this.gattServer;
        if (gattServer != null) {
            DeviceConnection DeviceConnection = this.connection;
            if (DeviceConnection != null) {
                new StringBuilder(EncodedStrings.decode("", '\u0016', '\u0003')).append(DeviceConnection.getDevice().getAddress());
                gattServer.cancelConnection(DeviceConnection.getDevice());
                setSessionState(SessionState.TIMEOUT);
                onDeviceDisconnected(DeviceConnection.getDevice());
                this.connection = null;
                result = Unit.INSTANCE;
            } else {
                result = null;
            }
            if (result == null) {
                Unit fallback = Unit.INSTANCE;
            }
        } else {
            Unit none = Unit.INSTANCE;
        }
        if (z) {
            restart();
        }
    }

    private final void updateConnection(DeviceConnection DeviceConnection, BluetoothDevice bluetoothDevice) {
        this.connection = DeviceConnection.copyWithDefaults(DeviceConnection, null, bluetoothDevice, null, 5, null);
    }

    public final void connectDevice(BluetoothDevice bluetoothDevice) {
        Intrinsics.checkParameterIsNotNull(bluetoothDevice, EncodedStrings.decodeKeyed("", '0', '\u00c9', '\u0003'));
        BluetoothGattServer gattServer = this.gattServer;
        if (gattServer != null) {
            gattServer.connect(bluetoothDevice, false);
            Function1<String, Unit> rejecter = new GattCancelAction(this, gattServer, bluetoothDevice);
            DeviceConnection DeviceConnection = this.connection;
            if (DeviceConnection != null) {
                rejecter.invoke(new StringBuilder(EncodedStrings.decode("", 'c', '\u0001')).append(DeviceConnection.getDevice().getAddress()).append(EncodedStrings.decodeKeyed("", '\u00de', '`', '\u0003')).append(bluetoothDevice.getAddress()).toString());
                return;
            }
            new StringBuilder(EncodedStrings.decode("", '$', '\u0001')).append(bluetoothDevice.getAddress());
            DeviceHandle deviceHandle = new DeviceHandle(bluetoothDevice.getAddress(), bluetoothDevice.getName());
            DataTransport findChannel = getScanner().onDeviceFound(deviceHandle);
            if (findChannel != null && findChannel.start(deviceHandle)) {
                this.connection = new DeviceConnection(deviceHandle, bluetoothDevice, findChannel);
                setSessionState(SessionState.CONNECTED);
                return;
            }
            rejecter.invoke(new StringBuilder(EncodedStrings.decode("", '\u00e1', '\u0003')).append(deviceHandle.address()).toString());
        }
    }

    public final void onCharacteristicRead(BluetoothDevice bluetoothDevice) {
        Intrinsics.checkParameterIsNotNull(bluetoothDevice, EncodedStrings.decode("", '\u0012', '\u0001'));
        bluetoothDevice.getAddress();
        String str = EncodedStrings.decode("", 'Q', '\0');
        DeviceConnection current = getConnection(this);
        if (current == null) {
            getLogger(this);
            new StringBuilder().append(str).append(EncodedStrings.decode("", '"', '\u0003'));
            return;
        }
        if (!Intrinsics.areEqual(bluetoothDevice.getAddress(), current.getDevice().getAddress())) {
            getLogger(this);
            new StringBuilder(EncodedStrings.decode("", '\u00ae', '\u0001')).append(bluetoothDevice.getAddress())
                    .append(EncodedStrings.decodeKeyed("", '\u00e3', '\u0014', '\u0003')).append(current.getDevice().getAddress());
            return;
        }
        updateConnection(current, bluetoothDevice);
        DataTransport dataTransport = current.getChannel();
        String address = bluetoothDevice.getAddress();
        Intrinsics.checkExpressionValueIsNotNull(address, EncodedStrings.decode("", '\u00ad', '\u0005'));
        continueTransfer(dataTransport, address);
    }

    @Override // ble.gatt.BluetoothBaseController
    public final boolean writeValue(String str, byte[] bArr) {
        Intrinsics.checkParameterIsNotNull(str, EncodedStrings.decode("", '{', '\u0003'));
        Intrinsics.checkParameterIsNotNull(bArr, EncodedStrings.decodeKeyed("", '\u00ff', '\u00ab', '\u0003'));
        BluetoothGattServer bluetoothGattServer = this.gattServer;
        if (bluetoothGattServer != null) {
            DeviceConnection current = this.connection;
            if (current != null && Intrinsics.areEqual(current.getDeviceInfo().address(), str)
                    && current.getDeviceInfo().isSubscribed()) {
                BluetoothGattCharacteristic characteristic = bluetoothGattServer.getService(this.serviceUuid)
                        .getCharacteristic(this.characteristicUuid);
                Intrinsics.checkExpressionValueIsNotNull(characteristic, EncodedStrings.decodeKeyed("", '*', '\u0003', '\u0001'));
                characteristic.setValue(bArr);
                return bluetoothGattServer.notifyCharacteristicChanged(current.getDevice(), characteristic, false);
            }
        }
        return false;
    }

    public final void onDataReceived(BluetoothDevice bluetoothDevice, byte[] bArr) {
        Intrinsics.checkParameterIsNotNull(bluetoothDevice, EncodedStrings.decodeKeyed("", '\u00aa', '\u0081', '\0'));
        Intrinsics.checkParameterIsNotNull(bArr, EncodedStrings.decode("", '\u00c6', '\u0002'));
        String str = EncodedStrings.decode("", '\u00e0', '\u0004');
        DeviceConnection current = getConnection(this);
        if (current == null) {
            getLogger(this);
            new StringBuilder().append(str).append(EncodedStrings.decode("", '\u00f3', '\u0005'));
            return;
        }
        if (!Intrinsics.areEqual(bluetoothDevice.getAddress(), current.getDevice().getAddress())) {
            getLogger(this);
            new StringBuilder(EncodedStrings.decodeKeyed("", 'M', '\u0011', '\u0001')).append(bluetoothDevice.getAddress())
                    .append(EncodedStrings.decode("", '\u00b6', '\u0002')).append(current.getDevice().getAddress());
            return;
        }
        current.getChannel().markReceived();
        updateConnection(current, bluetoothDevice);
        new StringBuilder(EncodedStrings.decode("", '\u00fc', '\u0004')).append(HexUtils.toHex(bArr)).append(EncodedStrings.decode("", 'Q', '\u0003')).append(bluetoothDevice.getAddress());
        current.getChannel().receive(bArr);
        DataTransport dataTransport = current.getChannel();
        String address = bluetoothDevice.getAddress();
        Intrinsics.checkExpressionValueIsNotNull(address, EncodedStrings.decode("", '\u00a8', '\0'));
        continueTransfer(dataTransport, address);
    }

    private final void setSessionState(SessionState SessionState) {
        this.sessionState = SessionState;
        getScanner().logSessionState(SessionState);
    }

    public final void onDeviceDisconnected(BluetoothDevice bluetoothDevice) {
        Intrinsics.checkParameterIsNotNull(bluetoothDevice, EncodedStrings.decodeKeyed("", '\u0092', '\u0016', '\0'));
        String str = EncodedStrings.decode("", '\u00f6', '\u0003');
        DeviceConnection current = getConnection(this);
        if (current == null) {
            getLogger(this);
            new StringBuilder().append(str).append(EncodedStrings.decode("", '\u00c1', '\u0003'));
            return;
        }
        if (!Intrinsics.areEqual(bluetoothDevice.getAddress(), current.getDevice().getAddress())) {
            getLogger(this);
            new StringBuilder(EncodedStrings.decode("", 'z', '\u0003')).append(bluetoothDevice.getAddress())
                    .append(EncodedStrings.decodeKeyed("", '\u00e9', '\u008c', '\u0002')).append(current.getDevice().getAddress());
            return;
        }
        getScanner().onDeviceDisconnected(current.getDeviceInfo(), this.sessionState);
        current.getChannel().close();
        setSessionState(SessionState.DISCONNECTED);
        this.connection = null;
    }

    public final void onMtuChanged(BluetoothDevice bluetoothDevice, int i) {
        Intrinsics.checkParameterIsNotNull(bluetoothDevice, EncodedStrings.decode("", 'Y', '\u0003'));
        String str = EncodedStrings.decode("", ')', '\u0005');
        DeviceConnection current = getConnection(this);
        if (current == null) {
            getLogger(this);
            new StringBuilder().append(str).append(EncodedStrings.decode("", ',', '\u0003'));
            return;
        }
        if (!Intrinsics.areEqual(bluetoothDevice.getAddress(), current.getDevice().getAddress())) {
            getLogger(this);
            new StringBuilder(EncodedStrings.decode("", '\u0082', '\u0004')).append(bluetoothDevice.getAddress())
                    .append(EncodedStrings.decode("", '@', '\u0004')).append(current.getDevice().getAddress());
            return;
        }
        updateConnection(current, bluetoothDevice);
        current.getChannel().setMtu(i);
    }

    public final void unsubscribeDevice(BluetoothDevice bluetoothDevice) {
        Intrinsics.checkParameterIsNotNull(bluetoothDevice, EncodedStrings.decodeKeyed("", '\u00f8', '\u00e1', '\u0001'));
        String str = EncodedStrings.decode("", 'g', '\u0003');
        DeviceConnection current = getConnection(this);
        if (current == null) {
            getLogger(this);
            new StringBuilder().append(str).append(EncodedStrings.decode("", '\u00ac', '\u0001'));
            return;
        }
        if (!Intrinsics.areEqual(bluetoothDevice.getAddress(), current.getDevice().getAddress())) {
            getLogger(this);
            new StringBuilder(EncodedStrings.decode("", '\u00ea', '\u0001')).append(bluetoothDevice.getAddress())
                    .append(EncodedStrings.decode("", '5', '\u0002')).append(current.getDevice().getAddress());
            return;
        }
        current.getDeviceInfo().setSubscribed(false);
        updateConnection(current, bluetoothDevice);
        setSessionState(SessionState.UNSUBSCRIBED);
    }

    public final void subscribeDevice(BluetoothDevice bluetoothDevice, BluetoothGattDescriptor bluetoothGattDescriptor) {
        Intrinsics.checkParameterIsNotNull(bluetoothDevice, EncodedStrings.decodeKeyed("", '\u00fd', '\u0093', '\u0001'));
        Intrinsics.checkParameterIsNotNull(bluetoothGattDescriptor, EncodedStrings.decode("", '\u00ef', '\u0004'));
        String str = EncodedStrings.decode("", '\u0010', '\u0005');
        DeviceConnection current = getConnection(this);
        if (current == null) {
            getLogger(this);
            new StringBuilder().append(str).append(EncodedStrings.decodeKeyed("", 'v', '\u0089', '\u0001'));
            return;
        }
        if (!Intrinsics.areEqual(bluetoothDevice.getAddress(), current.getDevice().getAddress())) {
            getLogger(this);
            new StringBuilder(EncodedStrings.decode("", '\u00ae', '\u0005')).append(bluetoothDevice.getAddress())
                    .append(EncodedStrings.decode("", '\u00c5', '\u0004')).append(current.getDevice().getAddress());
            return;
        }
        current.getDeviceInfo().setSubscribed(true);
        BluetoothGattCharacteristic characteristic = bluetoothGattDescriptor.getCharacteristic();
        Intrinsics.checkExpressionValueIsNotNull(characteristic, EncodedStrings.decode("", '\u00db', '\u0001'));
        this.characteristicUuid = characteristic.getUuid();
        BluetoothGattCharacteristic characteristic2 = bluetoothGattDescriptor.getCharacteristic();
        Intrinsics.checkExpressionValueIsNotNull(characteristic2, EncodedStrings.decodeKeyed("", '\u00c1', '}', '\u0002'));
        BluetoothGattService service = characteristic2.getService();
        Intrinsics.checkExpressionValueIsNotNull(service, EncodedStrings.decodeKeyed("", 'C', '\u00aa', '\u0003'));
        this.serviceUuid = service.getUuid();
        setSessionState(SessionState.SUBSCRIBED);
        updateConnection(current, bluetoothDevice);
    }

    @Override // ble.gatt.BluetoothBaseController
    public final boolean isReady() {
        try {
            ConnectionSettings settings = getBluetoothHelper();
            Semaphore semaphore = new Semaphore(0);
            GattHandler gattHandler = getBleClient();
            Intrinsics.checkExpressionValueIsNotNull(gattHandler, EncodedStrings.decodeKeyed("", '\u008b', '\u00b6', '\u0003'));
            GattServiceReleaser gattServiceReleaser = new GattServiceReleaser(semaphore);
            GattCallbackHandler callbackHandler = new GattCallbackHandler(gattHandler, this, gattServiceReleaser);
            this.serverCallback = callbackHandler;
            BluetoothGattServer openGattServer = getBluetoothManager().openGattServer(getContext(), callbackHandler);
            if (openGattServer == null) {
                return false;
            }
            this.gattServer = openGattServer;
            new StringBuilder(EncodedStrings.decodeKeyed("", '\u008e', '\u00a8', '\u0002')).append(ObjectIds.toHex8(openGattServer.hashCode()));
            for (Number number : settings.getInstanceIds()) {
                int instanceId = number.intValue();
                UUID serviceUuidFor = ConnectionSettings2.serviceUuidFor(settings.getServiceUuidBase(), instanceId);
                UUID characteristicUuidFor = ConnectionSettings2.characteristicUuidFor(settings.getCharacteristicUuidBase(), instanceId);
                UUID fromString = UUID.fromString(settings.getDescriptorUuid());
                new StringBuilder(EncodedStrings.decode("", '7', '\u0003')).append(serviceUuidFor).append(EncodedStrings.decodeKeyed("", '\u00a5', '\u00c7', '\0')).append(characteristicUuidFor).append(EncodedStrings.decode("", 'd', '\u0001')).append(fromString);
                callbackHandler.attachServer(openGattServer);
                BluetoothGattDescriptor bluetoothGattDescriptor = new BluetoothGattDescriptor(fromString, 17);
                bluetoothGattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                BluetoothGattCharacteristic bluetoothGattCharacteristic = new BluetoothGattCharacteristic(characteristicUuidFor, 20, 17);
                bluetoothGattCharacteristic.setWriteType(1);
                bluetoothGattCharacteristic.addDescriptor(bluetoothGattDescriptor);
                BluetoothGattService bluetoothGattService = new BluetoothGattService(serviceUuidFor, 0);
                bluetoothGattService.addCharacteristic(bluetoothGattCharacteristic);
                if (!openGattServer.addService(bluetoothGattService)) {
                    return false;
                }
                // Wait until the callback reports that the service was added.
                semaphore.acquire();
            }
            getScanner().onReaderReady();
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
