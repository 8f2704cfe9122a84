/*
 * Splash screen that tidies old alarms and work, shows a cached splash image and then runs a
 * start-up chain before opening NewParcelJoinActivity. The chain is notification permission
 * handling, a SplashViewModel info request, a local database conversion and an account database
 * conversion. Each step reports through a LiveData observer registered in initObserver, which
 * calls the next private step. The "parcelalarm" preferences store one-time flags and the splash
 * URL for each theme, and RxBus subscriptions kept in one CompositeDisposable let other screens
 * resume or end this one. The view model must be built and observed before any path can call
 * getInformation.
 */
package com.melmero.smartparcel.presentation

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.work.WorkManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.GsonBuilder
import com.google.gson.JsonParseException
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.FirebaseAnalyticsUtils
import com.melmero.commonlibrary.permission.CheckPermission
import com.melmero.commonlibrary.permission.CheckPermission.CheckPermissionListener
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.log.SLog
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.safelogin.SafeLoginManager
import com.melmero.shopping.utils.ShoppingDataLoader
import com.melmero.smartparcel.R
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.data.InAppRepository
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.data.RoomApiRepository
import com.melmero.smartparcel.data.SharedPreferencesRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.gcm.PushMessage
import com.melmero.smartparcel.halibut.HalibutAlarmReceiver
import com.melmero.smartparcel.parcel.ParcelDao
import com.melmero.smartparcel.presentation.splash.SplashViewModel
import com.melmero.smartparcel.receiver.AddInvoiceBroadcastReceiver
import com.melmero.smartparcel.tracking.TrackingInfoStore
import com.melmero.smartparcel.ui.NewParcelJoinActivity
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent
import com.melmero.smartparcel.util.StringDeserializer

import appstate.AppState

import app.databinding.ImageListItemBinding

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

/**
 * The chain ends in startActivity(Uri?), in finish() through the SplashFinsih event, or in
 * finish() from the failed-sync dialog.
 */
class SplashActivity : NewBaseActivity() {

    companion object {
        /**
         * Companion-level flag shared by every instance; startActivity(Uri?) resets it to false
         * before it launches the next screen.
         */
        var bFinish = false
    }

    /**
     * Holds the RxBus subscriptions and the delayed navigation from convertAccountDBComplete;
     * getCompositeDisposable creates it on demand and onDestroy disposes it.
     */
    private var disposable: CompositeDisposable? = null
    private var goRequestAlarmSettingScreen = false
    /**
     * Built once by showDBSyncDialog and reused; hideDBSyncDialog dismisses it without clearing
     * the field.
     */
    private var dbSyncDialog: AlertDialog? = null
    private lateinit var viewModel: SplashViewModel
    /**
     * Read from the launching intent. When true, itemLayout is shown and onSuccessDBSync stops
     * before the account conversion, so the user goes on only by tapping that layout.
     */
    private var isAccountDrop = false

