package ble.gatt;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.SearchManager;
import android.app.UiModeManager;
import android.app.job.JobScheduler;
import android.app.usage.NetworkStatsManager;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaRouter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.PowerManager;
import android.os.Vibrator;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.assaabloy.mobilekeys.api.ble.Device;
import com.assaabloy.mobilekeys.api.ble.SessionState;
import com.assaabloy.mobilekeys.api.ble.util.GattErrors;
import com.assaabloy.mobilekeys.api.ble.util.UuidPair;
import com.assaabloy.mobilekeys.common.tools.HexUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import kotlin.TypeCastException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;
import kotlin.Pair;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Common functionality for a GATT connection.
 */
public abstract class BleGattConnection implements GattEventListener {

    public static final Companion companion;
    public static final int MAX_MTU = 517;
    // Client characteristic configuration descriptor, written to enable notifications
    private static final UUID cccdUuid;
    private static int maxReconnectAttempts;
    private final Context context;
    private final GattHandler gattHandler;
    private final Map<Integer, UuidPair> serviceMap;
    private final ConnectionListener listener;
    private final ClientOptions connectionConfig;
    private final ClientOptions.ConnectionPriorityMode connectionPriority;
    private final Logger logger;
    private BleDevice targetDevice;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    private Integer serviceIndex;
    private int remainingRetries;
    private SessionState sessionState;
    private BleGattCallback gattCallback;
    private DataTransport dataTransport;

    static {
        maxReconnectAttempts = 3;
        companion = new Companion(null);
        cccdUuid = UUID.fromString(StringDecoder.decodeKeyed("", '\u00a4', '\u0010', '\u0002'));
        maxReconnectAttempts = 3;
    }

