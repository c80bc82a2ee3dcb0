/*
 * Stands in for a missing internal of the mobile-keys SDK: KeyListLoader.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.MobileKey;

import java.util.List;

public final class KeyListLoader {

    private final MobileKeyContext context;

    public KeyListLoader(MobileKeyContext context) {
        this.context = context;
    }

    public List<MobileKey> loadKeys() {
        return context.getKeys();
    }
}
