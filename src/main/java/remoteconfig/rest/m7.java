package remoteconfig.rest;

import android.content.Context;

/** The client's config cache, kept with the app. */
public final class m7 {
    public final Context a;

    public m7(Context context) {
        this.a = context;
    }
}
