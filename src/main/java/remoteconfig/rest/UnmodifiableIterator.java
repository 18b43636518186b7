package remoteconfig.rest;

import java.util.Iterator;

/** An iterator that can't remove. */
public abstract class UnmodifiableIterator<E> implements Iterator<E> {
    @Override
    public final void remove() {
        // Final, so no subclass can allow removal.
        throw new UnsupportedOperationException();
    }
}
