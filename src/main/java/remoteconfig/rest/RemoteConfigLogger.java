package remoteconfig.rest;

import android.content.Context;

/** The remote-config logger of an app, writing to the sink that the app's factory makes. */
public final class RemoteConfigLogger extends EventLogger {
    public RemoteConfigLogger(Context context, EventLogger.SinkFactory sinkFactory) {
        // Each logger gets its own sink from the factory, named remote-config.
        super(sinkFactory.create("remote-config"));
    }
}
