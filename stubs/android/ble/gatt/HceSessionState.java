/*
 * Stands in for a missing internal of the mobile-keys SDK: HceSessionState, whether an NFC session
 * runs. A session may start only while no Bluetooth opening holds the credential lock; it holds
 * the lock until it has been idle for the asked time.
 */
package ble.gatt;

import android.content.Context;
import android.os.SystemClock;

public final class HceSessionState {

    private final CredentialStore2 credentialStore;
    private boolean active;
    private long lastActivity;

    public HceSessionState(CredentialStore2 credentialStore) {
        this.credentialStore = credentialStore;
    }

    public synchronized boolean canStartSession(Context context) {
        if (!credentialStore.tryAcquire(this)) {
            return false;
        }
        active = true;
        lastActivity = SystemClock.elapsedRealtime();
        return true;
    }

    /** Whether a session runs; asking counts as activity on it. */
    public synchronized boolean isSessionActive(Context context) {
        if (active) {
            lastActivity = SystemClock.elapsedRealtime();
        }
        return active;
    }

    /** True, and the session over, when it has been idle for at least the given time. */
    public synchronized boolean isIdleFor(Context context, long millis) {
        if (!active || SystemClock.elapsedRealtime() - lastActivity < millis) {
            return false;
        }
        active = false;
        credentialStore.release(this, 0L);
        return true;
    }
}
