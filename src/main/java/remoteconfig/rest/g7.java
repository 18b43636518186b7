package remoteconfig.rest;

import android.content.Context;

import com.google.firebase.components.ComponentFactory;

/** Makes the client from the app's context, installations and logger. */
public final class g7 {
    public static final ComponentFactory<RemoteConfigRestClient> a = container -> new RemoteConfigRestClient(
        container.get(Context.class), container.get(r6.class), container.get(n7.class));
}
