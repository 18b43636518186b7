/*
 * Fetches remote config over HTTP and turns the response into an immutable string map. The
 * component framework builds the client from Context, Installations and RemoteConfigLogger through
 * componentDescriptor. The constructor sets up a RequestFactory, tries one connection up front and
 * creates a ConfigCache. A FetchCall does the work: fetch opens a fresh connection, sets timeouts
 * and headers, builds a JSON body from the installation id, locale, platform and package data,
 * sends it with RequestFactory.fetch and hands the returned entries to parseConfig. The parsed map
 * and the raw response are kept on the FetchCall, not on the client.
 */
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
  public final Installations installations;
  public final Executor executor;
  /**
   * Opened once by the constructor and left null if that failed; fetch does not use it and opens
   * its own connection.
   */
  public final HttpURLConnection connection;
  public final RequestFactory requestFactory;
  public final ConfigCache cache;
  public final RemoteConfigLogger sessionStore;
  /**
   * volatile so a newly assigned map reference is visible to other threads without locking.
   */
  public volatile ImmutableMap<String, String> activeConfig;
  public volatile ImmutableMap<String, String> fetchedConfig;

  /**
   * State for one fetch. instanceId is sent as appInstanceIdToken, and lastFetchTime and
   * fetchMetrics go to RequestFactory.fetch. response and fetchedConfig are filled in as fetch
   * proceeds.
   */
  public final class FetchCall implements Fetcher {
    public final String instanceId;
    public final Date lastFetchTime;
    public final CallMetrics fetchMetrics;
    public ImmutableMap<String, String> fetchedConfig;
    public FetchedConfig response;

    public FetchCall(String instanceId, Date lastFetchTime, CallMetrics fetchMetrics) {
      this.instanceId = instanceId;
      this.lastFetchTime = lastFetchTime;
      this.fetchMetrics = fetchMetrics;
    }

    /**
     * Returns true once the config is parsed and false when the entries are malformed. A missing
     * installation or a null installation id throws. Errors from RequestFactory.fetch propagate
     * after the request metrics are logged.
     */
    @Override
    public final boolean fetch() throws FetchException, ServerErrorException {
      RequestFactory requestFactory = RemoteConfigRestClient.this.requestFactory;
      // a connection serves one request, so each fetch opens its own
      HttpURLConnection connection = requestFactory.openConnection();
      Installations installations = RemoteConfigRestClient.this.installations;
      Preconditions.checkState(installations.installation != null);
      String appInstanceId = installations.installation.id.value;
      String appInstanceIdToken = this.instanceId;
      // userProperties is always empty here, so the header loop below adds nothing and
      // analyticsUserProperties is sent as an empty JSON object.
      ImmutableMap<Object, Object> userProperties = ArrayImmutableMap.EMPTY;
      connection.setDoOutput(true);
      TimeUnit unit = TimeUnit.SECONDS;
      // Timeouts are configured in seconds and converted to milliseconds, so a setting of 10 gives
      // 10000.
      connection.setConnectTimeout((int) unit.toMillis(requestFactory.connectTimeoutSeconds));
      connection.setReadTimeout((int) unit.toMillis(requestFactory.readTimeoutSeconds));
      // Stays null when the package or its signing certificate cannot be found; each case is
      // logged and the request still goes ahead.
      String certificateHash = null;
      connection.setRequestProperty("If-None-Match", null);
      connection.setRequestProperty("X-Goog-Api-Key", requestFactory.apiKey);
      connection.setRequestProperty("X-Android-Package", requestFactory.context.getPackageName());
      try {
        Context appContext = requestFactory.context;
        byte[] certificateBytes = AndroidUtilsLight.getPackageCertificateHashBytes(appContext, appContext.getPackageName());
        if (certificateBytes == null) {
          Log.e("MLKitRemoteConfigFetch",
              "Could not get fingerprint hash for package: " + requestFactory.context.getPackageName());
        } else {
          certificateHash = Hex.bytesToStringUppercase(certificateBytes, false);
        }
      } catch (PackageManager.NameNotFoundException e) {
        Log.e("MLKitRemoteConfigFetch", "No such package: " + requestFactory.context.getPackageName(), e);
      }
      connection.setRequestProperty("X-Android-Cert", certificateHash);
      connection.setRequestProperty("X-Google-GFE-Can-Retry", "yes");
      connection.setRequestProperty("Content-Type", "application/json");
      connection.setRequestProperty("Accept", "application/json");
      for (Map.Entry<Object, Object> entry : userProperties.entrySet()) {
        connection.setRequestProperty((String) entry.getKey(), (String) entry.getValue());
      }
      if (Log.isLoggable("MLKitRemoteConfigFetch", Log.DEBUG)) {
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
      // The id is read before the headers are set but only checked here, so a null id fails with
      // FetchException after the connection is configured and before any body is built.
      if (appInstanceId == null) {
        throw new FetchException("Fetch failed: Firebase instance id is null.");
      }
      requestBody.put("appInstanceId", appInstanceId);
      requestBody.put("appInstanceIdToken", appInstanceIdToken);
      requestBody.put("appId", "");
      Locale locale = requestFactory.context.getResources().getConfiguration().locale;
      requestBody.put("countryCode", locale.getCountry());
      // countryCode holds only the country, while languageCode is the full locale string, for
      // example US and en_US for English in the United States.
      requestBody.put("languageCode", locale.toString());
      requestBody.put("platformVersion", Integer.toString(Build.VERSION.SDK_INT));
      requestBody.put("timeZone", TimeZone.getDefault().getID());
      try {
        PackageInfo packageInfo = requestFactory.context.getPackageManager()
            .getPackageInfo(requestFactory.context.getPackageName(), 0);
        if (packageInfo != null) {
          requestBody.put("appVersion", packageInfo.versionName);
        }
      } catch (PackageManager.NameNotFoundException e) {
        // the app version is left out
      }
      requestBody.put("packageName", requestFactory.context.getPackageName());
      requestBody.put("sdkVersion", "o:a:mlkit:1.0.0");
      requestBody.put("analyticsUserProperties", new JSONObject(userProperties));
      JSONObject body = new JSONObject(requestBody);
      if (Log.isLoggable("MLKitRemoteConfigFetch", Log.DEBUG)) {
        // A shallow copy is logged so appInstanceIdToken can be removed from it without touching
        // the body that is sent.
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
      CallMetrics requestMetrics = new CallMetrics();
      requestMetrics.start();
      FetchResponse fetchResponse;
      // The finally block stops and logs the request metrics as REMOTE_CONFIG_FRC_FETCH whether
      // RequestFactory.fetch returns or throws.
      try {
        fetchResponse = RequestFactory.fetch(connection, bytes, this.lastFetchTime, this.fetchMetrics, requestMetrics);
      } finally {
        requestMetrics.stop();
        EventLogger metricsLogger = requestFactory.metricsLogger;
        metricsLogger.log(LoggedEvent.REMOTE_CONFIG_FRC_FETCH, requestMetrics);
      }
      Log.d("MLKit RemoteConfigRestC", "Got FetchResponse");
      FetchedConfig response = fetchResponse.config;
      // The raw response is stored before parsing, so it stays available even when parsing fails
      // below.
      this.response = response;

      try {
        this.fetchedConfig = RemoteConfigRestClient.parseConfig(response.entries);
        return true;
      } catch (JSONException e) {
        // Malformed entries are recorded on fetchMetrics and reported by returning false rather
        // than by throwing; fetchedConfig keeps its earlier value.
        fetchMetrics.errors.add(FetchReport.ErrorCode.RPC_RETURNED_MALFORMED_RESULT);
        Log.e("MLKit RemoteConfigRestC", "Fetched remote config setting has invalid format: " + response.entries,
            e);
        return false;
      }
    }
  }

  /**
   * Builds the map in a flat array of alternating keys and values, with the key at 2i and the
   * value at 2i + 1, starting with room for four entries. Any JSONException is logged with its key
   * and rethrown, so one bad entry fails the whole map.
   */
  public static ImmutableMap<String, String> parseConfig(JSONObject configResponse) throws JSONException {
    JsonKeys keys = new JsonKeys(configResponse);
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
          // The capacity of 13 matches the 11 characters of the added prefix plus the 2 of the
          // suffix. For a raw value of "on", quotes included, the wrapped text parses and
          // getString returns on without quotes.
          stringValue = new JSONObject(wrapped).getString("value");
        }
      } catch (JSONException e) {
        Log.e("MLKit RemoteConfigRestC", "Getting JSON string value for remote config key " + key + " failed",
            e);
        throw e;
      }

      // Shift binds looser than addition, so this is (entryCount + 1) * 2. The fifth entry needs
      // 10 slots, more than the initial 8, and triggers the first growth.
      int requiredLength = entryCount + 1 << 1;
      if (requiredLength > keysAndValues.length) {
        keysAndValues = Arrays.copyOf(keysAndValues, ArrayCapacity.expandedCapacity(keysAndValues.length, requiredLength));
      }
      wt2.h0(key, stringValue);
      keysAndValues[entryCount * 2] = key;
      keysAndValues[entryCount * 2 + 1] = stringValue;
      entryCount++;
    }

    return ArrayImmutableMap.create(entryCount, keysAndValues);
  }

  /**
   * Every client shares the static single-thread executor. A RemoteConfigException while opening
   * the first connection is logged and leaves connection null instead of failing construction.
   */
  public RemoteConfigRestClient(Context context, Installations installations, RemoteConfigLogger sessionStore) {
    this.executor = singleThreadExecutor;
    this.context = context;
    this.installations = installations;
    this.sessionStore = sessionStore;
    this.requestFactory = new RequestFactory(context, "", ApiKey.VALUE, "firebase", sessionStore);

    HttpURLConnection connection;
    try {
      Log.d("MLKit RemoteConfigRestC", "Creating HTTP connection to remote config service");
      connection = this.requestFactory.openConnection();
    } catch (RemoteConfigException e) {
      Log.e("MLKit RemoteConfigRestC", "Creating HTTP connection to remote config service failed", e);
      connection = null;
    }

    this.connection = connection;
    this.cache = new ConfigCache(context);
  }

  public static final ExecutorService singleThreadExecutor;

  public static final long defaultCacheSeconds;
  public static final Component<?> componentDescriptor;
  public static final Component<?> configStoreComponent;
  public static final ImmutableList<Component<?>> componentList;

  static {
    Component.Builder<RemoteConfigRestClient> clientBuilder = Component.builder(RemoteConfigRestClient.class);
    clientBuilder.add(Dependency.required(Context.class));
    clientBuilder.add(Dependency.required(Installations.class));
    clientBuilder.add(Dependency.required(RemoteConfigLogger.class));
    clientBuilder.factory(ClientFactory.FACTORY);
    componentDescriptor = clientBuilder.build();
    Component.Builder<RemoteConfigLogger> storeBuilder = Component.builder(RemoteConfigLogger.class);
    storeBuilder.add(Dependency.required(Context.class));
    storeBuilder.add(Dependency.required(EventLogger.SinkFactory.class));
    storeBuilder.factory(RemoteConfigLoggerFactory.FACTORY);
    configStoreComponent = storeBuilder.build();
    componentList = ImmutableList.of(componentDescriptor, configStoreComponent, Installations.COMPONENT);
    singleThreadExecutor = Executors.newSingleThreadExecutor();
    defaultCacheSeconds = TimeUnit.HOURS.toSeconds(12L);
  }
}
