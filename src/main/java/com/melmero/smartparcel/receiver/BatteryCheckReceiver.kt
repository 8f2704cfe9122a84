/*
 * Decides on each broadcast whether to start a shopping check. onReceive first saves
 * ShoppingDiaryManager state and logs, then stops unless the IS_SHOPPING_CYCLE preference is true.
 * When it is true, isCharging reads the sticky ACTION_BATTERY_CHANGED intent, and the check goes
 * ahead only on AC, USB or wireless power. startShoppingCheck then runs on an io thread through a
 * one-item Single, and its errors are only printed.
 */
package com.melmero.smartparcel.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import app.shopping.helpers.ActionLogger
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BatteryCheckReceiver() : BroadcastReceiver() {

    private val disposables: CompositeDisposable = CompositeDisposable()

    private fun isCharging(context: Context): Boolean {
        // Registering a null receiver subscribes to nothing; it only returns the last sticky
        // battery intent, or null if there is none. From API 33 the overload with a receiver flag
        // is used.
        val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        val batteryStatus =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.applicationContext.registerReceiver(
                    (null as BroadcastReceiver?),
                    ifilter,
                    Context.RECEIVER_EXPORTED
                )
            } else {
                context.applicationContext.registerReceiver(
                    (null as BroadcastReceiver?),
                    ifilter
                )
            }

        // Are we charging / charged?
        val status = batteryStatus?.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        // Stays false when no battery intent comes back. EXTRA_PLUGGED falls back to -1, and
        // unplugged reads 0, so neither matches a power source.
        var bCharging = false
        if (null == status) {
            SLog.e("batteryStatus:null")
        } else {
            SLog.e("plugged:$status")

            // How are we charging?
            bCharging = status == BatteryManager.BATTERY_PLUGGED_AC
                    || status == BatteryManager.BATTERY_PLUGGED_USB
                    || status == BatteryManager.BATTERY_PLUGGED_WIRELESS

            SLog.e("bCharging:" + bCharging);
        }

        ActionLogger.getInstance().log(context, "bCharging : $bCharging");

        return bCharging;
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        SLog.e("++BatteryCheckReceiver++")

        // State is saved and logged even when the periodic check is turned off.
        ShoppingDiaryManager.getInstance().saveLastState(context)

        ActionLogger.getInstance().log(context, "++BatteryChangedReceiver++");
        // 설정값에 따라 실행여부 판단
        if (!AppPreferences(context).getBoolean("IS_SHOPPING_CYCLE", false)) {
            ActionLogger.getInstance()
                .log(context, "현재는 주기적 조회를 사용하지 않습니다!!!");
            if (ShoppingDiaryManager.isDebug) {
                println("현재는 주기적 조회를 사용하지 않습니다!!!")
            }
            return
        }

        // context!! throws on a null context, while the calls above passed the nullable context as
        // is.
        if (isCharging(context!!)) {
            // Single.just("") only moves startShoppingCheck onto an io thread; the empty string is
            // passed along and unused.
            disposables.add(
                Single.just("")
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                        { t: String ->
                            startShoppingCheck(
                                context,
                                t
                            )
                        },
                        { e: Throwable ->
                            printError(
                                e
                            )
                        })
            );
        }
    }

    private fun startShoppingCheck(context: Context, u: String) {
        ActionLogger.getInstance().log(context, "startCheckShop");

        // Passes 0 as the second argument, the same value BatteryCheckWorker uses.
        ShoppingDiaryManager.startCheckShop(context, 0)
    }

    private fun printError(e: Throwable) {
        e.printStackTrace()
    }
}
