package remoteconfig.rest;

import remoteconfig.rest.ab;
import remoteconfig.rest.ua;
import remoteconfig.rest.wa;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class EntrySetView extends AbstractSet {
    public final ua map;

    public EntrySetView(ua map, wa accessTag) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new ab(this.map, null);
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
        this.map.d((Comparable) entry.getKey(), entry.getValue());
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
