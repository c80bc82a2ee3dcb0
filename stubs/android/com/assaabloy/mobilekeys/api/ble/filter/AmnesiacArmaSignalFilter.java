/*
 * Stand-in for the mobile-keys SDK's AmnesiacArmaSignalFilter (the SDK is in no registry): an
 * exponential moving average of RSSI that forgets its past when no sample came for a while.
 */
package com.assaabloy.mobilekeys.api.ble.filter;

import com.assaabloy.mobilekeys.api.ble.RssiSensitivity;

public final class AmnesiacArmaSignalFilter implements SignalFilter {

    private final double coefficient;
    private final long memoryMillis;
    private Double value;
    private long lastTimestamp;

    public AmnesiacArmaSignalFilter(double coefficient, long memoryMillis) {
        this.coefficient = coefficient;
        this.memoryMillis = memoryMillis;
    }

    @Override
    public synchronized void addSample(int rssi, long timestampMillis, RssiSensitivity sensitivity) {
        if (value == null || timestampMillis - lastTimestamp > memoryMillis) {
            value = (double) rssi;
        } else {
            double weight = Math.min(1.0, coefficient * (sensitivity != null ? sensitivity.factor() : 1.0));
            value += weight * (rssi - value);
        }
        lastTimestamp = timestampMillis;
    }

    @Override
    public synchronized Integer getFilteredRssi() {
        return value != null ? (int) Math.round(value) : null;
    }
}