    /**
     * Initializes this connection.
     *
     * @param context gatt context
     * @param gattHandler handler passed to the GATT callback
     * @param serviceMap map of service UUIDs to try matching with peripheral
     * @param listener listener for connection events
     * @param connectionConfig configuration for this connection
     * @param connectionPriority when the connection priority is requested
     */
    public BleGattConnection(Context context, GattHandler gattHandler,
                                 Map<Integer, ? extends UuidPair> serviceMap,
                                 ConnectionListener listener,
                                 ClientOptions connectionConfig,
                                 ClientOptions.ConnectionPriorityMode connectionPriority) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode("", '\u000f', '\u0002'));
        Intrinsics.checkParameterIsNotNull(gattHandler, StringDecoder.decode("", ';', '\u0005'));
        Intrinsics.checkParameterIsNotNull(serviceMap, StringDecoder.decodeKeyed("", '@', '\u00e9', '\0'));
        Intrinsics.checkParameterIsNotNull(listener, StringDecoder.decode("", '\u00f3', '\u0004'));
        Intrinsics.checkParameterIsNotNull(connectionConfig, StringDecoder.decode("", 'r', '\u0003'));
        Intrinsics.checkParameterIsNotNull(connectionPriority, StringDecoder.decodeKeyed("", '\u0094', '\u00a5', '\u0002'));
        this.context = context;
        this.gattHandler = gattHandler;
        this.serviceMap = (Map<Integer, UuidPair>) serviceMap;
        this.listener = listener;
        this.connectionConfig = connectionConfig;
        this.connectionPriority = connectionPriority;
        Logger logger = LoggerFactory.getLogger(BleGattConnection.class);
        if (logger == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.logger = logger;
        this.serviceIndex = -1;
        this.remainingRetries = maxReconnectAttempts;
        this.sessionState = SessionState.CLOSED;
    }

    private final void receiveData(BluetoothGatt gatt) {
        DataTransport transport = this.dataTransport;
        if (transport != null) {
            if (transport.hasDataToSend()) {
                writeData(gatt, transport.nextPacket());
            } else {
                setSessionState(SessionState.RECEIVE);
            }
        }
    }

    private final void subscribeToNotifications(BluetoothGatt gatt) {
        UUID uuid = getCharacteristicUuid2();
        BluetoothGattCharacteristic characteristic = gatt.getService(getServiceUuid2()).getCharacteristic(uuid);
        if (characteristic == null) {
            throw new ChannelException(new StringBuilder(StringDecoder.decode("", '\u0099', '\u0004')).append(uuid).toString(), true);
        }
        this.writeCharacteristic = characteristic;
        String prefix = "";
        characteristic.setWriteType(1);
        new StringBuilder(StringDecoder.decodeKeyed(prefix, '\u001d', 'v', '\0')).append(uuid);
        gatt.setCharacteristicNotification(characteristic, true);
        UUID uuid2 = cccdUuid;
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(uuid2);
        StringBuilder append = new StringBuilder(StringDecoder.decode(prefix, 'S', '\u0005'));
        Intrinsics.checkExpressionValueIsNotNull(descriptor, StringDecoder.decode(prefix, 'q', '\u0003'));
        BluetoothGattCharacteristic descriptorCharacteristic = descriptor.getCharacteristic();
        Intrinsics.checkExpressionValueIsNotNull(descriptorCharacteristic, StringDecoder.decode(prefix, '\u009d', '\u0002'));
        append.append(descriptorCharacteristic.getUuid());
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        if (gatt.writeDescriptor(descriptor)) {
            setSessionState(SessionState.SUBSCRIBING);
        } else {
            throw new ChannelException(new StringBuilder(StringDecoder.decodeKeyed(prefix, '\u00ee', 'k', '\0')).append(uuid2.toString()).toString());
        }
    }

    private final void writeData(BluetoothGatt gatt, byte[] bArr) {
        setSessionState(SessionState.TRANSMIT);
        BluetoothGattCharacteristic bluetoothGattCharacteristic = this.writeCharacteristic;
        if (bluetoothGattCharacteristic == null) {
            throw new ChannelException(StringDecoder.decodeKeyed("", 'H', 'e', '\0'), true);
        }
        bluetoothGattCharacteristic.setValue(bArr);
        if (!gatt.writeCharacteristic(bluetoothGattCharacteristic)) {
            throw new ChannelException(new StringBuilder(StringDecoder.decode("", 'n', '\0')).append(HexUtils.toHex(bArr)).toString(), true);
        }
        HexUtils.toHex(bArr);
    }

    private final void scheduleReconnect(int gattStatus) {
        try {
            DataTransport dataTransport2;
            BluetoothGatt bluetoothGatt = this.gatt;
            if (bluetoothGatt == null || (dataTransport2 = this.dataTransport) == null) {
                return;
            }
            Pair<BluetoothGatt, DataTransport> pair = new Pair<>(bluetoothGatt, dataTransport2);
            BluetoothGatt component1 = pair.component1();
            DataTransport component2 = pair.component2();
            BleDevice device = this.targetDevice;
            if (device != null) {
                String str = "";
                if (this.remainingRetries <= 0) {
                    int retries = maxReconnectAttempts;
                    setSessionState(SessionState.DISCONNECTED);
                    this.remainingRetries = retries;
                    throw new ChannelException(new StringBuilder(StringDecoder.decodeKeyed(str, 'i', '\u008f', '\u0001')).append(retries).append(StringDecoder.decodeKeyed(str, '8', '\u001e', '\u0003')).toString(), true);
                }
                GattErrors.gattConnectionStatusToMessage(gattStatus);
                component2.close();
                component1.disconnect();
                component1.close();
                int i = this.remainingRetries;
                if (i == 1) {
                    // Pause 200 ms before the final attempt; Thread's method is looked up by name
                    Method declaredMethod = Thread.class.getMethod(MethodNames.decode(str, '\u00ef', '\u0001'), Long.TYPE);
                    Object[] objArr = {200L};
                    try {
                        try {
                            declaredMethod.invoke(null, objArr);
                        } catch (InvocationTargetException e) {
                            throw e.getCause();
                        }
                    } catch (InterruptedException unused) {
                    }
                }
                connect(device, component2);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private final BleGattCallback createGattCallback() {
        return new GattCallbackImpl(this.gattHandler, this);
    }

    private final void handleDisconnect(int gattStatus) {
        if (gattStatus == 0) {
            this.listener.onDisconnected(this.targetDevice, this.sessionState);
        } else {
            this.listener.onConnectionFailed(this.targetDevice, this.sessionState);
        }
        setSessionState(SessionState.DISCONNECTED);
        closeGatt();
    }

    public final void setSessionState(SessionState sessionState2) {
        Intrinsics.checkParameterIsNotNull(sessionState2, StringDecoder.decode("", '\u00d3', '\0'));
        this.sessionState = sessionState2;
        this.listener.onSessionStateChanged(sessionState2);
    }

    private final boolean isTargetGatt(BluetoothGatt gatt) {
        BluetoothDevice device = gatt.getDevice();
        Intrinsics.checkExpressionValueIsNotNull(device, StringDecoder.decode("", 'y', '\u0003'));
        String address = device.getAddress();
        Device device2 = this.targetDevice;
        return Intrinsics.areEqual(address, device2 != null ? device2.address() : null);
    }

    private final BluetoothDevice getRemoteDevice2(Context context, String str) {
        String name;
        String prefix = "";
        Context applicationContext = context.getApplicationContext();
        Function1<String, Object> systemServiceFunction = new ContextServiceFunction(applicationContext);
        kotlin.reflect.KClass serviceClass = Reflection.getOrCreateKotlinClass(BluetoothManager.class);
        if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(PowerManager.class))) {
            name = StringDecoder.decode(prefix, '\u00dc', '\0');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(WindowManager.class))) {
            name = StringDecoder.decode(prefix, '|', '\0');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(LayoutInflater.class))) {
            name = StringDecoder.decode(prefix, '\u00ad', '\u0002');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(ActivityManager.class))) {
            name = StringDecoder.decode(prefix, '\u00ca', '\u0001');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(AlarmManager.class))) {
            name = StringDecoder.decodeKeyed(prefix, '\u00f3', '\u0085', '\u0003');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(NotificationManager.class))) {
            name = StringDecoder.decode(prefix, ')', '\u0004');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(KeyguardManager.class))) {
            name = StringDecoder.decode(prefix, '~', '\u0005');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(LocationManager.class))) {
            name = StringDecoder.decode(prefix, '\u00e8', '\u0002');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(SearchManager.class))) {
            name = StringDecoder.decodeKeyed(prefix, '\u0097', '\u00a0', '\u0003');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(Vibrator.class))) {
            name = StringDecoder.decode(prefix, '7', '\u0004');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(ConnectivityManager.class))) {
            name = StringDecoder.decodeKeyed(prefix, '5', '~', '\u0003');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(WifiManager.class))) {
            name = StringDecoder.decodeKeyed(prefix, '\u00d1', '(', '\0');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(AudioManager.class))) {
            name = StringDecoder.decodeKeyed(prefix, '\u008a', 'n', '\0');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(MediaRouter.class))) {
            name = StringDecoder.decodeKeyed(prefix, ' ', 'C', '\u0002');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(TelephonyManager.class))) {
            name = StringDecoder.decode(prefix, '\u00c3', '\u0002');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(InputMethodManager.class))) {
            name = StringDecoder.decode(prefix, '\u009e', '\u0001');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(UiModeManager.class))) {
            name = StringDecoder.decodeKeyed(prefix, '\u0085', 'z', '\u0002');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(DownloadManager.class))) {
            name = StringDecoder.decodeKeyed(prefix, '\u0097', '\u00f8', '\0');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(BluetoothManager.class))) {
            name = StringDecoder.decode(prefix, '\u0097', '\0');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(BatteryManager.class))) {
            name = StringDecoder.decode(prefix, 'h', '\u0001');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(JobScheduler.class))) {
            name = StringDecoder.decode(prefix, '/', '\u0005');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(SubscriptionManager.class))) {
            name = StringDecoder.decode(prefix, '\u00dd', '\0');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(NetworkStatsManager.class))) {
            name = StringDecoder.decode(prefix, '/', '\0');
        } else {
            name = Reflection.getOrCreateKotlinClass(BluetoothManager.class).getSimpleName();
            if (name == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            throw new UnsupportedServiceException(name);
        }
        Object invoke = systemServiceFunction.invoke(name);
        if (invoke != null) {
            BluetoothDevice remoteDevice = ((BluetoothManager) invoke).getAdapter().getRemoteDevice(str);
            Intrinsics.checkExpressionValueIsNotNull(remoteDevice, StringDecoder.decode(prefix, '\u0093', '\u0001'));
            return remoteDevice;
        }
        name = StringDecoder.decodeKeyed(prefix, '+', '}', '\0');
        throw new TypeCastException(name);
    }

    private final UUID getCharacteristicUuid2() {
        Map<Integer, UuidPair> map = this.serviceMap;
        Integer num = this.serviceIndex;
        UuidPair uuidPair = map.get(num);
        String prefix = "";
        if (uuidPair == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        UUID characteristicUuid = uuidPair.getCharacteristicUuid();
        String message = StringDecoder.decodeKeyed(prefix, '\u00b7', 'N', '\0');
        Intrinsics.checkExpressionValueIsNotNull(characteristicUuid, message);
        return characteristicUuid;
    }

    private final UUID getServiceUuid2() {
        Map<Integer, UuidPair> map = this.serviceMap;
        Integer num = this.serviceIndex;
        UuidPair uuidPair = map.get(num);
        String prefix = "";
        if (uuidPair == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        UUID serviceUuid = uuidPair.getServiceUuid();
        String message = StringDecoder.decodeKeyed(prefix, 'n', '\u0083', '\0');
        Intrinsics.checkExpressionValueIsNotNull(serviceUuid, message);
        return serviceUuid;
    }

    private final void onConnected(BluetoothGatt gatt) {
        setSessionState(SessionState.CONNECTED);
        if (this.connectionPriority == ClientOptions.ConnectionPriorityMode.AFTER_CONNECTED) {
            requestConnectionPriority(gatt, this.connectionConfig.getConnectionPriority());
        }
        this.listener.onConnected(this.targetDevice, this.remainingRetries);
        discoverServices(gatt);
    }

    public abstract boolean canSkipSubscription(BluetoothGatt bluetoothGatt);

    public abstract void requestConnectionPriority(BluetoothGatt bluetoothGatt, int i);

    public abstract void setMtu(int i);

    public abstract BluetoothGatt openGatt(BluetoothDevice bluetoothDevice, BleGattCallback gattCallback);

    private final void discoverServices(BluetoothGatt bluetoothGatt) {
        if (!bluetoothGatt.discoverServices()) {
            throw new ChannelException(StringDecoder.decodeKeyed("", '\u00cf', '\u00ca', '\0'), true);
        }
        setSessionState(SessionState.DISCOVERING);
    }

    private final void findMatchingServiceIndex(BluetoothGatt gatt) {
        Iterator<Map.Entry<Integer, UuidPair>> it = this.serviceMap.entrySet().iterator();
        Map.Entry<Integer, UuidPair> match;
        while (true) {
            if (!it.hasNext()) {
                match = null;
                break;
            }
            match = it.next();
            if (gatt.getService(match.getValue().getServiceUuid()) != null) {
                break;
            }
        }
        if (match != null) {
            this.serviceIndex = match.getKey();
            return;
        }
        throw new ChannelException(StringDecoder.decodeKeyed("", '\u00dc', '\u00a2', '\u0003'));
    }

    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        Intrinsics.checkParameterIsNotNull(gatt, StringDecoder.decode("", '\u001d', '\0'));
        if (isSessionActive()) {
            GattErrors.gattStatusToMessage(status);
            findMatchingServiceIndex(gatt);
            setSessionState(SessionState.DISCOVERED);
            if (!canSkipSubscription(gatt)) {
                subscribeToNotifications(gatt);
            }
        }
    }

    public final void onCharacteristicChanged(BluetoothGatt gatt) {
        String ko = StringDecoder.decodeKeyed("", '~', '\b', '\u0001');
        Intrinsics.checkParameterIsNotNull(gatt, ko);
        receiveData(gatt);
    }

    public final boolean isSessionActive() {
        return !this.sessionState.isFinal();
    }

    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Intrinsics.checkParameterIsNotNull(gatt, StringDecoder.decodeKeyed("", '\u0087', '\u0097', '\u0002'));
        if (isTargetGatt(gatt) && isSessionActive()) {
            this.sessionState.toString();
            GattErrors.connectionStateToString(newState);
            if (newState != 2 || status != 0) {
                if (newState == 0 && this.sessionState.canReconnect()) {
                    scheduleReconnect(status);
                } else if (newState == 0) {
                    handleDisconnect(status);
                }
            } else {
                onConnected(gatt);
            }
        }
    }

    public final BleDevice getTargetDevice() {
        return this.targetDevice;
    }

    private final void setTargetDevice(BleDevice bleDevice) {
        this.targetDevice = bleDevice;
    }

    public final boolean connect(BleDevice bleDevice, DataTransport dataTransport2) {
        Intrinsics.checkParameterIsNotNull(bleDevice, StringDecoder.decodeKeyed("", '\u00e3', '\u000e', '\0'));
        Intrinsics.checkParameterIsNotNull(dataTransport2, StringDecoder.decode("", '\u00d3', '\u0003'));
        bleDevice.address();
        this.dataTransport = dataTransport2;
        if (!dataTransport2.start(bleDevice)) {
            return false;
        }
        String prefix = "";
        setSessionState(SessionState.CONNECTING);
        Context context2 = this.context;
        String address = bleDevice.address();
        Intrinsics.checkExpressionValueIsNotNull(address, StringDecoder.decode(prefix, '4', '\u0001'));
        BluetoothDevice device = getRemoteDevice2(context2, address);
        BleGattCallback callback = this.gattCallback = createGattCallback();
        this.remainingRetries--;
        BluetoothGatt openGatt = openGatt(device, callback);
        if (openGatt != null) {
            this.gatt = openGatt;
            this.targetDevice = bleDevice;
            if (this.connectionPriority == ClientOptions.ConnectionPriorityMode.ON_CONNECT) {
                requestConnectionPriority(openGatt, this.connectionConfig.getConnectionPriority());
            }
            return true;
        }
        dataTransport2.close();
        this.dataTransport = null;
        setSessionState(SessionState.CLOSED);
        return false;
    }

    public final DataTransport getDataTransport() {
        return this.dataTransport;
    }

    private final void setDataTransport(DataTransport dataTransport2) {
        this.dataTransport = dataTransport2;
    }

    public final void disconnectGatt() {
        try {
            BluetoothGatt bluetoothGatt = this.gatt;
            if (bluetoothGatt != null) {
                // Pause 100 ms before disconnecting; Thread's method is looked up by name
                Method declaredMethod = Thread.class.getMethod(MethodNames.decode("", '@', '\u0002'), Long.TYPE);
                Object[] objArr = {100L};
                try {
                    try {
                        declaredMethod.invoke(null, objArr);
                    } catch (InvocationTargetException e) {
                        throw e.getCause();
                    }
                    setSessionState(SessionState.DISCONNECTING);
                    bluetoothGatt.disconnect();
                } catch (RuntimeException | InterruptedException unused) {
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final boolean closeGatt() {
        boolean closed = false;
        BluetoothGatt bluetoothGatt = this.gatt;
        if (bluetoothGatt != null) {
            try {
                requestConnectionPriority(bluetoothGatt, 0);
                bluetoothGatt.close();
                closed = true;
            } catch (RuntimeException unused) {
            } catch (Throwable th) {
                this.gatt = null;
                this.gattCallback = null;
                this.targetDevice = null;
                DataTransport dataTransport2 = this.dataTransport;
                if (dataTransport2 != null) {
                    dataTransport2.close();
                }
                this.dataTransport = null;
                this.remainingRetries = maxReconnectAttempts;
                setSessionState(SessionState.CLOSED);
                throw th;
            }
            this.gatt = null;
            this.gattCallback = null;
            this.targetDevice = null;
            DataTransport dataTransport3 = this.dataTransport;
            if (dataTransport3 != null) {
                dataTransport3.close();
            }
            this.dataTransport = null;
            this.remainingRetries = maxReconnectAttempts;
            setSessionState(SessionState.CLOSED);
        }
        return closed;
    }

    public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        Intrinsics.checkParameterIsNotNull(gatt, StringDecoder.decode("", 'i', '\u0001'));
        setMtu(mtu);
        setSessionState(SessionState.MTU_UPDATED);
        subscribeToNotifications(gatt);
    }

    public final Context getContext() {
        return this.context;
    }

    public final ClientOptions getConnectionConfig() {
        return this.connectionConfig;
    }

    public final void onDataReceived(BluetoothGatt gatt, byte[] message) {
        Intrinsics.checkParameterIsNotNull(gatt, StringDecoder.decode("", '0', '\u0003'));
        Intrinsics.checkParameterIsNotNull(message, StringDecoder.decode("", '\u00da', '\u0001'));
        if (!isTargetGatt(gatt)) {
            new StringBuilder(StringDecoder.decodeKeyed("", '\u00cb', '\u008a', '\0')).append(HexUtils.toHex(message)).append(StringDecoder.decodeKeyed("", '9', '\u009f', '\u0003'));
            return;
        }
        DataTransport transport = this.dataTransport;
        if (transport != null) {
            transport.markReceived();
            HexUtils.toHex(message);
            transport.receive(message);
            receiveData(gatt);
        }
    }

    @Override
    public void onConnectionError(BluetoothGatt gatt, ChannelException e) {
        Intrinsics.checkParameterIsNotNull(gatt, StringDecoder.decode("", 'h', '\u0002'));
        Intrinsics.checkParameterIsNotNull(e, StringDecoder.decode("", '\u009a', '\u0003'));
        if (gatt != this.gatt) {
            return;
        }
        BleDevice bleDevice = this.targetDevice;
        disconnectGatt();
        this.listener.onConnectionFailed(bleDevice, this.sessionState);
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
