package remoteconfig.rest;

import org.json.JSONObject;

/** A fetched config: its entries as the server sent them. */
public final class FetchedConfig {
    public final JSONObject entries;

    public FetchedConfig(JSONObject entries) {
        // Holds the given object itself, so later changes to it show here.
        this.entries = entries;
    }
}
