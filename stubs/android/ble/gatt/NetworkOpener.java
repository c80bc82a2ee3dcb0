/*
 * Stands in for a missing internal of the mobile-keys SDK: NetworkOpener, opens a reader over the
 * network, saying whether Bluetooth may be tried when that fails.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.ble.OpeningType;
import com.assaabloy.mobilekeys.api.ble.Reader;

public interface NetworkOpener {

    void run(Reader reader, OpeningType openingType, boolean fallbackToBle);
}
