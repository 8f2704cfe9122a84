/*
 * Posts a status-bar notification for a push message unless the user's notify type is 4. The
 * notification's tap action is a deep link into SplashActivity that carries the room id, type and
 * code, wrapped in a task stack. Its dismiss action starts UtilityService with a clear action. The
 * notify type also selects the channel, and values 0 to 3 are the only ones that post anything.
 * getInstance keeps one shared instance built from the first context passed to it.
 */
package com.melmero.smartparcel.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.melmero.log.SLog;
import com.melmero.shopping.model.NotificationMessage;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.gcm.PushMessage;
import com.melmero.smartparcel.presentation.SplashActivity;
import com.melmero.smartparcel.wear.util.UtilityService;

public class HappyTalkNotificationManager {

    /**
     * Set only by getInstance on its first call; the public constructor can still create separate
     * instances that do not share it.
     */
    static HappyTalkNotificationManager mNotificationManager;
    private Context mCtx;

    public HappyTalkNotificationManager(Context mContext) {
        mCtx = mContext;
    }

    /**
     * Synchronized so two threads cannot both create an instance; the context from the first call
     * is kept and any later context argument is ignored.
     */
    public static synchronized HappyTalkNotificationManager getInstance(Context context) {
        if (mNotificationManager == null) {
            mNotificationManager = new HappyTalkNotificationManager(context);
        }

        return mNotificationManager;
    }

    /**
     * Pairs the given string with the push message's own text into a NotificationMessage, then
     * posts it under the same id.
     */
    public synchronized void createNotification(int id, String message, PushMessage mes) {
        NotificationMessage msg = new NotificationMessage(message, mes.getMessage());
        setNotification(id, msg, mes);
    }


    /**
     * Used as the delete intent, so dismissing the notification starts UtilityService with this
     * action.
     */
    public Intent getClearRemoteNotificationsIntent(Context context) {
        Intent intent = new Intent(context, UtilityService.class);
        intent.setAction("clear_remote_notifications");
        return intent;
    }

    /* Method to set the notification */
    public synchronized void setNotification(int id, NotificationMessage message, PushMessage mes) {
        SLog.e("CommonFunction.getNotifyType(getContext()) : " + CommonFunction.getNotifyType(getContext()));
        // Type 4 stops here, before any intent or notification is built.
        if (CommonFunction.getNotifyType(getContext()) == 4) {

            return;
        } else {
            // The request code is the notification id, so each id gets its own pending intent for
            // the same service intent.
            PendingIntent clearIntent = PendingIntent.getService(getContext(), id, getClearRemoteNotificationsIntent(getContext()), PendingIntent.FLAG_MUTABLE);
            Intent deepIntent = new Intent(getContext(), SplashActivity.class);
            deepIntent.setData(Uri.parse(String.format("smartparcel://happyTok/?room_id=%d&type=%s&code=%s", id, mes.getC_type(), mes.getC_code())));

            TaskStackBuilder stackBuilder = TaskStackBuilder.create(getContext());
            // Adds SplashActivity's declared parent activities beneath it, so Back from the deep
            // link walks that stack.
            stackBuilder.addParentStack(SplashActivity.class);
            stackBuilder.addNextIntent(deepIntent);

            PendingIntent notificationPendingIntent = stackBuilder.getPendingIntent((int) System.currentTimeMillis(), PendingIntent.FLAG_MUTABLE);
            // Notification channel chosen by the user's notify type
            String channelId = null;
            // Reads the notify type again; each of 0 to 3 maps to a channel id.
            switch (CommonFunction.getNotifyType(getContext())) {
                case 0:
                    channelId = "st_notice_all";
                    break;
                case 1:
                    channelId = "st_notice_sound";
                    break;
                case 2:
                    channelId = "st_notice_vibrate";
                    break;
                case 3:
                    channelId = "st_notice_default_new";
                    break;
            }
            // Any other type leaves channelId null, so nothing is posted.
            if (TextUtils.isEmpty(channelId)) {
                return;
            }
            // setAutoCancel removes the notification when it is tapped; the sound and vibration
            // defaults come from CommonFunction.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getContext(), channelId)
                    .setColor(getContext().getResources().getColor(R.color.accent_color1))
                    .setSmallIcon(R.drawable.ic_stat_launcher)
                    .setContentTitle(message.getTitle())
                    .setContentText(message.getMessage())
                    .setDefaults(CommonFunction.getNotificationDefaults(getContext()))
                    .setTicker(message.getTitle())
                    .setContentIntent(notificationPendingIntent)
                    .setDeleteIntent(clearIntent)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setStyle(new NotificationCompat.BigTextStyle()
                            .bigText(message.getMessage())
                            .setSummaryText(getContext().getString(R.string.app_name)))
                    .setAutoCancel(true);



            NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting with an id that is already shown replaces that notification.
            notificationManager.notify(id, builder.build());
        }
    }


    public Context getContext() {
        return mCtx;
    }
}
