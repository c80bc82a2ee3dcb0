/*
 * Stand-in for the mobile-keys SDK's RssiSensitivity (the SDK is in no registry): how strongly a new
 * RSSI sample pulls a reader's filtered RSSI.
 */
package com.assaabloy.mobilekeys.api.ble;

public enum RssiSensitivity {
    LOW(0.5),
    NORMAL(1.0),
    HIGH(1.5);

    private final double factor;

    RssiSensitivity(double factor) {
        this.factor = factor;
    }

    public double factor() {
        return factor;
    }
}
