/*
 * Stand-in for Firebase Analytics (not served by Maven; an analytics service is not rebuilt): the app's
 * events are written to the log and sent nowhere.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.d("FirebaseAnalytics", name + " " + params);
    }

    public static class Param {
        public static final String ITEM_NAME = "item_name";
        public static final String VALUE = "value";
    }
}
