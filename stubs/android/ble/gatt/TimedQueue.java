/*
 * Stands in for a missing internal of the mobile-keys SDK: TimedQueue. Without queueing it is a
 * timer: once started it ticks its Queueable with null every interval until stopped. With
 * queueing it holds one item at a time and hands it to its Queueable when the interval has passed.
 */
package ble.gatt;

import android.os.SystemClock;

public final class TimedQueue<T> {

    private final GattHandler handler;
    private final Queueable<T> target;
    private final long intervalMillis;
    private final boolean queued;
    private final Runnable tick = this::onTick;
    private boolean running;
    private T head;

    public TimedQueue(GattHandler handler, Queueable<T> target, long intervalMillis) {
        this(handler, target, intervalMillis, false);
    }

    public TimedQueue(GattHandler handler, Queueable<T> target, long intervalMillis, boolean queued) {
        this.handler = handler;
        this.target = target;
        this.intervalMillis = intervalMillis;
        this.queued = queued;
    }

    private void onTick() {
        T item;
        synchronized (this) {
            item = head;
            head = null;
            if (queued || !running) {
                running = false;
            } else {
                handler.postDelayed(tick, intervalMillis);
            }
        }
        target.process(item);
    }

    public synchronized void start() {
        if (!running) {
            running = true;
            handler.postDelayed(tick, intervalMillis);
        }
    }

    public synchronized void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    public synchronized void pause() {
        stop();
    }

    public synchronized void cancel() {
        stop();
        head = null;
    }

    public synchronized boolean isFull() {
        return head != null;
    }

    public synchronized void add(T item) {
        head = item;
        start();
    }

    public synchronized void removeHead() {
        cancel();
    }

    public long currentTime() {
        return SystemClock.elapsedRealtime();
    }
}
