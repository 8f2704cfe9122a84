/*
 * Stand-in for Firebase Remote Config (the real library is not served by Maven). It keeps the defaults
 * read from the app's defaults XML (<defaultsMap><entry><key/><value/></entry>...), fetches the
 * published values as JSON ({"entries": {key: value}}) from the config server, which the setting in
 * stubs/servers.properties and stubs/hosts points at this machine's stand-in server, and on activate
 * serves the fetched values over the defaults. A failed fetch leaves the defaults and the values
 * activated before.
 */
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class FirebaseRemoteConfig {
    public static final String FETCH_URL =
            "https://remote-config.firebase.example/v1/projects/smartparcel/namespaces/firebase:fetch";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings;

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Context context = FirebaseApp.getInstance().getApplicationContext();
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
            String tag = null, key = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) tag = parser.getName();
                else if (event == XmlPullParser.END_TAG) tag = null;
                else if (event == XmlPullParser.TEXT && "key".equals(tag)) key = parser.getText().trim();
                else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) read.put(key, parser.getText());
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.clear();
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        TaskCompletionSource<Boolean> result = new TaskCompletionSource<>();
        new Thread(() -> {
            try {
                Map<String, String> values = fetch();
                synchronized (this) {
                    fetched = values;
                }
                result.setResult(activateFetched());
            } catch (Exception e) {
                result.setException(e);
            }
        }, "remote-config-fetch").start();
        return result.getTask();
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(activateFetched());
    }

    public synchronized String getString(String key) {
        String value = activated.get(key);
        if (value == null) value = defaults.get(key);
        return value == null ? "" : value;
    }

    public synchronized Map<String, String> getAll() {
        Map<String, String> all = new HashMap<>(defaults);
        all.putAll(activated);
        return Collections.unmodifiableMap(all);
    }

    private synchronized boolean activateFetched() {
        if (fetched == null) return false;
        activated.clear();
        activated.putAll(fetched);
        fetched = null;
        return true;
    }

    private Map<String, String> fetch() throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(FETCH_URL).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write("{}".getBytes(StandardCharsets.UTF_8));
        }
        if (connection.getResponseCode() != 200) {
            throw new java.io.IOException("remote config fetch: HTTP " + connection.getResponseCode());
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(body);
        }
        JSONObject entries = new JSONObject(body.toString("UTF-8")).optJSONObject("entries");
        Map<String, String> values = new HashMap<>();
        if (entries != null) {
            for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, entries.getString(key));
            }
        }
        return values;
    }
}
