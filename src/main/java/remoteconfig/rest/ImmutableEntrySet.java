/*
 * Entry-set view over an ImmutableMap whose size comes from the stored entryCount rather than from
 * the map. Iteration and array copying both go through asList, which createAsList builds as an
 * ImmutableEntryList over this set.
 */
package remoteconfig.rest;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet<K, V> extends ImmutableSet<Map.Entry<K, V>> {
    public final transient ImmutableMap<K, V> map;
    public final transient Object[] entries;
    public final transient int entryCount;

    @Override
    public final UnmodifiableIterator<Map.Entry<K, V>> unmodifiableIterator() {
        return asList().unmodifiableIterator();
    }

    @Override
    public final int copyIntoArray(Object[] target, int offset) {
        return asList().copyIntoArray(target, offset);
    }

    public ImmutableEntrySet(ImmutableMap map, Object[] entries, int entryCount) {
        this.map = map;
        this.entries = entries;
        this.entryCount = entryCount;
    }

    @Override
    public final boolean contains(Object o) {
        if (o instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) o;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry matches only when its value is non-null and equals the map's value for that
            // key, so an entry with a null value never matches.
            return value != null && value.equals(this.map.get(key));
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return unmodifiableIterator();
    }

    @Override
    public final int size() {
        return this.entryCount;
    }

    @Override
    public final ImmutableList<Map.Entry<K, V>> createAsList() {
        return new ImmutableEntryList<>(this);
    }
}
