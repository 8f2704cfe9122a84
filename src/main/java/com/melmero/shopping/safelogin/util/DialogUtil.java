package com.melmero.shopping.safelogin.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class DialogUtil {
    public static void showDialog(Context context, String title, String message) {
        showDialog(context, title, message, null);
    }

    /** A one-button notice; the listener runs when it closes. */
    public static void showDialog(Context context, String title, String message, DialogInterface.OnDismissListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(listener)
                .show();
    }
}
