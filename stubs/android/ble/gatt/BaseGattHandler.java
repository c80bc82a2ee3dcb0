/*
 * Stands in for a missing internal of the mobile-keys SDK: BaseGattHandler, a GattHandler over an
 * Android Handler that its subclass creates on its own looper.
 */
package ble.gatt;

import android.os.Handler;
import android.os.Looper;

public abstract class BaseGattHandler implements GattHandler {

    protected volatile Handler handler;

    public abstract void quitLooper();

    @Override
    public void post(Runnable task) {
        handler.post(task);
    }

    @Override
    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    @Override
    public void removeCallbacks(Runnable task) {
        handler.removeCallbacks(task);
    }

    @Override
    public void cancelTask(Runnable task) {
        handler.removeCallbacks(task);
    }

    @Override
    public void execute(Runnable task) {
        if (Looper.myLooper() == handler.getLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
