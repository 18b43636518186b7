package remoteconfig.rest;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** An immutable map; its entry set is made once. */
public abstract class xc<K, V> extends AbstractMap<K, V> {
    private transient yc<Map.Entry<K, V>> entrySet;

    public abstract yc<Map.Entry<K, V>> a();

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        yc<Map.Entry<K, V>> entries = this.entrySet;
        if (entries == null) {
            entries = a();
            this.entrySet = entries;
        }
        return entries;
    }
}
