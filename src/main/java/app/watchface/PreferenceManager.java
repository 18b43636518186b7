package app.watchface;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's settings, kept in one SharedPreferences file; objects are stored as JSON through gson.
 * init must run before getInstance.
 */
public class PreferenceManager {

    private static PreferenceManager instance;

    private final Context application;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private PreferenceManager(Context context) {
        application = context;
        // The file is named after the package plus "_preferences", so a package a.b keeps its
        // settings in a.b_preferences.
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * Binds to the given context's application; a call from the same application keeps the instance.
     */
    public static void init(Context context) {
        // The check is by identity with the application context, so init from any activity of the
        // same app keeps the instance; getInstance returns null until init has run once.
        if (instance == null || instance.application != context.getApplicationContext()) {
            instance = new PreferenceManager(context.getApplicationContext());
        }
    }

    public static PreferenceManager getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void saveBoolean(String key, boolean value) {
        // apply writes to disk in the background; a read right after already sees the new value.
        preferences.edit().putBoolean(key, value).apply();
    }

    public void saveString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void saveObject(String key, Object value) {
        saveString(key, gson.toJson(value));
    }

    /**
     * Null when nothing is stored under the key.
     */
    public <T> T getObject(String key, Class<T> type) {
        // gson gives null for a null string, so an absent key yields null rather than an
        // exception.
        return gson.fromJson(preferences.getString(key, null), type);
    }
}
