/*
 * Stand-in for Firebase Crashlytics (not served by Maven; a crash-report service is not rebuilt): takes
 * what the app sets and reports nothing.
 */
package com.google.firebase.crashlytics;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return instance;
    }

    public void setUserId(String userId) {
    }
}
