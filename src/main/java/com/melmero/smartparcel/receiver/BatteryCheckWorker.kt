/*
 * Runs the same charging check as a WorkManager job: doWork reads the sticky battery intent and
 * calls startCheckShop only on AC, USB or wireless power. It always returns success, so
 * WorkManager does not retry whether or not a check was started.
 */
package com.melmero.smartparcel.receiver

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager

class BatteryCheckWorker(context: Context, params: WorkerParameters): CoroutineWorker(context, params) {
    private fun isCharging(): Boolean {
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus = applicationContext.registerReceiver(null, ifilter)

        // Are we charging / charged?
        val status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) ?: -1

        // How are we charging?
        return status == BatteryManager.BATTERY_PLUGGED_AC
                || status == BatteryManager.BATTERY_PLUGGED_USB
                || status == BatteryManager.BATTERY_PLUGGED_WIRELESS
    }

    override suspend fun doWork(): Result {
        val charging = isCharging()
        SLog.d("BatteryCheckWork isCharging : ${charging}")

        if (charging) {
            ShoppingDiaryManager.startCheckShop(applicationContext, 0)
        }

        // Indicate whether the work finished successfully with the Result
        return Result.success()
    }

}
