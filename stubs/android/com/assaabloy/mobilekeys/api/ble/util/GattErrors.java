/*
 * Stand-in for the mobile-keys SDK's GattErrors (the SDK is in no registry): names of Android's GATT
 * codes, for logs.
 */
package com.assaabloy.mobilekeys.api.ble.util;

public final class GattErrors {

    private GattErrors() {
    }

    public static String connectionPriorityToString(int priority) {
        return "connection priority " + priority;
    }

    public static String connectionStateToString(int state) {
        return "connection state " + state;
    }

    public static String gattConnectionStatusToMessage(int status) {
        return "connection status " + status;
    }

    public static String gattStatusToMessage(int status) {
        return "gatt status " + status;
    }
}
