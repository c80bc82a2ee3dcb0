/*
 * Stand-in for the mobile-keys SDK's SignalFilter (the SDK is in no registry): smooths a reader's
 * RSSI samples.
 */
package com.assaabloy.mobilekeys.api.ble.filter;

import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;

public interface SignalFilter {

    void addSample(int rssi, long timestampMillis, RssiSensitivity sensitivity);

    /** The filtered RSSI, or null before the first sample. */
    Integer getFilteredRssi();
}
