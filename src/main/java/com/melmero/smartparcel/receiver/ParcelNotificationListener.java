/*
 * Forwards the text of status-bar notifications from a remotely configured package list into the
 * app's SMS handling. For each posted notification, the sender's package is checked against the
 * list. On a match, EXTRA_TEXT is read, prefixed with the shop name configured for that package,
 * and put in an Intent. That Intent is not broadcast: it is handed straight to a new SmsReceiver
 * on the main looper, so notification text takes the same onReceive path as a message. The
 * notification field is overwritten on every call.
 */
package com.melmero.smartparcel.receiver;

import android.annotation.TargetApi;
import android.app.Notification;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import com.melmero.commonlibrary.RemoteConfigUtil;
import com.melmero.log.SLog;
import com.melmero.smartparcel.SmartParcel;
import com.melmero.smartparcel.sms.SmsReceiver;

import java.util.ArrayList;

@TargetApi(18)
public class ParcelNotificationListener extends NotificationListenerService {
    String logTag = ParcelNotificationListener.class.getSimpleName();

    /**
     * Last posted notification, replaced at the start of every onNotificationPosted call.
     */
    private Notification notification;

    /**
     * Extras of the last matched notification; only assigned when a package matches and its
     * notification is non-null.
     */
    private Bundle notificationExtras;

    @Override
    public void onCreate() {
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        notification = sbn.getNotification();
        String packageName = sbn.getPackageName();
        // only packages on the remotely configured white list are handled
        ArrayList<String> list = RemoteConfigUtil.Companion.getInstance().getWhiteList(this);

        // With no list available, nothing is forwarded.
        if (list == null) {
            return;
        }

        SLog.e("packageName : " + packageName);

        // The scan does not stop at a match, so a package listed twice has its notification
        // forwarded once per entry.
        for (int i = 0; i < list.size(); i++) {

            if (TextUtils.equals(packageName, list.get(i))) {
                if (notification != null) {
                    String extras_text = "";
                    try {
                        notificationExtras = notification.extras;
                        // Appending to "" turns a missing text into the literal "null", which is
                        // why the check below also compares against "null".
                        extras_text += notificationExtras.getCharSequence(android.app.Notification.EXTRA_TEXT);
                    } catch (Exception e) {
                        if (SmartParcel.isDebugBuild) {
                            e.printStackTrace();
                        }
                        // Any failure while reading the extras drops this notification.
                        return;
                    }

                    if (TextUtils.isEmpty(extras_text) || extras_text == null
                            || TextUtils.equals(extras_text, "null")) {
                        // Only debug builds read the text again as a CharSequence, so the reason
                        // it was missing shows in the stack trace. The value is dropped.
                        if (SmartParcel.isDebugBuild) {
                            try {
                                notificationExtras.getCharSequence(Notification.EXTRA_TEXT).toString();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return;
                    }


                    String shopName = RemoteConfigUtil.Companion.getInstance().getShopName(packageName);

                    // Example: shop name "A" and text "Shipped" give "A - Shipped".
                    String notiMsg =  String.format("%s - %s", shopName, extras_text);
                    SLog.d("noti text : " + notiMsg);
                    // The action string only labels the Intent; the Intent carries notiMsg and
                    // packageName as extras into the direct onReceive call below.
                    final Intent intent = new Intent("com.melmero.smartparcel.sms.SmsReceiver");
                    intent.putExtra("notiMsg", notiMsg);
                    intent.putExtra("packageName", packageName);

                    final Intent intentShopping = new Intent("com.melmero.shopping.sms.SmsReceiver");
                    intentShopping.putExtra("notiMsg", notiMsg);

                    // Posting defers the call until this callback has returned and runs it on the
                    // main thread, with this service as the Context.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {

                            SLog.d("SmsReceiver smsReceiver = new SmsReceiver()");

                            SmsReceiver smsReceiver = new SmsReceiver();

                            smsReceiver.onReceive(ParcelNotificationListener.this, intent);

                        }
                    });


                }

            }

        }
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

    @Override
    public StatusBarNotification[] getActiveNotifications() {
        // Delegates unchanged to the platform implementation.
        return super.getActiveNotifications();
    }
}
