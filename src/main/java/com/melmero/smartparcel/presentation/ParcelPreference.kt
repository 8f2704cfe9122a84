/*
 * Builds a settings screen from a preference XML resource and routes checkbox changes and clicks,
 * by preference key, to this fragment's two listener methods. Those handlers open PIN entry, the
 * system notification-listener and exact-alarm screens, or a push quiet-time dialog. Results
 * return through onActivityResult, onResume and an RxBus event whose times setNotiTime sends to
 * the server. Server and database work runs on the io scheduler and is observed on the main
 * thread, collected in one CompositeDisposable released in onDestroyView. startTime and endTime
 * are shared by getNotiInfo, the time dialog and setNotiTime.
 */
package com.melmero.smartparcel.presentation

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.preference.CheckBoxPreference
import android.preference.Preference
import android.preference.PreferenceCategory
import android.preference.PreferenceFragment
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.RemoteConfigUtil
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.log.SLog
import com.melmero.shopping.presentation.PinInputActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.data.PushNotiDataRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.presentation.hama.HamaFunction
import com.melmero.smartparcel.ui.PushNotiTimeDialog
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Implements both listener interfaces so that each preference wired in onCreateView lands in
 * onPreferenceChange or onPreferenceClick, where it is dispatched by its key string.
 */
