package com.melmero.shopping.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class MmsReceiver extends BroadcastReceiver {
    Context ctx;
    SharedPreferences prefs;
    long startTime = 0;

    @Override
    public void onReceive (Context context, Intent intent) {
        ctx = context;
        startTime = System.currentTimeMillis();
        Utils.getMMS(ctx, startTime);
    }

}
