/*
 * Stands in for a missing internal of the mobile-keys SDK: StorageContext, where the software
 * cipher of devices without a usable key store keeps its key: the app's private preferences.
 */
package ble.gatt;

import android.content.Context;
import android.content.SharedPreferences;

public final class StorageContext {

    private final Context context;

    public StorageContext(Context context) {
        this.context = context;
    }

    public SharedPreferences getPreferences() {
        return context.getSharedPreferences("mobilekeys_storage", Context.MODE_PRIVATE);
    }
}
