package remoteconfig.rest;

import android.content.Context;

/** The remote-config logger of an app, writing to the sink that the app's factory makes. */
public final class n7 extends s6 {
    public n7(Context context, s6.a sinkFactory) {
        super(sinkFactory.a("remote-config"));
    }
}
