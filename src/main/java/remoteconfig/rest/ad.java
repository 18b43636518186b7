package remoteconfig.rest;

import java.util.Map;

/** The immutable map over an array of keys and values, alternating. */
public final class ad<K, V> extends xc<K, V> {
    public static final xc<Object, Object> s = new ad<>(new Object[0], 0);

    private final transient Object[] keysAndValues;
    private final transient int size;

    private ad(Object[] keysAndValues, int size) {
        this.keysAndValues = keysAndValues;
        this.size = size;
    }

    @SuppressWarnings("unchecked")
    public static <K, V> xc<K, V> f(int size, Object[] keysAndValues) {
        return size == 0 ? (xc<K, V>) s : new ad<>(keysAndValues, size);
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        for (int i = 0; i < this.size; i++) {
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
    public yc<Map.Entry<K, V>> a() {
        return new ImmutableEntrySet<>(this, this.keysAndValues, this.size);
    }
}
