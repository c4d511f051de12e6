// Stand-in for Firebase Remote Config's entry point (com.google.firebase:firebase-config), which no
// registry serves to this build. It keeps the config in memory. A fetch asks the config server for
// the project's values: Firebase's server can't be reached from this build, so the server asked is
// the app's backend stand-in, where the system property that points the app at it is set
// (GET remote_config: {"entries": {key: value as text}}); without it the fetch fails, as the real
// one does offline. Activation makes the fetched values the active ones; reads see the active
// value, else the default set through setDefaultsAsync, else the real client's static defaults
// (empty string, false, 0).
package com.google.firebase.remoteconfig;

import com.calvizo.bistro.callbacks.consumerappsdk.network.ApiHostResolver;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Takes the given values as the defaults read when a key has no active value. */
    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return Tasks.forResult(null);
    }

    /** Fetches the server's values, then activates them; true when the active values changed. */
    public Task<Boolean> fetchAndActivate() {
        try {
            fetch();
        } catch (IOException | RuntimeException e) {
            return Tasks.forException(e);
        }
        return activate();
    }

    /**
     * Asks the config server for the project's values (this call blocks until it answers) and keeps
     * them as the fetched config.
     */
    private void fetch() throws IOException {
        String server = System.getProperty(ApiHostResolver.BASE_URL_PROPERTY);
        if (server == null || server.trim().isEmpty()) {
            throw new IOException("no config server to fetch from");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server + "remote_config").openConnection();
        try {
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("config server answered " + connection.getResponseCode());
            }
            JsonObject answer;
            try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                answer = JsonParser.parseReader(reader).getAsJsonObject();
            }
            Map<String, String> values = new HashMap<>();
            for (Map.Entry<String, JsonElement> entry : answer.getAsJsonObject("entries").entrySet()) {
                values.put(entry.getKey(), entry.getValue().getAsString());
            }
            synchronized (this) {
                fetched = values;
            }
        } finally {
            connection.disconnect();
        }
    }

    /** Makes the last fetched values the active ones; true when that changed them. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null || fetched.equals(active)) {
            return Tasks.forResult(false);
        }
        active.clear();
        active.putAll(fetched);
        return Tasks.forResult(true);
    }

    private synchronized String lookUp(String key) {
        if (key == null) {
            return null;
        }
        String value = active.get(key);
        return value != null ? value : defaults.get(key);
    }

    public String getString(String key) {
        String value = lookUp(key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        String value = lookUp(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_BOOLEAN;
        }
        String lower = value.trim().toLowerCase();
        return lower.equals("true") || lower.equals("1") || lower.equals("yes") || lower.equals("on")
                || lower.equals("y");
    }

    public long getLong(String key) {
        String value = lookUp(key);
        if (value == null) {
            return DEFAULT_VALUE_FOR_LONG;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }
}
