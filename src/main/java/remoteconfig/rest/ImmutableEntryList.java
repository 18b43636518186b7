/*
 * Presents an ImmutableEntrySet's packed array as a random-access list of entries, with keys in
 * the even slots and values in the odd ones. Each get builds a new immutable pair, so setValue on
 * a returned entry throws and the set is left unchanged.
 */
package remoteconfig.rest;

import java.util.AbstractMap;
import java.util.Map;

/** The entries of an immutable entry set, as a list. */
public final class ImmutableEntryList<K, V> extends ImmutableList<Map.Entry<K, V>> {
    private final ImmutableEntrySet<K, V> set;

    public ImmutableEntryList(ImmutableEntrySet<K, V> set) {
        this.set = set;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Map.Entry<K, V> get(int index) {
        if (index < 0 || index >= this.set.entryCount) {
            throw new IndexOutOfBoundsException("index " + index + ", size " + this.set.entryCount);
        }
        // Index 2, for example, reads the key from entries[4] and the value from entries[5].
        return new AbstractMap.SimpleImmutableEntry<>((K) this.set.entries[2 * index],
            (V) this.set.entries[2 * index + 1]);
    }

    @Override
    public int size() {
        return this.set.entryCount;
    }
}
