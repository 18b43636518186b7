/*
 * Base for read-only sets. Subclasses supply iteration, array copying and a list view; toArray
 * sizes an array and fills it through copyIntoArray, and asList builds its list once and caches
 * it.
 */
package remoteconfig.rest;

import java.util.AbstractSet;

/** An immutable set that copies into arrays and is listed once. */
public abstract class ImmutableSet<E> extends AbstractSet<E> {
    private transient ImmutableList<E> asList;

    public abstract UnmodifiableIterator<E> unmodifiableIterator();

    public abstract int copyIntoArray(Object[] target, int offset);

    public abstract ImmutableList<E> createAsList();

    public final ImmutableList<E> asList() {
        ImmutableList<E> list = this.asList;
        if (list == null) {
            list = createAsList();
            this.asList = list;
        }
        return list;
    }

    @Override
    public final Object[] toArray() {
        // The array is exactly size() long, so copyIntoArray must write exactly that many elements
        // from offset 0.
        Object[] array = new Object[size()];
        copyIntoArray(array, 0);
        return array;
    }
}
