package remoteconfig.rest;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/** Iterator over a sorted map's entries, in key order; it can remove. */
public final class ab<K extends Comparable<K>, V> implements Iterator<Map.Entry<K, V>> {
    private final ua<K, V> map;
    private int next;
    private boolean removable;

    public ab(ua<K, V> map, wa accessTag) {
        this.map = map;
    }

    @Override
    public boolean hasNext() {
        return this.next < this.map.a.size();
    }

    @Override
    public Map.Entry<K, V> next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        this.removable = true;
        return this.map.a.get(this.next++);
    }

    @Override
    public void remove() {
        if (!this.removable) {
            throw new IllegalStateException();
        }
        this.removable = false;
        this.map.a.remove(--this.next);
    }
}
