/*
 * Stand-in for the mobile-keys SDK's SignalFilterCreator (the SDK is in no registry): makes the RSSI
 * filter of each reader.
 */
package com.assaabloy.mobilekeys.api.ble;

import com.assaabloy.mobilekeys.api.ble.filter.SignalFilter;

public interface SignalFilterCreator {

    SignalFilter createFilter(String address);
}
