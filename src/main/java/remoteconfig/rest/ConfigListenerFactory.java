package remoteconfig.rest;

import android.content.Context;

import com.google.firebase.components.ComponentFactory;

/** Makes the config listener from the app's context, client and callback. */
public final class ConfigListenerFactory {
    public static final ComponentFactory<ConfigListener> FACTORY = container -> new ConfigListener(
        container.get(Context.class), container.get(g.j.g.a.d.m_2.class),
        container.get(ConfigListener.Callback.class));
}
