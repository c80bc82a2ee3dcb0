/*
 * Stand-in for the mobile-keys SDK's ReaderConnectionController (the SDK is in no registry): the
 * scanning and opening side of the SDK. ble.gatt.ReaderConnectionImpl implements it.
 */
package com.assaabloy.mobilekeys.api;

import android.app.Notification;

import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;
import com.assaabloy.mobilekeys.api.hce.NfcParameters;
import com.assaabloy.mobilekeys.api.network.NetworkParameters;

import java.util.List;

public interface ReaderConnectionController {

    int countReaders();

    void enableHce();

    void disableHce();

    void enableNetworkOpeningsViaNfc();

    void disableNetworkOpeningsViaNfc();

    NetworkParameters getNetworkParameters();

    NfcParameters getNfcParameters();

    ScanConfiguration getScanConfiguration();

    boolean isScanning();

    List<Reader> listReaders();

    void openNetworkReader(String uri);

    void openReader(Reader reader, OpeningType openingType);

    void startForegroundScanning(Notification notification);

    void startScanning();

    void stopScanning();
}
