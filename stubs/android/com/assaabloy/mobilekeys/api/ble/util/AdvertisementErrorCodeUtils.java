/*
 * Stand-in for the mobile-keys SDK's AdvertisementErrorCodeUtils (the SDK is in no registry): names
 * of Android's advertising error codes, for logs.
 */
package com.assaabloy.mobilekeys.api.ble.util;

public final class AdvertisementErrorCodeUtils {

    private AdvertisementErrorCodeUtils() {
    }

    public static String asString(int errorCode) {
        return "advertise error " + errorCode;
    }
}
