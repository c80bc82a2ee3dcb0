/*
 * Stand-in for the mobile-keys SDK's MobileKeys (the SDK is in no registry): the keys and endpoint
 * of this device.
 */
package com.assaabloy.mobilekeys.api;

public interface MobileKeys {
}
