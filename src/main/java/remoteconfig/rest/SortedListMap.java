/*
 * Keeps entries in an ArrayList sorted by key. get, remove and putSorted find a key by binary
 * search in O(log n) steps, while inserting or removing shifts the later entries. The list is
 * public, and anything added to it other than through putSorted must keep the key order for
 * lookups to work.
 */
package remoteconfig.rest;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** A map kept sorted by key in one list, looked up by binary search. */
public class SortedListMap<K extends Comparable<K>, V> extends AbstractMap<K, V> {
    public final List<Map.Entry<K, V>> entries = new ArrayList<>();

    private int binarySearch(Object key) {
        int low = 0;
        // On an empty list high is -1, so the loop is skipped and -1 is returned, meaning insert
        // at 0.
        int high = this.entries.size() - 1;
        while (low <= high) {
            // The unsigned shift keeps the midpoint correct even if low + high overflows int.
            int middle = (low + high) >>> 1;
            @SuppressWarnings("unchecked")
            int order = this.entries.get(middle).getKey().compareTo((K) key);
            if (order < 0) {
                low = middle + 1;
            } else if (order > 0) {
                high = middle - 1;
            } else {
                return middle;
            }
        }
        // An absent key encodes its insertion point p as -(p + 1), so a result of 0 still means
        // found. For the list [b, d], searching c moves low to 1 and high to 0, then returns -2.
        return -(low + 1);
    }

    public V putSorted(K key, V value) {
        int index = binarySearch(key);
        if (index >= 0) {
            // For an existing key the value is replaced in place and the old value returned, as
            // Map.put does.
            return this.entries.get(index).setValue(value);
        }
        // Decodes the insertion point: -(-2 + 1) = 1 puts c between b and d.
        this.entries.add(-(index + 1), new AbstractMap.SimpleEntry<>(key, value));
        return null;
    }

    @Override
    public V get(Object key) {
        int index = binarySearch(key);
        // Null is returned both for a missing key and for a key mapped to null.
        return index >= 0 ? this.entries.get(index).getValue() : null;
    }

    @Override
    public V remove(Object key) {
        int index = binarySearch(key);
        return index >= 0 ? this.entries.remove(index).getValue() : null;
    }

    @Override
    public int size() {
        return this.entries.size();
    }

    @Override
    public void clear() {
        this.entries.clear();
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Map.Entry<K, V>> entrySet() {
        return new EntrySetView(this, null);
    }
}
