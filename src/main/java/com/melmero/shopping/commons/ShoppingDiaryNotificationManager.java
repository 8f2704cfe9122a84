/*
 * Posts system notifications for shopping diary events, diary connection and repeated login
 * failures. Each of the three show or notify methods stores the title and text in a static
 * message, then calls one of two posting methods. Those map the user's alert-type preference to a
 * channel and default alerts, build the notification and post it. Diary notifications with a
 * product image first load it with Glide and post once it arrives or fails. Every post uses
 * notification id 0, so a new one replaces the one showing, and tapping it opens the splash screen
 * or the given activity class.
 */
package com.melmero.shopping.commons;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.melmero.commonlibrary.CommonFunction;
import com.melmero.shopping.R;
import com.melmero.shopping.model.NotificationMessage;
import com.melmero.shopping.model.ShopDiaryNotiInfo;
import com.melmero.shopping.presentation.shoplist.ShopDiaryConnectActivity;
import com.melmero.smartparcel.presentation.SplashActivity;

public class ShoppingDiaryNotificationManager {

    // Singleton Class
    static ShoppingDiaryNotificationManager instance;

    /**
     * Static, and overwritten by every constructor call, so all instances use the context passed
     * most recently.
     */
    public static Context context;

    /**
     * Static and shared by all instances. The show and notify methods write it, and both post
     * methods read it, so calling a post method before any write dereferences null.
     */
    private static NotificationMessage message;

    public ShoppingDiaryNotificationManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first call creates the instance; later calls ignore their context argument.
     */
    public static synchronized ShoppingDiaryNotificationManager getInstance(Context context) {
        if (instance == null) {
            instance = new ShoppingDiaryNotificationManager(context);
            ShoppingDiaryNotificationManager.context = context;
        }
        return instance;
    }

    /**
     * Maps the stored label to a type code: 0 all, 1 sound, 2 vibrate, 3 lights only, 4 none.
     * Unknown labels give 0, and the default when nothing is stored also maps to 0.
     */
    private int getNotificationType() {
        String hashMapType = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("preferences_alerts_type", "소리&진동");
        int type = 0;

        if (TextUtils.equals(hashMapType, "All")) {
            type = 0;
        } else if (TextUtils.equals(hashMapType, "Sound")) {
            type = 1;
        } else if (TextUtils.equals(hashMapType, "Vibrate")) {
            type = 2;
        } else if (TextUtils.equals(hashMapType, "Lights")) {
            type = 3;
        }

        // Korean labels get the same codes as the English ones above, and only this list can
        // produce 4. No label matches both lists, so the order of the two chains has no effect.
        if (TextUtils.equals(hashMapType, "소리&진동")) {
            type = 0;
        } else if (TextUtils.equals(hashMapType, "소리")) {
            type = 1;
        } else if (TextUtils.equals(hashMapType, "진동")) {
            type = 2;
        } else if (TextUtils.equals(hashMapType, "상단노티만 알림")) {
            type = 3;
        } else if (TextUtils.equals(hashMapType, "알림 없음")) {
            type = 4;
        }

        return type;
    }

