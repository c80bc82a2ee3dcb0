/*
 * Stand-in for the mobile-keys SDK's OpeningTrigger (the SDK is in no registry): what decides that
 * a reader in range is to be opened.
 */
package com.assaabloy.mobilekeys.api.ble;

public interface OpeningTrigger {
}
