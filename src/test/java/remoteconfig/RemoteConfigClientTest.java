/*
 * These tests run the remote-config REST client against a small HttpServer on the loopback
 * address. The server records each request's method, headers and body, then answers 200 with the
 * text in answer. The client is told where the server is through the remoteconfig.url property,
 * which is set before each test and cleared after. Log output is captured through ShadowLog, which
 * is cleared per test, so the tests can check what the client logs. The client comes either from
 * the component registry or from newClient.
 */
package remoteconfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;
import android.util.Log;


import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.Components;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import remoteconfig.rest.CallMetrics;
import remoteconfig.rest.ConfigListener;
import remoteconfig.rest.EventSink;
import remoteconfig.rest.FetchCompleteHandler;
import remoteconfig.rest.FetchException;
import remoteconfig.rest.FetchReport;
import remoteconfig.rest.ImmutableMap;
import remoteconfig.rest.Installations;
import remoteconfig.rest.RemoteConfigLogger;
import remoteconfig.rest.RemoteConfigRestClient;

@RunWith(RobolectricTestRunner.class)
public class RemoteConfigClientTest {
    private HttpServer server;
    /**
     * This must be set before a fetch reaches the server, or the handler fails on a null answer.
     */
    private String answer;
    private String method;
    private Map<String, List<String>> headers;
    /**
     * body stays null if no request reached the server. missingInstallationIdThrows relies on
     * this.
     */
    private String body;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port. A backlog of 0 means the default.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/fetch", exchange -> {
            method = exchange.getRequestMethod();
            // Case-insensitive keys let the header checks match however the client spells each
            // header name.
            headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            headers.putAll(exchange.getRequestHeaders());
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // The length given matches the bytes written, so the reply is sent with a fixed
            // length.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        System.setProperty("remoteconfig.url", "http://localhost:" + server.getAddress().getPort() + "/fetch");
        ShadowLog.clear();
    }

    @After
    public void stopServer() {
        server.stop(0);
        System.clearProperty("remoteconfig.url");
    }

    @Test
    public void fetchesAConfigThroughTheRuntime() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ConfigListener listener = Components.get(app).get(ConfigListener.class);
        // The package-name task finishes on another thread, so the test polls until it is done.
        while (!listener.packageNameTask.isComplete()) {
            Thread.sleep(5);
        }
        assertEquals("remoteconfig.rest", listener.packageNameTask.getResult());
        assertEquals(app.getPackageName(), listener.packageName);
        RemoteConfigRestClient client = Components.get(app).get(RemoteConfigRestClient.class);
        // Each entry value shows a way of converting. A quoted JSON string loses its quotes, so
        // "\"two words\"" becomes "two words". A bare word stays as it is. Numbers, booleans,
        // objects, lists and null become their JSON text. An empty string stays empty.
        answer = "{\"state\":\"UPDATE\",\"entries\":{\"text\":\"\\\"two words\\\"\",\"word\":\"plain\",\"number\":42,"
            + "\"flag\":true,\"object\":{\"a\":1},\"list\":[1,2],\"none\":null,\"empty\":\"\"}}";
        RemoteConfigRestClient.FetchCall call = client.new FetchCall("token-1", new Date(), new CallMetrics());
        // Enabling DEBUG for this tag is what makes the client's request logging appear in
        // ShadowLog.
        ShadowLog.setLoggable("MLKitRemoteConfigFetch", Log.DEBUG);

        assertTrue(call.fetch());

        ImmutableMap<String, String> config = call.fetchedConfig;
        assertEquals("two words", config.get("text"));
        assertEquals("plain", config.get("word"));
        assertEquals("42", config.get("number"));
        assertEquals("true", config.get("flag"));
        assertEquals("{\"a\":1}", config.get("object"));
        assertEquals("[1,2]", config.get("list"));
        assertEquals("null", config.get("none"));
        assertEquals("", config.get("empty"));
        assertEquals(8, config.size());

        assertEquals("POST", method);
        assertEquals("application/json", headers.get("Content-Type").get(0));
        assertEquals("application/json", headers.get("Accept").get(0));
        assertEquals(app.getPackageName(), headers.get("X-Android-Package").get(0));
        assertEquals("yes", headers.get("X-Google-GFE-Can-Retry").get(0));
        assertTrue(headers.containsKey("X-Goog-Api-Key"));
        JSONObject sent = new JSONObject(body);
        // The request body names the installation's id and the token passed to FetchCall.
        assertEquals(client.installations.installation.id.value, sent.getString("appInstanceId"));
        assertEquals("token-1", sent.getString("appInstanceIdToken"));
        assertEquals(Locale.getDefault().getCountry(), sent.getString("countryCode"));
        assertEquals(Locale.getDefault().toString(), sent.getString("languageCode"));
        assertEquals(Integer.toString(Build.VERSION.SDK_INT), sent.getString("platformVersion"));
        assertEquals(TimeZone.getDefault().getID(), sent.getString("timeZone"));
        assertEquals(app.getPackageName(), sent.getString("packageName"));
        assertEquals(0, sent.getJSONObject("analyticsUserProperties").length());
        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MLKitRemoteConfigFetch")) {
            logged.append(item.msg).append('\n');
        }
        assertTrue(logged.toString(), logged.indexOf("HTTP Request Header: Accept: application/json") >= 0);
        // The log shows headers and the body, but never the API-key header or the token.
        assertFalse(logged.toString(), logged.indexOf("Api-Key") >= 0 || logged.indexOf("token-1") >= 0);
        assertTrue(logged.toString(), logged.indexOf("\"appInstanceId\":\"" + sent.getString("appInstanceId")) >= 0);
        assertTrue(ShadowLog.getLogsForTag("MLKit remote-config").get(0).msg.startsWith("REMOTE_CONFIG_FRC_FETCH"));
    }

    @Test
    public void malformedValueIsAnsweredFalseAndTheClientFetchesAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // "two words" without quotes is not accepted, so the whole fetch fails even though "good"
        // is fine.
        answer = "{\"entries\":{\"good\":\"1\",\"bad\":\"two words\"}}";
        CallMetrics metrics = new CallMetrics();
        RemoteConfigRestClient client = newClient(app);
        RemoteConfigRestClient.FetchCall call = client.new FetchCall("token", new Date(), metrics);
        assertFalse(call.fetch());
        assertNull(call.fetchedConfig);
        // One fetch that fails adds exactly one error code to the metrics.
        assertEquals(List.of(FetchReport.ErrorCode.RPC_RETURNED_MALFORMED_RESULT), metrics.errors);
        answer = "{\"entries\":{\"good\":\"2\"}}";
        // The same client and metrics fetch again, and this time the fetch succeeds.
        call = client.new FetchCall("token", new Date(), metrics);
        assertTrue(call.fetch());
        assertEquals("2", call.fetchedConfig.get("good"));
    }

    @Test
    public void missingInstallationIdThrows() {
        Application app = RuntimeEnvironment.getApplication();
        RemoteConfigRestClient client = newClient(app);
        client.installations.installation = new Installations.Installation(new Installations.InstallationId(null));
        // With a null installation id, the fetch throws before any request is sent. That is why
        // body stays null.
        FetchException error = assertThrows(FetchException.class, () -> client.new FetchCall("token", new Date(), new CallMetrics()).fetch());
        assertEquals("Fetch failed: Firebase instance id is null.", error.getMessage());
        assertNull(body);
    }

    @Test
    public void parseConfigGrowsAndRejectsMalformedValues() throws Exception {
        JSONObject response = new JSONObject();
        for (int i = 0; i < 9; i++) {
            response.put("k" + i, "\"v" + i + "\"");
        }
        ImmutableMap<String, String> config = RemoteConfigRestClient.parseConfig(response);
        assertEquals(9, config.size());
        assertEquals("v8", config.get("k8"));
        // A lone "{" is not valid JSON. parseConfig throws JSONException here rather than skipping
        // the value.
        assertThrows(JSONException.class, () -> RemoteConfigRestClient.parseConfig(new JSONObject("{\"k\":\"{\"}")));
    }

    @Test
    public void completeHandlerLogsAndReportsFailedOrEmptyFetches() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RemoteConfigRestClient client = newClient(app);
        // Runnable::run runs each continuation right away on this thread. The continuation is
        // successful even when its input task failed.
        Task<Object> done = Tasks.forResult(RemoteConfigRestClient.parseConfig(new JSONObject()))
            .continueWith(Runnable::run, new FetchCompleteHandler(client, new CallMetrics()));
        assertTrue(done.isSuccessful());
        Tasks.forResult(null).continueWith(Runnable::run, new FetchCompleteHandler(client, new CallMetrics()));
        Task<Object> failed = Tasks.forException(new IllegalStateException("offline"))
            .continueWith(Runnable::run, new FetchCompleteHandler(client, new CallMetrics()));
        assertTrue(failed.isSuccessful());
        StringBuilder logged = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MLKit RemoteConfigRestC")) {
            logged.append(item.type == Log.ERROR ? "E " : "D ").append(item.msg).append('\n');
        }
        // An empty config is logged at debug level. A null result and a failed task are each
        // logged as errors.
        assertEquals("D Creating HTTP connection to remote config service\nD Got remote config.\n"
            + "E Remote config was null!\nE Fetch failed\n", logged.toString());
        // Each of the three completions sends one event through the remote-config logger.
        assertEquals(3, ShadowLog.getLogsForTag("MLKit remote-config").size());
    }

    private static RemoteConfigRestClient newClient(Application app) {
        // The client is built directly, with its own Installations and a logger that makes a new
        // EventSink. The component registry is not used.
        return new RemoteConfigRestClient(app, new Installations(app), new RemoteConfigLogger(app, EventSink::new));
    }
}
