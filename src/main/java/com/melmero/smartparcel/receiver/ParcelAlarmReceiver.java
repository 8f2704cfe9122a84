/*
 * Broadcast receiver that only logs a marker line when a broadcast arrives and starts no tracking
 * work itself.
 */
package com.melmero.smartparcel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.melmero.log.SLog;

public class ParcelAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SLog.e("++ParcelAlarmReceiver++");
    }
}
