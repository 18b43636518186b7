/*
 * Lets a for-each loop run over a JSONObject's keys by handing out the object's own key iterator
 * on each call.
 */
package remoteconfig.rest;

import org.json.JSONObject;

import java.util.Iterator;

/** The keys of a JSON object. */
public final class JsonKeys implements Iterable<String> {
    private final JSONObject object;

    public JsonKeys(JSONObject object) {
        this.object = object;
    }

    @Override
    public Iterator<String> iterator() {
        return this.object.keys();
    }
}
