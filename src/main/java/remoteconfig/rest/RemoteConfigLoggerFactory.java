package remoteconfig.rest;

import android.content.Context;

import com.google.firebase.components.ComponentFactory;

/** Makes the remote-config logger from the app's context and sink factory. */
public final class RemoteConfigLoggerFactory {
    /**
     * Takes the Context and the sink factory from the container each time a logger is made.
     */
    public static final ComponentFactory<RemoteConfigLogger> FACTORY = container -> new RemoteConfigLogger(
        container.get(Context.class), container.get(EventLogger.SinkFactory.class));
}
