/*
 * Stand-in for Firebase Cloud Messaging's message (see FirebaseMessaging): its data and priority.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;
    private final int priority;

    public RemoteMessage(Map<String, String> data, int priority) {
        this.data = data;
        this.priority = priority;
    }

    public Map<String, String> getData() {
        return data;
    }

    public int getPriority() {
        return priority;
    }
}
