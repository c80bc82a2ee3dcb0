/*
 * Stand-in for the mobile-keys SDK's ReaderScanningParams (the SDK is in no registry): how scanned
 * readers are tracked.
 */
package com.assaabloy.mobilekeys.api.ble;

import com.assaabloy.mobilekeys.api.ble.filter.AmnesiacArmaSignalFilter;

public final class ReaderScanningParams {

    private final SignalFilterCreator signalFilterCreator = address -> new AmnesiacArmaSignalFilter(0.6, 2000L);

    public SignalFilterCreator getSignalFilterCreator() {
        return signalFilterCreator;
    }
}
