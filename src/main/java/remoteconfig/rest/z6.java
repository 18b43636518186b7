package remoteconfig.rest;

import org.json.JSONObject;

/** A fetched config: its entries as the server sent them. */
public final class z6 {
    public final JSONObject c;

    public z6(JSONObject entries) {
        this.c = entries;
    }
}
