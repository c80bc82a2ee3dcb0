/*
 * Stands in for a missing internal of the mobile-keys SDK: BufferSizeCheck, whether the cipher
 * streams of this Android version take the larger buffer (Android 6 and later).
 */
package ble.gatt;

import android.os.Build;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BufferSizeCheck extends Lambda<Boolean> implements Function0<Boolean> {

    public static final BufferSizeCheck INSTANCE = new BufferSizeCheck();

    private BufferSizeCheck() {
        super(0);
    }

    @Override
    public Boolean invoke() {
        return Build.VERSION.SDK_INT >= 23;
    }
}
