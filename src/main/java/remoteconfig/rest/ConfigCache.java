package remoteconfig.rest;

import android.content.Context;

/** The client's config cache, kept with the app. */
public final class ConfigCache {
    public final Context context;

    public ConfigCache(Context context) {
        this.context = context;
    }
}
