package ble.gatt;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.assaabloy.mobilekeys.api.ble.BleScanService;
import com.assaabloy.mobilekeys.api.ble.BleSupportHelper;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.assaabloy.mobilekeys.api.util.AndroidComponentUtil;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TypeCastException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class ScanService extends Service {
    public static final ScanServiceCompanion companion;

    private static final AtomicBoolean serviceStarted;
    private static final Logger log;
    private static int notificationId;
    public static String notificationExtraKey;
    public static String stopExtraKey;
    private LooperThread eventSink;
    private BleConnectionManager scanSession;
    private Notification notification;

    public static final void stopScanning(Context context) {
        companion.stopBleService(context);
    }

    public static final Logger getLog() {
        return log;
    }

    public static final LooperThread getEventSink(ScanService service) {
        return service.eventSink;
    }

    public static final void setEventSink(ScanService service, LooperThread eventSink) {
        service.eventSink = eventSink;
    }

    public static final AtomicBoolean getServiceStarted() {
        return serviceStarted;
    }

    static {
        stopExtraKey = "";
        notificationExtraKey = "";
        notificationId = 432;
        notificationExtraKey = StringCodec.decode(notificationExtraKey, '\u00eb', '\u0001');
        stopExtraKey = StringCodec.decodeWithKey(stopExtraKey, 'j', '9', '\u0002');
        companion = new ScanServiceCompanion(null);
        serviceStarted = new AtomicBoolean(false);
        Logger logger
                = LoggerFactory.getLogger(ScanServiceCompanion.class);
        if (logger == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            log = logger;
            notificationExtraKey = (String) (StringCodec.decodeWithKey("", 'Ù', 'Õ', '\u0003'));
            stopExtraKey = (String) (StringCodec.decode("", '@', '\u0002'));
            notificationId = 432;
        }
    }

    public BleConnectionManager createScanSession(ScanConfiguration scanConfig, LooperThread eventSink) {
        Intrinsics.checkParameterIsNotNull(scanConfig, StringCodec.decode("", '1', '\u0001'));
        Intrinsics.checkParameterIsNotNull(eventSink, StringCodec.decode("", 's', '\u0002'));
        Context applicationContext = getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, StringCodec.decode("", '|', '\u0004'));
        MobileKeys keys = getMobileKeys();
        return new BleConnectionManager(applicationContext, scanConfig, eventSink, keys);
    }

    public ScanConfiguration getScanConfiguration() {

        ScanConfiguration scanConfiguration = this.getReaderConnectionController().getScanConfiguration();
        Intrinsics.checkExpressionValueIsNotNull(scanConfiguration, StringCodec.decodeWithKey("", 'È', '_', '\u0002'));
        return scanConfiguration;
    }

    public ReaderConnectionController getReaderConnectionController() {

        MobileKeysApi api = MobileKeysApi.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(api, StringCodec.decode("", '/', '\u0003'));
        ReaderConnectionController controller = api.getReaderConnectionController();
        Intrinsics.checkExpressionValueIsNotNull(controller, StringCodec.decodeWithKey("", ')', 'Ê', '\u0001'));
        return controller;
    }

    public MobileKeys getMobileKeys() {

        MobileKeysApi api = MobileKeysApi.getInstance();
        Intrinsics.checkExpressionValueIsNotNull(api, StringCodec.decodeWithKey("", '©', '\u0017', '\u0003'));
        MobileKeys mobileKeys = api.getMobileKeys();
        Intrinsics.checkExpressionValueIsNotNull(mobileKeys, StringCodec.decode("", '\u009e', '\u0002'));
        return mobileKeys;
    }

    @Override
    public IBinder onBind(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, StringCodec.decode("", '1', '\0'));
        return (IBinder) null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        serviceStarted.set(false);
        BleConnectionManager session = this.scanSession;
        if (session != null) {
            BleConnectionManager.runModeAndNotifyWithDefaults(session, null, false, new ScanRestartTask(this), 3, null);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (intent != null) {
            Notification extraNotification = (Notification) intent.getParcelableExtra(notificationExtraKey);
            if (extraNotification != null) {
                this.notification = extraNotification;
                this.startForeground(notificationId, this.notification);
            } else if (intent.hasExtra(stopExtraKey)) {
                this.stopForeground(true);
                this.notification = (Notification) null;
            } else if (this.notification != null) {
                this.startForeground(notificationId, this.notification);
            }
        }

        boolean firstStart = serviceStarted.compareAndSet(false, true);
        if (BleSupportHelper.hasBlePermission((Context) this)) {
            MobileKeysApi api = MobileKeysApi.getInstance();
            Intrinsics.checkExpressionValueIsNotNull(api, StringCodec.decodeWithKey("", '~', 'Ü', '\u0001'));
            if (api.isInitialized() && BleSupportHelper.supportsBle((Context) this)) {
                if (firstStart) {

                    GattHandler handler = LooperThread.create(StringCodec.decodeWithKey("", 'º', '\u0006', '\u0003'));
                    if (handler == null) {
                        throw new TypeCastException(StringCodec.decode("", '\u00ee', '\u0005'));
                    }
                    this.eventSink = (LooperThread) handler;
                    LooperThread looperThread = this.eventSink;
                    BleConnectionManager session;
                    session = this.createScanSession(this.getScanConfiguration(), looperThread);

                    session.applyCurrentMode();
                    session.restartMode();
                    this.scanSession = session;
                }
                return START_STICKY;
            }
        }

        stopSelf();
        return START_STICKY;
    }

    public static final class ScanServiceCompanion {
        public final void stopBleService(Context context) {
            Intrinsics.checkParameterIsNotNull(context, StringCodec.decodeWithKey("", '.', 'Â', '\u0001'));
            boolean stopped = ScanService.getServiceStarted().compareAndSet(true, false);
            ScanService.getLog();
            if (stopped) {

                Intent intent = new Intent(context, BleScanService.class);
                context.stopService(intent);
                AndroidComponentUtil.toggleComponent(context, BleScanService.class, false);
            }

        }

        private ScanServiceCompanion() {
        }

        public ScanServiceCompanion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
