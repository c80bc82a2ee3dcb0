/*
 * Stand-in for the mobile-keys SDK's TapOpeningTrigger (the SDK is in no registry): opens the
 * reader the phone is held against, that is whose signal reaches the reader's near threshold. A
 * reader opened this way is opened again only after its signal fell below its far threshold.
 */
package com.assaabloy.mobilekeys.api.ble;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import ble.gatt.ConnectionSettings2;

public final class TapOpeningTrigger extends OpeningTrigger {

    private final Context context;
    private final Set<String> tapped = new HashSet<>();

    public TapOpeningTrigger(Context context) {
        this.context = context;
    }

    @Override
    protected synchronized OpeningTriggerAction onScanReceived(Context context, Reader reader) {
        ConnectionSettings2 settings = reader.getAdvertisement().getConnectionSettings();
        Integer rssi = reader.getRssiFilter().getFilteredRssi();
        if (rssi == null) {
            return null;
        }
        if (rssi < settings.getRssiFar()) {
            tapped.remove(reader.address());
        } else if (rssi >= settings.getRssiNear() && tapped.add(reader.address())) {
            return OpeningTriggerAction.openReader(reader, OpeningType.PROXIMITY);
        }
        return null;
    }
}
