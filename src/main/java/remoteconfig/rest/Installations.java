/*
 * Gives each app install a stable random id. The constructor reads the id from private shared
 * preferences, or on first run makes a random UUID and stores it, and then wraps it in an
 * Installation. COMPONENT builds one from the container's Context.
 */
package remoteconfig.rest;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.UUID;

/** Holds this app's installation id, made once and kept in the app's preferences. */
public final class Installations {
    public static final Component<Installations> COMPONENT = Component.builder(Installations.class)
        .add(Dependency.required(Context.class))
        .factory(container -> new Installations(container.get(Context.class)))
        .build();

    /**
     * Volatile, so a replacement written on one thread is seen by reads on others.
     */
    public volatile Installation installation;

    public Installations(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("remoteconfig.rest.installation", Context.MODE_PRIVATE);
        String id = preferences.getString("id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            // apply writes to disk in the background, but the in-memory preferences return the new
            // id to later reads at once.
            preferences.edit().putString("id", id).apply();
        }
        this.installation = new Installation(new InstallationId(id));
    }

    /** An installation. */
    public static final class Installation {
        public final InstallationId id;

        public Installation(InstallationId id) {
            this.id = id;
        }
    }

    /** An installation id. */
    public static final class InstallationId {
        public final String value;

        public InstallationId(String id) {
            this.value = id;
        }
    }
}
