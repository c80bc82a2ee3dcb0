/*
 * Stands in for a missing internal of the mobile-keys SDK: QueuedMessage, a value and when it was
 * queued.
 */
package ble.gatt;

public final class QueuedMessage<T> {

    private final T value;
    private final long timestamp;

    public QueuedMessage(T value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }

    public T getValue() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
