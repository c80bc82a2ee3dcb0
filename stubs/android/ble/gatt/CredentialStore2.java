/*
 * Stands in for a missing internal of the mobile-keys SDK: CredentialStore2, the one lock on the
 * device's credential: a Bluetooth opening, central or peripheral, holds it while it runs.
 */
package ble.gatt;

import android.os.Handler;
import android.os.Looper;

import com.assaabloy.mobilekeys.api.ble.Device;

public final class CredentialStore2 {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Object holder;

    public synchronized boolean tryAcquire(Object owner) {
        if (holder != null && holder != owner) {
            return false;
        }
        holder = owner;
        return true;
    }

    /** A peripheral-mode session may run with this reader when the lock is free or already its own. */
    public boolean isDeviceAccepted(Device device) {
        return tryAcquire(device);
    }

    public synchronized boolean hasCredentialFor(Device device) {
        return holder == device;
    }

    /** Frees the lock held by the owner, after the delay when there is one. */
    public void release(Object owner, long delayMillis) {
        if (delayMillis > 0) {
            handler.postDelayed(() -> release(owner, 0L), delayMillis);
            return;
        }
        synchronized (this) {
            if (holder == owner) {
                holder = null;
            }
        }
    }

    public static void release$default(CredentialStore2 store, Object owner, long delayMillis, int mask, Object marker) {
        store.release(owner, (mask & 2) != 0 ? 0L : delayMillis);
    }
}
