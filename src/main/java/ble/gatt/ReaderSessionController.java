package ble.gatt;

import android.content.Context;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.ble.BleSessionReport;
import com.assaabloy.mobilekeys.api.ble.Device;
import com.assaabloy.mobilekeys.api.ble.OpeningResult;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener;
import com.assaabloy.mobilekeys.api.ble.SessionState;

import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ReaderSessionController
        implements ReaderConnectionListener, ConnectionController, ReaderEventSink, ConnectionHooks {
    private final LooperThread workerThread;
    private final TransportFactory transportFactory;
    private final OpeningController openingController;
    private final OpeningPolicy openingPolicy;
    private final Logger logger;

    private ReaderSettings sessionConfig;
    private FragmentSender fragmentSender;
    private BluetoothBaseController timeoutWatcher;
    private Context context;
    private OpeningAttempt currentAttempt;
    private long startTime;
    private boolean autoReconnect;
    private BleRetryController connectionMonitor;
    private Function0<Unit> pendingAction;

    public ReaderSessionController(
            LooperThread workerThread,
            TransportFactory transportFactory,
            OpeningController openingController,
            OpeningPolicy openingPolicy
    ) {
        Intrinsics.checkParameterIsNotNull(workerThread, StringDecoder.decode("", '\u00ab', '\u0004'));
        Intrinsics.checkParameterIsNotNull(transportFactory, StringDecoder.decode("", '\u00dd', '\u0002'));
        Intrinsics.checkParameterIsNotNull(openingController, StringDecoder.decode("", '\u0015', '\u0002'));
        Intrinsics.checkParameterIsNotNull(openingPolicy, StringDecoder.decodeExtended("", '{', '\u0084', '\u0003'));

        this.workerThread = workerThread;
        this.transportFactory = transportFactory;
        this.openingController = openingController;
        this.openingPolicy = openingPolicy;
        Logger log = LoggerFactory.getLogger(ReaderSessionController.class);
        if (log == null) Intrinsics.throwNpe();
        this.logger = log;
    }

    static final class OpeningAttempt {
        private final Device device;
        private final OpeningTriggerAction action;
        private final BleSessionReport report;

        public OpeningAttempt(Device device, OpeningTriggerAction action, BleSessionReport report) {
            Intrinsics.checkParameterIsNotNull(device, StringDecoder.decode("", '\u00b2', '\u0002'));
            Intrinsics.checkParameterIsNotNull(action, StringDecoder.decode("", '\u00f8', '\u0005'));
            Intrinsics.checkParameterIsNotNull(report, StringDecoder.decode("", '\u00d6', '\u0003'));
            this.device = device;
            this.action = action;
            this.report = report;
        }

        // Each set bit of the mask keeps this attempt's own value instead of the given argument.
        public static OpeningAttempt copy$default(OpeningAttempt attempt, Device device,
                OpeningTriggerAction action, BleSessionReport report, int mask, Object obj) {
            return attempt.copy((mask & 1) != 0 ? attempt.device : device,
                    (mask & 2) != 0 ? attempt.action : action,
                    (mask & 4) != 0 ? attempt.report : report);
        }

        public final Device getDevice() { return device; }
        public final OpeningTriggerAction getAction() { return action; }
        public final BleSessionReport getReport() { return report; }

        public final Device component1() { return device; }
        public final OpeningTriggerAction component2() { return action; }
        public final BleSessionReport component3() { return report; }

        public final OpeningAttempt copy(Device device, OpeningTriggerAction action, BleSessionReport report) {
            Intrinsics.checkParameterIsNotNull(device, StringDecoder.decodeExtended("", '\u00f9', '\u00cc', '\0'));
            Intrinsics.checkParameterIsNotNull(action, StringDecoder.decode("", '\u00c6', '\u0002'));
            Intrinsics.checkParameterIsNotNull(report, StringDecoder.decode("", '/', '\u0003'));
            return new OpeningAttempt(device, action, report);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof OpeningAttempt)) return false;
            OpeningAttempt other = (OpeningAttempt) obj;
            return Intrinsics.areEqual(device, other.device)
                    && Intrinsics.areEqual(action, other.action)
                    && Intrinsics.areEqual(report, other.report);
        }

        @Override
        public int hashCode() {
            int h = (device != null ? device.hashCode() : 0) * 31;
            h = (h + (action != null ? action.hashCode() : 0)) * 31;
            h += (report != null ? report.hashCode() : 0);
            return h;
        }

        @Override
        public String toString() {
            return StringDecoder.decode("", '{', '\0') + device
                    + StringDecoder.decodeExtended("", '\u00f2', '\u00ba', '\0')
                    + action + StringDecoder.decode("", '\u000b', '\u0003') + report
                    + StringDecoder.decodeExtended("", '\u00cd', '\u009f', '\u0003');
        }
    }

    private MobileKeys requireMobileKeys() {
        MobileKeysApi api = MobileKeysApi.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(api, StringDecoder.decode("", '2', '\u0004'));
        MobileKeys keys = api.getMobileKeys();
        Intrinsics.checkExpressionValueIsNotNull(keys, StringDecoder.decodeExtended("", '\u00bc', 'Z', '\u0001'));
        return keys;
    }

    private CredentialStore2 requireCredentialStoreValue() {
        MobileKeys mobileKeys = requireMobileKeys();
        if (mobileKeys == null) {
            throw new TypeCastException(StringDecoder.decode("", '_', '\u0005'));
        } else {
            KeysImpl keys = (KeysImpl) mobileKeys;
            CredentialStore2 credentialStore2 = keys.getCredentialStore();
            Intrinsics.checkExpressionValueIsNotNull(credentialStore2, StringDecoder.decode("", '\u00af', '\u0003'));
            return credentialStore2;
        }
    }

    private ExtendedKeys getExtendedKeys() {
        MobileKeys keys = requireMobileKeys();
        return keys instanceof ExtendedKeys ? (ExtendedKeys) keys : null;
    }

    @Override
    public void onReaderConnectionClosed(Reader reader, OpeningResult result) {
        Intrinsics.checkParameterIsNotNull(result, StringDecoder.decode("", '\u00de', '\u0002'));
        EventBus.getInstance(context)
                .post(EventFactory.closed(reader, result));
    }

    @Override
    public void onReaderConnectionFailed(Reader reader, OpeningType openingType, OpeningStatus status) {
        Intrinsics.checkParameterIsNotNull(status, StringDecoder.decode("", '\u00dd', '\u0002'));
        EventBus.getInstance(context)
                .post(EventFactory.failed(reader, openingType, status));
    }

    @Override
    public void onReaderConnectionOpened(Reader reader, OpeningType openingType) {
        Intrinsics.checkParameterIsNotNull(reader, StringDecoder.decode("", 'R', '\0'));
        Intrinsics.checkParameterIsNotNull(openingType, StringDecoder.decode("", '9', '\u0004'));
        EventBus bus = EventBus.getInstance(context);
        bus.post(EventFactory.opened(reader, openingType));
    }

    @Override
    public void onConnectionEvent(int delta) {
    }

    @Override
    public void onReaderDisconnected() {
    }

    @Override
    public DataTransport onDeviceFound(DeviceHandle device) {
        Intrinsics.checkParameterIsNotNull(device, StringDecoder.decode("", 'o', '\u0001'));
        if (!requireCredentialStoreValue().isDeviceAccepted(device)) {
            return null;
        }

        String addr = device.address();
        String name = device.getName();
        ReaderSettings sessionCfg = sessionConfig;
        if (sessionCfg == null) Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeExtended("", '\u00de', '\u00cb', '\0'));
        AdvertisementInfo adv = sessionCfg.createConnectionParams();
        OpeningTriggerAction action = OpeningTriggerAction.openReader(
                new ReaderAddress(addr, name, adv),
                OpeningType.PROXIMITY_ENHANCED
        );
        Intrinsics.checkExpressionValueIsNotNull(action, StringDecoder.decode("", '4', '\u0005'));
        BleSessionReport report = new BleSessionReport(action);
        currentAttempt = new OpeningAttempt(device, action, report);

        if (fragmentSender == null) Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeExtended("", '\u00f1', 'Q', '\u0001'));
        fragmentSender.sessionStarted();

        device.address();
        Reader reader = action.reader();
        Intrinsics.checkExpressionValueIsNotNull(reader, StringDecoder.decodeExtended("", 't', '^', '\u0002'));
        OpeningType type = action.openingType();
        Intrinsics.checkExpressionValueIsNotNull(type, StringDecoder.decodeExtended("", ']', '\u00b0', '\u0003'));
        onReaderConnectionOpened(reader, type);

        OpeningController ctrl = openingController;
        ReaderSettings cfg = sessionConfig;
        if (cfg == null) Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", 'g', '\u0002'));
        return ctrl.createTransport(cfg, this, workerThread, openingPolicy);
    }

    @Override
    public void onTimeout(MessageType type, long elapsedMs) {
        Intrinsics.checkParameterIsNotNull(type, StringDecoder.decode("", '\u008f', '\u0001'));
        if (timeoutWatcher != null) timeoutWatcher.setEnabled(false);
        if (currentAttempt != null && currentAttempt.getReport() != null) {
            currentAttempt.getReport().onTimeout(type);
        }
        Reader reader = null;
        OpeningType openingType = null;
        if (currentAttempt != null) {
            OpeningTriggerAction act = currentAttempt.getAction();
            reader = (act != null) ? act.reader() : null;
        }
        if (currentAttempt != null) {
            OpeningTriggerAction act = currentAttempt.getAction();
            openingType = (act != null) ? act.openingType() : null;
        }
        onReaderConnectionFailed(reader, openingType, OpeningStatus.TIMED_OUT);
    }

    public void startScanning() {
        workerThread.post(new ScanStartTask(this));
    }

    @Override
    public void onLinkLost() {
    }

    @Override
    public void onFragmentSending(byte[] data) {
        Intrinsics.checkParameterIsNotNull(data, StringDecoder.decodeExtended("", '\u00c9', 'R', '\u0001'));
        if (currentAttempt != null && currentAttempt.getReport() != null) {
            currentAttempt.getReport().sendingFragment(data);
        }
    }

    @Override
    public void onFragmentReceived(byte[] data) {
        Intrinsics.checkParameterIsNotNull(data, StringDecoder.decode("", '`', '\0'));
        if (currentAttempt != null && currentAttempt.getReport() != null) {
            currentAttempt.getReport().fragmentReceived(data);
        }
    }

    @Override
    public void onAuthenticated() {
    }

    @Override
    public void onPairingStarted() {
    }

    @Override
    public void onKeyAccepted() {
    }

    @Override
    public void logSessionState(SessionState state) {
        Intrinsics.checkParameterIsNotNull(state, StringDecoder.decode("", 'e', '\u0005'));
        if (currentAttempt == null) return;

        if (state == SessionState.CLOSED) {
            currentAttempt.getReport().onClose();
        } else {
            String stateName = state.name();
            char initial = Character.toUpperCase(stateName.charAt(0));
            String rest = StringsKt.drop(stateName, 1);
            if (rest == null) {
                throw new TypeCastException(StringDecoder.decode("", '\u0094', '\0'));
            }
            String lower = rest.toLowerCase();
            Intrinsics.checkExpressionValueIsNotNull(lower, StringDecoder.decodeExtended("", '\u00b0', '\u000f', '\u0003'));
            String prettified = StringsKt.replace(lower, '_', ' ', false);
            currentAttempt.getReport().logEvent(
                    StringDecoder.decodeExtended("", '\u0086', '\u00cb', '\u0003') + initial + prettified);
        }
    }

    @Override
    public void onEotReceived(byte[] data) {
        Intrinsics.checkParameterIsNotNull(data, StringDecoder.decode("", '\r', '\u0004'));
        OpeningAttempt attempt = currentAttempt;
        if (attempt == null) return;

        EotReport eot = new EotReport(data);
        attempt.getReport().onEotReceived(eot);
        if (eot.getStatus() == OpeningStatus.SUCCESS) {
            onReaderConnectionClosed(
                    attempt.getAction().reader(),
                    new OpeningResult(eot.getStatus(), eot.getData(),
                            attempt.getAction().openingType())
            );
        } else {
            Reader reader = attempt.getAction().reader();
            OpeningType openingType = attempt.getAction().openingType();
            OpeningStatus status = eot.getStatus();
            Intrinsics.checkExpressionValueIsNotNull(status, StringDecoder.decodeExtended("", 'Y', '\\', '\u0003'));
            onReaderConnectionFailed(reader, openingType, status);
        }

        if (fragmentSender == null) Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u00e7', '\u0004'));
        fragmentSender.reportSession(attempt.getReport(), startTime);
    }

    @Override
    public void onConnecting() {
    }

    @Override
    public void onReaderReady() {
    }

    @Override
    public void onScanStarted() {
    }

    @Override
    public void onScanStopped() {
    }

    @Override
    public void onDeviceDisconnected(DeviceHandle device, SessionState state) {
        Intrinsics.checkParameterIsNotNull(state, StringDecoder.decodeExtended("", '\u00a8', ' ', '\0'));
        DeviceLog.logDevice(device);
        if (currentAttempt == null) return;

        currentAttempt.getReport().onDisconnect(state);
        if (device == currentAttempt.getDevice()) {
            CredentialStore2 store = requireCredentialStoreValue();
            CredentialStore2.release$default(store, device, 0L, 2, null);
            if (autoReconnect) {
                postWorkerTask$default(this, null, 1, null);
            }
        }
    }

    public static boolean isAutoReconnect(ReaderSessionController controller) {
        return controller.autoReconnect;
    }
    public static void setAutoReconnect(ReaderSessionController controller, boolean autoReconnect) {
        controller.autoReconnect = autoReconnect;
    }
    public static LooperThread getWorkerThread(ReaderSessionController controller) {
        return controller.workerThread;
    }
    public static Context getContext(ReaderSessionController controller) {
        return controller.context;
    }
    public static void setContext(ReaderSessionController controller, Context context) {
        controller.context = context;
    }
    public static Function0 getPendingAction(ReaderSessionController controller) {
        return controller.pendingAction;
    }
    public static void setPendingAction(ReaderSessionController controller, Function0 action) {
        controller.pendingAction = action;
    }
    public static ReaderSettings getSessionConfig(ReaderSessionController controller) {
        ReaderSettings readerSettings = controller.sessionConfig;
        if (readerSettings != null) {
            return readerSettings;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u00e7', '\0'));
        throw null;
    }
    public static void setSessionConfig(ReaderSessionController controller, ReaderSettings readerSettings) {
        controller.sessionConfig = readerSettings;
    }
    public static FragmentSender getFragmentSender(ReaderSessionController controller) {
        FragmentSender sender = controller.fragmentSender;
        if (sender != null) {
            return sender;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u0089', '\u0002'));
        throw null;
    }
    public static void setFragmentSender(ReaderSessionController controller, FragmentSender fragmentSender) {
        controller.fragmentSender = fragmentSender;
    }
    public static BluetoothBaseController getTimeoutWatcher(ReaderSessionController controller) {
        return controller.timeoutWatcher;
    }
    public static void setTimeoutWatcher(ReaderSessionController controller, BluetoothBaseController bluetoothBaseController) {
        controller.timeoutWatcher = bluetoothBaseController;
    }
    public static OpeningAttempt getCurrentAttempt(ReaderSessionController controller) {
        return controller.currentAttempt;
    }
    public static void setCurrentAttempt(ReaderSessionController controller, OpeningAttempt openingAttempt) {
        controller.currentAttempt = openingAttempt;
    }
    public static long getStartTime(ReaderSessionController controller) {
        return controller.startTime;
    }
    public static void setStartTime(ReaderSessionController controller, long startTime) {
        controller.startTime = startTime;
    }
    public static Logger getLogger(ReaderSessionController controller) {
        return controller.logger;
    }
    public static TransportFactory getTransportFactory(ReaderSessionController controller) {
        return controller.transportFactory;
    }
    public static CredentialStore2 getCredentialStore(ReaderSessionController controller) {
        return controller.requireCredentialStoreValue();
    }
    public static ExtendedKeys getExtendedKeysOf(ReaderSessionController controller) {
        return controller.getExtendedKeys();
    }
    public static BleRetryController peekConnectionMonitor(ReaderSessionController controller) {
        return controller.connectionMonitor;
    }
    public static BleRetryController getConnectionMonitor(ReaderSessionController controller) {
        BleRetryController monitor = controller.connectionMonitor;
        if (monitor != null) {
            return monitor;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u0007', '\0'));
        throw null;
    }
    public static void setConnectionMonitor(ReaderSessionController controller, BleRetryController monitor) {
        controller.connectionMonitor = monitor;
    }
    public static void assignConnectionMonitor(ReaderSessionController controller, BleRetryController monitor) {
        controller.connectionMonitor = monitor;
    }
    public final void releaseResources() {
        if (this.timeoutWatcher != null) {
            this.timeoutWatcher.restart();
        }
        if (this.connectionMonitor != null) {
            BleRetryController monitor = this.connectionMonitor;
            if (monitor != null) {
                monitor.restart();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u00ab', '\0'));
                throw null;
            }
        }
    }
    public final void attachContext(Context context) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decodeExtended("", '\u00d7', '\u0014', '\u0003'));
        this.workerThread.post(new ContextAttachTask(this, context));
    }
    public final void postWorkerTask(Function0<Unit> action) {
        this.workerThread.post(new PendingActionTask(this, action));
    }
    public static void postWorkerTask$default(ReaderSessionController controller, Function0 action, int i, Object obj) {
        if ((i & 1) != 0) {
            action = null;
        }
        controller.postWorkerTask(action);
    }
}
