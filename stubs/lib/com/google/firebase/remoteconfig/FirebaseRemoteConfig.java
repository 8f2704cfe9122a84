/*
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config is not served by Maven here, and its
 * server is Google's): only the members the app calls. The defaults come from the app's XML defaults resource
 * (<defaultsMap><entry><key/><value/></entry></defaultsMap>), as in the real library; there is no config server,
 * so a fetch finds nothing new and the values stay the defaults (or what setValues, for a test, activated).
 */
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> read = new HashMap<>();
        try (XmlResourceParser parser = currentApplication().getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        read.put(key, value == null ? "" : value);
                        key = value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults.putAll(read);
        }
        return Tasks.forResult(null);
    }

    /** Nothing is fetched (no server): answers false, "no new values were activated". */
    public Task<Boolean> fetchAndActivate() {
        return activate();
    }

    public Task<Boolean> activate() {
        return Tasks.forResult(false);
    }

    /** For a test standing in for the config server: these values are activated over the defaults. */
    public synchronized void setValues(Map<String, String> values) {
        activated.clear();
        activated.putAll(values);
    }

    public synchronized String getString(String key) {
        String value = activated.get(key);
        if (value == null) value = defaults.get(key);
        return value == null ? "" : value;
    }

    public synchronized Map<String, String> getAll() {
        Map<String, String> all = new HashMap<>(defaults);
        all.putAll(activated);
        return all;
    }

    private static Application currentApplication() throws ReflectiveOperationException {
        return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
