/*
 * Exposes the mobile keys SDK objects a screen needs: MobileKeys, its reader connection controller
 * and the BLE scan configuration.
 */
package uno.intersoft.parkplaza.presentation.main.mobile_key;

import com.assaabloy.mobilekeys.api.MobileKeys;
import com.assaabloy.mobilekeys.api.ReaderConnectionController;
import com.assaabloy.mobilekeys.api.ble.ScanConfiguration;

public interface MobileKeyHost {

    MobileKeys getMobileKeys();

    ReaderConnectionController getConnectionController();

    ScanConfiguration getScanConfiguration();
}
