/*
 * Broadcast receiver with an empty onReceive: every intent delivered to it returns without any
 * action.
 */
package com.melmero.smartparcel.halibut;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class HalibutAlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
