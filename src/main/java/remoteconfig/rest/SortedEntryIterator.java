/*
 * Walks the map's backing list by index, so entries come in key order. remove deletes the last
 * returned entry and moves the index back, so the next call doesn't skip one.
 */
package remoteconfig.rest;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/** Iterator over a sorted map's entries, in key order; it can remove. */
public final class SortedEntryIterator<K extends Comparable<K>, V> implements Iterator<Map.Entry<K, V>> {
    private final SortedListMap<K, V> map;
    private int next;
    private boolean removable;

    public SortedEntryIterator(SortedListMap<K, V> map, SortedMapAccessTag accessTag) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return this.next < this.map.entries.size();
    }

    @Override
    public Map.Entry<K, V> next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Allows exactly one remove per next; remove clears the flag again.
        this.removable = true;
        return this.map.entries.get(this.next++);
    }

    @Override
    public void remove() {
        if (!this.removable) {
            throw new IllegalStateException();
        }
        this.removable = false;
        // After next returned index 3, next is 4. remove deletes index 3 and sets next to 3, where
        // the old index-4 entry now sits.
        this.map.entries.remove(--this.next);
    }
}