class ParcelPreference : PreferenceFragment(), Preference.OnPreferenceChangeListener,
    Preference.OnPreferenceClickListener {

    /**
     * Chooses which AlertDialog showDialog builds; a value with no branch there reaches its else
     * and shows nothing.
     */
    enum class Dialog {
        NOTI_ACCESS, RESET_HINT_BAR, ACCOUNT_DROP, ACCOUNT_DROP_FINISH, RE_CONVERT, DISTINCT, FAILED, SUCCESS, ALARM_ACCESS
    }

    /**
     * Shared by the notification-listener settings screen and the exact-alarm settings screen;
     * onActivityResult re-reads the listener state for this code in both cases.
     */
    private val NOTI_SETTINGS_REQUEST = 2222
    /**
     * The "update" flow from change_pin_preference also returns under this code, so it goes
     * through the same rollback check as "set".
     */
    private val SHODA_PIN_SET_REQUEST = 101
    private val SHODA_PIN_DELETE_REQUEST = 102
    /**
     * Passed to showNotiErrorDialog to pick the message: 0 means fetching quiet-time info failed,
     * 1 means saving it failed, and anything else gets a generic text.
     */
    private val SET_NOTIINFO_ERROR = 1
    private var GET_NOTIINFO_ERROR = 0

    /**
     * Quiet-time window filled from the server by getNotiInfo, defaulted to 23:00 and 07:00 when
     * empty, and overwritten by setNotiTime only after the server reports success.
     */
    private var startTime: String? = null
    private var endTime: String? = null

    private lateinit var changeShodaPin: Preference
    private lateinit var useShodaPin: CheckBoxPreference
    private lateinit var pushNotiSetting: CheckBoxPreference
    private var showParcelDetail: CheckBoxPreference? = null
    private lateinit var pushNotiTimeSetting: Preference
    private lateinit var useNotiReciver: CheckBoxPreference
    private lateinit var useAlarm: CheckBoxPreference //알람 권한 부여 설정

    /**
     * Created lazily through getCompositeDisposable and holds every repository and RxBus
     * subscription except the account-drop listener.
     */
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Account-drop listener, kept apart from compositeDisposable because it is replaced on every
     * onResume and disposed only in onDestroy.
     */
    private var disposable: Disposable? = null
    /**
     * Built once and reused, so distinct and reConvert share the same non-cancelable progress
     * dialog.
     */
    private var dbSyncDialog: AlertDialog? = null
    /**
     * Set only when the user is sent to the exact-alarm screen, so onResume re-checks that
     * permission and restarts polling only after such a trip.
     */
    private var requestAlarmRequest: Boolean = false

    /**
     * Default SharedPreferences, assigned in onCreateView; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var sharedPref : SharedPreferences

    /**
     * Re-opens the named preference file on every read and needs an attached activity; it holds
     * USER_ID and the saved quiet-time values.
     */
    private val preference: SharedPreferences
        get() = activity.getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)

    private fun saveUseShodaPin(useShodaPin: Boolean) {
    }

    // 없거나 이미 폐기된 경우 새로 만든다.
    private fun getCompositeDisposable(): CompositeDisposable {
        // A disposed CompositeDisposable disposes anything added to it immediately, so a fresh one
        // is needed for subscriptions made after onDestroyView.
        if (compositeDisposable == null || compositeDisposable!!.isDisposed) {
            compositeDisposable = CompositeDisposable()
        }
        return compositeDisposable!!
    }

    /**
     * The repository chains use ?. and can yield null, so only real subscriptions are added.
     */
    private fun add(disposable: Disposable?) {
        if (disposable != null) {
            getCompositeDisposable().add(disposable)
        }
    }

    /**
     * Called from onDestroyView; ends every subscription collected through add or
     * getCompositeDisposable.
     */
    fun disposeDisposable() {
        if (!getCompositeDisposable().isDisposed) {
            getCompositeDisposable().dispose()
        }
    }

    /**
     * The "type" extra is "set", "delete" or "update", and the answer comes back to
     * onActivityResult under requestCode.
     */
    private fun goPinInputActivity(type: String, requestCode: Int) {
        val intent = Intent(activity, PinInputActivity::class.java)
        intent.putExtra("type", type)
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            NOTI_SETTINGS_REQUEST -> {
                // The settings screen returns no data, so the real system state is read back and
                // mirrored into the checkbox and the default preferences.
                val notiSetting = isNotiBarSetting
                useNotiReciver.isChecked = notiSetting
                sharedPref.edit().putBoolean("use_noti_receiver_preference", notiSetting).apply()
            }

            // Only an intent whose "password" extra is false rolls back the checkbox and disables
            // change-PIN; a null intent or a true extra takes the else branch.
            SHODA_PIN_SET_REQUEST -> if (data != null && !data.getBooleanExtra("password", false)) {
                useShodaPin.isChecked = false
                changeShodaPin.isEnabled = false
                saveUseShodaPin(false)
            } else {
                saveUseShodaPin(true)
            }

            SHODA_PIN_DELETE_REQUEST -> saveUseShodaPin(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        requestAlarmRequest = false
        // Must run before any findPreference call; each cast throws ClassCastException if the XML
        // declares a different preference type.
        addPreferencesFromResource(R.xml.new_preferences)
        sharedPref = PreferenceManager.getDefaultSharedPreferences(activity)
        val prefs = preference
        useNotiReciver = findPreference("use_noti_receiver_preference") as CheckBoxPreference
        useShodaPin = findPreference("use_pin_preference") as CheckBoxPreference

        pushNotiTimeSetting = findPreference("push_noti_time_preference")
        changeShodaPin = findPreference("change_pin_preference")
        useAlarm = findPreference("use_alarm_preference") as CheckBoxPreference
        val useShodaWifi = findPreference("shopping_wifi_preference") as CheckBoxPreference
        pushNotiSetting = findPreference("push_noti_preference") as CheckBoxPreference
        val accountDrop = findPreference("account_drop_preference")

        val supportCategory = findPreference("support_category") as PreferenceCategory
        val pref = preferenceScreen
        // The support category is detached first and re-attached only for users flagged by remote
        // config.
        pref.removePreference(supportCategory)

        // A missing USER_ID becomes an empty string, which is what the remote-config checks then
        // receive.
        val userId = prefs.getString("USER_ID", "") ?: ""
        val isDistinctDBUser = RemoteConfigUtil.getInstance().isDistinctUser(userId)
        val isReConvertUser = RemoteConfigUtil.getInstance().isReConvertUser(userId)

        if (isDistinctDBUser || isReConvertUser) {
            pref.addPreference(supportCategory)

            val isDistinct = findPreference("distinct_user_preference")
            val isReConvert = findPreference("reconvert_user")

            isDistinct.onPreferenceClickListener = this
            isReConvert.onPreferenceClickListener = this

            // Flagged only for distinct keeps just the distinct entry, flagged only for reconvert
            // keeps just reconvert, and flagged for both keeps both entries.
            if (isDistinctDBUser && !isReConvertUser) {
                supportCategory.removePreference(isReConvert)
            } else if (!isDistinctDBUser && isReConvertUser) {
                supportCategory.removePreference(isDistinct)
            }
        }

        // Below KITKAT the listener toggle is disabled with an explanatory summary and gets no
        // change listener, so it can never be toggled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            useNotiReciver.isEnabled = false
            useNotiReciver.setSummary(R.string.use_noti_no_preference_summary)
        } else {
            useNotiReciver.onPreferenceChangeListener = this
        }

        //알람 권한
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            useAlarm.isEnabled = false
            useAlarm.summary = "해당 기능은 Android 12(스노콘)에서 사용 가능한 기능입니다."
        } else {
            // From API S on, toggling opens the ALARM_ACCESS dialog rather than changing the
            // checkbox directly.
            useAlarm.onPreferenceChangeListener = this
        }

        pushNotiSetting.onPreferenceChangeListener = this
        useShodaWifi.onPreferenceChangeListener = this
        useShodaPin.onPreferenceChangeListener = this

        accountDrop.onPreferenceClickListener = this
        pushNotiTimeSetting.onPreferenceClickListener = this
        changeShodaPin.onPreferenceClickListener = this

        // Starts the server fetch that later sets pushNotiSetting, pushNotiTimeSetting and the
        // quiet-time fields.
        getNotiInfo()

        // Receives the result of PushNotiTimeDialog; only an event with check set to true saves
        // its times with "Y".
        getCompositeDisposable().add(RxBus.listen(RxEvent.NotiSettingDialog::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { event ->
                    if (event.check) {
                        setNotiTime("Y", event.startTime, event.endTime)
                    }
                }
            ))
        // The checkbox follows the live system state, not whatever value the XML preference had
        // stored.
        val notiSetting = isNotiBarSetting
        useNotiReciver.isChecked = notiSetting

        val alarmSettings = isAllowAlarmSetting
        useAlarm.isChecked = alarmSettings

        // The parent builds the list view that hosts the preferences inflated above.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The toast is shown after the settings screen is launched, and only while this app is not yet
     * an enabled listener.
     */
    private fun goNotiSettings() {
        startActivityForResult(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), NOTI_SETTINGS_REQUEST)
        if (!isNotiBarSetting) Toast.makeText(activity, "'스마트택배'를 체크해 주세요.", Toast.LENGTH_SHORT).show()
    }

    //알람 권한 설정 화면으로 이동
    private fun goAlarmSetting() {
        requestAlarmRequest = true
        val intent = Intent()
        intent.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
        startActivityForResult(intent, NOTI_SETTINGS_REQUEST)
    }

    /**
     * Reads the system's enabled-listener setting and tests it with a substring match on the
     * package name; a null or empty value means false.
     */
    private val isNotiBarSetting: Boolean
        get() {
            val enabledNotificationListeners = Settings.Secure.getString(activity.contentResolver, "enabled_notification_listeners")
            return enabledNotificationListeners != null && enabledNotificationListeners.isNotEmpty() &&
                    enabledNotificationListeners.contains(activity.packageName)
        }

    /**
     * Below API S exact alarms need no grant, so the result stays true; from S on,
     * AlarmManager.canScheduleExactAlarms decides.
     */
    private val isAllowAlarmSetting: Boolean
        get() {
            var result = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                if (!alarmManager.canScheduleExactAlarms())
                    result = false
            }
            return result
        }

    override fun onDestroyView() {
        super.onDestroyView()
        disposeDisposable()
    }

    /**
     * Releases the account-drop listener, which onDestroyView leaves running.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
    }

    /**
     * Makes every context call in this class use the host activity.
     */
    override fun getContext(): Context {
        return activity
    }

    /**
     * The returned Boolean decides whether the new value is stored; false keeps the checkbox as it
     * was.
     */
    @SuppressLint("UseSwitchCompatOrMaterialCode")
    override fun onPreferenceChange(preference: Preference?, newValue: Any?): Boolean {
        // A non-Boolean or null newValue is treated as unchecked.
        val checked = newValue as? Boolean ?: false
        val key = preference?.key
        if (key != null) {
            when (key) {
                "use_noti_receiver_preference" -> {
                    // Returning false means the checkbox only changes once onActivityResult reads
                    // the real system state.
                    showDialog(Dialog.NOTI_ACCESS)
                    return false
                }
                "use_pin_preference" -> {
                    // The new state is accepted at once; for "set" it may be undone in
                    // onActivityResult when the PIN screen reports no password.
                    if (checked) {
                        goPinInputActivity("set", SHODA_PIN_SET_REQUEST)
                        changeShodaPin.isEnabled = true
                    } else {
                        goPinInputActivity("delete", SHODA_PIN_DELETE_REQUEST)
                        changeShodaPin.isEnabled = false
                    }
                    return true
                }
                "shopping_wifi_preference" -> {
                    // The Wi-Fi mode flag lives in a separate preference file under
                    // shop_wifi_mode, not in the default preferences.
                    activity.getSharedPreferences("com.melmero.shopping", Context.MODE_PRIVATE).edit()
                        .putBoolean("shop_wifi_mode", checked).apply()
                    return true
                }
                "show_parcel_ing_detail" -> {
                    SLog.e("--ChangeParcelList--")
                    CommonRxBus.publish(CommonRxEvent.ChangeParcelList(checked))
                    return true
                }
                "push_noti_preference" -> {
                    // The time entry is usable only while quiet-time push is on.
                    pushNotiTimeSetting.isEnabled = checked

                    if (checked) {
                        showNotiTimeDialog()
                    } else {
                        // Turning it off still sends the window, using the defaults if none was
                        // loaded, so for example an empty start becomes "23:00" and is sent with
                        // "N".
                        if (startTime.isNullOrEmpty()) startTime = "23:00"
                        if (endTime.isNullOrEmpty()) endTime = "07:00"
                        setNotiTime("N", startTime!!, endTime!!)
                    }
                    return true
                }
                "use_alarm_preference" -> {
                    // Like the listener toggle, the stored value is rejected; onResume sets the
                    // checkbox after the user returns from settings.
                    showDialog(Dialog.ALARM_ACCESS)
                    return false
                }

            }
        }
        return false
    }


    /**
     * Each branch makes its own builder on the activity and shows the dialog right away.
     */
    private fun showDialog(dialog: Dialog) {
        val builder: AlertDialog.Builder
        when (dialog) {
            Dialog.NOTI_ACCESS -> {
                builder = AlertDialog.Builder(activity)
                builder.setTitle(getString(R.string.use_noti_preference))
                builder.setMessage(getString(com.melmero.commonlibrary.R.string.preference_use_noti))
                builder.setPositiveButton("확인") { _, _ -> goNotiSettings() }
                builder.setNegativeButton("취소", null)
                builder.show()
            }

            // Not cancelable, so its only exit is the button that runs completedAccountDrop.
            Dialog.ACCOUNT_DROP_FINISH -> {
                builder = AlertDialog.Builder(activity)
                builder.setMessage(getString(R.string.account_drop_finish_message))
                	.setCancelable(false)
                	.setPositiveButton("확인") { _, _ -> completedAccountDrop() }
                	.show()
            }

            Dialog.RE_CONVERT -> {
                builder = AlertDialog.Builder(activity)
                builder.setTitle("배송목록리셋")
                builder.setMessage("배송목록을 4.4.5 초기 데이터로 리셋합니다.\n" + "4.4.5 버전 이후에 신규로 등록한 정부는 유실됩니다.\n" + "완료될 때까지 앱을 종료하지 마세요.")
                // The confirmation is closed first so the progress dialog shown by reConvert
                // replaces it.
                builder.setPositiveButton("확인") { dialog1, _ ->
                    dialog1.dismiss()
                    reConvert()
                }
                builder.setNegativeButton("취소", null)
                builder.show()
            }

            Dialog.DISTINCT -> {
                builder = AlertDialog.Builder(activity)
                builder.setTitle("배송목록정리")
                builder.setMessage("중복된 목록을 정리합니다.\n완료될 때까지 앱을 종료하지 마세요.")
                builder.setPositiveButton("확인") { dialog1, _ ->
                    dialog1.dismiss()
                    distinct()
                }
                builder.setNegativeButton("취소", null)
                builder.show()
            }

            Dialog.FAILED -> {
                builder = AlertDialog.Builder(activity)
                builder.setTitle("안내")
                builder.setMessage("오류가 발생하였습니다.\n1:1문의를 이용해주세요.")
                builder.setPositiveButton("확인", null)
                builder.show()
            }

            Dialog.SUCCESS -> {
                builder = AlertDialog.Builder(activity)
                builder.setTitle("안내")
                builder.setMessage("작업이 완료되었습니다.\n앱을 종료 후 다시 실행하여 사용해주세요.")
                builder.setPositiveButton("확인", null)
                builder.show()
            }

            Dialog.ALARM_ACCESS -> {
                builder = AlertDialog.Builder(activity)
                builder.setTitle("알람 및 리마인더를 허용")
                builder.setMessage("지속적인 배송추적 및 쇼핑몰 주문 연동을 위해\n기기 설정의 알람 및 리마인더에서\n스마트택배를 허용해주세요.\n" +
                        "\n허용하지 않으시면 상황에 따라,\n택배정보 및 쇼핑몰 주문 정보의 업데이트가\n이뤄지지 않을 수도 있습니다.")
                builder.setPositiveButton("확인") { _, _ -> goAlarmSetting() }
                builder.setNegativeButton("취소", null)
                builder.show()
            }
            else -> return
        }
    }

    /**
     * Kills this package's background processes, then finishes the activity with result code 600
     * and an account_drop extra added to its own intent.
     */
    private fun completedAccountDrop() {
        val am = activity.getSystemService(Context.ACTIVITY_SERVICE)
        if (am is android.app.ActivityManager) am.killBackgroundProcesses(
            activity.packageName
        )

        val finishIntent = activity.intent
        finishIntent.putExtra("account_drop", true)
        activity.setResult(600, finishIntent)
        activity.finish()
    }

    /**
     * Each key handled in the when returns true; an unknown key or a null preference returns
     * false.
     */
    override fun onPreferenceClick(preference: Preference?): Boolean {
        val key = preference?.key
        if (key != null) {
            when (key) {
                "account_drop_preference" -> startActivity(Intent(context, UserLeaveActivity::class.java))
                "hint_init_preference" -> showDialog(Dialog.RESET_HINT_BAR)
                "distinct_user_preference" -> showDialog(Dialog.DISTINCT)
                "reconvert_user" -> showDialog(Dialog.RE_CONVERT)
                "change_pin_preference" -> goPinInputActivity("update", SHODA_PIN_SET_REQUEST)

                "push_noti_time_preference" -> {
                    showNotiTimeDialog()
                    return true
                }

                else -> return false
            }
            return true
        }
        return false
    }

    /**
     * The progress dialog stays up until either callback; a failure reports code "99" with the
     * exception message, or a fallback text, before showing FAILED.
     */
    private fun distinct() {
        showProgressDialog()
        add(ParcelDatabaseRepository.getInstance(context).distinctParcel().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    hideProgressDialog()
                    showDialog(Dialog.SUCCESS)
                },
                {
                    hideProgressDialog()
                    val userId = preference.getString("USER_ID", "") ?: ""
                    val telNum = CommonFunction.getPhoneNo(context)
                    ErrorRepository.getInstance()?.sendError(userId, "99", "", "", it.message ?: "db distinct exception", telNum)
                    showDialog(Dialog.FAILED)
            }))
    }

    private fun reConvert() {
        showProgressDialog()
        // flatMap runs the duplicate cleanup only after the room conversion emits, and an error in
        // either step reaches the single error callback.
        add(HamaFunction.convertRoom(context, true).subscribeOn(Schedulers.io())
                .flatMap {
                    ParcelDatabaseRepository.getInstance(context).distinctParcel()
                }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    hideProgressDialog()
                    showDialog(Dialog.SUCCESS)
                },
                {
                    hideProgressDialog()
                    val userId = preference.getString("USER_ID", "") ?: ""
                    val telNum = CommonFunction.getPhoneNo(context)
                    ErrorRepository.getInstance()?.sendError(userId, "99", "", "", it.message ?: "db open exception", telNum)
                    showDialog(Dialog.FAILED)
                }))
    }

    /**
     * Stores the current version code minus one, for example 120 becomes 119, so the saved value
     * is below the current version.
     */
    private fun resetHintBar() {
        val pref = activity.getSharedPreferences("hintbar_status", Context.MODE_PRIVATE)
        val oldVersion: Int = com.melmero.smartparcel.util.CommonFunction.getVersionCode(activity) - 1
        pref.edit().putInt("ui.NewParcelInputActivity", oldVersion).apply()
    }


    override fun onResume() {
        super.onResume()
        // If the grant was given, the boot-complete setup and polling are rerun right away.
        if (requestAlarmRequest == true) {
            val alarmSettings = isAllowAlarmSetting
            useAlarm.isChecked = alarmSettings

            if (alarmSettings) {
                com.melmero.smartparcel.util.CommonFunction.bootCompleteAction(context)
                com.melmero.smartparcel.util.CommonFunction.setPolling(context)
            }
        }

        // The old listener is disposed before subscribing again, so repeated resumes never leave
        // two listeners that would each finish the activity.
        disposable?.dispose()
        disposable = RxBus.listen(RxEvent.AccountDrop::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it.boolean)
                        activity?.finish()
                }
    }

    /**
     * The times reach PushNotiTimeDialog through its static setters before it is shown; its answer
     * returns as RxEvent.NotiSettingDialog.
     */
    private fun showNotiTimeDialog() {

        if (startTime.isNullOrEmpty()) startTime = "23:00"
        if (endTime.isNullOrEmpty()) endTime = "07:00"

        PushNotiTimeDialog.setStartTime(startTime)
        PushNotiTimeDialog.setEndTime(endTime)

        PushNotiTimeDialog().show(fragmentManager, "fragment_noti_time")
    }

    /**
     * The fields and the named preference file are updated only when the server returns true; a
     * false result or an error shows the save error instead.
     */
    private fun setNotiTime(use: String, start: String, end: String) {
        val pushNotiDataRepository = PushNotiDataRepository()
        val userId = preference.getString("USER_ID", "") ?: ""
        val subscribe = pushNotiDataRepository
            .setNotiTime(userId, use, start, end)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { result ->
                    if (result) {

                        startTime = start
                        endTime = end

                        if (use == "Y") {
                            preference.edit().putBoolean("push_noti_preference", true).apply()
                        } else {
                            preference.edit().putBoolean("push_noti_preference", false).apply()
                        }

                        preference.edit().putString("STARTTIME", start).apply()
                        preference.edit().putString("ENDTIME", end).apply()

                        // Called after the new values are saved, so it runs with the updated
                        // settings.
                        CommonFunction.isPushNotifiable(context)

                    } else {
                        showNotiErrorDialog(SET_NOTIINFO_ERROR)
                    }
                },
                { t ->
                    t.printStackTrace()
                    showNotiErrorDialog(SET_NOTIINFO_ERROR)
                }
            )
        // Added so that onDestroyView cancels a request still in flight.
        add(subscribe)
    }

    private fun showNotiErrorDialog(state : Int) {

        val errMsg =
            if (state == GET_NOTIINFO_ERROR) getString(R.string.getNotiInfoError)
            else if (state == SET_NOTIINFO_ERROR) getString(R.string.setNotiInfoError)
            else "잠시 후 다시 시도하세요."

        val alertDialog = AlertDialog.Builder(context)
        alertDialog.setMessage(errMsg)
            .setPositiveButton("확인") { _, _ -> }
            .show()
    }

    /**
     * The "S" argument is passed to getNotiTimeInfo unchanged, and the result is handled on the
     * main thread.
     */
    private fun getNotiInfo() {
        val pushNotiDataRepository = PushNotiDataRepository()
        val userId = preference.getString("USER_ID", "") ?: ""
        val infoSubscribe = pushNotiDataRepository.getNotiTimeInfo(userId, "S")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { result ->
                    if (result.result == true) {
                        // A disablePush value of exactly "Y" turns the checkbox on; any other
                        // value or null turns it off.
                        val enable = result.disablePush == "Y"

                        sharedPref.edit().putBoolean("push_noti_preference", enable).apply()

                        pushNotiSetting.isChecked = enable
                        pushNotiTimeSetting.isEnabled = enable

                        // A null start or end from the server falls back to 23:00 or 07:00.
                        startTime = result.disablePushStart ?:  "23:00"
                        endTime = result.disablePushEnd ?:  "07:00"
                    } else {
                        showNotiErrorDialog(GET_NOTIINFO_ERROR)
                    }
                },
                { t ->
                    t.printStackTrace()
                    showNotiErrorDialog(GET_NOTIINFO_ERROR)
                }
            )
        add(infoSubscribe)
    }

    @SuppressLint("InflateParams")
    private fun showProgressDialog() {

        // The dialog is created only on the first call, so later calls just show it again.
        if (dbSyncDialog == null) {
            val builder = AlertDialog.Builder(context)
            builder.setCancelable(false)
            builder.setView(R.layout.layout_progress_dialog)
            dbSyncDialog = builder.create()
        }

        dbSyncDialog?.show()
    }

    private fun hideProgressDialog() {
        dbSyncDialog?.dismiss()
    }
}
