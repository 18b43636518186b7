package remoteconfig.rest;

import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import remoteconfig.rest.s2;
import remoteconfig.rest.s6;
import remoteconfig.rest.u6;
import remoteconfig.rest.xc;

public final class FetchCompleteHandler implements Continuation {
  public final u6 metrics;
  public final RemoteConfigRestClient client;

  @Override
  public final Object then(Task task) {
    this.metrics.b();
    s6 sessionStore = this.client.sessionStore;
    sessionStore.a(s2.REMOTE_CONFIG_FETCH, this.metrics);
    if (!task.isSuccessful()) {
      Log.e("MLKit RemoteConfigRestC", "Fetch failed", task.getException());
      return null;
    }
    xc<String, String> config = (xc) task.getResult();
    if (config == null) {
      Log.e("MLKit RemoteConfigRestC", "Remote config was null!");
      return null;
    }
    Log.d("MLKit RemoteConfigRestC", "Got remote config.");
    return null;
  }

  public FetchCompleteHandler(RemoteConfigRestClient client, u6 metrics) {
    this.client = client;
    this.metrics = metrics;
  }
}
