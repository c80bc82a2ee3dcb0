/*
 * Stands in for a missing internal of the mobile-keys SDK: SeosObjectIterator, the objects a Seos
 * stream holds, one by one.
 */
package ble.gatt;

import com.assaabloy.seos.access.domain.SeosInputStream;
import com.assaabloy.seos.access.domain.SeosObject;
import com.assaabloy.seos.access.util.SeosException;

import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SeosObjectIterator implements Iterator<SeosObject> {

    private final SeosInputStream stream;
    private SeosObject next;
    private boolean done;

    public SeosObjectIterator(SeosInputStream stream) {
        this.stream = stream;
    }

    @Override
    public boolean hasNext() {
        if (next == null && !done) {
            try {
                next = stream.readObject();
            } catch (IOException e) {
                throw new SeosException("Malformed Seos data", e);
            }
            done = next == null;
        }
        return next != null;
    }

    @Override
    public SeosObject next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        SeosObject object = next;
        next = null;
        return object;
    }
}
