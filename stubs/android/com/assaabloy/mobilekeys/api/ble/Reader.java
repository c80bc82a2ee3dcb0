/*
 * Stand-in for the mobile-keys SDK's Reader (the SDK is in no registry): a lock's reader seen in a
 * scan. It is a ble.gatt.BleDevice, whose advertisement says what the reader supports.
 */
package com.assaabloy.mobilekeys.api.ble;

import com.assaabloy.mobilekeys.api.ble.filter.SignalFilter;

import ble.gatt.AdvertisementInfo;
import ble.gatt.BleDevice;

public class Reader extends BleDevice {

    public Reader(String uuid, String address, AdvertisementInfo advertisement, SignalFilter signalFilter) {
        super(uuid, address, advertisement, signalFilter);
    }

    public boolean isNetworkSupported() {
        return networkAddress() != null;
    }

    public String networkAddress() {
        return getAdvertisement().getConnectionSettings().networkAddress();
    }

    public boolean isEnhancedTapSupported() {
        return getAdvertisement().getConnectionSettings().getOpeningTypes().contains(OpeningType.PROXIMITY_ENHANCED);
    }
}
