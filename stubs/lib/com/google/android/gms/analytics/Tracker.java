/*
 * Stand-in for Google (Universal) Analytics of play-services-analytics (a shut-down analytics
 * service, not rebuilt): only the members the app calls; nothing is sent.
 */
package com.google.android.gms.analytics;

public class Tracker {
    public void enableAdvertisingIdCollection(boolean enabled) {
    }
}
