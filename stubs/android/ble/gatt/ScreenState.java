/*
 * Stands in for a missing internal of the mobile-keys SDK: ScreenState.
 */
package ble.gatt;

import android.content.Context;
import android.os.PowerManager;

public final class ScreenState {

    private ScreenState() {
    }

    public static boolean isScreenOn(Context context) {
        PowerManager power = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return power != null && power.isInteractive();
    }
}
