/*
 * Stands in for a missing internal of the mobile-keys SDK: ScannedReader, a reader as the registry
 * hands it to the SDK's listeners.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.Reader;
import com.assaabloy.mobilekeys.api.ble.filter.SignalFilter;

public class ScannedReader extends Reader {

    public ScannedReader(String uuid, String address, AdvertisementInfo advertisement, SignalFilter signalFilter) {
        super(uuid, address, advertisement, signalFilter);
    }
}
