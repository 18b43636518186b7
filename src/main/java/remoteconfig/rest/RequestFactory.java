/*
 * Opens a POST connection to the URL named by a system property. fetch then writes the request
 * body, requires status 200, parses the JSON answer and wraps its entries object in a
 * FetchedConfig. Callers call openConnection first and pass its connection to fetch, which
 * disconnects it however it ends.
 */
package remoteconfig.rest;

import android.content.Context;

import org.apache.commons.io.IOUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Date;

/**
 * Makes the fetch requests: a POST connection to the URL of the setting {@code remoteconfig.url},
 * the timeouts and the API key, and reads a response's entries.
 */
public final class RequestFactory {
    public static final String URL_SETTING = "remoteconfig.url";

    public final Context context;
    public final String apiKey;
    public final long connectTimeoutSeconds = 60L;
    public final long readTimeoutSeconds = 60L;
    public final EventLogger metricsLogger;

    public RequestFactory(Context context, String appId, String apiKey, String namespace, EventLogger metricsLogger) {
        this.context = context;
        this.apiKey = apiKey;
        this.metricsLogger = metricsLogger;
    }

    public HttpURLConnection openConnection() throws FetchException {
        // Read on each call, so a changed property applies to the next connection.
        String url = System.getProperty(URL_SETTING);
        if (url == null) {
            // Without the property no request is made, and the caller gets a FetchException.
            throw new FetchException("The setting " + URL_SETTING + " names no server");
        }
        try {
            // A malformed URL string throws MalformedURLException, an IOException, so it also ends
            // as a FetchException.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            return connection;
        } catch (IOException e) {
            throw new FetchException("Could not open " + url, e);
        }
    }

    public static FetchResponse fetch(HttpURLConnection connection, byte[] body, Date lastFetchTime, CallMetrics fetchMetrics,
                       CallMetrics requestMetrics) throws FetchException, ServerErrorException {
        try {
            // The body is fully written and the stream closed before getResponseCode waits for the
            // answer.
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            // Any status other than 200, even another 2xx, is an error here. ServerErrorException
            // is neither an IOException nor a JSONException, so the catch below lets it through
            // unchanged.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new ServerErrorException(status, connection.getResponseMessage());
            }
            JSONObject response = new JSONObject(IOUtils.toString(connection.getInputStream(), StandardCharsets.UTF_8));
            // A response with no object under entries, or with a non-object there, gives an empty
            // config rather than an error.
            JSONObject entries = response.optJSONObject("entries");
            return new FetchResponse(new FetchedConfig(entries == null ? new JSONObject() : entries));
        } catch (IOException | JSONException e) {
            throw new FetchException("The fetch from the remote config server failed", e);
        } finally {
            // Runs on success and on every exception, so the connection is always released once
            // fetch returns.
            connection.disconnect();
        }
    }
}
