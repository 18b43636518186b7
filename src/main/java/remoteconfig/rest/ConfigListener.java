/*
 * Builds a listener from the app Context, an InstanceIdManager and a Callback. It is registered
 * through componentDescriptor, so the component framework supplies those three dependencies and
 * ConfigListenerFactory.FACTORY does the construction. The constructor reads the package name and
 * CertificateHash.of(context) at once. It then schedules two tasks on the shared TaskScheduler:
 * one runs LibraryPackageName.QUERY and one calls client.getInstanceId.
 */
package remoteconfig.rest;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.mlkit.common.sdkinternal.CertificateHash;
import com.google.mlkit.common.sdkinternal.InstanceIdManager;
import com.google.mlkit.common.sdkinternal.TaskScheduler;

import java.util.HashMap;
import java.util.List;

public final class ConfigListener {

    public interface Callback {
        void onConfig(ListenerConfig config);
    }

    public final String certificateHash;
    public final String packageName;

    public static List<String> pendingKeys;

    public final InstanceIdManager client;

    public final Task<String> certificateHashTask;
    public final Callback callback;

    public static final Component<?> componentDescriptor;

    static {
        Component.Builder<ConfigListener> builder = Component.builder(ConfigListener.class);
        builder.add(Dependency.required(Context.class));
        builder.add(Dependency.required(InstanceIdManager.class));
        builder.add(Dependency.required(Callback.class));
        builder.factory(ConfigListenerFactory.FACTORY);
        componentDescriptor = builder.build();
    }

    public final Task<String> packageNameTask;


    public ConfigListener(Context context,
                          InstanceIdManager client, Callback callback) {
        new HashMap<>();
        new HashMap<>();
        this.packageName = context.getPackageName();
        this.certificateHash = CertificateHash.of(context);
        this.client = client;
        this.callback = callback;

        this.packageNameTask = TaskScheduler.getInstance().schedule(LibraryPackageName.QUERY);

        // certificateHashTask holds the result of client.getInstanceId; the certificate hash
        // itself is already in certificateHash.
        this.certificateHashTask = TaskScheduler.getInstance().schedule(client::getInstanceId);
    }
}
