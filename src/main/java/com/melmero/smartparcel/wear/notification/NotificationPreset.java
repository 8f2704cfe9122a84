/*
 * Only the context-only build method is abstract; the two overloads taking level, date and bitmap
 * return null unless a subclass overrides them.
 */
package com.melmero.smartparcel.wear.notification;

import android.app.Notification;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * Notification Preset
 *
 * - Notification Preset을 구성하기 위한 기본 abstract class
 */
public abstract class NotificationPreset {

    public Notification buildNotification(Context context, int level, String date, Bitmap bitmap) {
        return null;
    }

    public Notification buildNotification(Context context, int level, String date, String delivery, Bitmap bitmap) {
        return null;
    }

    public abstract Notification buildNotification(Context context);

}
