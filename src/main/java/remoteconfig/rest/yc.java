package remoteconfig.rest;

import java.util.AbstractSet;

/** An immutable set that copies into arrays and is listed once. */
public abstract class yc<E> extends AbstractSet<E> {
    private transient uc<E> asList;

    public abstract j_2<E> f();

    public abstract int d(Object[] target, int offset);

    public abstract uc<E> v();

    public final uc<E> t() {
        uc<E> list = this.asList;
        if (list == null) {
            list = v();
            this.asList = list;
        }
        return list;
    }

    @Override
    public final Object[] toArray() {
        Object[] array = new Object[size()];
        d(array, 0);
        return array;
    }
}
