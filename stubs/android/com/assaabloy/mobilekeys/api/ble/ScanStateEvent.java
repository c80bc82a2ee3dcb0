/*
 * Stand-in for the mobile-keys SDK's ScanStateEvent (the SDK is in no registry): scanning started or
 * stopped.
 */
package com.assaabloy.mobilekeys.api.ble;

public final class ScanStateEvent {

    private final boolean scanning;

    private ScanStateEvent(boolean scanning) {
        this.scanning = scanning;
    }

    public static ScanStateEvent scanningStarted() {
        return new ScanStateEvent(true);
    }

    public static ScanStateEvent scanningStopped() {
        return new ScanStateEvent(false);
    }

    public boolean isScanning() {
        return scanning;
    }
}
