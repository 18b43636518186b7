package remoteconfig.rest;

import android.content.Context;

import com.google.firebase.components.ComponentFactory;

/** Makes the client from the app's context, installations and logger. */
public final class ClientFactory {
    /**
     * All three come from the component container, which must provide each.
     */
    public static final ComponentFactory<RemoteConfigRestClient> FACTORY = container -> new RemoteConfigRestClient(
        container.get(Context.class), container.get(Installations.class), container.get(RemoteConfigLogger.class));
}
