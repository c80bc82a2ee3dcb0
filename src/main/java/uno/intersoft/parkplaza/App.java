/*
 * Application class that, on create, initializes RxPaperBook, starts Koin with itself as the
 * Android context, then initializes PreferenceStore and ServiceLocator, in that order. It wraps
 * its base context through LocaleHelper and refreshes it on configuration changes. It also holds
 * the MobileKeysApi and hands out its reader connection controller, mobile keys and scan
 * configuration; that field is set only by initMobileKeys, reached through restartMobileKeys, so
 * that call must come before any of the three getters.
 */
package uno.intersoft.parkplaza;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.assaabloy.mobilekeys.api.ApiConfiguration;
import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.MobileKeysApi;
import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.assaabloy.mobilekeys.api.ble.OpeningTrigger;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.assaabloy.mobilekeys.api.ble.ScanMode;
import com.assaabloy.mobilekeys.api.ble.TapOpeningTrigger;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.storage.BookInitializer;
import uno.intersoft.parkplaza.data.repository.PreferenceStore;
import uno.intersoft.parkplaza.presentation.main.mobile_key.MobileKeyHost;
import uno.intersoft.presentation.locale.LocaleHelper;

public final class App extends Application implements MobileKeyHost {
    private final LocaleHelper contextHelper = new LocaleHelper();

    private MobileKeysApi mobileKeysApi;

    /**
     * Passed to the scan builder as the lock service code the scan looks for.
     */
    private final int lockServiceCode = 19;

    /**
     * Builds a tap trigger, a scan configuration for lock service code 19 in OPTIMIZE_PERFORMANCE
     * mode, and an API configuration, then initializes the shared API instance only if it is not
     * initialized yet. On a repeat call, such as a second restartMobileKeys, isInitialized is
     * true, so the newly built configurations are not applied and the instance keeps its first
     * setup.
     */
    private final void initMobileKeys() {
        OpeningTrigger triggers = new TapOpeningTrigger(getApplicationContext());

        ScanConfiguration scanConfiguration = new ScanConfiguration.Builder(new OpeningTrigger[]{triggers}, this.lockServiceCode).build();

        scanConfiguration.setScanMode(ScanMode.OPTIMIZE_PERFORMANCE);

        ApiConfiguration config = new ApiConfiguration.Builder()
                .setApplicationId("YOUR_APPLICATION_ID")
                .setApplicationDescription("ASSA ABLOY Mobile Keys Northwind Implementation")
                .build();

        MobileKeysApi apiInstance = MobileKeysApi.getInstance();
        this.mobileKeysApi = apiInstance;

        if (!apiInstance.isInitialized()) {
            apiInstance.initialize(this, config, scanConfiguration);
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        Intrinsics.checkNotNullParameter(base, "base");
        // The base is wrapped before it reaches super, so the application context uses whatever
        // LocaleHelper returns.
        super.attachBaseContext(contextHelper.wrap(base));
    }

    public final void restartMobileKeys() {
        initMobileKeys();
    }

    @Override
    public ReaderConnectionController getConnectionController() {
        // Fetched from the API on each call, not cached.
        ReaderConnectionController readerConnectionController = this.mobileKeysApi.getReaderConnectionController();
        Intrinsics.checkNotNullExpressionValue(readerConnectionController, "mobileKeysFactory!!.readerConnectionController");
        return readerConnectionController;
    }

    @Override
    public MobileKeys getMobileKeys() {

        MobileKeys mobile = this.mobileKeysApi.getMobileKeys();
        Intrinsics.checkNotNullExpressionValue(mobile, "mobileKeysFactory!!.mobileKeys");
        return mobile;
    }

    @Override
    public ScanConfiguration getScanConfiguration() {
        // Read back from the API's controller, not from the configuration built in initMobileKeys.
        ScanConfiguration configuration = getConnectionController().getScanConfiguration();
        Intrinsics.checkNotNullExpressionValue(configuration, "getReaderConnectionController().scanConfiguration");
        return configuration;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);
        contextHelper.update(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        BookInitializer.INSTANCE.init(this);

        // A one-argument Kotlin function handed to startKoin; invoke casts its argument to
        // KoinApplication, so any other argument throws ClassCastException.
        final class SetupModule
                extends Lambda
                implements kotlin.jvm.functions.Function1 {
            SetupModule() {
                super(1);
            }

            public void configure(org.koin.core.KoinApplication receiver) {
                Intrinsics.checkNotNullParameter(receiver, "$receiver");
                // Passes this App to the receiver during setup; invoke returns Unit because the
                // result is unused.
                org.koin.android.ext.koin.KoinExtKt.androidContext(receiver, App.this);
            }

            @Override
            public Object invoke(Object arg) {
                configure((org.koin.core.KoinApplication) arg);
                return Unit.INSTANCE;
            }
        }

        org.koin.core.context.GlobalContextKt.startKoin(new SetupModule());
        PreferenceStore.Companion.init(this);
        // The app's modules, before any screen: a screen's layout can create a fragment that
        // looks up its view model before the screen itself calls ServiceLocator.initialize().
        ServiceLocator.initialize();
    }
}
