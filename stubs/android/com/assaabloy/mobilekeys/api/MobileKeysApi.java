/*
 * Stand-in for the mobile-keys SDK's MobileKeysApi (the SDK is in no registry): the process-wide
 * entry point. initialize builds the SDK once: its keys (ble.gatt.KeysImpl, with the TSM stand-in)
 * and its reader connection controller (ble.gatt.ReaderConnectionImpl over ble.gatt.NetworkReaderImpl).
 * The app gives no NFC or network parameters; the ones used here answer every NFC reader, with the
 * screen on, for as long as the reader stays, and give network readers the connect and packet
 * timeouts of the SDK's Bluetooth reader profile (ble.gatt.ReaderSettings).
 */
package com.assaabloy.mobilekeys.api;

import android.app.Application;

import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.assaabloy.mobilekeys.api.hce.NfcParameters;
import com.assaabloy.mobilekeys.api.network.NetworkParameters;

import ble.gatt.EventBus;
import ble.gatt.KeysImpl;
import ble.gatt.NetworkReaderImpl;
import ble.gatt.ReaderConnectionImpl;
import ble.gatt.TsmStandIn;

public final class MobileKeysApi {

    private static final MobileKeysApi INSTANCE = new MobileKeysApi();

    private Application application;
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
        NetworkReaderImpl networkReaderController = new NetworkReaderImpl(new NetworkParameters(2000, 500), EventBus.getInstance(application));
        NfcParameters nfcParameters = new NfcParameters(() -> true, false, 0);
        this.readerConnectionController = new ReaderConnectionImpl(application, scanConfiguration, nfcParameters, networkReaderController);
        this.mobileKeys = new KeysImpl(application, apiConfiguration, new TsmStandIn());
        this.application = application;
    }

    public synchronized MobileKeys getMobileKeys() {
        return mobileKeys;
    }

    public synchronized ReaderConnectionController getReaderConnectionController() {
        return readerConnectionController;
    }
}
