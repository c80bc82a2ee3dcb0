/*
 * Stand-in for the mobile-keys SDK's HceService (the SDK is in no registry): the HostApduService the
 * manifest declares; ble.gatt.MobileKeysHostService does the work.
 */
package com.assaabloy.mobilekeys.api.hce;

import ble.gatt.MobileKeysHostService;

public final class HceService extends MobileKeysHostService {
}
