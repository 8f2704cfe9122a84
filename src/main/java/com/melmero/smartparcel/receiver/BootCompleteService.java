/*
 * Runs CommonFunction.bootCompleteAction from the util package on a JobIntentService worker when
 * queued boot work is processed.
 */
package com.melmero.smartparcel.receiver;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.melmero.smartparcel.util.CommonFunction;

public class BootCompleteService extends JobIntentService {

    private static Context appContext;

    static void enqueueBootWork(Context context, Intent intent) {
        appContext = context;
        // JobIntentService expects every enqueueWork call for one service class to use the same
        // job ID, here 1003.
        enqueueWork(context, BootCompleteService.class, 1003, intent);

    }
    @Override
    protected void onHandleWork(Intent intent) {
        // Passes the service's own application context instead of the static appContext.
        CommonFunction.bootCompleteAction(getApplicationContext());

    }
}
