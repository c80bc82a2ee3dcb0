/*
 * Stand-in for the mobile-keys SDK's NetworkReaderController (the SDK is in no registry): opens
 * readers reached over the network. ble.gatt.NetworkReaderImpl implements it.
 */
package com.assaabloy.mobilekeys.api.network;

import android.net.Uri;

public interface NetworkReaderController {

    NetworkParameters networkConfiguration();

    void openNetworkReader(Uri uri);

    boolean openNetworkReaderSynchronous(Uri uri);
}
