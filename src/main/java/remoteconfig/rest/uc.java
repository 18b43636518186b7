package remoteconfig.rest;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.RandomAccess;

/** An immutable list. */
public abstract class uc<E> extends AbstractList<E> implements RandomAccess {
    @SafeVarargs
    public static <E> uc<E> u(E... elements) {
        final Object[] items = Arrays.copyOf(elements, elements.length, Object[].class);
        return new uc<E>() {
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

    public final j_2<E> f() {
        return new j_2<E>() {
            private int next;

            @Override
            public boolean hasNext() {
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
        return f();
    }

    public final int d(Object[] target, int offset) {
        int size = size();
        for (int i = 0; i < size; i++) {
            target[offset + i] = get(i);
        }
        return offset + size;
    }
}
