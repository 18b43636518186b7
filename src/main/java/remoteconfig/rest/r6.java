package remoteconfig.rest;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.UUID;

/** Holds this app's installation id, made once and kept in the app's preferences. */
public final class r6 {
    public static final Component<r6> a_4 = Component.builder(r6.class)
        .add(Dependency.required(Context.class))
        .factory(container -> new r6(container.get(Context.class)))
        .build();

    public volatile a e;

    public r6(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("remoteconfig.rest.installation", Context.MODE_PRIVATE);
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            preferences.edit().putString("id", id).apply();
        }
        this.e = new a(new b(id));
    }

    /** An installation. */
    public static final class a {
        public final b a;

        public a(b id) {
            this.a = id;
        }
    }

    /** An installation id. */
    public static final class b {
        public final String a_4;

        public b(String id) {
            this.a_4 = id;
        }
    }
}
