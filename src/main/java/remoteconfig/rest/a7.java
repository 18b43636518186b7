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
public final class a7 {
    public static final String URL_SETTING = "remoteconfig.url";

    public final Context b;
    public final String c;
    public final long f = 60L;
    public final long g_3 = 60L;
    public final s6 h;

    public a7(Context context, String appId, String apiKey, String namespace, s6 metricsLogger) {
        this.b = context;
        this.c = apiKey;
        this.h = metricsLogger;
    }

    public HttpURLConnection b() throws l7 {
        String url = System.getProperty(URL_SETTING);
        if (url == null) {
            throw new l7("The setting " + URL_SETTING + " names no server");
        }
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            return connection;
        } catch (IOException e) {
            throw new l7("Could not open " + url, e);
        }
    }

    public static b7 a(HttpURLConnection connection, byte[] body, Date lastFetchTime, u6 fetchMetrics,
                       u6 requestMetrics) throws l7, o7 {
        try {
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new o7(status, connection.getResponseMessage());
            }
            JSONObject response = new JSONObject(IOUtils.toString(connection.getInputStream(), StandardCharsets.UTF_8));
            JSONObject entries = response.optJSONObject("entries");
            return new b7(new z6(entries == null ? new JSONObject() : entries));
        } catch (IOException | JSONException e) {
            throw new l7("The fetch from the remote config server failed", e);
        } finally {
            connection.disconnect();
        }
    }
}
