/*
 * Stand-in for Google (Universal) Analytics of play-services-analytics (a shut-down analytics
 * service, not rebuilt): only the members the app calls; nothing is sent.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    public void setLocalDispatchPeriod(int seconds) {
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker();
    }
}
