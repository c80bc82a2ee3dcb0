/*
 * Stand-in for the mobile-keys SDK's OpeningType (the SDK is in no registry): how an opening was
 * asked for.
 */
package com.assaabloy.mobilekeys.api.ble;

public enum OpeningType {
    PROXIMITY,
    PROXIMITY_ENHANCED
}
