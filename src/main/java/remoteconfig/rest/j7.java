package remoteconfig.rest;

import android.content.Context;

import com.google.firebase.components.ComponentFactory;

/** Makes the remote-config logger from the app's context and sink factory. */
public final class j7 {
    public static final ComponentFactory<n7> a = container -> new n7(
        container.get(Context.class), container.get(s6.a.class));
}
