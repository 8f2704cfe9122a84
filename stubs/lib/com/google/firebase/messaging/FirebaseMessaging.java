/*
 * Stand-in for Firebase Cloud Messaging (this version is not served by Maven; a push service is not
 * rebuilt): no token can be had, so getToken's task fails and no push arrives.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forException(new java.io.IOException("no push service on this machine"));
    }
}
