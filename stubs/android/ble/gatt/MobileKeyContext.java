/*
 * Stands in for a missing internal of the mobile-keys SDK: MobileKeyContext, the keys of this device
 * with access to the secure element that holds them.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.MobileKey;
import com.assaabloy.mobilekeys.api.secureelement.SecureElementConnection;

import java.util.List;

public final class MobileKeyContext extends SeosAccessClient {

    private final DeviceContext device;

    public MobileKeyContext(SecureElementConnection connection, DeviceContext device) {
        super(connection);
        this.device = device;
    }

    public List<MobileKey> getKeys() {
        return device.getKeys();
    }
}
