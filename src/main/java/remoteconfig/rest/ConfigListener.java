package remoteconfig.rest;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.HashMap;
import java.util.List;

public final class ConfigListener {

    public interface Callback {
        void onConfig(ListenerConfig config);
    }

    public final String certificateHash;
    public final String packageName;

    public static List<String> pendingKeys;

    public final g.j.g.a.d.m_2 client;

    public final Task<String> certificateHashTask;
    public final Callback callback;

    public static final Component<?> componentDescriptor;

    static {
        Component.Builder<ConfigListener> builder = Component.builder(ConfigListener.class);
        builder.add(Dependency.required(Context.class));
        builder.add(Dependency.required(g.j.g.a.d.m_2.class));
        builder.add(Dependency.required(Callback.class));
        builder.factory(ConfigListenerFactory.FACTORY);
        componentDescriptor = builder.build();
    }

    public final Task<String> packageNameTask;


    public ConfigListener(Context context,
                          g.j.g.a.d.m_2 client, Callback callback) {
        new HashMap<>();
        new HashMap<>();
        this.packageName = context.getPackageName();
        this.certificateHash = g.j.g.a.d.c.a(context);
        this.client = client;
        this.callback = callback;

        this.packageNameTask = g.j.g.a.d.g_2.a().b(LibraryPackageName.QUERY);

        this.certificateHashTask = g.j.g.a.d.g_2.a().b(client::c);
    }
}
