/*
 * Base for fixed random-access lists. A subclass supplies only get and size, and iteration,
 * copying and the of factory all go through those two. Its iterators refuse removal, and of copies
 * its arguments into its own Object array.
 */
package remoteconfig.rest;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/** An immutable list. */
public abstract class ImmutableList<E> extends AbstractList<E> implements RandomAccess {
    @SafeVarargs
    public static <E> ImmutableList<E> of(E... elements) {
        // Copying into a new Object array means later writes to the caller's varargs array don't
        // show in the list.
        final Object[] items = Arrays.copyOf(elements, elements.length, Object[].class);
        return new ImmutableList<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public E get(int index) {
                return (E) items[index];
            }

            @Override
            public int size() {
                return items.length;
            }
        };
    }

    public final UnmodifiableIterator<E> unmodifiableIterator() {
        return new UnmodifiableIterator<E>() {
            private int next;

            @Override
            public boolean hasNext() {
                // size() is read on every call, so the iterator compares against the list's size
                // at that moment.
                return this.next < size();
            }

            @Override
            public E next() {
                if (!hasNext()) {
                    throw new java.util.NoSuchElementException();
                }
                return get(this.next++);
            }
        };
    }

    @Override
    public final java.util.Iterator<E> iterator() {
        return unmodifiableIterator();
    }

    /**
     * Writes the elements from offset on and returns the index after the last one; three elements
     * at offset 2 fill slots 2 to 4 and return 5. The target must have room, or the array store
     * throws ArrayIndexOutOfBoundsException.
     */
    public final int copyIntoArray(Object[] target, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            target[offset + i] = get(i);
        }
        return offset + size;
    }
}
