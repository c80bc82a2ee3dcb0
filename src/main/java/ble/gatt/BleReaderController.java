package ble.gatt;

import android.content.Context;
import android.net.Uri;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.R;
import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.assaabloy.mobilekeys.api.ble.BleScanner;
import com.assaabloy.mobilekeys.api.ble.BleSessionReport;
import com.assaabloy.mobilekeys.api.ble.NetworkTriggerHelper;
import com.assaabloy.mobilekeys.api.ble.OpeningResult;
import com.assaabloy.mobilekeys.api.ble.OpeningStatus;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerAction;
import com.assaabloy.mobilekeys.api.ble.OpeningTriggerMediator;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ReaderConnectionListener;
import com.assaabloy.mobilekeys.api.ble.ReaderVisibilityEvent;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.assaabloy.mobilekeys.api.ble.ScanStateEvent;
import com.assaabloy.mobilekeys.api.ble.SessionState;
import com.assaabloy.mobilekeys.api.ble.SignalFilterCreator;
import com.assaabloy.mobilekeys.api.network.NetworkReaderController;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.TypeCastException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BleReaderController implements BleScanner, ReaderConnectionListener, ScanConfig, BluetoothModeHandler, DeviceListener, ConnectionListener, ConnectionHooks {

    public static final Companion Companion;
    private static String tag;
    public ControllerParams params;
    private final BluetoothModeHandler modeHandler;
    private final Logger logger;
    private final BleScannerFactory scannerFactory;
    private final GattClientFactory gattClientFactory;
    private final OpeningController openingController;
    private final OpeningPolicy openingPolicy;
    private final LooperThread handler;
    private Function0<Unit> onSessionEnded;
    private long lastEventTime;
    private boolean scanning;
    private BleSessionReport sessionReport;
    private OpeningTriggerAction currentTrigger;

    static {
        tag = "";
        tag = StringDecoder.decode(tag, '\u00cb', '\u0004');
        Companion = new Companion(null);
    }

    public BleReaderController(LooperThread handler, BluetoothModeHandler modeHandler, BleScannerFactory scannerFactory, GattClientFactory gattClientFactory, OpeningController openingController, OpeningPolicy openingPolicy) {
        Intrinsics.checkParameterIsNotNull(handler, StringDecoder.decode("", '\u00e2', '\0'));
        Intrinsics.checkParameterIsNotNull(modeHandler, StringDecoder.decode("", 'j', '\u0001'));
        Intrinsics.checkParameterIsNotNull(scannerFactory, StringDecoder.decodeKeyed("", '\u00cc', 't', '\u0003'));
        Intrinsics.checkParameterIsNotNull(gattClientFactory, StringDecoder.decodeKeyed("", '\u0002', 'v', '\u0001'));
        Intrinsics.checkParameterIsNotNull(openingController, StringDecoder.decode("", 'Q', '\u0005'));
        Intrinsics.checkParameterIsNotNull(openingPolicy, StringDecoder.decodeKeyed("", '\u001c', '\u00fa', '\u0003'));
        this.handler = handler;
        this.modeHandler = modeHandler;
        this.scannerFactory = scannerFactory;
        this.gattClientFactory = gattClientFactory;
        this.openingController = openingController;
        this.openingPolicy = openingPolicy;
        Logger log = LoggerFactory.getLogger(BleReaderController.class);
        if (log == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.logger = log;
    }

    public static final class ControllerParams {
        private final DeviceCompatibility deviceCompatibility;
        private final Context context;
        private final FilteredReaderFactory readerFactory;
        private final OpeningTriggerMediator mediator;
        private final FragmentSender fragmentSender;
        private final ScanConfiguration configuration;
        private final BleScannerBase scanner;
        private final BleGattConnection gattConnection;
        private boolean enabled;

        public ControllerParams(DeviceCompatibility deviceCompatibility, Context context, FilteredReaderFactory readerFactory, OpeningTriggerMediator mediator, FragmentSender fragmentSender, ScanConfiguration configuration, BleScannerBase scanner, BleGattConnection gattConnection, boolean enabled) {
            Intrinsics.checkParameterIsNotNull(deviceCompatibility, StringDecoder.decodeKeyed("", '\u00ae', 's', '\0'));
            Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode("", 'l', '\u0005'));
            Intrinsics.checkParameterIsNotNull(readerFactory, StringDecoder.decodeKeyed("", '\u00c9', '2', '\u0001'));
            Intrinsics.checkParameterIsNotNull(mediator, StringDecoder.decodeKeyed("", 'y', '\u0090', '\u0003'));
            Intrinsics.checkParameterIsNotNull(fragmentSender, StringDecoder.decodeKeyed("", '\u00b5', '\u00c8', '\0'));
            Intrinsics.checkParameterIsNotNull(configuration, StringDecoder.decode("", '#', '\u0004'));
            Intrinsics.checkParameterIsNotNull(scanner, StringDecoder.decode("", ':', '\u0003'));
            Intrinsics.checkParameterIsNotNull(gattConnection, StringDecoder.decode("", 's', '\u0005'));
            this.deviceCompatibility = deviceCompatibility;
            this.context = context;
            this.readerFactory = readerFactory;
            this.mediator = mediator;
            this.fragmentSender = fragmentSender;
            this.configuration = configuration;
            this.scanner = scanner;
            this.gattConnection = gattConnection;
            this.enabled = enabled;
        }

        public ControllerParams(DeviceCompatibility deviceCompatibility, Context context, FilteredReaderFactory readerFactory, OpeningTriggerMediator mediator, FragmentSender fragmentSender, ScanConfiguration configuration, BleScannerBase scanner, BleGattConnection gattConnection, boolean z, int i2, DefaultConstructorMarker gVar) {
            this(deviceCompatibility, context, readerFactory, mediator, fragmentSender, configuration, scanner, gattConnection, (i2 & 256) != 0 ? false : z);
        }

        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public final Context getContext() {
            return this.context;
        }

        public final DeviceCompatibility getDeviceCompatibility() {
            return this.deviceCompatibility;
        }

        public final FilteredReaderFactory getReaderFactory() {
            return this.readerFactory;
        }

        public final OpeningTriggerMediator getMediator() {
            return this.mediator;
        }

        public final FragmentSender getFragmentSender() {
            return this.fragmentSender;
        }

        public final ScanConfiguration getConfiguration() {
            return this.configuration;
        }

        public final BleScannerBase getScanner() {
            return this.scanner;
        }

        public final BleGattConnection getGattConnection() {
            return this.gattConnection;
        }

        public final boolean isEnabled() {
            return this.enabled;
        }

        public final DeviceCompatibility component1() {
            return this.deviceCompatibility;
        }

        public final Context component2() {
            return this.context;
        }

        public final FilteredReaderFactory component3() {
            return this.readerFactory;
        }

        public final OpeningTriggerMediator component4() {
            return this.mediator;
        }

        public final FragmentSender component5() {
            return this.fragmentSender;
        }

        public final ScanConfiguration component6() {
            return this.configuration;
        }

        public final BleScannerBase component7() {
            return this.scanner;
        }

        public final BleGattConnection component8() {
            return this.gattConnection;
        }

        public final boolean component9() {
            return this.enabled;
        }

        public final ControllerParams copy(DeviceCompatibility deviceCompatibility, Context context, FilteredReaderFactory readerFactory, OpeningTriggerMediator mediator, FragmentSender fragmentSender, ScanConfiguration configuration, BleScannerBase scanner, BleGattConnection gattConnection, boolean enabled) {
            Intrinsics.checkParameterIsNotNull(deviceCompatibility, StringDecoder.decode("", '\u00ca', '\u0002'));
            Intrinsics.checkParameterIsNotNull(context, StringDecoder.decodeKeyed("", '\u0093', '\u00ad', '\0'));
            Intrinsics.checkParameterIsNotNull(readerFactory, StringDecoder.decode("", '}', '\u0003'));
            Intrinsics.checkParameterIsNotNull(mediator, StringDecoder.decodeKeyed("", '#', '\u00aa', '\0'));
            Intrinsics.checkParameterIsNotNull(fragmentSender, StringDecoder.decode("", 'f', '\u0005'));
            Intrinsics.checkParameterIsNotNull(configuration, StringDecoder.decodeKeyed("", '\u0082', '"', '\u0003'));
            Intrinsics.checkParameterIsNotNull(scanner, StringDecoder.decodeKeyed("", '\u00cc', '\u0095', '\u0001'));
            Intrinsics.checkParameterIsNotNull(gattConnection, StringDecoder.decode("", '\u00ba', '\0'));
            return new ControllerParams(deviceCompatibility, context, readerFactory, mediator, fragmentSender, configuration, scanner, gattConnection, enabled);
        }

        public static ControllerParams copy$default(ControllerParams params, DeviceCompatibility deviceCompatibility, Context context, FilteredReaderFactory readerFactory, OpeningTriggerMediator mediator, FragmentSender fragmentSender, ScanConfiguration configuration, BleScannerBase scanner, BleGattConnection gattConnection, boolean isEnabled, int mask, Object o) {
            DeviceCompatibility deviceCompatibility2 = deviceCompatibility;
            Context context2 = context;
            FilteredReaderFactory readerFactory2 = readerFactory;
            OpeningTriggerMediator mediator2 = mediator;
            FragmentSender fragmentSender2 = fragmentSender;
            ScanConfiguration configuration2 = configuration;
            BleScannerBase scanner2 = scanner;
            BleGattConnection gattConnection2 = gattConnection;
            boolean enabled = isEnabled;
            if ((mask & 1) != 0) {
                deviceCompatibility2 = params.deviceCompatibility;
            }
            if ((mask & 2) != 0) {
                context2 = params.context;
            }
            if ((mask & 4) != 0) {
                readerFactory2 = params.readerFactory;
            }
            if ((mask & 8) != 0) {
                mediator2 = params.mediator;
            }
            if ((mask & 16) != 0) {
                fragmentSender2 = params.fragmentSender;
            }
            if ((mask & 32) != 0) {
                configuration2 = params.configuration;
            }
            if ((mask & 64) != 0) {
                scanner2 = params.scanner;
            }
            if ((mask & 128) != 0) {
                gattConnection2 = params.gattConnection;
            }
            if ((mask & 256) != 0) {
                enabled = params.enabled;
            }
            return params.copy(deviceCompatibility2, context2, readerFactory2, mediator2, fragmentSender2, configuration2, scanner2, gattConnection2, enabled);
        }

        @Override
        public final int hashCode() {
            DeviceCompatibility deviceCompatibility = this.deviceCompatibility;
            int hashCode = (deviceCompatibility != null ? deviceCompatibility.hashCode() : 0) * 31;
            Context context = this.context;
            int hashCode2 = (hashCode + (context != null ? context.hashCode() : 0)) * 31;
            FilteredReaderFactory filteredReaderFactory = this.readerFactory;
            int hashCode3 = (hashCode2 + (filteredReaderFactory != null ? filteredReaderFactory.hashCode() : 0)) * 31;
            OpeningTriggerMediator openingTriggerMediator = this.mediator;
            int hashCode4 = (hashCode3 + (openingTriggerMediator != null ? openingTriggerMediator.hashCode() : 0)) * 31;
            FragmentSender fragmentSender = this.fragmentSender;
            int hashCode5 = (hashCode4 + (fragmentSender != null ? fragmentSender.hashCode() : 0)) * 31;
            ScanConfiguration scanConfiguration = this.configuration;
            int hashCode6 = (hashCode5 + (scanConfiguration != null ? scanConfiguration.hashCode() : 0)) * 31;
            BleScannerBase bleScannerBase = this.scanner;
            int hashCode7 = (hashCode6 + (bleScannerBase != null ? bleScannerBase.hashCode() : 0)) * 31;
            BleGattConnection bleGattConnection = this.gattConnection;
            int hashCode8 = (hashCode7 + (bleGattConnection != null ? bleGattConnection.hashCode() : 0)) * 31;
            boolean z = this.enabled;
            if (z) {
                z = true;
            }
            return hashCode8 + (z ? 1 : 0);
        }

        @Override
        public final String toString() {
            return new StringBuilder(StringDecoder.decode("", '6', '\u0003')).append(this.deviceCompatibility)
                    .append(StringDecoder.decodeKeyed("", '\b', '\u00f1', '\u0001'))
                    .append(this.context)
                    .append(StringDecoder.decodeKeyed("", 'h', '\u00ed', '\u0001')).append(this.readerFactory)
                    .append(StringDecoder.decode("", '\u00b7', '\u0001'))
                    .append(this.mediator)
                    .append(StringDecoder.decodeKeyed("", '{', 'W', '\0')).append(this.fragmentSender)
                    .append(StringDecoder.decodeKeyed("", '\u00b8', '\u008c', '\u0003')).append(this.configuration)
                    .append(StringDecoder.decode("", '\u00e0', '\u0001'))
                    .append(this.scanner)
                    .append(StringDecoder.decode("", 'b', '\0'))
                    .append(this.gattConnection)
                    .append(StringDecoder.decodeKeyed("", '=', '\u00fb', '\0'))
                    .append(this.enabled).append(StringDecoder.decodeKeyed("", '\r', '\u00cf', '\u0002'))
                    .toString();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ControllerParams) {
                    ControllerParams params = (ControllerParams) obj;
                    if (Intrinsics.areEqual(this.deviceCompatibility, params.deviceCompatibility) && Intrinsics.areEqual(this.context, params.context) && Intrinsics.areEqual(this.readerFactory, params.readerFactory) && Intrinsics.areEqual(this.mediator, params.mediator) && Intrinsics.areEqual(this.fragmentSender, params.fragmentSender) && Intrinsics.areEqual(this.configuration, params.configuration) && Intrinsics.areEqual(this.scanner, params.scanner) && Intrinsics.areEqual(this.gattConnection, params.gattConnection) && this.enabled == params.enabled) {
                        return true;
                    }
                    return false;
                }
                return false;
            }
            return true;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker gVar) {
            this();
        }
    }

    public final ControllerParams getParams() {
        ControllerParams controllerParams = this.params;
        if (controllerParams != null) {
            return controllerParams;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", '\u008b', '\u008a', '\0'));
        throw null;
    }

    public final void setParams(ControllerParams controllerParams) {
        Intrinsics.checkParameterIsNotNull(controllerParams, StringDecoder.decode("", 'Y', '\u0001'));
        this.params = controllerParams;
    }

    @Override
    public final void onReaderAppeared(BleDevice device) {
        Intrinsics.checkParameterIsNotNull(device, StringDecoder.decode("", '\u00e0', '\u0004'));
        ReaderVisibilityEvent event = ReaderVisibilityEvent.readerAppeared((Reader) device);
        Intrinsics.checkExpressionValueIsNotNull(event, StringDecoder.decode("", '8', '\u0005'));
        postEvent(event);
    }

    @Override
    public final void onReaderDisappeared(BleDevice device) {
        Intrinsics.checkParameterIsNotNull(device, StringDecoder.decode("", '"', '\u0005'));
        ReaderVisibilityEvent event = ReaderVisibilityEvent.readerDisappeared((Reader) device);
        Intrinsics.checkExpressionValueIsNotNull(event, StringDecoder.decode("", '\u00e2', '\0'));
        postEvent(event);
    }

    @Override
    public final void onReaderUpdated(BleDevice device) {
        Intrinsics.checkParameterIsNotNull(device, StringDecoder.decodeKeyed("", '\u0016', '&', '\u0002'));
        ReaderVisibilityEvent event = ReaderVisibilityEvent.readerUpdated((Reader) device);
        Intrinsics.checkExpressionValueIsNotNull(event, StringDecoder.decodeKeyed("", '=', '\u00df', '\u0002'));
        postEvent(event);
    }

    private final boolean isNetworkSupportedFor(Reader reader) {
        if (reader.isNetworkSupported()) {
            ControllerParams controllerParams = this.params;
            if (controllerParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", '0', 'U', '\u0003'));
                throw null;
            }
            if (NetworkTriggerHelper.isNetworkAvailable(controllerParams.getContext())) {
                MobileKeysApi instance = MobileKeysApi.getInstance();
                Intrinsics.checkExpressionValueIsNotNull(instance, StringDecoder.decode("", 'K', '\u0003'));
                ReaderConnectionController readerConnectionController = instance.getReaderConnectionController();
                if (readerConnectionController == null) {
                    throw new TypeCastException(StringDecoder.decodeKeyed("", '\u00e6', '+', '\u0001'));
                }
                NetworkReaderController networkReaderController = ((ReaderConnectionImpl) readerConnectionController).getNetworkReaderController();
                StringBuilder builder = new StringBuilder();
                ControllerParams controllerParams2 = this.params;
                if (controllerParams2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", ')', '\u0002'));
                    throw null;
                }
                return networkReaderController.openNetworkReaderSynchronous(Uri.parse(builder.append(controllerParams2.getContext().getString(R.string.networkreaderscheme)).append(StringDecoder.decode("", '\u00f8', '\0')).append(reader.networkAddress()).toString()));
            }
        }
        return false;
    }

    public final boolean hasEnhancedTapReader() {
        ControllerParams controllerParams = this.params;
        if (controllerParams != null) {
            List<Reader> devices = controllerParams.getReaderFactory().getDevices();
            if ((devices instanceof Collection) && devices.isEmpty()) {
                return false;
            }
            for (Reader reader : devices) {
                if (reader.isEnhancedTapSupported()) {
                    return true;
                }
            }
            return false;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u00af', '\u0003'));
        throw null;
    }

    @Override
    public final ScanConfiguration getScanConfiguration() {
        ControllerParams controllerParams = this.params;
        if (controllerParams != null) {
            return controllerParams.getConfiguration();
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", 'F', '\u0004'));
        throw null;
    }

    @Override
    public final List<Reader> listReaders() {
        ControllerParams controllerParams = this.params;
        if (controllerParams != null) {
            return controllerParams.getReaderFactory().getDevices();
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", 'L', '\u0001'));
        throw null;
    }

    @Override
    public final BleReaderController getReaderConnectionListener() {
        return this;
    }

    @Override
    public final void onScanStarted() {
        ControllerParams controllerParams = this.params;
        if (controllerParams != null) {
            controllerParams.getReaderFactory().startTracking();
            controllerParams.getMediator().start();
            EventBus.getInstance(controllerParams.getContext())
                    .post(ScanStateEvent.scanningStarted());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u00c7', '\u0002'));
        throw null;
    }

    @Override
    public final void onScanStopped() {
        ControllerParams controllerParams = this.params;
        if (controllerParams != null) {
            controllerParams.getReaderFactory().stop();
            controllerParams.getMediator().stop();
            EventBus.getInstance(controllerParams.getContext())
                    .post(ScanStateEvent.scanningStopped());
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", '\u001e', 'D', '\u0001'));
        throw null;
    }

    @Override
    public final void onScanFinished() {
    }

    @Override
    public final void onScanResult(ScanNotifier scanNotifier) {
        Intrinsics.checkParameterIsNotNull(scanNotifier, StringDecoder.decode("", '@', '\u0002'));
        ControllerParams controllerParams = this.params;
        boolean z = true;
        if (controllerParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u00ef', '\u0001'));
            throw null;
        }
        if (controllerParams.isEnabled()) {
            return;
        }
        ControllerParams controllerParams2 = this.params;
        if (controllerParams2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", 'R', '\u0090', '\0'));
            throw null;
        }
        boolean isSessionActive = controllerParams2.getGattConnection().isSessionActive();
        Reader reader = controllerParams2.getReaderFactory().processScanResult(scanNotifier);
        // A running session keeps new scan results from starting another opening.
        if (isSessionActive) {
            return;
        }
        OpeningRequest openingRequest = controllerParams2.getMediator().onScanReceivedInternal(controllerParams2.getContext(), reader);
        ReaderMode mode = openingRequest.getMode();
        OpeningTriggerAction action = openingRequest.getAction();
        ReaderMode[] networkModes = new ReaderMode[2];
        networkModes[0] = ReaderMode.NETWORK;
        ReaderMode networkPreferred = networkModes[1] = ReaderMode.NETWORK_PREFERRED;
        if (ValueMatcher.isOneOf(mode, networkModes)) {
            OpeningType openingType = action.openingType();
            Intrinsics.checkExpressionValueIsNotNull(openingType, StringDecoder.decodeKeyed("", '\\', '\u008b', '\u0003'));
            openNetwork(reader, openingType, mode != networkPreferred ? false : z);
            return;
        }
        if (mode == ReaderMode.BLUETOOTH) {
            if (!isNetworkReaderAvailable(reader)) {
                executeTrigger(action);
                return;
            }
            controllerParams2.getMediator().sessionFinished(action.getReaderAddress(), OpeningStatus.BUSY, action.openingType());
        }
    }

    @Override
    public final void onReadersInRange() {
        ControllerParams controllerParams = this.params;
        if (controllerParams != null) {
            controllerParams.getMediator().readersInRange();
            ControllerParams controllerParams2 = this.params;
            if (controllerParams2 != null) {
                controllerParams2.getScanner().onReadersInRange();
                this.modeHandler.onReadersInRange();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u0012', '\u0001'));
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", '(', '\u00dd', '\0'));
        throw null;
    }

    @Override
    public final void onNoReadersInRange() {
        ControllerParams controllerParams = this.params;
        if (controllerParams != null) {
            controllerParams.getMediator().noReadersInRange();
            ControllerParams controllerParams2 = this.params;
            if (controllerParams2 != null) {
                controllerParams2.getScanner().onNoReadersInRange();
                this.modeHandler.onNoReadersInRange();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", 'c', '\u00a7', '\0'));
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '%', '\u0004'));
        throw null;
    }

    @Override
    public final void onScanModeStopped() {
        this.modeHandler.onScanModeStopped();
    }

    @Override
    public final void onScanModeStarted() {
        this.modeHandler.onScanModeStarted();
    }

    public final void scheduleStop() {
        this.handler.post(new StopTask(this));
    }

    public final void startScanning(Context context, ScanConfiguration scanConfiguration) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decodeKeyed("", '\u00c1', '\u00e7', '\u0003'));
        Intrinsics.checkParameterIsNotNull(scanConfiguration, StringDecoder.decode("", '}', '\0'));
        this.handler.post(new ScanStarter(this, context, scanConfiguration));
    }

    public final void scheduleRestart() {
        this.handler.post(new RestartTask(this));
    }

    public final void postCallback(Function0<Unit> aVar) {
        this.handler.post(new StopTask(this, aVar));
    }

    public static void postCallback$default(BleReaderController bleReaderController, Function0 aVar, int i2, Object obj) {
        bleReaderController.postCallback((i2 & 1) != 0 ? null : aVar);
    }

    private final void postEvent(Object obj) {
        ControllerParams controllerParams = this.params;
        if (controllerParams != null) {
            EventBus.getInstance(controllerParams.getContext()).post(obj);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", 'v', ':', '\u0003'));
        throw null;
    }

    private final boolean isNetworkReaderAvailable(Reader reader) {
        ControllerParams controllerParams = this.params;
        if (controllerParams != null) {
            BleDevice targetDevice = controllerParams.getGattConnection().getTargetDevice();
            if (!(targetDevice instanceof Reader)) {
                return false;
            }
            ControllerParams controllerParams2 = this.params;
            if (controllerParams2 != null) {
                return controllerParams2.getGattConnection().isSessionActive();
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", '\u00b9', '\u00e4', '\0'));
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", 'C', '\u0095', '\u0002'));
        throw null;
    }

    private final boolean isNotNetworkOpen(Reader reader) {
        return !isNetworkReaderAvailable(reader);
    }

    // Releases the connection lock, then either stops or restarts scanning.
    private final void finishSession() {
        CredentialStore2.release$default(getCredentialStore(), this, 0L, 2, null);
        if (this.scanning) {
            postCallback$default(this, null, 1, null);
            return;
        }
        scheduleRestart();
    }

    @Override
    public final void open(Reader reader, OpeningType openingType) {
        Intrinsics.checkParameterIsNotNull(reader, StringDecoder.decode("", '\u001a', '\0'));
        Intrinsics.checkParameterIsNotNull(openingType, StringDecoder.decodeKeyed("", 'a', '^', '\u0001'));
        if (isNotNetworkOpen(reader)) {
            this.handler.post(new OpenReaderTask(this, reader, openingType));
        }
    }

    @Override
    public final void openNetwork(Reader reader, OpeningType openingType, boolean z) {
        Intrinsics.checkParameterIsNotNull(reader, StringDecoder.decode("", '\u00b3', '\u0002'));
        Intrinsics.checkParameterIsNotNull(openingType, StringDecoder.decodeKeyed("", '-', '\u0019', '\u0003'));
        this.handler.post(new OpenNetworkTask(this, z, reader, openingType));
    }

    private final void executeTrigger(OpeningTriggerAction openingTriggerAction) {
        new StringBuilder(StringDecoder.decode("", '\u00b5', '\u0002')).append(openingTriggerAction.action())
                .append(StringDecoder.decodeKeyed("", '\u00f2', '\u0081', '\u0002'))
                .append(openingTriggerAction.openingType());
        if (!getCredentialStore().tryAcquire(this)) {
            onReaderConnectionFailed(openingTriggerAction.reader(), openingTriggerAction.openingType(), OpeningStatus.BUSY);
            return;
        }
        Reader reader = openingTriggerAction.reader();
        Reader reader2 = openingTriggerAction.reader();
        Intrinsics.checkExpressionValueIsNotNull(reader2, StringDecoder.decode("", 'F', '\u0005'));
        if (isNotNetworkOpen(reader2)) {
            ControllerParams controllerParams = this.params;
            if (controllerParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", 'V', '\u00a6', '\u0001'));
                throw null;
            }
            controllerParams.getScanner().suspendScan();
            this.sessionReport = new BleSessionReport(openingTriggerAction);
            DataTransport transport = this.openingController.createTransport(getScanConfiguration().getReaderConnectionParams(), this, this.handler, this.openingPolicy);
            ControllerParams controllerParams2 = this.params;
            if (controllerParams2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", 'q', '\u009c', '\0'));
                throw null;
            }
            BleGattConnection gattConnection = controllerParams2.getGattConnection();
            Intrinsics.checkExpressionValueIsNotNull(reader, StringDecoder.decode("", '\u00b3', '\u0003'));
            Intrinsics.checkExpressionValueIsNotNull(transport, StringDecoder.decode("", '$', '\u0001'));
            if (gattConnection.connect(reader, transport)) {
                this.currentTrigger = openingTriggerAction;
                ControllerParams controllerParams3 = this.params;
                if (controllerParams3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u0002', '\u0001'));
                    throw null;
                }
                controllerParams3.getFragmentSender().sessionStarted();
                OpeningType openingType = openingTriggerAction.openingType();
                Intrinsics.checkExpressionValueIsNotNull(openingType, StringDecoder.decode("", '4', '\u0002'));
                onReaderConnectionOpened(reader, openingType);
                return;
            }
            scheduleRestart();
        }
        CredentialStore2.release$default(getCredentialStore(), this, 0L, 2, null);
    }

    @Override
    public final void onConnectionEvent(int i2) {
    }

    @Override
    public final boolean onConnected(BleDevice bleDevice, int i2) {
        Intrinsics.checkParameterIsNotNull(bleDevice, StringDecoder.decode("", '\u0097', '\u0005'));
        BleSessionReport bleSessionReport = this.sessionReport;
        if (bleSessionReport != null) {
            bleSessionReport.onConnect(i2);
            return true;
        }
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", 'p', '\u0098', '\u0003'));
        throw null;
    }

    @Override
    public final void onFragmentReceived(byte[] bArr) {
        Intrinsics.checkParameterIsNotNull(bArr, StringDecoder.decodeKeyed("", '*', '`', '\u0003'));
        BleSessionReport bleSessionReport = this.sessionReport;
        if (bleSessionReport != null) {
            bleSessionReport.fragmentReceived(bArr);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u00b6', '\u0005'));
            throw null;
        }
    }

    @Override
    public final void onFragmentSending(byte[] bArr) {
        Intrinsics.checkParameterIsNotNull(bArr, StringDecoder.decode("", '\u009d', '\u0002'));
        BleSessionReport bleSessionReport = this.sessionReport;
        if (bleSessionReport != null) {
            bleSessionReport.sendingFragment(bArr);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", '=', '\u00e4', '\u0001'));
            throw null;
        }
    }

    @Override
    public final void onEotReceived(byte[] bArr) {
        Intrinsics.checkParameterIsNotNull(bArr, StringDecoder.decodeKeyed("", '\t', '\u00eb', '\0'));
        EotReport eotReport = new EotReport(bArr);
        BleSessionReport bleSessionReport = this.sessionReport;
        OpeningType type = null;
        if (bleSessionReport == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", ',', '\u0014', '\u0002'));
            throw null;
        }
        bleSessionReport.onEotReceived(eotReport);
        ControllerParams controllerParams = this.params;
        if (controllerParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", '\\', '\u009e', '\u0002'));
            throw null;
        }
        controllerParams.getGattConnection().disconnectGatt();
        ControllerParams controllerParams2 = this.params;
        if (controllerParams2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u007f', '\u0004'));
            throw null;
        }
        FragmentSender fragmentSender = controllerParams2.getFragmentSender();
        BleSessionReport bleSessionReport2 = this.sessionReport;
        if (bleSessionReport2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", '\u00a8', '\u00d1', '\0'));
            throw null;
        }
        fragmentSender.reportSession(bleSessionReport2, this.lastEventTime);
        ControllerParams controllerParams3 = this.params;
        if (controllerParams3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", '\u00bd', '\u009f', '\0'));
            throw null;
        }
        OpeningTrigger openingTrigger = controllerParams3.getMediator();
        OpeningTriggerAction openingTriggerAction = this.currentTrigger;
        String readerAddress = openingTriggerAction != null ? openingTriggerAction.getReaderAddress() : null;
        BleSessionReport bleSessionReport3 = this.sessionReport;
        if (bleSessionReport3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u0082', '\u0002'));
            throw null;
        }
        OpeningStatus openingStatus = bleSessionReport3.getOpeningStatus();
        OpeningTriggerAction openingTriggerAction2 = this.currentTrigger;
        openingTrigger.sessionFinished(readerAddress, openingStatus, openingTriggerAction2 != null ? openingTriggerAction2.openingType() : null);
        if (eotReport.getStatus() == OpeningStatus.SUCCESS) {
            OpeningTriggerAction openingTriggerAction3 = this.currentTrigger;
            OpeningTriggerAction openingTriggerAction4;
            onReaderConnectionClosed(openingTriggerAction3 != null ? openingTriggerAction3.reader() : null,
                    new OpeningResult(eotReport.getStatus(), eotReport.getData(),
                    (openingTriggerAction4 = this.currentTrigger) != null ? openingTriggerAction4.openingType() : type));
            return;
        }
        OpeningTriggerAction openingTriggerAction5 = this.currentTrigger;
        Reader reader = openingTriggerAction5 != null ? openingTriggerAction5.reader() : null;
        OpeningTriggerAction openingTriggerAction6 = this.currentTrigger;
        OpeningType openingType = openingTriggerAction6 != null ? openingTriggerAction6.openingType() : type;
        OpeningStatus status = eotReport.getStatus();
        Intrinsics.checkExpressionValueIsNotNull(status, StringDecoder.decode("", '\u000f', '\u0002'));
        onReaderConnectionFailed(reader, openingType, status);
    }

    @Override
    public final void onSessionStateChanged(SessionState sessionState) {
        Intrinsics.checkParameterIsNotNull(sessionState, StringDecoder.decodeKeyed("", '\u00ba', '\u00d6', '\u0003'));
        if (sessionState == SessionState.CLOSED) {
            BleSessionReport bleSessionReport = this.sessionReport;
            if (bleSessionReport != null) {
                bleSessionReport.onClose();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u0084', '\u0002'));
            throw null;
        }
        BleSessionReport bleSessionReport2 = this.sessionReport;
        if (bleSessionReport2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '<', '\u0001'));
            throw null;
        }
        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
        String format = StringDecoder.decodeKeyed("", '\u0003', '(', '\u0002');
        Object[] formatArgs = new Object[1];
        StringBuilder builder = new StringBuilder();
        String name = sessionState.name();
        if (name == null) {
            throw new TypeCastException(StringDecoder.decode("", 'B', '\u0002'));
        }
        String firstLetter = name.substring(0, 1);
        Intrinsics.checkExpressionValueIsNotNull(firstLetter, StringDecoder.decodeKeyed("", '\n', '*', '\u0002'));
        if (firstLetter == null) {
            throw new TypeCastException(StringDecoder.decodeKeyed("", '\u009e', '\u00bb', '\u0003'));
        }
        String upperFirstLetter = firstLetter.toUpperCase();
        Intrinsics.checkExpressionValueIsNotNull(upperFirstLetter, StringDecoder.decode("", '\u00b9', '\0'));
        StringBuilder builder1 = builder.append(upperFirstLetter);
        String name2 = sessionState.name();
        if (name2 == null) {
            throw new TypeCastException(StringDecoder.decode("", 'd', '\u0001'));
        }
        String lowerName = name2.toLowerCase();
        Intrinsics.checkExpressionValueIsNotNull(lowerName, StringDecoder.decodeKeyed("", '\u0087', '\u001c', '\u0003'));
        if (lowerName == null) {
            throw new TypeCastException(StringDecoder.decode("", 's', '\u0002'));
        }
        String rest = lowerName.substring(1);
        Intrinsics.checkExpressionValueIsNotNull(rest, StringDecoder.decodeKeyed("", '\b', '\r', '\u0002'));
        formatArgs[0] = builder1.append(StringsKt.replace(rest, StringDecoder.decode("", '\u00e3', '\u0001'),
                StringDecoder.decode("", '\u00b9', '\0'), false)).toString();
        String message = String.format(format, Arrays.copyOf(formatArgs, 1));
        Intrinsics.checkExpressionValueIsNotNull(message, StringDecoder.decodeKeyed("", '\u00cf', '\u0089', '\u0002'));
        bleSessionReport2.logEvent(message);
    }

    @Override
    public final void onConnectionFailed(BleDevice bleDevice, SessionState sessionState) {
        Intrinsics.checkParameterIsNotNull(sessionState, StringDecoder.decode("", '\u00a7', '\u0003'));
        String address = BleDeviceUtil.addressOf(bleDevice);
        new StringBuilder(StringDecoder.decode("", '\u009b', '\u0003')).append(address)
                .append(StringDecoder.decode("", '\u00d1', '\u0005'))
                .append(sessionState.name());
        if (bleDevice == null) {
            throw new TypeCastException(StringDecoder.decodeKeyed("", '\u0084', '\u00a6', '\u0001'));
        }
        Reader reader = (Reader) bleDevice;
        OpeningTriggerAction openingTriggerAction = this.currentTrigger;
        OpeningType type = null;
        OpeningType openingType = openingTriggerAction != null ? openingTriggerAction.openingType() : null;
        OpeningStatus status = OpeningStatus.BLUETOOTH_COMMUNICATION_FAILED;
        onReaderConnectionFailed(reader, openingType, status);
        BleSessionReport bleSessionReport = this.sessionReport;
        if (bleSessionReport == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u00ac', '\u0001'));
            throw null;
        }
        bleSessionReport.onDisconnect(sessionState);
        BleSessionReport bleSessionReport2 = this.sessionReport;
        if (bleSessionReport2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", '\u00c1', '\0'));
            throw null;
        }
        bleSessionReport2.onClose(status);
        ControllerParams controllerParams = this.params;
        if (controllerParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", 'u', '3', '\u0003'));
            throw null;
        }
        FragmentSender fragmentSender = controllerParams.getFragmentSender();
        BleSessionReport bleSessionReport3 = this.sessionReport;
        if (bleSessionReport3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", '|', '\u009e', '\0'));
            throw null;
        }
        fragmentSender.reportSession(bleSessionReport3, this.lastEventTime);
        ControllerParams controllerParams2 = this.params;
        if (controllerParams2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", '\u00b8', '\u0097', '\u0001'));
            throw null;
        }
        OpeningTrigger openingTrigger = controllerParams2.getMediator();
        OpeningTriggerAction openingTriggerAction2 = this.currentTrigger;
        openingTrigger.sessionFinished(address, status, openingTriggerAction2 != null ? openingTriggerAction2.openingType() : type);
        finishSession();
    }

    @Override
    public final void onDisconnected(BleDevice bleDevice, SessionState sessionState) {
        Intrinsics.checkParameterIsNotNull(sessionState, StringDecoder.decodeKeyed("", '\u00d6', ' ', '\u0002'));
        String address = BleDeviceUtil.addressOf(bleDevice);
        new StringBuilder(StringDecoder.decode("", '\u00f5', '\u0003')).append(address)
                .append(StringDecoder.decode("", '\u001e', '\u0004'))
                .append(sessionState.name());
        BleSessionReport bleSessionReport = this.sessionReport;
        if (bleSessionReport == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", 'b', '\u0004'));
            throw null;
        }
        bleSessionReport.onDisconnect(sessionState);
        finishSession();
    }

    @Override
    public final void onTimeout(MessageType messageType, long j) {
        Intrinsics.checkParameterIsNotNull(messageType, StringDecoder.decodeKeyed("", '\u00af', '&', '\u0003'));
        BleSessionReport bleSessionReport = this.sessionReport;
        OpeningType type = null;
        if (bleSessionReport == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", '\u00e0', 's', '\u0001'));
            throw null;
        }
        bleSessionReport.onTimeout(messageType);
        ControllerParams controllerParams = this.params;
        if (controllerParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", 'p', '\u0005'));
            throw null;
        }
        controllerParams.getGattConnection().disconnectGatt();
        ControllerParams controllerParams2 = this.params;
        if (controllerParams2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decodeKeyed("", 'l', 'U', '\u0001'));
            throw null;
        }
        controllerParams2.getGattConnection().closeGatt();
        OpeningTriggerAction openingTriggerAction = this.currentTrigger;
        Reader reader = openingTriggerAction != null ? openingTriggerAction.reader() : null;
        OpeningTriggerAction openingTriggerAction2 = this.currentTrigger;
        onReaderConnectionFailed(reader, openingTriggerAction2 != null ? openingTriggerAction2.openingType() : type,
                OpeningStatus.TIMED_OUT);
        finishSession();
    }

    public final FilteredReaderFactory createReaderFactory(ScanConfiguration configuration, GattHandler readerStore, SignalFilterCreator creator) {
        Intrinsics.checkParameterIsNotNull(configuration, StringDecoder.decodeKeyed("", '\u00e0', 'g', '\0'));
        Intrinsics.checkParameterIsNotNull(readerStore, StringDecoder.decodeKeyed("", '\u00c2', 'K', '\u0002'));
        Intrinsics.checkParameterIsNotNull(creator, StringDecoder.decode("", 'K', '\u0004'));
        return new FilteredReaderFactory(configuration, readerStore, this, this, creator);
    }

    public final boolean isScannerActive() {
        ControllerParams controllerParams = this.params;
        if (controllerParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode("", 'Z', '\u0003'));
            throw null;
        }
        return controllerParams.getScanner().isScanning();
    }

    public static final LooperThread access$getHandler$p(BleReaderController bleReaderController) {
        return bleReaderController.handler;
    }

    public static final boolean access$isScanning$p(BleReaderController bleReaderController) {
        return bleReaderController.scanning;
    }

    public static final void access$setOnSessionEnded$p(BleReaderController bleReaderController, Function0 aVar) {
        bleReaderController.onSessionEnded = aVar;
    }

    public static final BleScannerFactory access$getScannerFactory$p(BleReaderController bleReaderController) {
        return bleReaderController.scannerFactory;
    }

    public static final GattClientFactory access$getGattClientFactory$p(BleReaderController bleReaderController) {
        return bleReaderController.gattClientFactory;
    }

    public static final CredentialStore2 access$getCredentialStore(BleReaderController bleReaderController) {
        return bleReaderController.getCredentialStore();
    }

    public static final Logger access$getLogger$p(BleReaderController bleReaderController) {
        return bleReaderController.logger;
    }

    public static final void access$setScanning$p(BleReaderController bleReaderController, boolean z) {
        bleReaderController.scanning = z;
    }

    public static final Function0 access$getOnSessionEnded$p(BleReaderController bleReaderController) {
        return bleReaderController.onSessionEnded;
    }

    public static final boolean access$checkNetworkSupported(BleReaderController bleReaderController, Reader reader) {
        return bleReaderController.isNetworkSupportedFor(reader);
    }

    public static final void access$setLastEventTime$p(BleReaderController bleReaderController, long j) {
        bleReaderController.lastEventTime = j;
    }

    public static final void access$executeTrigger(BleReaderController bleReaderController, OpeningTriggerAction openingTriggerAction) {
        bleReaderController.executeTrigger(openingTriggerAction);
    }

    public static final long access$getLastEventTime$p(BleReaderController bleReaderController) {
        return bleReaderController.lastEventTime;
    }

    private final CredentialStore2 getCredentialStore() {
        MobileKeys mobileKeys = getMobileKeys();
        if (mobileKeys != null) {
            CredentialStore2 credentialStore = ((KeysImpl) mobileKeys).getCredentialStore();
            Intrinsics.checkExpressionValueIsNotNull(credentialStore, StringDecoder.decodeKeyed("", '\u00ed', '\u00bc', '\0'));
            return credentialStore;
        }
        throw new TypeCastException(StringDecoder.decodeKeyed("", '\u0014', '\u00e1', '\u0001'));
    }

    public final ErrorReporter getErrorReporter() {
        MobileKeys mobileKeys = getMobileKeys();
        if (mobileKeys != null) {
            ErrorReporter errorReporter = ((ExtendedKeys) mobileKeys).getErrorReporter();
            Intrinsics.checkExpressionValueIsNotNull(errorReporter, StringDecoder.decode("", '\u00a8', '\u0003'));
            return errorReporter;
        }
        throw new TypeCastException(StringDecoder.decode("", '\u00f7', '\u0005'));
    }

    public final MobileKeys getMobileKeys() {
        MobileKeysApi instance = MobileKeysApi.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(instance, StringDecoder.decode("", '\u0019', '\u0005'));
        MobileKeys mobileKeys = instance.getMobileKeys();
        Intrinsics.checkExpressionValueIsNotNull(mobileKeys, StringDecoder.decode("", '}', '\u0005'));
        return mobileKeys;
    }

    @Override
    public final void onReaderConnectionOpened(Reader reader, OpeningType openingType) {
        Intrinsics.checkParameterIsNotNull(openingType, StringDecoder.decode("", '\u009c', '\u0005'));
        EventFactory event = EventFactory.opened(reader, openingType);
        Intrinsics.checkExpressionValueIsNotNull(event, StringDecoder.decode("", '\u00fc', '\u0004'));
        postEvent(event);
    }

    @Override
    public final void onReaderConnectionClosed(Reader reader, OpeningResult openingResult) {
        Intrinsics.checkParameterIsNotNull(openingResult, StringDecoder.decodeKeyed("", '\u0013', '\u00fb', '\u0003'));
        EventFactory event = EventFactory.closed(reader, openingResult);
        Intrinsics.checkExpressionValueIsNotNull(event, StringDecoder.decodeKeyed("", '\u009e', '\u00c7', '\u0002'));
        postEvent(event);
    }

    @Override
    public final void onReaderConnectionFailed(Reader reader, OpeningType openingType, OpeningStatus openingStatus) {
        Intrinsics.checkParameterIsNotNull(openingStatus, StringDecoder.decode("", 'W', '\u0003'));
        EventFactory event = EventFactory.failed(reader, openingType, openingStatus);
        Intrinsics.checkExpressionValueIsNotNull(event, StringDecoder.decodeKeyed("", '7', 'c', '\u0003'));
        postEvent(event);
    }
}
