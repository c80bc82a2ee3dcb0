/*
 * Stand-in for the mobile-keys SDK's MobileKeysApi (the SDK is in no registry): the process-wide
 * entry point that is initialized once with the app's configuration.
 */
package com.assaabloy.mobilekeys.api;

import android.app.Application;

import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

public final class MobileKeysApi {

    private static final MobileKeysApi INSTANCE = new MobileKeysApi();

    private Application application;
    private ApiConfiguration apiConfiguration;
    private ScanConfiguration scanConfiguration;
    private MobileKeys mobileKeys;
    private ReaderConnectionController readerConnectionController;

    private MobileKeysApi() {
    }

    public static MobileKeysApi getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isInitialized() {
        return application != null;
    }

    public synchronized void initialize(Application application, ApiConfiguration apiConfiguration, ScanConfiguration scanConfiguration) {
        if (isInitialized()) throw new IllegalStateException("MobileKeysApi is already initialized");
        this.application = application;
        this.apiConfiguration = apiConfiguration;
        this.scanConfiguration = scanConfiguration;
    }

    public synchronized MobileKeys getMobileKeys() {
        return mobileKeys;
    }

    public synchronized ReaderConnectionController getReaderConnectionController() {
        return readerConnectionController;
    }
}
