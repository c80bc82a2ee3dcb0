/*
 * Stands in for a missing internal of the mobile-keys SDK: ApduCommandIterator, the sequence of the
 * commands a resource reads until it has no more.
 */
package ble.gatt;

import com.assaabloy.mobilekeys.api.SeosResource;
import com.assaabloy.seos.access.apdu.ApduCommand;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.sequences.Sequence;

public final class ApduCommandIterator implements Sequence<ApduCommand>, Iterator<ApduCommand> {

    private final SeosResource resource;
    private ApduCommand next;
    private boolean done;

    public ApduCommandIterator(SeosResource resource) {
        this.resource = resource;
    }

    @Override
    public Iterator<ApduCommand> iterator() {
        return this;
    }

    @Override
    public boolean hasNext() {
        if (next == null && !done) {
            next = resource.read();
            done = next == null;
        }
        return next != null;
    }

    @Override
    public ApduCommand next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        ApduCommand command = next;
        next = null;
        return command;
    }
}
