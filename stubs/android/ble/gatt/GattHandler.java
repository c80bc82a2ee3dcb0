/*
 * Stands in for a missing internal of the mobile-keys SDK: GattHandler, the thread the SDK's
 * Bluetooth work runs on.
 */
package ble.gatt;

public interface GattHandler {

    void post(Runnable task);

    void postDelayed(Runnable task, long delayMillis);

    void removeCallbacks(Runnable task);

    /** Drops the task if it is still waiting to run. */
    void cancelTask(Runnable task);

    /** Runs the task at once when called on this handler's thread, else posts it. */
    void execute(Runnable task);
}
