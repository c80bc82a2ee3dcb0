/*
 * Stands in for a missing internal of the mobile-keys SDK: CentralSemaphoreReleaser, gives back the
 * permit of a mode change that a role (central or peripheral) holds, once that role has stopped.
 */
package ble.gatt;

import java.util.concurrent.Semaphore;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CentralSemaphoreReleaser extends Lambda<Unit> implements Function0<Unit> {

    private final Semaphore semaphore;

    public CentralSemaphoreReleaser(Semaphore semaphore) {
        super(0);
        this.semaphore = semaphore;
    }

    @Override
    public Unit invoke() {
        semaphore.release();
        return Unit.INSTANCE;
    }
}
