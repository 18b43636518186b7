/*
 * Base for read-only maps. The entry set is built by the subclass's createEntrySet on the first
 * entrySet call and then cached in a field for later calls.
 */
package remoteconfig.rest;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

/** An immutable map; its entry set is made once. */
public abstract class ImmutableMap<K, V> extends AbstractMap<K, V> {
    private transient ImmutableSet<Map.Entry<K, V>> entrySet;

    public abstract ImmutableSet<Map.Entry<K, V>> createEntrySet();

    @Override
    public final Set<Map.Entry<K, V>> entrySet() {
        // Reading the field into a local means the set that was checked for null is the one
        // returned.
        ImmutableSet<Map.Entry<K, V>> entries = this.entrySet;
        if (entries == null) {
            entries = createEntrySet();
            this.entrySet = entries;
        }
        return entries;
    }
}
