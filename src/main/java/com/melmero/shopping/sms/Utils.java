package com.melmero.shopping.sms;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.Telephony;

/**
 * SMS/MMS helpers of the message receivers: the platform checks, and reading the text of MMS that
 * arrived since a time into the shop-message path.
 */
public class Utils {
    public static boolean hasKitKat() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isDefaultSmsApp(Context context) {
        return context.getPackageName().equals(Telephony.Sms.getDefaultSmsPackage(context));
    }

    /** Hands the text parts of every MMS received from startTime (ms) on to SMSUtils. */
    public static void getMMS(Context context, long startTime) {
        try (Cursor mms = context.getContentResolver().query(Telephony.Mms.Inbox.CONTENT_URI,
                new String[]{Telephony.Mms._ID}, Telephony.Mms.DATE + " >= ?",
                new String[]{String.valueOf(startTime / 1000)}, null)) {
            while (mms != null && mms.moveToNext()) {
                String text = getMmsText(context, mms.getString(0));
                if (text.length() > 0) {
                    SMSUtils.getInstance(context).makeShoppingMessage(text, "");
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private static String getMmsText(Context context, String mmsId) {
        StringBuilder text = new StringBuilder();
        try (Cursor part = context.getContentResolver().query(Uri.parse("content://mms/part"),
                new String[]{Telephony.Mms.Part.CONTENT_TYPE, Telephony.Mms.Part.TEXT},
                Telephony.Mms.Part.MSG_ID + " = ?", new String[]{mmsId}, null)) {
            while (part != null && part.moveToNext()) {
                if ("text/plain".equals(part.getString(0)) && part.getString(1) != null) {
                    text.append(part.getString(1));
                }
            }
        }
        return text.toString();
    }
}
