/*
 * Presents a SortedListMap as a mutable set of entries. size and clear go straight to the map, and
 * iteration walks it through SortedEntryIterator. add and remove act on the map only after
 * contains has compared the key's current value.
 */
package remoteconfig.rest;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class EntrySetView extends AbstractSet {
    public final SortedListMap map;

    public EntrySetView(SortedListMap map, SortedMapAccessTag accessTag) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new SortedEntryIterator(this.map, null);
    }

    @Override
    public boolean contains(Object o) {
        Map.Entry entry = (Map.Entry) o;
        Object stored = this.map.get(entry.getKey());
        Object value = entry.getValue();
        return stored == value || stored != null && stored.equals(value);
    }

    @Override
    public boolean add(Object o) {
        Map.Entry entry = (Map.Entry) o;
        if (contains(entry)) {
            return false;
        }
        // The key is cast to Comparable for putSorted, so a key that is not Comparable fails with
        // ClassCastException.
        this.map.putSorted((Comparable) entry.getKey(), entry.getValue());
        return true;
    }

    @Override
    public boolean remove(Object o) {
        Map.Entry entry = (Map.Entry) o;
        if (contains(entry)) {
            this.map.remove(entry.getKey());
            return true;
        }
        return false;
    }

    @Override
    public int size() {
        return this.map.size();
    }

    @Override
    public void clear() {
        this.map.clear();
    }
}
