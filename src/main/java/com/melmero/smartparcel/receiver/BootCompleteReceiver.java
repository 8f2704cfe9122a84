/*
 * Hands the boot-completed broadcast to BootCompleteService as queued work, but only when
 * CommonFunction returns a non-empty phone number for the context.
 */
package com.melmero.smartparcel.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.melmero.commonlibrary.CommonFunction;
import com.melmero.log.SLog;

public class BootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {

        SLog.e("++BootCompleteReceiver++");

        // TextUtils.isEmpty treats null and "" alike, so either one ends handling before the
        // action is checked.
        if(TextUtils.isEmpty(CommonFunction.Companion.getPhoneNo(context))) return;
        // Calling equals on the constant keeps a null action from throwing.
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            // 부팅 후 실행할 로직 작성
            BootCompleteService.enqueueBootWork(context, intent);
        }

    }
}
