package ble.gatt;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.DownloadManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.SearchManager;
import android.app.UiModeManager;
import android.app.job.JobScheduler;
import android.app.usage.NetworkStatsManager;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaRouter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Handler;
import android.os.PowerManager;
import android.os.Vibrator;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.assaabloy.mobilekeys.api.ble.BleScanService;
import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.assaabloy.mobilekeys.api.ble.ServiceNotInForegroundException;
import com.assaabloy.mobilekeys.api.hce.HceService;
import com.assaabloy.mobilekeys.api.hce.NfcParameters;
import com.assaabloy.mobilekeys.api.network.NetworkParameters;
import com.assaabloy.mobilekeys.api.network.NetworkReaderController;
import com.assaabloy.mobilekeys.api.network.NfcTagNetworkReaderActivity;
import com.assaabloy.mobilekeys.api.util.AndroidComponentUtil;

import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;
import kotlin.TypeCastException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ReaderConnectionImpl implements ReaderConnectionController {
    public static final KProperty[] delegatedProperties = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ReaderConnectionImpl.class), StringDecoder.decodeAlt("", '\u0018', 'O', '\u0000'), StringDecoder.decodeAlt("", 'e', '\u00e9', '\u0000')))};
    private final Context appContext;
    private final Lazy mainHandler$delegate = LazyKt.lazy(HandlerFactory.INSTANCE);
    private final NetworkReaderController networkReaderController;
    private final NfcParameters nfcParameters;
    private final ScanConfiguration scanConfiguration;
    private final Logger logger;

    public ReaderConnectionImpl(Context context, ScanConfiguration scanConfiguration, NfcParameters nfcParameters, NetworkReaderController networkReaderController) {
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode("", '\u00c7', '\u0000'));
        Intrinsics.checkParameterIsNotNull(scanConfiguration, StringDecoder.decode("", '\u00b4', '\u0002'));
        Intrinsics.checkParameterIsNotNull(nfcParameters, StringDecoder.decodeAlt("", '\u00c8', '\u00a5', '\u0001'));
        Intrinsics.checkParameterIsNotNull(networkReaderController, StringDecoder.decode("", '\u0096', '\u0003'));
        this.scanConfiguration = scanConfiguration;
        this.nfcParameters = nfcParameters;
        this.networkReaderController = networkReaderController;
        Context applicationContext = context.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, StringDecoder.decode("", '\u009f', '\u0004'));
        this.appContext = applicationContext;
        Logger classLogger = LoggerFactory.getLogger(ReaderConnectionImpl.class);
        if (classLogger == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        this.logger = classLogger;
    }

    private final void scheduleScan(int i) {
        if (isAppInForeground()) {
            BleScanService.startScanning(this.appContext);
        } else if (i > 0) {
            getMainHandler().postDelayed(new ScanRetryTask(this, i), 200L);
        }
    }

    private final Handler getMainHandler() {
        return (Handler) this.mainHandler$delegate.getValue();
    }

    private final boolean isAppInForeground() {
        Context applicationContext = this.appContext.getApplicationContext();
        kotlin.jvm.functions.Function1<String, Object> serviceLookup = new ContextServiceFunction(applicationContext);
        kotlin.reflect.KClass serviceClass = Reflection.getOrCreateKotlinClass(ActivityManager.class);
        // Resolves the system service name for the requested manager class.
        String serviceName;
        if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(PowerManager.class))) {
            serviceName = StringDecoder.decode("", '\u0036', '\u0002');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(WindowManager.class))) {
            serviceName = StringDecoder.decodeAlt("", '\u007b', '\u0099', '\u0000');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(LayoutInflater.class))) {
            serviceName = StringDecoder.decode("", '\u0011', '\u0001');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(ActivityManager.class))) {
            serviceName = StringDecoder.decodeAlt("", '\u007c', '\u0044', '\u0001');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(AlarmManager.class))) {
            serviceName = StringDecoder.decode("", '\u0007', '\u0000');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(NotificationManager.class))) {
            serviceName = StringDecoder.decode("", '\u0002', '\u0005');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(KeyguardManager.class))) {
            serviceName = StringDecoder.decode("", '\u00c2', '\u0002');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(LocationManager.class))) {
            serviceName = StringDecoder.decode("", '\u0088', '\u0001');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(SearchManager.class))) {
            serviceName = StringDecoder.decode("", '\u009d', '\u0005');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(Vibrator.class))) {
            serviceName = StringDecoder.decode("", '\u006c', '\u0000');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(ConnectivityManager.class))) {
            serviceName = StringDecoder.decode("", '\u00a4', '\u0004');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(WifiManager.class))) {
            serviceName = StringDecoder.decodeAlt("", '\u0006', '\u00dd', '\u0002');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(AudioManager.class))) {
            serviceName = StringDecoder.decodeAlt("", '\u00b8', '\u00ae', '\u0000');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(MediaRouter.class))) {
            serviceName = StringDecoder.decodeAlt("", '\u00d5', '\u00c5', '\u0001');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(TelephonyManager.class))) {
            serviceName = StringDecoder.decodeAlt("", '\u007e', '\u001e', '\u0001');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(InputMethodManager.class))) {
            serviceName = StringDecoder.decode("", '\u004f', '\u0003');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(UiModeManager.class))) {
            serviceName = StringDecoder.decode("", '\u002f', '\u0004');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(DownloadManager.class))) {
            serviceName = StringDecoder.decodeAlt("", '\u00ee', '\u0045', '\u0000');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(BluetoothManager.class))) {
            serviceName = StringDecoder.decode("", '\u00ec', '\u0003');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(BatteryManager.class))) {
            serviceName = StringDecoder.decodeAlt("", '\u008f', '\u0001', '\u0001');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(JobScheduler.class))) {
            serviceName = StringDecoder.decodeAlt("", 'o', '\u0010', '\u0003');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(SubscriptionManager.class))) {
            serviceName = StringDecoder.decode("", '\u0038', '\u0000');
        } else if (Intrinsics.areEqual(serviceClass, Reflection.getOrCreateKotlinClass(NetworkStatsManager.class))) {
            serviceName = StringDecoder.decode("", '\u00e5', '\u0003');
        } else {
            String className = Reflection.getOrCreateKotlinClass(ActivityManager.class).getSimpleName();
            if (className == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            throw new UnsupportedServiceException(className);
        }
        Object systemService = serviceLookup.invoke(serviceName);
        if (systemService == null) {
            throw new TypeCastException(StringDecoder.decode("", '\u009d', '\u0003'));
        }
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) systemService).getRunningAppProcesses();
        if (runningAppProcesses != null) {
            ActivityManager.RunningAppProcessInfo currentProcess = null;
            for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                if (processInfo.pid == android.os.Process.myPid()) {
                    currentProcess = processInfo;
                    break;
                }
            }
            return currentProcess != null && currentProcess.importance <= ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        }
        return false;
    }

    public static final void scheduleScanFor(ReaderConnectionImpl readerConnectionImpl, int i) {
        readerConnectionImpl.scheduleScan(i);
    }

    public final NetworkReaderController getNetworkReaderController() {
        return this.networkReaderController;
    }

    @Override // com.assaabloy.mobilekeys.api.ReaderConnectionController
    public final int countReaders() {
        return this.scanConfiguration.getRootOpeningTrigger().listReaders().size();
    }

    @Override // com.assaabloy.mobilekeys.api.ReaderConnectionController
    public final void disableHce() {
        if (Build.VERSION.SDK_INT >= 19) {
            AndroidComponentUtil.toggleComponent(this.appContext, HceService.class, false);
        }
    }

    @Override // com.assaabloy.mobilekeys.api.ReaderConnectionController
    public final void disableNetworkOpeningsViaNfc() {
        NfcTagNetworkReaderActivity.Companion.setEnabled(false);
    }

    @Override // com.assaabloy.mobilekeys.api.ReaderConnectionController
    public final void enableHce() {
        if (Build.VERSION.SDK_INT >= 19) {
            AndroidComponentUtil.toggleComponent(this.appContext, HceService.class, true);
        }
    }

    @Override // com.assaabloy.mobilekeys.api.ReaderConnectionController
    public final void enableNetworkOpeningsViaNfc() {
        NfcTagNetworkReaderActivity.Companion.setEnabled(true);
    }

    @Override // com.assaabloy.mobilekeys.api.ReaderConnectionController
    public final NetworkParameters getNetworkParameters() {
        return this.networkReaderController.networkConfiguration();
    }

    @Override // com.assaabloy.mobilekeys.api.ReaderConnectionController
    public final NfcParameters getNfcParameters() {
        return this.nfcParameters;
    }

    @Override // com.assaabloy.mobilekeys.api.ReaderConnectionController
    public final ScanConfiguration getScanConfiguration() {
        return this.scanConfiguration;
    }

    @Override // com.assaabloy.mobilekeys.api.ReaderConnectionController
    public final boolean isScanning() {
        return AndroidComponentUtil.isServiceRunning(this.appContext, BleScanService.class);
    }

    @Override // com.assaabloy.mobilekeys.api.ReaderConnectionController
    public final List<Reader> listReaders() {
        return this.scanConfiguration.getRootOpeningTrigger().listReaders();
    }

    @Override // com.assaabloy.mobilekeys.api.ReaderConnectionController
    public final void openNetworkReader(String str) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode("", '$', '\u0004'));
        this.networkReaderController.openNetworkReader(Uri.parse(str));
    }

    @Override // com.assaabloy.mobilekeys.api.ReaderConnectionController
    public final void openReader(Reader reader, OpeningType openingType) {
        Intrinsics.checkParameterIsNotNull(reader, StringDecoder.decode("", 'G', '\u0000'));
        Intrinsics.checkParameterIsNotNull(openingType, StringDecoder.decode("", 'r', '\u0004'));
        this.scanConfiguration.getRootOpeningTrigger().openReader(reader, openingType);
    }

    @Override // com.assaabloy.mobilekeys.api.ReaderConnectionController
    public final void startForegroundScanning(Notification notification) {
        if (notification != null) {
            BleScanService.startForegroundScanning(this.appContext, notification);
            return;
        }
        throw new IllegalArgumentException(StringDecoder.decodeAlt("", '\u0097', '\u00ce', '\u0001'));
    }

    @Override // com.assaabloy.mobilekeys.api.ReaderConnectionController
    public final void startScanning() {
        if (this.scanConfiguration.allowBackgroundScanning()) {
            getMainHandler().removeCallbacksAndMessages(null);
            scheduleScan(3);
            return;
        }
        throw new ServiceNotInForegroundException(StringDecoder.decodeAlt("", '\u0096', 'q', '\u0002'));
    }

    @Override // com.assaabloy.mobilekeys.api.ReaderConnectionController
    public final void stopScanning() {
        getMainHandler().removeCallbacksAndMessages(null);
        BleScanService.stopScanning(this.appContext);
    }
}
