/*
 * Random-access list adding makeImmutable, a capacity-taking subList and isEmptyOrFull.
 */
package remoteconfig.rest;

import java.util.List;
import java.util.RandomAccess;

public interface ResettableList<E> extends List<E>, RandomAccess {
    void makeImmutable();

    ResettableList<E> subList(int capacity);

    boolean isEmptyOrFull();
}
