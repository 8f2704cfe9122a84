package com.melmero.smartparcel.wear.util;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started as a notification's delete intent with the action "clear_remote_notifications" (and on
 * the watch's "/clear" message): it clears the parcel notifications.
 */
public class UtilityService extends Service {
    public static final String ACTION_CLEAR_NOTIFICATIONS = "clear_remote_notifications";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_CLEAR_NOTIFICATIONS.equals(intent.getAction())) {
            clearNotification(this);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public static void clearNotification(Context context) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
