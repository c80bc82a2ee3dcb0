/*
 * Stand-in for the mobile-keys SDK's Movement (the SDK is in no registry): how a reader's signal
 * moved between scans.
 */
package com.assaabloy.mobilekeys.api.ble;

public enum Movement {
    STATIC,
    TOWARDS,
    AWAY
}
