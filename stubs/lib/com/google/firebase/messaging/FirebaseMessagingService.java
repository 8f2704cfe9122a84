/*
 * Stand-in for Firebase Cloud Messaging's service base class (see FirebaseMessaging): the app's service
 * extends it; nothing delivers messages or tokens to it here.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }
}
