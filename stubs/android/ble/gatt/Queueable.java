/*
 * Stands in for a missing internal of the mobile-keys SDK: Queueable, what a TimedQueue hands its
 * items (or its ticks, as null) to.
 */
package ble.gatt;

public interface Queueable<T> {

    void process(T item);
}
