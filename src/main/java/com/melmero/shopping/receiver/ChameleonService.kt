/*
 * A broadcast receiver that decides, for one shop code, whether to start a gathering run. It also
 * keeps a polling service bound while the device is dozing. onReceive clears a run flag that has
 * gone stale, and it forwards a cycle broadcast to BatteryChangedReceiver while a run is live.
 * When remote config allows it and the device is idle, it binds PollingStatusService and schedules
 * an unbind two minutes later. An enabled shop that is not under construction goes to
 * processAlarm, which logs in and starts gathering on a new thread. The end of gathering, or a
 * shop in any other state, calls unbindPolling.
 */
package com.melmero.shopping.receiver

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.database.Cursor
import android.os.Build
import android.os.IBinder
import android.os.PowerManager
import com.melmero.commonlibrary.RemoteConfigUtil
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.model.ShoppingDiaryStatus
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import com.melmero.shopping.ui.ChameleonWrapper
import io.reactivex.Completable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import listener.ShopWebViewListener
import java.util.concurrent.TimeUnit

class ChameleonService : BroadcastReceiver() {
    /**
     * Set on each onReceive and used later by the login, gathering and unbind paths.
     */
    private var context: Context? = null
    /**
     * Changed only by the serviceConnection callbacks.
     */
    private var pollingService: PollingStatusService? = null
    /**
     * True only after a successful bindService; unbindPolling resets it so it unbinds once.
     */
    private var isBound = false
    /**
     * Set only when the doze remote config flag is on; otherwise unbindPolling never acts.
     */
    private var isIdle = false
    /**
     * The pending two-minute unbind; a new idle broadcast disposes it before scheduling another.
     */
    private var pollingTimer: Disposable? = null

