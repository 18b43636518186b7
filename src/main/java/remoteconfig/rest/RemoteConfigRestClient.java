package remoteconfig.rest;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.AndroidUtilsLight;
import com.google.android.gms.common.util.Hex;
import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import g.j.b.b.i.a.wt2;
import remoteconfig.rest.a7;
import remoteconfig.rest.ad;
import remoteconfig.rest.b7;
import remoteconfig.rest.g7;
import remoteconfig.rest.h7;
import remoteconfig.rest.j7;
import remoteconfig.rest.k1;
import remoteconfig.rest.k7;
import remoteconfig.rest.l7;
import remoteconfig.rest.m6;
import remoteconfig.rest.m7;
import remoteconfig.rest.n7;
import remoteconfig.rest.o7;
import remoteconfig.rest.qb;
import remoteconfig.rest.r6;
import remoteconfig.rest.r7;
import remoteconfig.rest.s2;
import remoteconfig.rest.s6;
import remoteconfig.rest.u6;
import remoteconfig.rest.uc;
import remoteconfig.rest.xc;
import remoteconfig.rest.z6;

import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteConfigRestClient {

  public final Map<String, String> settings = new TreeMap<>();

  public final Context context;
  public final r6 installations;
  public final Executor executor;
  public final HttpURLConnection connection;
  public final a7 requestFactory;
  public final m7 cache;
  public final n7 sessionStore;
  public volatile xc<String, String> activeConfig;
  public volatile xc<String, String> fetchedConfig;

  public final class FetchCall implements r7 {
    public final String instanceId;
    public final Date lastFetchTime;
    public final u6 fetchMetrics;
    public xc<String, String> fetchedConfig;
    public z6 response;

    public FetchCall(String instanceId, Date lastFetchTime, u6 fetchMetrics) {
      this.instanceId = instanceId;
      this.lastFetchTime = lastFetchTime;
      this.fetchMetrics = fetchMetrics;
    }

    @Override
    public final boolean zza() throws l7, o7 {
      a7 requestFactory = RemoteConfigRestClient.this.requestFactory;
      // a connection serves one request, so each fetch opens its own
      HttpURLConnection connection = requestFactory.b();
      r6 installations = RemoteConfigRestClient.this.installations;
      Preconditions.checkState(installations.e != null);
      String appInstanceId = installations.e.a.a_4;
      String appInstanceIdToken = this.instanceId;
      xc<Object, Object> userProperties = ad.s;
      connection.setDoOutput(true);
      TimeUnit unit = TimeUnit.SECONDS;
      connection.setConnectTimeout((int) unit.toMillis(requestFactory.f));
      connection.setReadTimeout((int) unit.toMillis(requestFactory.g_3));
      String certificateHash = null;
      connection.setRequestProperty("If-None-Match", null);
      connection.setRequestProperty("X-Goog-Api-Key", requestFactory.c);
      connection.setRequestProperty("X-Android-Package", requestFactory.b.getPackageName());
      try {
        Context appContext = requestFactory.b;
        byte[] certificateBytes = AndroidUtilsLight.getPackageCertificateHashBytes(appContext, appContext.getPackageName());
        if (certificateBytes == null) {
          Log.e("MLKitRemoteConfigFetch",
              "Could not get fingerprint hash for package: " + requestFactory.b.getPackageName());
        } else {
          certificateHash = Hex.bytesToStringUppercase(certificateBytes, false);
        }
      } catch (PackageManager.NameNotFoundException e) {
        Log.e("MLKitRemoteConfigFetch", "No such package: " + requestFactory.b.getPackageName(), e);
      }
      connection.setRequestProperty("X-Android-Cert", certificateHash);
      connection.setRequestProperty("X-Google-GFE-Can-Retry", "yes");
      connection.setRequestProperty("Content-Type", "application/json");
      connection.setRequestProperty("Accept", "application/json");
      for (Map.Entry<Object, Object> entry : userProperties.entrySet()) {
        connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
      }
      if (Log.isLoggable("MLKitRemoteConfigFetch", 3)) {
        for (Map.Entry<String, List<String>> header : connection.getRequestProperties().entrySet()) {
          String key = header.getKey();
          // the API key and the certificate hash stay out of the log
          if (!wt2.I0(key).contains("api-key") && !wt2.I0(key).contains("android-cert")) {
            for (String value : header.getValue()) {
              Log.d("MLKitRemoteConfigFetch", "HTTP Request Header: " + key + ": " + value);
            }
          }
        }
      }
      Map<String, Object> requestBody = new HashMap<>();
      if (appInstanceId == null) {
        throw new l7("Fetch failed: Firebase instance id is null.");
      }
      requestBody.put("appInstanceId", appInstanceId);
      requestBody.put("appInstanceIdToken", appInstanceIdToken);
      requestBody.put("appId", "");
      Locale locale = requestFactory.b.getResources().getConfiguration().locale;
      requestBody.put("countryCode", locale.getCountry());
      requestBody.put("languageCode", locale.toString());
      requestBody.put("platformVersion", Integer.toString(Build.VERSION.SDK_INT));
      requestBody.put("timeZone", TimeZone.getDefault().getID());
      try {
        PackageInfo packageInfo = requestFactory.b.getPackageManager()
            .getPackageInfo(requestFactory.b.getPackageName(), 0);
        if (packageInfo != null) {
          requestBody.put("appVersion", packageInfo.versionName);
        }
      } catch (PackageManager.NameNotFoundException e) {
        // the app version is left out
      }
      requestBody.put("packageName", requestFactory.b.getPackageName());
      requestBody.put("sdkVersion", "o:a:mlkit:1.0.0");
      requestBody.put("analyticsUserProperties", new JSONObject(userProperties));
      JSONObject body = new JSONObject(requestBody);
      if (Log.isLoggable("MLKitRemoteConfigFetch", 3)) {
        JSONObject loggedBody = new JSONObject();
        Iterator<String> keys = body.keys();
        while (keys.hasNext()) {
          String key = keys.next();
          try {
            loggedBody.put(key, body.get(key));
          } catch (JSONException e) {
            throw new IllegalStateException("shallowCopyJsonObject: concurrent mutation?", e);
          }
        }
        loggedBody.remove("appInstanceIdToken");
        Log.d("MLKitRemoteConfigFetch", "HTTP Request Body: " + loggedBody);
      }
      byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
      u6 requestMetrics = new u6();
      requestMetrics.a();
      b7 fetchResponse;
      try {
        fetchResponse = a7.a(connection, bytes, this.lastFetchTime, this.fetchMetrics, requestMetrics);
      } finally {
        requestMetrics.b();
        s6 metricsLogger = requestFactory.h;
        metricsLogger.a(s2.REMOTE_CONFIG_FRC_FETCH, requestMetrics);
      }
      Log.d("MLKit RemoteConfigRestC", "Got FetchResponse");
      z6 response = fetchResponse.a;
      this.response = response;

      try {
        this.fetchedConfig = RemoteConfigRestClient.parseConfig(response.c);
        return true;
      } catch (JSONException e) {
        fetchMetrics.e.add(k1.a.RPC_RETURNED_MALFORMED_RESULT);
        Log.e("MLKit RemoteConfigRestC", "Fetched remote config setting has invalid format: " + response.c,
            e);
        return false;
      }
    }
  }

  public static xc<String, String> parseConfig(JSONObject configResponse) throws JSONException {
    h7 keys = new h7(configResponse);
    Object[] keysAndValues = new Object[8];
    int entryCount = 0;

    for (String key : (Iterable<String>) keys) {
      String stringValue;
      try {
        String rawValue = configResponse.getString(key);
        if (rawValue == null) {
          stringValue = null;
        } else if (rawValue.isEmpty()) {
          stringValue = "";
        } else {
          // re-reads the value as a JSON literal
          String wrapped = new StringBuilder(rawValue.length() + 13).append("{ \"value\": ").append(rawValue)
              .append(" }").toString();
          stringValue = new JSONObject(wrapped).getString("value");
        }
      } catch (JSONException e) {
        Log.e("MLKit RemoteConfigRestC", "Getting JSON string value for remote config key " + key + " failed",
            e);
        throw e;
      }

      int requiredLength = entryCount + 1 << 1;
      if (requiredLength > keysAndValues.length) {
        keysAndValues = Arrays.copyOf(keysAndValues, qb.a(keysAndValues.length, requiredLength));
      }
      wt2.h0(key, stringValue);
      keysAndValues[entryCount * 2] = key;
      keysAndValues[entryCount * 2 + 1] = stringValue;
      entryCount++;
    }

    return ad.f(entryCount, keysAndValues);
  }

  public RemoteConfigRestClient(Context context, r6 installations, n7 sessionStore) {
    this.executor = singleThreadExecutor;
    this.context = context;
    this.installations = installations;
    this.sessionStore = sessionStore;
    this.requestFactory = new a7(context, "", m6.a_4, "firebase", sessionStore);

    HttpURLConnection connection;
    try {
      Log.d("MLKit RemoteConfigRestC", "Creating HTTP connection to remote config service");
      connection = this.requestFactory.b();
    } catch (k7 e) {
      Log.e("MLKit RemoteConfigRestC", "Creating HTTP connection to remote config service failed", e);
      connection = null;
    }

    this.connection = connection;
    this.cache = new m7(context);
  }

  public static final ExecutorService singleThreadExecutor;

  public static final long defaultCacheSeconds;
  public static final Component<?> componentDescriptor;
  public static final Component<?> configStoreComponent;
  public static final uc<Component<?>> componentList;

  static {
    Component.Builder<RemoteConfigRestClient> clientBuilder = Component.builder(RemoteConfigRestClient.class);
    clientBuilder.add(Dependency.required(Context.class));
    clientBuilder.add(Dependency.required(r6.class));
    clientBuilder.add(Dependency.required(n7.class));
    clientBuilder.factory(g7.a);
    componentDescriptor = clientBuilder.build();
    Component.Builder<n7> storeBuilder = Component.builder(n7.class);
    storeBuilder.add(Dependency.required(Context.class));
    storeBuilder.add(Dependency.required(s6.a.class));
    storeBuilder.factory(j7.a);
    configStoreComponent = storeBuilder.build();
    componentList = uc.u(componentDescriptor, configStoreComponent, r6.a_4);
    singleThreadExecutor = Executors.newSingleThreadExecutor();
    defaultCacheSeconds = TimeUnit.HOURS.toSeconds(12L);
  }
}