    /**
     * Set by loadSavedSplash. It picks SPLASH_URL_DARK or SPLASH_URL and is passed to
     * getInformation.
     */
    private var isDarkModeActive = false
    /**
     * Resolved lazily because the application context is not available while the activity object
     * is being constructed; only sendFirebaseEvent reads it.
     */
    private val smartParcelPref: SharedPreferences by lazy {
        (applicationContext as SmartParcel).getAlarmPreferences()
    }
    /**
     * Looks up the receiver's PendingIntent with FLAG_NO_CREATE, so the lookup never registers a
     * new one, and cancels the alarm only if it exists. The match depends on the request code and
     * the intent, not on the extra flags.
     */
    private fun cancelDeprecatedAlarmManager() {
        val deprecatedAlarmManager = this.getSystemService(ALARM_SERVICE) as AlarmManager
        val deprecatedIntent = Intent(this, HalibutAlarmReceiver::class.java)

        var deprecatedSender: PendingIntent? = null

        // From Android 12 a PendingIntent call must state mutability, so FLAG_MUTABLE is added
        // there; older versions reject nothing and get the plain flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            deprecatedSender = PendingIntent.getBroadcast(this, 2147483646, deprecatedIntent,
                PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)
        } else{
            deprecatedSender = PendingIntent.getBroadcast(this, 2147483646,
                deprecatedIntent, PendingIntent.FLAG_NO_CREATE)
        }
        // A null result means no PendingIntent with this request code and intent exists, so there
        // is nothing to cancel.
        if (deprecatedSender == null) {
            return
        }
        deprecatedAlarmManager.cancel(deprecatedSender)
    }

    /**
     * Common continuation after every permission outcome. It asks the view model for the start-up
     * info, whose result arrives in the getInfoSuccess observer, and then starts the shopping data
     * load.
     */
    private fun checkAlarmAccess() {
        viewModel?.getInformation(R.xml.default_remote_config, isDarkModeActive)
        getShodaData()
    }

    private fun getShodaData() {
        // The same pair of calls also runs from the AlarmAccessFinished RxBus event.
        SLog.e("getShodaData")
        ShoppingDataLoader(this).load(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Returning from the notification settings screen continues the chain whatever resultCode
        // is.
        if(requestCode == CheckPermission.NOTIFICATION_PERMISSION_SETTING_VIEW) {
            checkAlarmAccess()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if(requestCode == CheckPermission.NOTIFICATION_PERMISSION_CODE) {
            // An empty grantResults counts as a denial here. A denial shows a dialog whose
            // callback still continues the chain, so start-up never stops at this point.
            if(grantResults.isNotEmpty() && grantResults.get(0) == PackageManager.PERMISSION_GRANTED) {
                checkAlarmAccess()
            } else {
                CheckPermission.showDeniedPostNotificationDialog(this) {
                    checkAlarmAccess()
                }
            }
        }
    }

    /**
     * Every listener path calls checkAlarmAccess directly except the no-argument
     * onPermissionDenided, which starts the system request; its answer comes back in
     * onRequestPermissionsResult.
     */
    private fun checkPermission() {
        CheckPermission.showFirstPostNotificationDialog(this, object : CheckPermissionListener {
            override fun onClickCloseButton() {
                checkAlarmAccess()
            }

            override fun onPermissionDenided() {
                CheckPermission.requestNotificationPermission(this@SplashActivity)
            }

            override fun onPermissionDenided(deniedPermissions: List<String>?) {
                checkAlarmAccess()
            }

            override fun onPermissionGranted() {
                checkAlarmAccess()
            }

        })
    }

    /**
     * Assigned from R.layout.splash in onCreate; it must be set before loadSavedSplash, because
     * setSplashImage draws into binding.badge.
     */
    private lateinit var binding: ImageListItemBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only Android 10 and later follow the stored dark-mode preference; earlier versions are
        // always forced to light mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!SmartParcelThemePreference(applicationContext).isDarkModeActive) {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }

        // Housekeeping of alarms and WorkManager jobs runs before any UI setup, on every creation
        // of this activity.
        cancelDeprecatedAlarmManager()
        removePreWokrManager()
        initAlarmManager()

        isAccountDrop = intent.getBooleanExtra("isAccountDrop", false)
        binding = DataBindingUtil.setContentView(this, R.layout.splash)
        loadSavedSplash()

        if(isAccountDrop) {
            binding.itemLayout.visibility = View.VISIBLE
        } else {
            binding.itemLayout.visibility = View.GONE
        }

        // Tapping the account-drop layout skips the rest of the chain and closes the splash.
        binding.itemLayout.setOnClickListener {
            startActivity(Intent(this, NewParcelJoinActivity::class.java))
            finish()
        }

        // Each subscription is observed on the main thread because its handler touches the view
        // model or dialogs. add() puts it in the composite so that onDestroy ends it.
        add(RxBus.listen(RxEvent.AlarmAccessFinished::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewModel?.getInformation(R.xml.default_remote_config, isDarkModeActive)
                getShodaData()
            })

        add(RxBus.listen(RxEvent.SplashFinsih::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                finish()
            })

        add(RxBus.listen(RxEvent.ClosePermission::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                checkPermission()
            })

        // Raised before the permission flow starts, not when the splash closes.
        AppState.getInstance().setSplashFinished(true)

        hideActionBar()

        // The same "parcelalarm" file also holds APP_PERMISSION_DIALOG, REMOVE_PRE_WORKMANAGER and
        // the splash URLs.
        val prefs = getSharedPreferences("parcelalarm", MODE_PRIVATE)
        val menu = ShoppingDiaryManager.getPurchaseDBAdapter()
        val favorite = RequestFavoriteDBAdapter(this)
        val localDBRepository = ParcelDatabaseRepository.getInstance(this)
        val parcel = TrackingDatabaseRepository(this)
        val sharedPref = SharedPreferencesRepository(prefs)
        // The first and fifth constructor arguments are passed as null here.
        val parcelListUsecase = ParcelListUsecase(null, localDBRepository, parcel, menu, null, favorite)
        val appApiUsecase = AppApiUsecase(MobileInfoRepository.getInstance(this), InAppRepository.getInstance())
        val shoppingDBAdapter = ShoppingDiaryManager.getAccountDBAdapter()
        val safeLoginManager = SafeLoginManager.getInstance(this)
        val appPreference = AppPreferences(this)

        viewModel = SplashViewModel(parcelListUsecase, appApiUsecase, shoppingDBAdapter, safeLoginManager, sharedPref, appPreference)

        // Must follow the viewModel assignment (lateinit) and come before any path that can call
        // getInformation, or the first results would have no observer.
        initObserver()

        // Until APP_PERMISSION_DIALOG is true, AppPermissionActivity opens without a transition
        // and checkPermission is not called on this path. The chain then resumes only through the
        // RxBus events subscribed above.
        if(!prefs.getBoolean("APP_PERMISSION_DIALOG", false)) {
            startActivity(Intent(this, AppPermissionActivity::class.java))
            overridePendingTransition(0, 0)
        } else {
            checkPermission()
        }

        sendFirebaseEvent()
   }

    private fun removePreWokrManager() {
        val prefs = getSharedPreferences("parcelalarm", MODE_PRIVATE)
        // Cancels all WorkManager work only once, tracked by the REMOVE_PRE_WORKMANAGER flag; the
        // two named unique works below are cancelled on every launch.
        if(!prefs.getBoolean("REMOVE_PRE_WORKMANAGER", false)) {
            WorkManager.getInstance().cancelAllWork()
            prefs.edit().putBoolean("REMOVE_PRE_WORKMANAGER", true).apply()
        }

        WorkManager.getInstance().cancelUniqueWork("addInvoiceWork")
        WorkManager.getInstance().cancelUniqueWork("addInvoiceRxWork")
    }

    // Cancels the older add-invoice alarms and registers the current one if it isn't set yet.
    private fun initAlarmManager() {
        // Request codes 58171301 to 58171304 are only probed and cancelled. 58171305 is the one
        // kept, and it is checked for existence before it is scheduled.
        val mgr = this.getSystemService(ALARM_SERVICE) as AlarmManager

        val i = Intent(this, AddInvoiceBroadcastReceiver::class.java)

        var sender: PendingIntent? = null
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            sender = PendingIntent.getBroadcast(this, 58171301,
                i, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)
        } else {
            sender = PendingIntent.getBroadcast(this, 58171301,
                i, PendingIntent.FLAG_NO_CREATE)
        }
        // The same probe-and-cancel pattern repeats for each request code; each check uses
        // FLAG_NO_CREATE, so probing never registers a new alarm.
        val originAlarmUp = sender != null
        SLog.e("originAlarmUp : ${originAlarmUp}")
        if (originAlarmUp) {
            mgr.cancel(sender)
            SLog.e("originAlarmUp cancel")
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            sender = PendingIntent.getBroadcast(this, 58171302,
                i, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)
        } else {
            sender = PendingIntent.getBroadcast(this, 58171302,
                i, PendingIntent.FLAG_NO_CREATE)
        }

        val originAlarmUpLast = sender != null
        SLog.e("originAlarmUp : ${originAlarmUpLast}")
        if (originAlarmUpLast) {
            mgr.cancel(sender)
            SLog.e("originAlarmUp cancel")
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            sender = PendingIntent.getBroadcast(this, 58171303,
                i, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)
        } else {
            sender = PendingIntent.getBroadcast(this, 58171303,
                i, PendingIntent.FLAG_NO_CREATE)
        }

        val originAlarmUp1 = sender != null
        SLog.e("originAlarmUp : ${originAlarmUp1}")
        if (originAlarmUp1) {
            PendingIntent.getBroadcast(this, 58171303, i, PendingIntent.FLAG_IMMUTABLE)
            mgr.cancel(sender)
            SLog.e("originAlarmUp cancel")
        }

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            sender = PendingIntent.getBroadcast(this, 58171304,
                i, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)
        } else {
            sender = PendingIntent.getBroadcast(this, 58171304,
                i, PendingIntent.FLAG_NO_CREATE)
        }

        val originAlarmUp2 = sender != null
        SLog.e("originAlarmUp : ${originAlarmUp2}")
        if (originAlarmUp2) {
            PendingIntent.getBroadcast(this, 58171304, i, PendingIntent.FLAG_IMMUTABLE)
            mgr.cancel(sender)
            SLog.e("originAlarmUp cancel")
        }


        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            sender = PendingIntent.getBroadcast(this, 58171305,
                i, PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)
        } else {
            sender = PendingIntent.getBroadcast(this, 58171305,
                i, PendingIntent.FLAG_NO_CREATE)
        }

        // An existing 58171305 PendingIntent means the repeating alarm is already set; returning
        // keeps its schedule from being restarted on every launch.
        if (sender != null) {
            return
        }

        // Created without FLAG_NO_CREATE this time, so a PendingIntent is always returned for
        // scheduling.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            sender = PendingIntent.getBroadcast(this, 58171305,
                i, PendingIntent.FLAG_MUTABLE)
        } else {
            sender = PendingIntent.getBroadcast(this, 58171305,
                i, 0)
        }

        // The trigger time is 5000 ms after the epoch, which is in the past, so the first delivery
        // comes as soon as the system allows. The interval is 1000 × 60 × 240 = 14,400,000 ms, or
        // four hours, and RTC does not wake the device.
        mgr.setInexactRepeating(AlarmManager.RTC, (5000).toLong(), (1000 * 60 * 240).toLong(), sender)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Ends the RxBus subscriptions and any pending delayed navigation held in the composite.
        if (!getCompositeDisposable().isDisposed)
            getCompositeDisposable().dispose()
    }

    private fun initObserver() {
        viewModel.run {
            // On success, ShoppingDiaryManager is set up before the database step, which may go on
            // to the account conversion; on failure, the blocking error dialog is shown.
            getInfoSuccess.observe(this@SplashActivity) { isSuccess ->
                if (isSuccess) {
                    ShoppingDiaryManager.getInstance().initialize(this@SplashActivity)
                    onSuccessSync()
                } else {
                    onFailedSync()
                }
            }

            // Server-provided URL; isNew is false, so the image is reloaded only when the URL
            // differs from the stored one.
            splashImage.observe(this@SplashActivity) { url ->
                setSplashImage(false, url)
            }

            // Setting NEW_DB_DISTINCT makes later launches with DB_CONVERT set go straight to
            // onSuccessDBSync in onSuccessSync.
            successDBSync.observe(this@SplashActivity) { isSuccess ->
                if (isSuccess) {
                    (applicationContext as SmartParcel).getAlarmPreferences().edit().putBoolean("NEW_DB_DISTINCT", true).apply()
                    onSuccessDBSync()
                } else
                    onFailedDBSync()
            }
            // Navigation follows whether or not the conversion succeeded; only the security
            // preference depends on the result.
            convertAccount.observe(this@SplashActivity) { isSuccess ->
                convertAccountDBComplete(isSuccess)
            }
        }
    }

    /**
     * Shows the cached URL for the current theme right away with isNew set to true, so it loads
     * even though it equals the stored value; an empty or missing URL loads nothing.
     */
    private fun loadSavedSplash() {
        val smartParcelThemePreference = SmartParcelThemePreference(this)
        val isDarkTheme = smartParcelThemePreference.isDarkModeActive
        this.isDarkModeActive = isDarkTheme

        val url = getSharedPreferences("parcelalarm", MODE_PRIVATE).run {
            if(isDarkTheme) getString("SPLASH_URL_DARK", "")
            else getString("SPLASH_URL", "")
        }

        if (!url.isNullOrEmpty()) {
            setSplashImage(true, url)
        }
    }

    private fun setSplashImage(isNew: Boolean, url: String?) {
        val pref = getSharedPreferences("parcelalarm", MODE_PRIVATE)

        // The key depends on the theme read in loadSavedSplash. For example, in dark mode a stored
        // "a" with an incoming "a" does nothing, while an incoming "b" stores "b" and loads it.
        val prevUrl = if(this.isDarkModeActive) {
            pref.getString("SPLASH_URL_DARK", "")
        } else {
            pref.getString("SPLASH_URL", "")
        }
        // 이전 데이터와 비교해 다를 경우(혹은 isNew가 true일 경우)에만 스플래시 이미지 변경
        if (isNew || prevUrl != url) {
            pref.edit().putString(if (this.isDarkModeActive) "SPLASH_URL_DARK" else "SPLASH_URL", url).apply()
            // Disk cache ALL keeps the image for later launches, a failed load falls back to
            // img_splash_default, and the decoded size is limited to 1000 by 1200.
            Glide.with(this)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.img_splash_default)
                .skipMemoryCache(false)
                .override(1000, 1200)
                .into(binding.badge)
        }
    }

    /**
     * Three cases: DB_CONVERT and NEW_DB_DISTINCT both set skip straight to onSuccessDBSync;
     * DB_CONVERT alone runs convertRoom; no DB_CONVERT runs convertRoomWithHama. Both conversions
     * report through successDBSync.
     */
    private fun onSuccessSync() {
        val app = applicationContext as SmartParcel
        var isDBConvert = app.getAlarmPreferences().getBoolean("DB_CONVERT", false)
        val isNewDBDistinct = app.getAlarmPreferences().getBoolean("NEW_DB_DISTINCT", false)

        val name = CommonFunction.getUserId(this)
        val pushId = CommonFunction.getPhoneNo(this)

        if (isDBConvert) {
            if (isNewDBDistinct) {
                onSuccessDBSync()
            } else {
                showDBSyncDialog()
                viewModel?.convertRoom(name, pushId)
            }
        } else {
            // In this branch isDBConvert is always false when it is passed to convertRoomWithHama.
            showDBSyncDialog()

            val parcelDao = ParcelDao(this)
            val preferences = TrackingInfoStore(this)
            val parcelRepository = ParcelDatabaseRepository(this)
            val trackingRepository = TrackingDatabaseRepository(this)
            val roomApiRepository = RoomApiRepository.getInstance()
            val hamaRepository = HamaRepository.getInstance()!!

            viewModel?.convertRoomWithHama(name, pushId, isDBConvert, parcelDao, preferences,
                parcelRepository, trackingRepository, roomApiRepository, hamaRepository)
        }
    }

    private fun onSuccessDBSync() {
        SLog.e("++onSuccessDBSync++")
        hideDBSyncDialog()

        // For the account-drop launch the chain stops here, leaving only the itemLayout tap to
        // continue.
        if (isAccountDrop) return

        viewModel?.convertAccountDB()

    }

    /**
     * Only hides the progress dialog; no later step or navigation follows from this path.
     */
    private fun onFailedDBSync() {
        SLog.e("++onFailedDBSync++")
        hideDBSyncDialog()
    }

    private fun onFailedSync() {
        // Skips the dialog when the activity is finishing or destroyed, because showing a dialog
        // on a dead window throws.
        if (!isFinishing && !isDestroyed) {
            val dialog = AlertDialog.Builder(this)
                .setMessage("앱 구동에 필요한 데이터 수신이 실패하였습니다.\n잠시 후 다시 이용해주세요.")
                .setCancelable(false)
                .setPositiveButton("종료", DialogInterface.OnClickListener { dialog, which ->
                    finish()
                }).show()

            // Styling is applied after show(), since the dialog's message and button views exist
            // only once it has been shown.
            val colorDarkKey = ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)
            dialog.findViewById<TextView>(android.R.id.message)?.typeface =
                CommonFunction.getFontNomal(this@SplashActivity)
            // Adds 6 scaled pixels between lines, converted to pixels; with a scaledDensity of 3
            // that is 18 px of extra spacing.
            dialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(
                6.toFloat() * resources.displayMetrics.scaledDensity,
                1f
            )
            dialog.findViewById<TextView>(android.R.id.button1)?.typeface =
                CommonFunction.getFontNomal(this@SplashActivity)
            dialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(colorDarkKey)
        }
    }

    /**
     * Non-cancelable progress dialog, so the user cannot dismiss it while a conversion runs.
     */
    private fun showDBSyncDialog() {
        if (dbSyncDialog == null) {
            dbSyncDialog = AlertDialog.Builder(this)
                .setCancelable(false)
                .setView(R.layout.layout_progress_dialog)
                .create()
        }
        dbSyncDialog?.show()
    }

    private fun hideDBSyncDialog() {
        // Runs the dismiss on the UI thread whichever thread calls this method.
        runOnUiThread {
            dbSyncDialog?.dismiss()
        }
    }

    private fun getCompositeDisposable(): CompositeDisposable {
        var disposable = disposable
        // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one
        // replaces it before it is returned.
        if (disposable == null || disposable.isDisposed)
            disposable = CompositeDisposable()
        this.disposable = disposable

        return disposable!!
    }

    private fun add(disposable: Disposable?) {
        // A null Disposable is ignored.
        disposable?.let {
            getCompositeDisposable().add(it)
        }
    }

    private fun makeUri(intent: Intent) : Uri? {
        val action = intent.action
        val type = intent.type

        if(Intent.ACTION_VIEW == action) {
            return intent.data
        } else if (Intent.ACTION_SEND == action && type != null) {
            if ("text/plain" == type) {
                val sharedText = intent.getStringExtra(Intent.EXTRA_TEXT)
                return Uri.parse(String.format("smartparcel-internel://shareData?msg=%s", Uri.encode(sharedText)))
            }
        }

        return null
    }

    /**
     * The data is set in layers and the last write wins: first the makeUri result, then the
     * original intent data for the three prefixes, then a redirect URI built from a "msg" push
     * payload.
     */
    private fun startActivity(uri: Uri?) {
        runOnUiThread {
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }

            bFinish = false
            var intent = Intent(this@SplashActivity, NewParcelJoinActivity::class.java)

            // The notification and push-ad markers from the launching intent are copied onto the
            // intent for the next screen.
            if (getIntent().getBooleanExtra("isShoppingNoti", false)) {
                intent!!.putExtra("isShoppingNoti", true)
            }

            if (getIntent().getBooleanExtra("isPushAD", false)) {
                intent!!.putExtra("isPushAD", true)
                if (!TextUtils.isEmpty(getIntent().getStringExtra("pushAdInfo"))) {
                    intent!!.putExtra("pushAdInfo", getIntent().getStringExtra("pushAdInfo"))
                }
            }

            intent!!.setData(uri)
            // Only launch URIs with these three prefixes replace the makeUri result.
            if (this@SplashActivity.getIntent().getData() != null) {
                if (getIntent().getData()!!.toString().startsWith("smartparcel://happyTok/")) {
                    intent!!.setData(getIntent().getData())
                }

                if (getIntent().getData().toString().startsWith("smartparcel://redirect")) {
                    intent!!.setData(getIntent().getData())
                }

                if (getIntent().getData().toString().startsWith("smartparcel://sharedData")) {
                    intent!!.setData(getIntent().getData())
                }
            }
            if (this@SplashActivity.getIntent().getExtras() != null) {
                for (key in getIntent().getExtras()!!.keySet()) {
                    if ("msg" == key) {
                        val msg = getIntent().getExtras()!!.getString(key)
                        val gsonBuilder = GsonBuilder()
                        gsonBuilder.registerTypeAdapter(String::class.java, StringDeserializer())
                        val gson = gsonBuilder.create()
                        val gcmMsgModel = try { gson.fromJson<PushMessage>(msg, PushMessage::class.java) } catch (e: JsonParseException) { null }
                        if (gcmMsgModel != null && gcmMsgModel.getInvoice() != null && gcmMsgModel.getInvoice()!!.isNotEmpty()) {
                            if (gcmMsgModel.getTakcode() != null && gcmMsgModel.getTakcode()!!.isNotEmpty()) {
                                intent?.setData(Uri.parse("smartparcel://redirect?tab=0&invoice=" + gcmMsgModel.getInvoice() + "&takCode=" +gcmMsgModel.getTakcode()))
                            }
                        }
                    }
                }
            }

            // The argument is an Intent, so this resolves to Activity.startActivity(Intent), not
            // to this Uri overload.
            startActivity(intent)
        }
    }

    /**
     * On success, shop_security_used is cleared. After 500 ms the next screen opens on the main
     * thread; the callback ignores its Throwable, so navigation happens in either case.
     */
    private fun convertAccountDBComplete(isSuccess: Boolean) {
        SLog.e("convertAccountDBComplete isSuccess : $isSuccess")
        if (isSuccess)
            AppPreferences(this).putBoolean("shop_security_used", false)
        val delay = Single.just("").delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers .mainThread())
                .subscribe { _: String?, t: Throwable? ->
                    startActivity(makeUri(this@SplashActivity.getIntent()))
                }
        disposable?.add(delay)
    }

    private fun sendFirebaseEvent() {
        val smartParcelThemePreference = SmartParcelThemePreference(this)
        val useSystemSettings = smartParcelThemePreference.useSystemTheme()
        // Following the system setting takes precedence over the custom dark flag, so exactly one
        // of three labels is chosen.
        val theme = if(useSystemSettings) {
            "시스템설정"
        } else if(smartParcelThemePreference.isCustomDarkTheme()) {
            "다크모드"
        } else {
            "라이트모드"
        }

        // The event name is a fixed prefix joined with the chosen label.
        FirebaseAnalyticsUtils.sendParcelEventName(this, "화면모드_$theme")

        // A missing key counts as card view, so the card-view event is sent by default.
        val isCardView = smartParcelPref.getBoolean("IS_PARCEL_CARDVIEW", true)

        if(isCardView) {
            FirebaseAnalyticsUtils.sendParcelEventName(this, "배송목록_카드뷰")
        } else {
            FirebaseAnalyticsUtils.sendParcelEventName(this, "배송목록_기본뷰")
        }
    }
}
