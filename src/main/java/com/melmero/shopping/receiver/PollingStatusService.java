/*
 * Bound service that puts the app in the foreground while a shop is polled. onBind takes the shop
 * code as the notification id, builds a low-importance notification showing the shop name, and
 * starts the foreground with it. Clients in the same process reach the instance through
 * LocalBinder and call removeNotification to cancel that notification and leave the foreground.
 */
package com.melmero.shopping.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.melmero.log.SLog;
import com.melmero.shopping.R;

import app.shopping.helpers.ActionLogger;

public class PollingStatusService extends Service {

    public class LocalBinder extends Binder {
        PollingStatusService getService() {
            return PollingStatusService.this;
        }
    }

    private final IBinder binder = new LocalBinder();
    private Notification notification;
    /**
     * Set from the shop code in onBind and reused by removeNotification, so it always refers to
     * the most recent successful bind.
     */
    private int notificationId;

    public void removeNotification() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
        stopForeground(true);
    }

    @Override
    public IBinder onBind(Intent intent) {
        SLog.e("++onBind++");

        String code = intent.getStringExtra("shop");
        String name = intent.getStringExtra("shopName");
        String notiTitle;

        // Only a non-negative numeric code starts the foreground. An empty code, text such as abc
        // (which leaves temp at -1) or a negative number returns a null binder, while a code of 12
        // gives notification id 12.
        if(TextUtils.isEmpty(code)){
            return null;

        }else{
            int temp = -1;

            try {
                temp = Integer.parseInt(code);

            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

            if(temp >= 0){

                SLog.e("code : " + temp);
                notiTitle = String.format("%s 조회중", name);
                notificationId = temp;
            }else{
                return null;
            }
        }

        // Tapping the notification sends a broadcast to NotiAlarmReceiver with request code 0.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, new Intent(this, NotiAlarmReceiver.class), PendingIntent.FLAG_MUTABLE);

        NotificationCompat.Builder builder;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // 26 버전 이상
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("pollingMng", "pollingManager",
                    notificationManager.IMPORTANCE_LOW);

            notificationManager.createNotificationChannel(channel);

            builder = new NotificationCompat.Builder(this, "pollingMng");

        } else {
            // 26 버전 미만
            builder = new NotificationCompat.Builder(this);
        }

        builder.setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle("스마트택배")
                .setContentText(notiTitle)
                .setTicker("스마트택배")
                .setContentIntent(pendingIntent);

        notification = builder.build();

        startForeground(notificationId, notification);
        ActionLogger.getInstance().log(this, "foreground service noti!");

        return binder;
    }
}
