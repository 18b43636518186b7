/*
 * An immutable map whose keys and values alternate in one array. Lookups scan the pairs in order,
 * and the entry set is built over the same array and pair count.
 */
package remoteconfig.rest;

import java.util.Map;

/** The immutable map over an array of keys and values, alternating. */
public final class ArrayImmutableMap<K, V> extends ImmutableMap<K, V> {
    /**
     * The shared map with no pairs, which create returns for size 0.
     */
    public static final ImmutableMap<Object, Object> EMPTY = new ArrayImmutableMap<>(new Object[0], 0);

    private final transient Object[] keysAndValues;
    /**
     * Counts pairs, not array slots, so the array must hold at least 2 * size elements.
     */
    private final transient int size;

    private ArrayImmutableMap(Object[] keysAndValues, int size) {
        this.keysAndValues = keysAndValues;
        this.size = size;
    }

    @SuppressWarnings("unchecked")
    public static <K, V> ImmutableMap<K, V> create(int size, Object[] keysAndValues) {
        return size == 0 ? (ImmutableMap<K, V>) EMPTY : new ArrayImmutableMap<>(keysAndValues, size);
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        for (int i = 0; i < this.size; i++) {
            // A linear scan where the first matching key wins: with ["a", 1, "b", 2] and size 2,
            // get("b") checks index 0, then index 2, and returns index 3, which holds 2.
            if (this.keysAndValues[2 * i].equals(key)) {
                return (V) this.keysAndValues[2 * i + 1];
            }
        }
        return null;
    }

    @Override
    public int size() {
        return this.size;
    }

    @Override
    public ImmutableSet<Map.Entry<K, V>> createEntrySet() {
        return new ImmutableEntrySet<>(this, this.keysAndValues, this.size);
    }
}