    public void showDiaryNotification(ShopDiaryNotiInfo shopDiaryNotiInfo) {
        // Built before the image load, so a diary entry without an image posts synchronously.
        message = ShoppingDiaryUtils.buildNotificationMessage(shopDiaryNotiInfo);
        // The bitmap is requested as a square sized to the large-icon dimension.
        int targetWidth = getContext().getResources().getDimensionPixelSize(R.dimen.notification_large_icon_size);

        if (TextUtils.isEmpty(shopDiaryNotiInfo.getProductImg())) {
            postMainNotification(null);
        } else {
            // The image loads asynchronously, so this call's message is kept and restored before
            // posting. If the load fails, the notification is posted without a large icon.
            final NotificationMessage diaryMessage = message;
            Glide.with(getContext())
                    .asBitmap().load(shopDiaryNotiInfo.getProductImg()).into(new CustomTarget<Bitmap>(targetWidth, targetWidth) {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    message = diaryMessage;
                    postMainNotification(resource);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    message = diaryMessage;
                    postMainNotification(null);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }
            });
        }
    }

    /**
     * The activity class becomes the tap target, and userId fills both the title and the body.
     */
    public void notifyLoginFailed(String userId, Class activity) {
        String title = String.format("%s의 계정을 다시 입력해주세요", userId);
        String message = String.format("%s의 아이디 혹은 비밀번호가 올바르지 않아,\n" +
                "지속적으로 로그인이 실패되고 있습니다.\n" +
                "올바른 정보로 다시 입력해주셔야 정상적인 사용이 가능합니다.", userId);

        // Qualified because the local variable message shadows the static field; an unqualified
        // assignment would change only the local.
        this.message = new NotificationMessage(title, message);
        postNotificationTo(null, activity);
    }

    public void notifyConnectDiary(String title, String message) {
        this.message = new NotificationMessage(title, message);
        postNotificationTo(null,ShopDiaryConnectActivity.class);
    }

    public synchronized NotificationManager getNotificationManager() {
        return (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public void postMainNotification(Bitmap icon) {
        int type = getNotificationType();
        final String channelId;
        // Placeholder only: every switch case that reaches the builder assigns a real value.
        int defaults = -1;

        // When CommonFunction reports that push is not notifiable, the type is forced to 3, so
        // only the lights-only channel is used, whatever the preference says.
        if (ShoppingDiaryNotificationManager.context != null) {
            if (!CommonFunction.Companion.isPushNotifiable(ShoppingDiaryNotificationManager.context)) {
                defaults = Notification.DEFAULT_LIGHTS;
                type = 3;
            }
        }

        switch (type) {
            case 0:
                channelId = "st_shoda_notice_all";
                defaults = Notification.DEFAULT_ALL;
                break;
            case 1:
                channelId = "st_shoda_notice_sound";
                defaults = Notification.DEFAULT_SOUND;
                break;
            case 2:
                channelId = "st_shoda_notice_vibrate";
                defaults = Notification.DEFAULT_VIBRATE;
                break;
            case 3:
                channelId = "st_shoda_notice_default_new";
                defaults = Notification.DEFAULT_LIGHTS;
                break;
            case 4:
            default:
                channelId = null;
                break;
        }

        // Type 4 or any unknown code leaves channelId null, so nothing is posted.
        if (TextUtils.isEmpty(channelId)) {
            return;
        }

        // On Android 8.0 and later a notification is shown only if a channel with this id has
        // already been created.
        NotificationCompat.Builder notificationBuilder = new
                NotificationCompat.Builder(getContext(), channelId)
                .setColor(getContext().getResources().getColor(R.color.accent_color1))
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(message.getTitle())
                .setContentText(message.getMessage())
                .setDefaults(defaults)
                .setTicker(message.getTitle())
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message.getMessage()).setSummaryText(getContext().getString(R.string.app_name)));

        if (icon != null) {
            notificationBuilder.setLargeIcon(icon);
        }

        // The truncated millisecond time is used as the PendingIntent request code; keeping the
        // low 32 bits is enough to vary it between posts.
        int mainNotificationId = (int) System.currentTimeMillis();
        Intent mainIntent = new Intent(getContext(), SplashActivity.class);
        PendingIntent mainPendingIntent = PendingIntent.getActivity(getContext(), mainNotificationId, mainIntent, PendingIntent.FLAG_MUTABLE);
        notificationBuilder.setContentIntent(mainPendingIntent);

        if (getNotificationManager() != null) {
            // Fixed id 0: each post replaces any notification this class is currently showing.
            getNotificationManager().notify(0, notificationBuilder.build());
        }
    }

    /**
     * Same steps as postMainNotification, except that tapping opens the given activity class.
     */
    public void postNotificationTo(Bitmap icon, Class activity) {
        int type = getNotificationType();
        final String channelId;
        int defaults = -1;

        if (ShoppingDiaryNotificationManager.context != null) {
            if (!CommonFunction.Companion.isPushNotifiable(ShoppingDiaryNotificationManager.context)) {
                defaults = Notification.DEFAULT_LIGHTS;
                type = 3;
            }
        }

        switch (type) {
            case 0:
                channelId = "st_shoda_notice_all";
                defaults = Notification.DEFAULT_ALL;
                break;
            case 1:
                channelId = "st_shoda_notice_sound";
                defaults = Notification.DEFAULT_SOUND;
                break;
            case 2:
                channelId = "st_shoda_notice_vibrate";
                defaults = Notification.DEFAULT_VIBRATE;
                break;
            case 3:
                channelId = "st_shoda_notice_default_new";
                defaults = Notification.DEFAULT_LIGHTS;
                break;
            case 4:
            default:
                channelId = null;
                break;
        }

        if (TextUtils.isEmpty(channelId)) {
            return;
        }

        NotificationCompat.Builder notificationBuilder = new
                NotificationCompat.Builder(getContext(), channelId)
                .setColor(getContext().getResources().getColor(R.color.accent_color1))
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(message.getTitle())
                .setContentText(message.getMessage())
                .setDefaults(defaults)
                .setTicker(message.getTitle())
                .setAutoCancel(true)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(message.getMessage()).setSummaryText(getContext().getString(R.string.app_name)));

        if (icon != null) {
            notificationBuilder.setLargeIcon(icon);
        }

        int mainNotificationId = (int) System.currentTimeMillis();
        Intent mainIntent = new Intent(getContext(), activity);
        PendingIntent mainPendingIntent = PendingIntent.getActivity(getContext(), mainNotificationId, mainIntent, PendingIntent.FLAG_MUTABLE);
        notificationBuilder.setContentIntent(mainPendingIntent);

        if (getNotificationManager() != null) {
            getNotificationManager().notify(0, notificationBuilder.build());
        }
    }

    /**
     * Returns the static context shared by all instances.
     */
    public Context getContext() {
        return context;
    }

}
