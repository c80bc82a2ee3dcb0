/*
 * Stands in for a missing internal of the mobile-keys SDK: MainThreadRunner. post runs a task on
 * the main thread; run runs one on a background thread, for work the main thread must not do.
 */
package ble.gatt;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class MainThreadRunner {

    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private MainThreadRunner() {
    }

    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    public static void run(Runnable task) {
        BACKGROUND.execute(task);
    }
}
