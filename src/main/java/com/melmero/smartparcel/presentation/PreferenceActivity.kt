/*
 * A settings screen that shows and stores the app's user options: the theme, notification-listener
 * access, exact-alarm access, push quiet hours, Wi-Fi mode and account removal. onResume rebuilds
 * every control through initView, so each one reflects system permission state and saved
 * preferences after the user returns from system settings. Results from the theme, quiet-hours and
 * alert-type dialogs come back as RxBus events, and the subscriptions live in compositeDisposable.
 * Push settings go out through the presenter, which answers through setNotiInfo, showDialog and
 * showNotiErrorDialog. startTime and endTime are shared by setNotiInfo, the push checkbox handler
 * and showNotiTimeDialog.
 */
package com.melmero.smartparcel.presentation

import android.app.ActivityManager
import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.ActivityParcelPreferenceBinding
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.domain.model.PushNotiModel
import com.melmero.smartparcel.presentation.settingpreference.PreferenceContract
import com.melmero.smartparcel.presentation.settingpreference.PreferencePresenter
import com.melmero.smartparcel.presentation.settingpreference.dialog.ThemeSettingDialog
import com.melmero.smartparcel.ui.PushNotiTimeDialog
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class PreferenceActivity: BaseActionBarActivity(), PreferenceContract.View {
    /**
     * Dialog kinds that showDialog can display. RESET_HINT_BAR and ACCOUNT_DROP have no branch
     * there, so asking for them shows nothing.
     */
    enum class Dialog {
        NOTI_ACCESS, RESET_HINT_BAR, ACCOUNT_DROP, ACCOUNT_DROP_FINISH, FAILED, SUCCESS,ALARM_ACCESS
    }

    private lateinit var binding: ActivityParcelPreferenceBinding
    /**
     * The presenter is built on first use, which is the getNotiInfo call in initView. It gets this
     * activity back as its view.
     */
    private val presenter: PreferenceContract.Presenter by lazy { PreferencePresenter(this) }
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    private val preferenceManger: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(this) }
    /**
     * This store holds USER_ID and the STARTTIME and ENDTIME quiet hours that setNotiInfo writes.
     */
    private val smartParcelPref : SharedPreferences by lazy {  SmartParcel().getAlarmPreferences() }
    private  val themePref : SmartParcelThemePreference by lazy { SmartParcelThemePreference(this) }


    /**
     * This progress dialog is created once by showProgressDialog and reused. It is closed only
     * through hideProgressDialog.
     */
    private var dbSyncDialog: AlertDialog? = null
    /**
     * Values matched against RxEvent.AppThemeSettingDialog.type: 0 follows the system theme, 1 is
     * light and 2 is dark.
     */
    private var SYSTEM_THEME = 0
    private val LIGHT_THEME = 1
    private val DARK_THEME = 2
    /**
     * Quiet-hours bounds as "HH:mm" text. They stay null until setNotiInfo runs, and the push
     * handlers fall back to "23:00" and "07:00".
     */
    private var startTime : String? = null
    private var endTime : String? = null
    /**
     * goAlarmSetting sets this flag. After that, each onResume checks the exact-alarm permission
     * again.
     */
    private var requestAlarmRequest = false

    /**
     * Preference keys, and the request code that onActivityResult uses to refresh the
     * notification-listener checkbox.
     */
    private val USE_NOTI_RECEIVER = "use_noti_receiver_preference"
    private val PUSH_NOTI_PREF = "push_noti_preference"
    /**
     * This is the name of a separate SharedPreferences file, used only for the Wi-Fi mode flag.
     */
    private val SHODA_PREF = "com.melmero.shopping"
    private val ALERT_TYPE_PREF = "preferences_alerts_type"
    private val NOTI_SETTINGS_REQUEST = 2222
    private val SHODA_PIN_SET_REQUEST = 101
    private val SHODA_PIN_DELETE_REQUEST = 102


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_parcelpreference)
        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        setMyActionBar(supportActionBar)
    }

    /**
     * Disposing both the RxBus subscriptions and the presenter stops callbacks from reaching views
     * after the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.dispose()
        presenter.dispose()
    }

    private fun distinct(){
        showProgressDialog()
        val userId = smartParcelPref.getString("USER_ID","")?:""
        val phoneNo = CommonFunction.getPhoneNo(this)
        presenter.distinct(userId,phoneNo,this)
    }


    override fun hideProgressDialog(){
        dbSyncDialog?.let {
            if(it != null ) it.dismiss()

        }
    }


    /**
     * The user may have changed listener access in system settings, so the real state is read
     * again, shown on the checkbox and saved under USE_NOTI_RECEIVER.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            NOTI_SETTINGS_REQUEST->{
                val check = getNotiSetting()
                binding.useNotiReceiverItem.run {
                    checkBox.isChecked = check
                }
                preferenceManger.edit().putBoolean( USE_NOTI_RECEIVER,check).apply()
            }
        }
    }


    /**
     * Wires every control to its current state and handler. It runs from onResume after
     * compositeDisposable.clear(), so subscriptions made here do not pile up across resumes.
     */
    private fun initView() {
        // set theme
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.themeSettingTitle.visibility = View.VISIBLE
            binding.themeSettingLayout.visibility = View.VISIBLE
            binding.themeSettingLayout.setOnClickListener {
                     val dialog = ThemeSettingDialog()
                     dialog.show(supportFragmentManager, "fragment_theme_setting")
            }
            this.setThemeText()
        } else {
            binding.themeSettingTitle.visibility = View.GONE
            binding.themeSettingLayout.visibility = View.GONE
        }
        // Applies the theme picked in ThemeSettingDialog. It marks the view for recreation, stores
        // the choice in themePref, switches AppCompat's night mode and then refreshes the row's
        // label. Types other than 0, 1 and 2 only refresh the label.
        val launch = RxBus.listen(RxEvent.AppThemeSettingDialog::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                this.setRecreateViewPref()
                when (it.type) {
                    SYSTEM_THEME -> {
                        this.setUseSystemTheme(true)
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                    }
                    LIGHT_THEME -> {
                        this.setCustomDarkMode(false)
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                    }
                    DARK_THEME -> {
                        this.setCustomDarkMode(true)
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                    }
                    else -> {

                    }
                }
                this@PreferenceActivity.setThemeText()
            }
        compositeDisposable.add(launch)


        binding.useNotiReceiverItem.run {
            // Tapping the checkbox does not change the permission itself. It opens the NOTI_ACCESS
            // dialog, and the checkbox is corrected later from getNotiSetting.
            binding.setUseNotiSummary(getString(R.string.use_noti_preference_summary))
            checkBox.isChecked = getNotiSetting()
            checkBox.setOnClickListener {
                this@PreferenceActivity.showDialog(Dialog.NOTI_ACCESS)
            }
        }

        binding.alarmAccessItem.run {
            // Android 12 (S) introduced the exact-alarm permission. Below that the permission
            // always exists, so the row is shown checked, disabled and greyed out.
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S){
                checkBox.isChecked = true
                checkBox.isEnabled = false
                binding.setAlarmDescription(getString(R.string.alarm_description_under_12))
                descriptionText.setTextColor(ContextCompat.getColor(this@PreferenceActivity,com.melmero.commonlibrary.R.color.color_dark_bdbdbd))
                titleText.setTextColor(ContextCompat.getColor(this@PreferenceActivity,com.melmero.commonlibrary.R.color.color_dark_bdbdbd))
            }else{
                binding.setAlarmDescription(getString(R.string.alarm_description))

                checkBox.isChecked = getAlarmSetting()
                checkBox.setOnClickListener {
                    this@PreferenceActivity.showDialog(Dialog.ALARM_ACCESS)
                }
            }


        }

        val userId = smartParcelPref.getString("USER_ID","")?:""
        presenter.getNotiInfo(userId, this)

        // isChecked is restored before the change listener is attached, so the first restore does
        // not write the value back.
        binding.shodaWifiModeItem.run {
            checkBox.isChecked = getShodaWifitMode()
            checkBox.setOnCheckedChangeListener { _, isChecked ->
                setShodaWifiMode(isChecked)
            }
        }

        binding.userLeaveButton.setOnClickListener {
            startActivity(Intent(this@PreferenceActivity, UserLeaveActivity::class.java))
        }


        // Result of the quiet-hours dialog. When check is true, the checkbox is ticked and push is
        // enabled ("Y") with the chosen times. When check is false, the checkbox is only unticked
        // and nothing is sent.
        compositeDisposable.add(
            RxBus.listen(RxEvent.NotiSettingDialog::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if(it.check){
                    binding.pushNotiItem.checkBox.isChecked = true
                    presenter.setNotiTime("Y",it.startTime,it.endTime,this)
                }else{
                    binding.pushNotiItem.checkBox.isChecked = false
                }
            }
        )


        compositeDisposable.add(
            RxBus.listen(RxEvent.AlertTypeSettingDialog::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    setAlertType(it.type)
                }
        )
    }


    override fun onResume() {
        super.onResume()
        // The view is rebuilt on every resume, so checkboxes pick up permission changes made in
        // system settings. Earlier RxBus subscriptions are cleared first, so each resume leaves
        // exactly one set in compositeDisposable.
        compositeDisposable.clear()
        initView()
        // The user may have just come back from the exact-alarm settings screen. If access is now
        // granted, the boot-complete work and polling are set up again so that scheduled alarms
        // can be registered.
        if(requestAlarmRequest){
            val setting = getAlarmSetting()
            binding.alarmAccessItem.run {
                checkBox.isChecked = setting
            }

            if(setting){
                com.melmero.smartparcel.util.CommonFunction.bootCompleteAction(this)
                com.melmero.smartparcel.util.CommonFunction.setPolling(this)
            }
        }

        // observeOn keeps finish() on the main thread. The AccountDrop event ends this screen when
        // its flag is true.
        val launch = RxBus.listen(RxEvent.AccountDrop::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                if (it.boolean) {
                    finish()
                }
            }

        compositeDisposable.add(launch)


    }


    private fun setRecreateViewPref() {
        themePref.setRecreateView(true)
    }

    private fun setUseSystemTheme(useSystemTheme: Boolean) {
        themePref.setUseSystemTheme(useSystemTheme)
    }

    /**
     * useSystemTheme is cleared first because setThemeText checks it before the dark flag. If it
     * stayed true, a light or dark choice would still show the system-theme label.
     */
    private fun setCustomDarkMode(isCustomDarkMode: Boolean) {
        setUseSystemTheme(false)
        themePref.setIsCustomDarkTheme(isCustomDarkMode)
    }

    private fun setThemeText() {
        binding.themeSettingText.text = if (themePref.useSystemTheme()) {
            this.getString(com.melmero.commonlibrary.R.string.theme_sys_mode)
        } else if (themePref.isCustomDarkTheme()) {
            this.getString(com.melmero.commonlibrary.R.string.theme_dark)
        } else {
            this.getString(com.melmero.commonlibrary.R.string.theme_light)
        }
    }




    /**
     * Reads the system's list of enabled notification listeners and checks whether it contains
     * this app's package name. A null or empty list counts as no access.
     */
    private fun getNotiSetting():Boolean{
        val flat: String? =
            Settings.Secure.getString(this.contentResolver, "enabled_notification_listeners")
        var result = false
        if (!flat.isNullOrEmpty()) {
            val nameString: Boolean = flat.contains(this.packageName, false)
            if (nameString) {
                result = true
            }
        }
        return result
    }

    /**
     * This is a live permission query on Android 12 and above. Below that it is always true, which
     * matches the disabled row in initView.
     */
    private fun getAlarmSetting() : Boolean{
        return if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            val mAlarmManager:AlarmManager = (getSystemService(Context.ALARM_SERVICE) as AlarmManager?)!!
            mAlarmManager.canScheduleExactAlarms()
        }else{
            true
        }
    }

    private fun getShodaWifitMode() : Boolean{
        return this.getSharedPreferences(SHODA_PREF,
            Context.MODE_PRIVATE)
            .getBoolean("shop_wifi_mode",false)
    }

    private fun setShodaWifiMode(checkbox : Boolean){
        this.getSharedPreferences(SHODA_PREF,Context.MODE_PRIVATE)
            .edit()
            .putBoolean("shop_wifi_mode",checkbox)
            .apply()
    }

    private fun getAlertType(): String {
        return preferenceManger.getString(ALERT_TYPE_PREF,getString(R.string.noti_all)) ?: getString(R.string.noti_all)
    }

    private fun setAlertType(type : String){
        preferenceManger.edit().putString(ALERT_TYPE_PREF,type).apply()
    }


    /**
     * Shows the server's push settings. The checkbox is ticked when disablePush is "Y"; for
     * example, "N" leaves it unticked and greys the time text. When bool is true, the push flag
     * and quiet hours are also saved locally and push availability is checked again.
     */
    override fun setNotiInfo(model: PushNotiModel,bool: Boolean) {
        // 푸시설정 , 푸시설정 내용
        val use = model.disablePush=="Y"
        preferenceManger.edit().putBoolean(PUSH_NOTI_PREF,use).apply()
        binding.pushNotiItem.checkBox.isChecked = use
        binding.pushNotiTimeText.isEnabled = use
        // This handler reads startTime and endTime when the box is clicked, so it sees the values
        // assigned further down. When the box is unticked, "N" is sent along with the current or
        // default times.
        binding.pushNotiItem.checkBox.setOnClickListener {
            if(binding.pushNotiItem.checkBox.isChecked){
                this@PreferenceActivity.showNotiTimeDialog()
            }else{
                binding.pushNotiItem.checkBox.isChecked = false
                if(startTime.isNullOrEmpty()) startTime = "23:00"
                if(endTime.isNullOrEmpty()) endTime = "07:00"

                presenter.setNotiTime("N",startTime!!,endTime!!,this)
            }
        }
        if(use){
            binding.pushNotiTimeText.setTextColor(ContextCompat.getColor(this,com.melmero.commonlibrary.R.color.color_dark_212121_text))
        }else{
            binding.pushNotiTimeText.setTextColor(ContextCompat.getColor(this,com.melmero.commonlibrary.R.color.color_dark_bdbdbd))
        }

        // Missing server times fall back to 23:00–07:00. The same defaults are used by the
        // unticked handler and by showNotiTimeDialog.
        startTime = model.disablePushStart ?: "23:00"
        endTime = model.disablePushEnd ?: "07:00"

        // PushNotiTimeDialog takes its inputs through static setters, so they must be called
        // before the dialog is shown. This path passes the current checkbox state as the
        // skip-cancel flag.
        binding.pushNotiTimeText.setOnClickListener {
            PushNotiTimeDialog.setStartTime(startTime)
            PushNotiTimeDialog.setEndTime(endTime)
            PushNotiTimeDialog.setSkipCancelEvent(binding.pushNotiItem.checkBox.isChecked)
            val dialog = PushNotiTimeDialog()
            dialog.show(fragmentManager, "fragment_noti_time")
        }
        if(bool){
            preferenceManger.edit().putBoolean(PUSH_NOTI_PREF,use).apply()
            smartParcelPref.edit().putString("STARTTIME",startTime).apply()
            smartParcelPref.edit().putString("ENDTIME",endTime).apply()

            CommonFunction.isPushNotifiable(this)
        }

    }

    override fun showNotiErrorDialog(msg: String) {
        AlertDialog.Builder(this).apply {
            setMessage(msg)
            setPositiveButton(getString(com.melmero.commonlibrary.R.string.positive_btn_confirm)){_,_ ->

            }

        }.show()
    }

    /**
     * Builds and shows the dialog for the given kind. SUCCESS and FAILED only report the outcome.
     * NOTI_ACCESS and ALARM_ACCESS send the user to system settings. ACCOUNT_DROP_FINISH cannot be
     * cancelled, so it can only be closed through completedAccountDrop.
     */
    override fun showDialog(type: Dialog) {
        when (type) {
            Dialog.SUCCESS -> {
                val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
                dialog.setTitle(
                    this.getString(com.melmero.commonlibrary.R.string.setting_dialog_title_comment)
                ).setMessage(this.getString(com.melmero.commonlibrary.R.string.setting_dialog_success_msg))
                    .setPositiveButton(
                        this.getString(com.melmero.commonlibrary.R.string.positive_btn_confirm),
                        null
                    ).show()
            }
            Dialog.FAILED -> {
                val dialog: AlertDialog.Builder = AlertDialog.Builder(this)
                dialog.setTitle(
                    this.getString(com.melmero.commonlibrary.R.string.setting_dialog_title_comment)
                ).setMessage(this.getString(com.melmero.commonlibrary.R.string.setting_dialog_failed_msg))
                    .setPositiveButton(
                        this.getString(com.melmero.commonlibrary.R.string.positive_btn_confirm),
                        null
                    ).show()
            }
            Dialog.NOTI_ACCESS -> {
                AlertDialog.Builder(this)
                    .setTitle(getString(R.string.use_noti_preference))
                    .setMessage(getString(com.melmero.commonlibrary.R.string.preference_use_noti))
                    .setPositiveButton(getString(com.melmero.commonlibrary.R.string.positive_btn_confirm)) { _: DialogInterface, _: Int ->
                        goNotiSettings()
                    }
                    .setNegativeButton(getString(com.melmero.commonlibrary.R.string.negative_btn_cancel)) { _: DialogInterface, _: Int ->
                        binding.useNotiReceiverItem.checkBox.isChecked = false
                    }
                    .show()
            }
            Dialog.ACCOUNT_DROP_FINISH -> {
                AlertDialog.Builder(this)
                .setMessage(getString(R.string.account_drop_finish_message))
                .setCancelable(false)
                .setPositiveButton(getString(com.melmero.commonlibrary.R.string.positive_btn_confirm), { _, _ ->
                        this@PreferenceActivity.completedAccountDrop()
                })
                .show()
        }

            Dialog.ALARM_ACCESS -> {
                AlertDialog.Builder(this)
                    .setTitle(
                        this.getString(com.melmero.commonlibrary.R.string.setting_dialog_alarm_reminder_title))
                    .setMessage(
                        this.getString(com.melmero.commonlibrary.R.string.setting_diglog_alarm_reminder_msg))
                    .setPositiveButton(
                        this.getString(com.melmero.commonlibrary.R.string.positive_btn_confirm)
                    ) { _: DialogInterface, _: Int ->
                        goAlarmSetting()
                    }
                    .setNegativeButton(
                        this.getString(com.melmero.commonlibrary.R.string.negative_btn_cancel),
                        null
                    )
                    .show()
            }
            else -> {

        }

    }

    }

    /**
     * The check runs right after the settings screen is launched, before the user can act. The
     * toast therefore appears whenever access is not yet granted.
     */
    private fun goNotiSettings(){
        startActivityForResult(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS),
            NOTI_SETTINGS_REQUEST)
        if(!getNotiSetting()){
            Toast.makeText(this,"'스마트택배'를 체크해 주세요.",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * This is started with NOTI_SETTINGS_REQUEST, so on return onActivityResult refreshes the
     * listener checkbox. The alarm state itself is re-read in onResume through
     * requestAlarmRequest.
     */
    private fun goAlarmSetting(){
        requestAlarmRequest = true
        val intent = Intent().apply {
            action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
        }
        startActivityForResult(intent, NOTI_SETTINGS_REQUEST)
    }

    /**
     * Stops this package's background processes and returns result code 600 with account_drop set
     * to true, so the calling screen can tell that the account was removed.
     */
    private fun completedAccountDrop() {
        val appManager = this@PreferenceActivity.getSystemService(ACTIVITY_SERVICE)
        if(appManager is ActivityManager) {
            appManager.killBackgroundProcesses(this@PreferenceActivity.packageName)
        }
        val intent = Intent()
        intent.putExtra("account_drop", true)
        setResult(600, intent)
        finish()
    }

    /**
     * Opens the quiet-hours dialog from the push checkbox with default times filled in if needed.
     * The skip-cancel flag is false here, unlike the time-text path in setNotiInfo.
     */
    private fun showNotiTimeDialog(){
        if ( startTime.isNullOrEmpty()) startTime = "23:00"
        if ( endTime.isNullOrEmpty()) endTime = "07:00"

        PushNotiTimeDialog.setStartTime(startTime)
        PushNotiTimeDialog.setEndTime(endTime)
        PushNotiTimeDialog.setSkipCancelEvent(false)
        PushNotiTimeDialog().show(fragmentManager,"fragment_noti_time")

    }

    private fun showProgressDialog() {
        if (dbSyncDialog == null) {
            val builder = AlertDialog.Builder(this)
            // Because the dialog cannot be cancelled, the user cannot dismiss it while the work is
            // running.
            builder.setCancelable(false)
            builder.setView(R.layout.layout_progress_dialog)
            dbSyncDialog = builder.create()
        }

        dbSyncDialog?.show()
    }

}
