package remoteconfig.rest;

import android.content.Context;

import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.InstanceIdManager;

/** Makes the config listener from the app's context, client and callback. */
public final class ConfigListenerFactory {
    /**
     * All three come from the component container, which must provide each.
     */
    public static final ComponentFactory<ConfigListener> FACTORY = container -> new ConfigListener(
        container.get(Context.class), container.get(InstanceIdManager.class),
        container.get(ConfigListener.Callback.class));
}