    companion object {
        private fun runGathering(webView: ChameleonWrapper, isReport: Boolean) {
            webView.gathering(isReport)
        }

        /**
         * An unbindService call on a connection that is not bound throws, so the exception is
         * caught and printed.
         */
        private fun unbindPollingService(context: Context?, service: ChameleonService) {
            try {
                context?.applicationContext?.unbindService(service.serviceConnection)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        private fun onLoginInfoLoaded(service: ChameleonService, isSmsUpdate: Boolean, isReport: Boolean, loginInfo: LoginInfo?) {
            loginInfo?.let { service.startGathering(it, isSmsUpdate, isReport) }
        }

        private fun setPollingService(service: ChameleonService, pollingService: PollingStatusService?) {
            service.pollingService = pollingService
        }

        private fun onGatheringFinished(service: ChameleonService) {
            service.unbindPolling()
        }
    }

    /**
     * Builds a ChameleonWrapper in cycle mode for the logged-in account. Stopping or delivering
     * results releases the polling service. Gathering runs on a plain thread so the caller can
     * return.
     */
    private fun startGathering(loginInfo: LoginInfo, isSmsUpdate: Boolean, isReport: Boolean) {
        SLog.e("++goGathering++")

        val chameleonWrapper = ChameleonWrapper(context, loginInfo)

        chameleonWrapper.setShopWebViewListener(object : ShopWebViewListener {
            override fun onStop() {
                onGatheringFinished(this@ChameleonService)
            }

            override fun onGatheringResult(result: ArrayList<*>?) {
                onGatheringFinished(this@ChameleonService)
            }

            override fun onStatusChanged(number: Int) {
            }
        })

        chameleonWrapper.isCycle(true)
        chameleonWrapper.setLoginInfo(loginInfo)
        chameleonWrapper.variableInitialize(loginInfo.shopDiaryCompany)
        chameleonWrapper.setHandler(ChameleonHandler())

        Thread { runGathering(chameleonWrapper, isReport) }.start()
    }

    /**
     * The cast expects PollingStatusService to return its LocalBinder.
     */
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(className: ComponentName?, service: IBinder?) {
            val binder = service as PollingStatusService.LocalBinder
            setPollingService(this@ChameleonService, binder.service)
            SLog.e("ServiceConnection Connected")
        }

        override fun onServiceDisconnected(className: ComponentName?) {
            setPollingService(this@ChameleonService, null)
        }
    }

    /**
     * Proceeds only when checkAutoLogin returns 1, and uses only the first account row. Columns
     * are read by position: 1 user id, 2 password, 4 hidden flag, 8 safe-login flag, where 1 means
     * true. Hidden accounts are skipped.
     */
    private fun processAlarm(shop: ShopDiaryCompany, isSmsUpdate: Boolean, isCycle: Boolean, isReport: Boolean) {
        SLog.e("++processShoppingAlarmReceiver++")
        val shopcompany = shop.code
        var mCursor: Cursor? = null

        if (ShoppingDiaryManager.getAccountDBAdapter()?.checkAutoLogin(shopcompany) == 1) {
            mCursor = ShoppingDiaryManager.getAccountDBAdapter()?.fetchAccountsByShop(shopcompany)

            if ((mCursor != null) && (mCursor.count > 0)) {
                if (mCursor.moveToNext()) {
                    val userId = mCursor.getString(1)
                    val pwd = mCursor.getString(2)
                    val hideYn = mCursor.getInt(4)
                    val safeLogin = mCursor.getInt(8)
                    val hide = (hideYn == 1)
                    val safe = (safeLogin == 1)

                    if (!hide) {
                        // The login result arrives through a callback, and a null result starts no
                        // gathering.
                        val loginInfo = LoginInfo(userId, pwd, true, shop, false, safe)
                        ShoppingDiaryManager.getInstance().login(context, loginInfo) { loginInfoChild ->
                            onLoginInfoLoaded(this, isSmsUpdate, isReport, loginInfoChild)
                        }
                    }
                }
            }

            // Closes the cursor whether or not a row was used.
            mCursor?.close()
        }
    }

    /**
     * Acts only when the last broadcast saw doze mode and a service is connected. It removes the
     * notification first, then unbinds if a binding was made.
     */
    private fun unbindPolling() {
        if (isIdle && pollingService != null) {
            pollingService?.removeNotification()

            if (isBound) {
                try {
                    context?.applicationContext?.unbindService(serviceConnection)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                isBound = false
            }
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        SLog.d("++ChameleonService++")
        this.context = context
        val id = intent?.getIntExtra("id", -1)
        val shopcompany = intent?.getStringExtra("shopcompany") ?: ""
        val isCycle = intent?.getBooleanExtra("isCycle", false) ?: false
        val isSmsUpdate = intent?.getBooleanExtra("isSMS", false) ?: false
        val isReport = intent?.getBooleanExtra("isReport", false) ?: false
        var isRunning = ShoppingDiaryManager.isRunning(context, shopcompany)

        SLog.d("isRunning : $isRunning")
        val runningTime = ShoppingDiaryManager.getRunningTime(context, shopcompany)
        SLog.d("runningTime : $runningTime")
        val currentTime = System.currentTimeMillis()
        SLog.d("currentTime : $currentTime")

        // A run flag older than two hours is treated as stale
        if (isRunning && (currentTime >= (runningTime + 1000 * 60 * 60 * 2))) {
            // Clears a flag that was never reset. For example, a run marked at time T is cleared
            // once currentTime reaches T + 7,200,000 ms.
            ShoppingDiaryManager.setGatheringState(context, shopcompany, false)
            isRunning = false
        }

        // A periodic alarm during a live run does not start a second run.
        if (isRunning && isCycle) {
            context?.sendBroadcast(Intent(context, BatteryChangedReceiver::class.java))
            return
        }

        val fieldValue = RemoteConfigUtil.getInstance().enableWakeupDozeMode()
        // An unknown shop code ends the broadcast with nothing done.
        val shopInfo = ShoppingCoreInfoWrapper.getInstance(false).getShop(context, shopcompany)

        if (shopInfo != null) {
            val sdkInt = Build.VERSION.SDK_INT

            if (fieldValue) {
                val powerManager = context?.getSystemService(Context.POWER_SERVICE) as PowerManager
                // The doze state at this broadcast decides both the binding below and whether
                // unbindPolling acts later.
                isIdle = powerManager.isDeviceIdleMode
                SLog.e("powerManager.isInteractive() : ${powerManager.isInteractive}")
                SLog.e("powerManager.isPowerSaveMode() : ${powerManager.isPowerSaveMode}")

                // isSustainedPerformanceModeSupported exists only from API 24.
                if (sdkInt >= Build.VERSION_CODES.N) {
                    SLog.e("powerManager.isSustainedPerformanceModeSupported() : ${powerManager.isSustainedPerformanceModeSupported}")
                }

                // Drops any binding from an earlier broadcast before binding again.
                try {
                    context?.applicationContext?.unbindService(serviceConnection)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                SLog.e("isIdle : $isIdle")

                // In doze mode, bind the polling service and unbind it again after two minutes
                if (isIdle) {
                    val pollingServiceIntent = Intent(context, PollingStatusService::class.java)
                    pollingServiceIntent.putExtra("shop", shopcompany)
                    pollingServiceIntent.putExtra("shopName", shopInfo.name)
                    isBound = context!!.applicationContext.bindService(pollingServiceIntent, serviceConnection, Context.BIND_AUTO_CREATE)
                    SLog.e("mIsBindService : $isBound")

                    if (pollingTimer != null && !pollingTimer!!.isDisposed) {
                        pollingTimer!!.dispose()
                    }

                    // This timer unbinds through unbindPollingService, which does not check isIdle
                    // or isBound.
                    pollingTimer = Completable.timer(2, TimeUnit.MINUTES).subscribeOn(Schedulers.io()).subscribe { unbindPollingService(context, this) }
                }
            }

            val map = ShoppingDiaryManager.getInstance().getShopStatusMap()
            SLog.e("statusMap : $map")

            // Gathering needs a status entry that is enabled and not under construction. A missing
            // map or entry, or any other state, releases the polling service instead.
            if (map != null && map[shopcompany] != null && (map[shopcompany] as ShoppingDiaryStatus?)?.isEnable == true && (map[shopcompany] as ShoppingDiaryStatus?)?.isConstruct == false) {
                SLog.e("statusMap[shop] : ${map[shopcompany]}")
                processAlarm(shopInfo, isSmsUpdate, isCycle, isReport)
            } else {
                unbindPolling()
            }
        }
    }
}
