/*
 * Stand-in for the mobile-keys SDK's ScanMode (the SDK is in no registry).
 */
package com.assaabloy.mobilekeys.api.ble;

public enum ScanMode {
    OPTIMIZE_PERFORMANCE,
    OPTIMIZE_POWER_CONSUMPTION
}
