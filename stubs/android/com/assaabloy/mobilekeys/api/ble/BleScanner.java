/*
 * Stand-in for the mobile-keys SDK's BleScanner (the SDK is in no registry): the scanning side that
 * opening triggers ask to open a reader. ble.gatt.BleReaderController implements it.
 */
package com.assaabloy.mobilekeys.api.ble;

import java.util.List;

public interface BleScanner {

    void open(Reader reader, OpeningType openingType);

    void openNetwork(Reader reader, OpeningType openingType, boolean fallbackToBle);

    List<Reader> listReaders();

    ScanConfiguration getScanConfiguration();

    ReaderConnectionListener getReaderConnectionListener();
}
