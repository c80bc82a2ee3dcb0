/*
 * Stand-in for the mobile-keys SDK's ReaderConnectionController (the SDK is in no registry): the
 * scanning and opening side of the SDK.
 */
package com.assaabloy.mobilekeys.api;

import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

public interface ReaderConnectionController {

    ScanConfiguration getScanConfiguration();
}
