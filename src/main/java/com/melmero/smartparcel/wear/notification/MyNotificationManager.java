/*
 * Builds and posts a wearable parcel-status notification. makeNotification copies its arguments
 * into fields, maps the level to a status label, then has BasePreset build the notification. The
 * inner preset classes read those same fields, so the fields must be set first. BasePreset makes a
 * text notification with a large icon and an open-on-phone action, and for a non-negative level
 * adds a page whose display intent opens CustomDisplayActivity with the level, date, status and
 * bitmap. getBitmapFromURL is a separate helper that fetches an image over HTTP.
 */
package com.melmero.smartparcel.wear.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.melmero.smartparcel.CallDeviceActivity;
import com.melmero.smartparcel.CustomDisplayActivity;
import com.melmero.smartparcel.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class MyNotificationManager {

    /**
     * Every notification built here gets this group key, so a wearable can stack them together.
     */
    static final String GROUP_kEY = "group_key";
    Context mContext;

    int notiID = 0;
    int level = 0;

    String date = "";
    String title = "";
    String message = "";
    String delivery = "";

    Bitmap bitmap = null;

    /**
     * Status labels indexed directly by level, so level 3 selects the fourth entry; the last
     * entry, at index 5, is the completed-delivery label.
     */
    String[] tmpStatus = {
            "집하 전", "집하완료", "이동중", "배송지 도착", "배송출발", "배송완료"
    };

    public MyNotificationManager(Context context, int notificationID) {
        mContext = context;
        notiID = notificationID;

        date = "";
        title = "";
        message = "";
        delivery = "";

        bitmap = null;

    }

    /**
     * Posting again with the same notificationID replaces the earlier notification rather than
     * adding another.
     */
    public void makeNotification(int _level, String _date, String _title, String _message, Bitmap bitmap) {

        level = _level;
        date = _date;
        title = _title;
        message = _message;
        this.bitmap = bitmap;

        // A negative level leaves delivery as the empty string set in the constructor, and
        // BasePreset then drops the display page.
        if(level > -1)
            delivery = tmpStatus[level];

        NotificationPreset preset = new BasePreset();

        Notification notification = preset.buildNotification(mContext);

        NotificationManagerCompat.from(mContext).notify(notiID, notification);

    }

    /**
     * Falls back to the bundled large icon when no bitmap is given; the big-text style lets the
     * full message show when the notification is expanded.
     */
    private NotificationCompat.Builder buildBasicNotification(Context context, Bitmap userbitmap){

        Bitmap tmpBitmap = userbitmap;
        if(tmpBitmap == null) {
            tmpBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shop_noti_large_icon);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setLargeIcon(tmpBitmap)
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_launcher)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setGroup(GROUP_kEY);
        return builder;
    }

    private NotificationCompat.Builder buildIntentNotification(Context context, Bitmap userbitmap){

        Bitmap tmpBitmap = userbitmap;

        if(tmpBitmap == null)
            tmpBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shop_noti_large_icon);

        return new NotificationCompat.Builder(context);
    }

    private class BasePreset extends NotificationPreset {

        @Override
        public Notification buildNotification(Context context){
            // The display page is built before the branch, even though only the non-negative case
            // attaches it.
            Notification displayIntentPage = new DisplayIntentPreset().buildNotification(mContext, level, date, delivery, bitmap);

            PendingIntent pendingIntent =
                    PendingIntent.getActivity(context, 0, new Intent(context, CallDeviceActivity.class), PendingIntent.FLAG_MUTABLE);
            NotificationCompat.Action action =
                    new NotificationCompat.Action.Builder(
                            R.drawable.ic_open_app,
                            "휴대전화에서 열기",
                            pendingIntent)
                            .build();

            // With a level, the action goes on the builder and the status page on the wearable
            // extender. Without one, the action is added only through the extender, which shows it
            // on the wearable alone.
            if(level > -1) {
                return buildBasicNotification(context, bitmap)
                        .extend(new NotificationCompat.WearableExtender()
                                        .addPage(displayIntentPage)
                        )
                        .addAction(action)
                        .build();
            } else {
                return buildBasicNotification(context, bitmap)
                        .extend(new NotificationCompat.WearableExtender()
                                        .addAction(action)
                        )
                        .build();
            }
        }
    }


    private class DisplayIntentPreset extends NotificationPreset{

        public DisplayIntentPreset(){}

        @Override
        public Notification buildNotification(Context context) {return null;}

        @Override
        public Notification buildNotification(Context context, int level, String date, String delivery, Bitmap bitmap) {

            Intent intent = new Intent(context, CustomDisplayActivity.class);
            // The level is sent as a one-based string, so index 3 arrives as "4"; no item extra is
            // added.
            intent.putExtra("level", String.valueOf(level + 1));
            intent.putExtra("date", date);
            intent.putExtra("delivery", delivery);
            intent.putExtra("bitmap", bitmap);
            // Extras do not take part in PendingIntent matching. With request code 0,
            // FLAG_UPDATE_CURRENT replaces the extras of an existing one for this activity.
            PendingIntent displayIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            // The page carries no title or text; the wearable fills its large card with
            // CustomDisplayActivity through the display intent and uses the short screen-timeout
            // hint.
            return buildIntentNotification(context, bitmap)
                    .extend(new NotificationCompat.WearableExtender()
                                    .setDisplayIntent(displayIntent)
                                    .setCustomSizePreset(NotificationCompat.WearableExtender.SIZE_LARGE)
                                    .setHintScreenTimeout(NotificationCompat.WearableExtender.SCREEN_TIMEOUT_SHORT)
                    )
                    .setOngoing(false)
                    .setAutoCancel(true)
                    .build();
        }
    }

    /**
     * Does blocking HTTP I/O, so it must run off the main thread, where Android throws a runtime
     * exception that the IOException catch does not handle. It returns null on an IOException or
     * when the data cannot be decoded, and the stream and connection are closed in both cases.
     */
    public static Bitmap getBitmapFromURL(String url) {
        HttpURLConnection connection = null;
        try {
            URL tmpurl = new URL(url);
            connection = (HttpURLConnection) tmpurl.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream stream = connection.getInputStream();
            try {
                return BitmapFactory.decodeStream(stream);
            } finally {
                stream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null)
                connection.disconnect();
        }
        return null;
    }

}
