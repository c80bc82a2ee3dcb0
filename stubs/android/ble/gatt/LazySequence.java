/*
 * Stands in for a missing internal of the mobile-keys SDK: LazySequence, the values a function
 * yields until it yields null.
 */
package ble.gatt;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function0;
import kotlin.sequences.Sequence;

public final class LazySequence<T> implements Sequence<T> {

    private final Function0<? extends T> next;

    public LazySequence(Function0<? extends T> next) {
        this.next = next;
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private T pending;
            private boolean done;

            @Override
            public boolean hasNext() {
                if (pending == null && !done) {
                    pending = next.invoke();
                    done = pending == null;
                }
                return pending != null;
            }

            @Override
            public T next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                T value = pending;
                pending = null;
                return value;
            }
        };
    }
}
