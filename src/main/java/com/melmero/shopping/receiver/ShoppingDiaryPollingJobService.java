/*
 * Runs as a WorkManager worker that decides whether to start a periodic shop check. doWork tests
 * two boolean preferences and then the battery state, in that order. The cycle flag must be on.
 * The terms flag must be set unless the current time is still before a fixed cutoff. The device
 * must be plugged in by AC or USB. Only then does CycleTask check the network and call
 * ShoppingDiaryManager.startCheckShop, and every return in doWork gives Result.success, so skipped
 * runs are not reported as failures.
 */
package com.melmero.shopping.receiver;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.BatteryManager;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.shopping.helpers.ActionLogger;

import com.melmero.log.SLog;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.AppPreferences;
import com.melmero.shopping.commons.ShoppingDiaryUtils;

import java.util.Calendar;
import java.util.Date;

public class ShoppingDiaryPollingJobService extends Worker {

    private Context context;

    public ShoppingDiaryPollingJobService(@NonNull Context appContext, @NonNull WorkerParameters params) {
        super(appContext, params);
        this.context = appContext;
    }

	private boolean isCharging (Context context) {

		IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		boolean bCharging = false;
		// Passing a null receiver registers nothing; the call just returns the last sticky
		// ACTION_BATTERY_CHANGED intent, or null if none exists, which counts as not charging.
		Intent batteryStatus = context.getApplicationContext().registerReceiver(null, ifilter);

		if(batteryStatus != null) {
			// A missing extra reads as -1 and so gives false, as do wireless and any other plug
			// type, because only AC and USB are matched.
			int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
			SLog.e( "plugged:" + plugged);
			bCharging = plugged == BatteryManager.BATTERY_PLUGGED_AC || plugged == BatteryManager.BATTERY_PLUGGED_USB;
			SLog.e("bCharging:"+ bCharging);
		} else
			SLog.e("batteryStatus:"+ batteryStatus);

		ActionLogger.getInstance().log(context, "bCharging : " + bCharging);

		return bCharging;
	}

	@NonNull
	@Override
	public Result doWork() {
		ActionLogger.getInstance().log(context,"++BatteryChangedReceiver++");

		AppPreferences appPref = new AppPreferences(context);

		// A preference that was never stored reads as false, so periodic checking stays off until
		// the flag is saved as true.
		if(appPref.getBoolean("IS_SHOPPING_CYCLE",false) == false) {

			ActionLogger.getInstance().log(context,"현재는 주기적 조회를 사용하지 않습니다!!!");
			if(ShoppingDiaryManager.isDebug) System.out.println("현재는 주기적 조회를 사용하지 않습니다!!!");
			return Result.success();

		} else {

			Date currentTime = new Date();
			// All fields including milliseconds are set, so the cutoff is one fixed instant in the
			// device's default time zone.
			Calendar cal = Calendar.getInstance();
			cal.set(2016, 9, 31, 0, 0, 0);
			cal.set(Calendar.MILLISECOND, 0);
			Date setTime = cal.getTime();
			// Both conditions must hold to stop here: a user with the terms flag set always
			// continues, and one without it continues only while the current time is not after the
			// cutoff.
			if(!appPref.getBoolean("SHOPPING_DIARY_TERM",false) && currentTime.after(setTime)){

				ActionLogger.getInstance().log(context,"2016. 10. 30일 이후부터는 개인정보, 약관 동의를 안한 사용자이므로 사용금지");
				if(ShoppingDiaryManager.isDebug) System.out.println("2016. 10. 30일 이후부터는 개인정보, 약관 동의를 안한 사용자이므로 사용금지");
				return Result.success();

			} else {
            	if(isCharging(context)) {
    				// The task runs on the worker's thread, and doWork waits for it to finish.
    				new CycleTask(context).doInBackground();
    			}
			}

		}

		return Result.success();
	}

	/**
	 * 주기적으로 업데이트한다.
	 *
	 */
	private class CycleTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Shadows the worker's own context field; doWork passes in the worker's application
		 * context.
		 */
		Context context;

		CycleTask(Context ctx) {
			context = ctx;
		}

		@Override
		protected Void doInBackground(Void... arg0) {


			// Without a network the check is skipped and only logged, and the worker still reports
			// success.
			if(ShoppingDiaryUtils.isNetworkAvailable(context)) {
				SLog.e("CycleTask doingBackground");
				ActionLogger.getInstance().log(context, "startCheckShop");
				ShoppingDiaryManager.startCheckShop(context, 0);
			} else {
				ActionLogger.getInstance().log(context, "WifiConnected false");
			}
			return null;
		}

	}
}
