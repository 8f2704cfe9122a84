/*
 * Runs on the watch and turns "/parcelnoti" data items synced from the phone into parcel-status
 * notifications, and cancels every notification of the app when a "/clear" message arrives.
 * onCreate builds and connects a Wearable GoogleApiClient, which onDataChanged and BitmapFromAsset
 * both use. For each matching event, handleStateChanged copies the DataMap values into instance
 * fields and optionally decodes an attached image. Only then does it ask the inner preset to build
 * the notification, because the preset and buildBasicNotification read title, message and date
 * from those fields rather than from parameters.
 */
package com.melmero.smartparcel.wear.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.data.FreezableUtils;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.melmero.smartparcel.CallDeviceActivity;
import com.melmero.smartparcel.CustomDisplayActivity;
import com.melmero.smartparcel.R;
import com.melmero.smartparcel.wear.notification.NotificationPreset;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CopyOfCustomWearableListenerService extends WearableListenerService
{
    public static String TAG = "smartParce_wear";

    GoogleApiClient mGoogleApiClient;

    /**
     * Six status labels indexed by level, so a level from 0 to 5 picks one label for the delivery
     * field.
     */
    String[] tmpStatus = {
            "집하 전",
            "집하완료",
            "이동중",
            "배송지 도착",
            "배송출발",
            "배송완료"
    };

    /**
     * Per-event state written by handleStateChanged and read by the notification builders; notiID
     * becomes the notification id.
     */
    int notiID = 0;
    int level = 0;
    String date = "";
    String title = "";
    String message = "";
    String delivery = "";

    Bitmap bitmap = null;

    @Override
    public void onCreate()
    {
        super.onCreate();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addApi(Wearable.API)
                .build();

        mGoogleApiClient.connect();
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents)
    {
        super.onDataChanged(dataEvents);

        // Clearing the previous batch's values means a level below zero, which skips the label
        // lookup, leaves delivery empty.
        notiID = 0;
        date = "";
        title = "";
        message = "";
        delivery = "";
        bitmap = null;

        // Freezing copies the events so the list stays usable after the buffer is closed on the
        // next line.
        final List<DataEvent> events = FreezableUtils.freezeIterable(dataEvents);
        dataEvents.close();

        // The blocking connect waits up to 30 seconds; if it fails, the whole batch is dropped
        // without notifying.
        if (!mGoogleApiClient.isConnected())
        {
            ConnectionResult connectionResult = mGoogleApiClient.blockingConnect(30, TimeUnit.SECONDS);

            if (!connectionResult.isSuccess())
            {
                return;
            }
        }

        for(DataEvent event : events)
        {
            // Only items published under this path are handled; other data items are ignored.
            if("/parcelnoti".equals(event.getDataItem().getUri().getPath()))
            {
                Log.d("", "SmartParcel call!!");
                this.handleStateChanged(event);
            }
        }
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent)
    {
        // Any other message path does nothing.
        if("/clear".equals(messageEvent.getPath()))
        {
            clearNotification();
        }
    }

    @Override
    public void onDestroy()
    {
        if(mGoogleApiClient != null && mGoogleApiClient.isConnected())
        {
            mGoogleApiClient.disconnect();
        }

        super.onDestroy();
    }

    @Override
    public void onPeerConnected(Node peer)
    {
        super.onPeerConnected(peer);
    }

    @Override
    public void onPeerDisconnected(Node peer)
    {
        super.onPeerDisconnected(peer);
    }

    public void handleStateChanged(DataEvent event)
    {
        DataMap map = DataMapItem.fromDataItem(event.getDataItem()).getDataMap();
        // The "count" value is the notification id, so an update carrying the same count replaces
        // the existing notification, and a missing count falls back to id 0.
        notiID = map.getInt("count", 0);
        level = map.getInt("level", 0);
        date = map.getString("date", "");
        title = map.getString("title", "");
        message = map.getString("message", "");

        // Reset first so an event without an image never reuses the bitmap of an earlier event.
        bitmap = null;
        if(map.getAsset("image") != null)
        {
            bitmap = BitmapFromAsset(map.getAsset("image"));
        }

        // Example: level 2 selects the third label. A negative level keeps delivery as it was and
        // also selects the plain notification in the preset.
        if(this.level > -1 )
        {
            delivery = tmpStatus[this.level];
        }

        AnimatedDisplayIntentPreset preset = new AnimatedDisplayIntentPreset();
        Notification notification = preset.buildNotification(this, level, delivery, bitmap);
        final int id = notiID;
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);
        notificationManager.notify(id, notification);
    }

    /**
     * Fetches the asset's bytes through the Data API and decodes them. Returns null when the asset
     * is missing, when no connection is made within one second, or when no stream comes back.
     */
    public Bitmap BitmapFromAsset(Asset asset)
    {
        if (asset == null) {
            return null;
        }

        if (!mGoogleApiClient.blockingConnect(1000, TimeUnit.MILLISECONDS).isSuccess()) {
            return null;
        }

        // convert asset into a file descriptor and block until it's ready
        InputStream assetInputStream =
                Wearable.DataApi.getFdForAsset(
                        mGoogleApiClient, asset).await()
                        .getInputStream();
        // The shared client is disconnected here, so the next onDataChanged finds it unconnected
        // and reconnects with its 30-second wait.
        mGoogleApiClient.disconnect();

        if (assetInputStream == null) {
            return null;
        }
        // decode the stream into a bitmap
        try {
            // decodeStream returns null for data it cannot decode, so callers get null in that
            // case too.
            return BitmapFactory.decodeStream(assetInputStream);
        } finally {
            try {
                assetInputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shared base for both preset branches. Title and message come from the fields set in
     * handleStateChanged, and the large icon comes from the argument, or the app's default icon
     * when that is null. One action opens CallDeviceActivity.
     */
    private NotificationCompat.Builder buildBasicNotification(Context context, Bitmap bitmap)
    {
        if(bitmap == null)
        {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_shop_noti_large_icon);
        }

        Intent openActivityIntent = new Intent(context, CallDeviceActivity.class);

        PendingIntent openPendingIntent = PendingIntent.getActivity(context, 0,
                openActivityIntent,
                PendingIntent.FLAG_MUTABLE);

        NotificationCompat.Action openPhoneAction =
                new NotificationCompat.Action.Builder(R.drawable.ic_open_app,
                        "휴대전화에서 열기", openPendingIntent)
                        .build();

        // setAutoCancel removes the notification when its content is tapped; setGroup puts every
        // notification of this service into one group.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(context)
                        .setLargeIcon(bitmap)
                        .setContentTitle(title)
                        .setContentText(message)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setGroup("group_key")
                        .setDefaults(Notification.DEFAULT_ALL)
                        .setAutoCancel(true)
                        .addAction(openPhoneAction)
                ;

        return builder;
    }

    /**
     * Downloads an image over HTTP and decodes it. Any IOException is printed and turned into a
     * null result, and the outer finally disconnects the connection whenever it was opened.
     */
    public static Bitmap getBitmapFromURL(String src)
    {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(src);
            connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            try {
                Bitmap myBitmap = BitmapFactory.decodeStream(input);

                return myBitmap;
            } finally {
                // The inner finally closes the stream even when decodeStream throws.
                input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Cancels every notification this app has posted, not only the parcel ones.
     */
    private void clearNotification()
    {
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
    }

    /**
     * Builds the notification for one parcel event from its arguments plus the outer fields
     * message and date, which handleStateChanged must fill first.
     */
    private class AnimatedDisplayIntentPreset extends NotificationPreset
    {
        @Override
        public Notification buildNotification(Context context, int level, String delivery, Bitmap bitmap)
        {
            Intent intent = new Intent(context, CustomDisplayActivity.class);
            intent.putExtra("item", message);
            // The activity receives a one-based level as text: level 2 is sent as "3".
            intent.putExtra("level", String.valueOf(level+1));
            intent.putExtra("date", date);
            intent.putExtra("delivery", delivery);
            intent.putExtra("bitmap", bitmap);

            // Using the current time as the request code gives each notification its own
            // PendingIntent, so a later event does not overwrite the extras of an earlier one
            // aimed at the same activity.
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    (int) System.currentTimeMillis(),
                    intent,
                    PendingIntent.FLAG_MUTABLE);

            // This tests the outer level field, which handleStateChanged also passes in as the
            // argument. Below zero, no display intent is attached, so only the basic card is
            // shown.
            if(CopyOfCustomWearableListenerService.this.level < 0)
            {
                NotificationCompat.Builder builder = buildBasicNotification(context, bitmap)
                        .extend(new NotificationCompat.WearableExtender()
                                .setCustomSizePreset(NotificationCompat.WearableExtender.SIZE_LARGE))
                        .setDefaults(Notification.DEFAULT_ALL)
                ;

                return builder.build();
            }
            else
            {
                NotificationCompat.Builder builder = buildBasicNotification(context, bitmap)
                        .extend(new NotificationCompat.WearableExtender()
                                .setDisplayIntent(pendingIntent)
                                .setCustomSizePreset(NotificationCompat.WearableExtender.SIZE_LARGE))
                        .setDefaults(Notification.DEFAULT_ALL)
                ;

                return builder.build();
            }
        }

        /**
         * handleStateChanged calls only the four-argument form; this one yields no notification.
         */
        @Override
        public Notification buildNotification(Context context) {
            return null;
        }
    }
}
