/*
 * Stands in for a missing internal of the mobile-keys SDK: ModeStartRunnable, runs the callback of a
 * mode change once every role that was stopping has released its permit, or after five seconds.
 */
package ble.gatt;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ModeStartRunnable implements Runnable {

    private final BleConnectionManager owner;
    private final Semaphore semaphore;
    private final int permits;
    private final Function0<Unit> onDone;

    public ModeStartRunnable(BleConnectionManager owner, Semaphore semaphore, int permits, Function0<Unit> onDone) {
        this.owner = owner;
        this.semaphore = semaphore;
        this.permits = permits;
        this.onDone = onDone;
    }

    @Override
    public void run() {
        try {
            if (semaphore.tryAcquire(permits, 5, TimeUnit.SECONDS)) {
                semaphore.release(permits);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        onDone.invoke();
    }
}
