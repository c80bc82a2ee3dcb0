/*
 * Stands in for a missing internal of the mobile-keys SDK: ReaderAddress, a reader the registry
 * tracks by its Bluetooth address, or the reader of a peripheral-mode session.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.filter.AmnesiacArmaSignalFilter;
import com.assaabloy.mobilekeys.api.ble.filter.SignalFilter;

import java.util.UUID;

public final class ReaderAddress extends ScannedReader {

    public ReaderAddress(String address, UUID identifier, AdvertisementInfo advertisement, SignalFilter signalFilter) {
        super(identifier.toString(), address, advertisement, signalFilter);
    }

    public ReaderAddress(String address, String name, AdvertisementInfo advertisement) {
        super(advertisement.getIdentifier().toString(), address, advertisement, new AmnesiacArmaSignalFilter(0.6, 2000L));
        setName(name);
    }

    public ScannedReader getScannedReader() {
        return this;
    }
}
