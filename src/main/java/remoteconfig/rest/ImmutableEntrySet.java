package remoteconfig.rest;

import remoteconfig.rest.c;
import remoteconfig.rest.j_2;
import remoteconfig.rest.uc;
import remoteconfig.rest.xc;
import remoteconfig.rest.yc;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet<K, V> extends yc<Map.Entry<K, V>> {
    public final transient xc<K, V> map;
    public final transient Object[] entries;
    public final transient int entryCount;

    @Override
    public final j_2<Map.Entry<K, V>> f() {
        return t().f();
    }

    @Override
    public final int d(Object[] target, int offset) {
        return t().d(target, offset);
    }

    public ImmutableEntrySet(xc map, Object[] entries, int entryCount) {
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
            return value != null && value.equals(this.map.get(key));
        }
        return false;
    }

    @Override
    public final Iterator iterator() {
        return f();
    }

    @Override
    public final int size() {
        return this.entryCount;
    }

    @Override
    public final uc<Map.Entry<K, V>> v() {
        return new c(this);
    }
}
