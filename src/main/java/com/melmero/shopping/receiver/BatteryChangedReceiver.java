/*
 * Reacts to a broadcast by deciding whether to run a background shop check. The periodic-check
 * preference must be on, a user who has not accepted the terms is stopped after a fixed cutoff,
 * and the device must be plugged in. When all three pass, an AsyncTask calls
 * ShoppingDiaryManager.startCheckShop off the main thread.
 */
package com.melmero.shopping.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.BatteryManager;

import com.melmero.log.SLog;
import com.melmero.shopping.ShoppingDiaryManager;
import com.melmero.shopping.commons.AppPreferences;

import java.util.Calendar;
import java.util.Date;

import app.shopping.helpers.ActionLogger;

public class BatteryChangedReceiver extends BroadcastReceiver {

	private boolean isCharging(Context context) {

		IntentFilter intentFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);

		// Passing a null receiver just returns the last sticky battery broadcast, without
		// registering anything.
		Intent batteryStatus = context.getApplicationContext().registerReceiver(null, intentFilter);
		boolean bCharging = false;
		boolean usbCharge = false;
		boolean acCharge = false;

		if (batteryStatus != null) {
			// A missing extra yields -1, which matches no plug type, so the result stays false.
			int plugged = batteryStatus.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1);
			SLog.e("plugged:" + plugged);

			usbCharge = plugged == BatteryManager.BATTERY_PLUGGED_USB;
			acCharge = plugged == BatteryManager.BATTERY_PLUGGED_AC;

			if (usbCharge || acCharge) {
				bCharging = true;
			}

			if (plugged == BatteryManager.BATTERY_PLUGGED_WIRELESS) {
				// 무선 충전도 충전중으로 간주.
				bCharging = true;
			}

			SLog.e("bCharging:" + bCharging);

		} else {
			SLog.e("batteryStatus:" + batteryStatus);
		}

		ActionLogger.getInstance().log(context, "bCharging : " + bCharging);

		return bCharging;
	}


	@Override
	public void onReceive(Context context, Intent intent) {

		SLog.e("++BatteryChangedReceiver++");
		ShoppingDiaryManager.getInstance().setContext(context);

		ActionLogger.getInstance().log(context, "++BatteryChangedReceiver++");

		AppPreferences appPreferences = new AppPreferences(context);
		// 충전상태일때 & 백그라운드 사용동의인 경우 탐색
		if (appPreferences.getBoolean("IS_SHOPPING_CYCLE", false)) {

			Date date = new Date();
			Calendar calendar = Calendar.getInstance();
			// 2016. 10. 31일부터는 개인정보, 약관 동의를 안한 사용자이므로 사용금지
			calendar.set(2016, 9, 31, 0, 0, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			Date applyTime = calendar.getTime();

			// Only users without the terms flag are stopped, and only once the current time is
			// past the cutoff.
			if (!appPreferences.getBoolean("SHOPPING_DIARY_TERM", false) && date.after(applyTime)) {
				ActionLogger.getInstance().log(context, "2016. 10. 30일 이후부터는 개인정보, 약관 동의를 안한 사용자이므로 사용금지");
				if (ShoppingDiaryManager.isDebug) {
					System.out.println("2016. 10. 30일 이후부터는 개인정보, 약관 동의를 안한 사용자이므로 사용금지");
				}
				return;
			}

			// When not charging, the method ends with no further action beyond the log inside
			// isCharging.
			if (isCharging(context)) {

				CycleCheckTask cycleCheckTask = new CycleCheckTask(context);
				cycleCheckTask.execute();
			}

		} else {
			ActionLogger.getInstance().log(context, "현재는 주기적 조회를 사용하지 않습니다!!!");
			if (ShoppingDiaryManager.isDebug) {
				System.out.println("현재는 주기적 조회를 사용하지 않습니다!!!");
			}
		}

	}

	private class CycleCheckTask extends AsyncTask<Void, Void, Void> {

		Context context;

		CycleCheckTask(Context context) {
			this.context = context;
		}

		@Override
		protected Void doInBackground(Void... params) {

			SLog.e("CycleTask doingBackground");

			ActionLogger.getInstance().log(context, "startCheckShop");

			// Runs on the task's worker thread, so the check does not block the receiver's
			// main-thread callback.
			ShoppingDiaryManager.startCheckShop(context, 0);
			return null;
		}
	}
}
