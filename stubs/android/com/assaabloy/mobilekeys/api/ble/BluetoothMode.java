/*
 * Stand-in for the mobile-keys SDK's BluetoothMode (the SDK is in no registry): whether the phone
 * scans for readers (central), is found by readers (peripheral), or both.
 */
package com.assaabloy.mobilekeys.api.ble;

public enum BluetoothMode {
    CENTRAL(true, false),
    PERIPHERAL(false, true),
    DUAL(true, true);

    public final boolean central;
    public final boolean peripheral;

    BluetoothMode(boolean central, boolean peripheral) {
        this.central = central;
        this.peripheral = peripheral;
    }
}
