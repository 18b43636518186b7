/*
 * Runs after a remote config fetch task ends. It stops the call timing and logs it as
 * REMOTE_CONFIG_FETCH through the client's logger. It then logs whether the task failed, returned
 * null or produced a config. It returns null in every case, and the fetched map is not stored.
 */
package remoteconfig.rest;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class FetchCompleteHandler implements Continuation {
  public final CallMetrics metrics;
  public final RemoteConfigRestClient client;

  @Override
  public final Object then(Task task) {
    this.metrics.stop();
    EventLogger sessionStore = this.client.sessionStore;
    sessionStore.log(LoggedEvent.REMOTE_CONFIG_FETCH, this.metrics);
    if (!task.isSuccessful()) {
      Log.e("MLKit RemoteConfigRestC", "Fetch failed", task.getException());
      return null;
    }
    ImmutableMap<String, String> config = (ImmutableMap) task.getResult();
    if (config == null) {
      Log.e("MLKit RemoteConfigRestC", "Remote config was null!");
      return null;
    }
    Log.d("MLKit RemoteConfigRestC", "Got remote config.");
    return null;
  }

  public FetchCompleteHandler(RemoteConfigRestClient client, CallMetrics metrics) {
    this.client = client;
    this.metrics = metrics;
  }
}
