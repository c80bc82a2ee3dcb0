/*
 * Stand-in for the mobile-keys SDK's OpeningStatus (the SDK is in no registry): how an opening
 * ended.
 */
package com.assaabloy.mobilekeys.api.ble;

public enum OpeningStatus {
    SUCCESS,
    BUSY,
    BLUETOOTH_COMMUNICATION_FAILED,
    TIMED_OUT
}
