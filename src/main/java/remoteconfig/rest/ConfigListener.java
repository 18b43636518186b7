package remoteconfig.rest;

import android.content.Context;

import remoteconfig.rest.d6;
import remoteconfig.rest.g0;
import remoteconfig.rest.h6;

import java.util.HashMap;
import java.util.List;

public final class ConfigListener {

    public interface Callback {
        void onConfig(g0 config);
    }

    public final String certificateHash;
    public final String packageName;

    public static List<String> pendingKeys;

    public final g.j.g.a.d.m_2 client;

    public final g.j.b.b.o.i_2<String> certificateHashTask;
    public final Callback callback;

    public static final g.j.d.r.o_2<?> componentDescriptor;

    static {
        g.j.d.r.o_2.b builder = g.j.d.r.o_2.a(ConfigListener.class);
        builder.a(new g.j.d.r.x(Context.class, 1, 0));
        builder.a(new g.j.d.r.x(g.j.g.a.d.m_2.class, 1, 0));
        builder.a(new g.j.d.r.x(Callback.class, 1, 0));
        builder.c(h6.a);
        componentDescriptor = builder.b();
    }

    public final g.j.b.b.o.i_2<String> packageNameTask;


    public ConfigListener(Context context,
                          g.j.g.a.d.m_2 client, Callback callback) {
        new HashMap<>();
        new HashMap<>();
        this.packageName = context.getPackageName();
        this.certificateHash = g.j.g.a.d.c.a(context);
        this.client = client;
        this.callback = callback;

        this.packageNameTask = g.j.g.a.d.g_2.a().b(d6.a);

        this.certificateHashTask = g.j.g.a.d.g_2.a().b(client::c);
    }
}
