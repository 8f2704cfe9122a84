/*
 * Runs the app's settings screen: theme choice, parcel card view, notification-listener and
 * exact-alarm access, a shop Wi-Fi flag, push quiet hours, alert type, permissions and the
 * user-management link. onCreate inflates the binding, tints the theme radios and subscribes to
 * RxBus events from the time-picker and alert-type dialogs. onResume calls initView, which reads
 * every setting into the controls, wires the listeners and asks the presenter for push info. The
 * presenter answers through setNotiInfo or showNotiErrorDialog. isNotifiable, startTime and
 * endTime hold the push state between those callbacks, the dialogs and the push switch.
 */
package com.melmero.smartparcel.presentation.appsetting

import android.app.AlarmManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.provider.Settings
import android.text.SpannableString
import android.text.Spanned
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R as CommonR
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.domain.model.PushNotiModel
import com.melmero.smartparcel.presentation.appsetting.timepicker.PushNotiTimePickerDialog
import com.melmero.smartparcel.presentation.settingpreference.dialog.AlertTypeDialog
import com.melmero.smartparcel.presentation.usermanage.UserManageActivity
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent

import app.databinding.ActivityAppSettingBinding

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class AppSettingActivity : BaseActionBarActivity(), AppSettingContract.View {
    /**
     * Collects the three RxBus subscriptions made in onCreate so onDestroy can drop them together.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Created lazily on first use, which is initView's getNotiInfo call from onResume, after
     * onCreate has set the content view.
     */
    private val presenter by lazy { AppSettingPresenter(this) }
    private val smartParcelPref by lazy { SmartParcel().getAlarmPreferences() }
    /**
     * Default shared preferences, holding the alert type, the push flag and the
     * notification-listener flag under the keys below.
     */
    private val preferenceManger by lazy { PreferenceManager.getDefaultSharedPreferences(this) }
    private val themePref by lazy {SmartParcelThemePreference(this)}

    private lateinit var binding: ActivityAppSettingBinding
    /**
     * Key written in onActivityResult with the current notification-listener state.
     */
    private val USE_NOTI_RECEIVER = "use_noti_receiver_preference"
    /**
     * Key written in setNotiInfo with isNotifiable after each presenter answer.
     */
    private val PUSH_NOTI_PREF = "push_noti_preference"
    /**
     * Name of a separate private preferences file, holding only the shop_wifi_mode flag read and
     * written by the Wi-Fi switch.
     */
    private val SHODA_PREF = "com.melmero.shopping"
    private val ALERT_TYPE_PREF = "preferences_alerts_type"
    /**
     * Passed to PushNotiTimePickerDialog and returned in PushNotiSettingValue.type, so an event
     * updates startTime when it equals 1 and endTime otherwise.
     */
    private val TIME_DIALOG_TYPE_START = 1
    private val TIME_DIALOG_TYPE_END = 2
    /**
     * Used as the request code for both the notification-listener screen and the exact-alarm
     * screen, so returning from either refreshes the notification switch in onActivityResult.
     */
    private val NOTI_SETTINGS_REQUEST = 100

    /**
     * Mirrors model.disablePush == "Y". The push switch uses it to choose which flag to send, and
     * showTimePickerDialog opens only while it is true.
     */
    private var isNotifiable = false
    /**
     * Kept as "HH:mm". Null until setNotiInfo runs, so every reader falls back to "23:00" for
     * start and "07:00" for end.
     */
    private var startTime: String? = null
    private var endTime: String? = null

    /**
     * Set by goAlarmSetting and cleared in onResume once the exact-alarm permission has been read
     * back.
     */
    private var requestAlarmRequest = false

    enum class Theme {
        SYSTEM, LIGHT, DARK
    }

    enum class Dialog {
        NOTI_ACCESS, ALARM_ACCESS
    }


    /**
     * Below Android 12 (S) there is no exact-alarm permission to check, so this reports true
     * there.
     */
    private fun getAlarmSetting():Boolean{
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (getSystemService(Context.ALARM_SERVICE) as AlarmManager).canScheduleExactAlarms()
        } else {
            true
        }
    }
    private fun getNotiSetting():Boolean{
        // Reads the system list of enabled notification listeners. A null result becomes "", so a
        // missing setting reports false instead of throwing.
        val enabledNotificationListeners = Settings.Secure.getString(this.contentResolver, "enabled_notification_listeners") ?: ""
        // A plain substring test, so access counts as granted when this package's name appears
        // anywhere in the listener list.
        return enabledNotificationListeners.isNotEmpty() && enabledNotificationListeners.contains(this.packageName)
    }

    private fun getShodaWifitMode():Boolean{
        val ptr = getSharedPreferences(SHODA_PREF, MODE_PRIVATE)
        return ptr.getBoolean("shop_wifi_mode",false)
    }

    private fun goAlarmSetting() {
            // Raised before launching so the onResume that follows the alarm screen knows to
            // re-read the permission and start the alarm work.
            requestAlarmRequest = true
            val intent = Intent()
            intent.action = Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM
            startActivityForResult(intent, NOTI_SETTINGS_REQUEST)
    }
    private fun goNotiSettings(){
        // Launches the listener settings first, then tests access at once. When access is still
        // off at that moment, the toast asks the user to check the app.
        startActivityForResult(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), NOTI_SETTINGS_REQUEST)
        if (!getNotiSetting()) {
            Toast.makeText(this, "'스마트택배'를 체크해 주세요.", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called on every onResume, so each control is reloaded from preferences or system state and
     * its listener is set again. Changes made in system settings therefore show up when the user
     * comes back.
     */
    private fun initView() {
        //유저 타이틀 전화번호
        fun makeStarPhoneNum(phone: String): String {
            //전화번호 형식 검사
            val pattern = Regex("(\\d{3}-)(\\d{3,4})(-\\d{4})")

            //전화번호 별표 형식 만들기
            return pattern.replace(phone) { matchResult ->
                if (matchResult.groupValues[2].length == 3) {
                    "${matchResult.groupValues[1]}***${matchResult.groupValues[3]}"
                } else {
                    "${matchResult.groupValues[1]}****${matchResult.groupValues[3]}"
                }
            }
        }
        // The phone number is formatted by makePhoneNumber first, since the mask only matches the
        // dashed form.
        binding.fifthInclude.txtFirst.text = "${makeStarPhoneNum(CommonFunction.makePhoneNumber(CommonFunction.getPhoneNo(this)))} 님"
        binding.fifthInclude.txtTitle.setOnClickListener(listener)
        binding.fifthInclude.imgFirst.setOnClickListener(listener)

        //테마 다크 모드 세팅하는 부분
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            binding.fourthInclude.root.visibility = View.VISIBLE
            binding.fourthInclude.radioThird.setOnClickListener(listener)
            // Tapping a card forwards to its radio: layoutSecond to radioThird (system),
            // layoutFourth to radioSecond (light), layoutThird to radioFirst (dark).
            // setSelectedThemeCard uses the same pairs.
            binding.fourthInclude.layoutSecond.setOnClickListener { binding.fourthInclude.radioThird.performClick() }
            binding.fourthInclude.radioSecond.setOnClickListener(listener)
            binding.fourthInclude.layoutFourth.setOnClickListener { binding.fourthInclude.radioSecond.performClick() }
            binding.fourthInclude.radioFirst.setOnClickListener(listener)
            binding.fourthInclude.layoutThird.setOnClickListener { binding.fourthInclude.radioFirst.performClick() }
            setThemeBtn()
        } else {
            binding.fourthInclude.root.visibility = View.GONE
        }
        //택배 카드뷰 보기
        binding.fourthInclude.switchView.also {
            // Defaults to true when the flag was never saved, as set by getIsParcelCardView.
            it.isChecked = getIsParcelCardView()
            it.setOnCheckedChangeListener { _, isChecked ->
                setIsParcelCardView(isChecked)
            }
        }
        //android 설정 부분.
        binding.firstInclude.notiSwitch.also {
            // Uses a click listener, not a change listener, so setting isChecked here or in
            // onActivityResult opens no dialog. Only a user tap shows the guide.
            it.isChecked = getNotiSetting()
            it.setOnClickListener {
                showGuideDialog(Dialog.NOTI_ACCESS)
            }
        }
        binding.firstInclude.alarmSwitch.also { switch->
            switch.isChecked = getAlarmSetting()
            switch.setOnClickListener{
                // Before Android 12 the permission cannot be changed, so the tap is undone and an
                // explanation is shown instead.
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.S){
                    switch.isChecked = false
                    val msg = getString(R.string.alarm_description_under_12)
                    showErrorDialog(msg)
                }
                else{
                    showGuideDialog(Dialog.ALARM_ACCESS)
                }

            }
        }
        binding.firstInclude.shodaWifiSwitch.also {
            it.isChecked = getShodaWifitMode()
            it.setOnCheckedChangeListener {_, isChecked ->
                setShodaWifiMode(isChecked)
            }
        }
        //푸시알림 부분.
        presenter.getNotiInfo(CommonFunction.getUserId(this),this)

        binding.thirdInclude.apply {
            textNotiWay.text = getAlertType()
            goNotiWaySetting.setOnClickListener(listener)
            textNotiWay.setOnClickListener(listener)
            textStartTime.setOnClickListener(listener)
            textEndTime.setOnClickListener(listener)
            pushSwitch.setOnClickListener {
                // The request sends the opposite of the current state. isNotifiable itself changes
                // only when the presenter answers through setNotiInfo.
                if (isNotifiable) {
                    setNotiTime("N")
                } else {
                    setNotiTime("Y")
                }
            }
        }
        // 권한 설정
        binding.secondInclude.apply {
            goPermissionSetting.setOnClickListener(listener)
            layoutPermissionSetting.setOnClickListener(listener)
        }

    }

    /**
     * Shared click handler, dispatched by view id. Each theme branch stores the choice, applies
     * the night mode and redraws the card.
     */
    private val listener: View.OnClickListener = View.OnClickListener { v ->
        when (v.id) {
            //시스템 모드(테마 다크 모드 세팅)
            R.id.sys_theme -> {
                // The recreate flag is stored before setDefaultNightMode, because changing the
                // night mode may recreate activities, which can then read the flag.
                setRecreateViewPref()
                setUseSystemTheme(true)
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                )
                setThemeBtn()
            }
            //라이트 모드(테마 다크 모드 세팅)
            R.id.light_theme -> {
                setRecreateViewPref()
                setCustomDarkMode(false)
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_NO
                )
                setThemeBtn()
            }
            //다크 모드(테마 다크 모드 세팅)
            R.id.dark_theme -> {
                setRecreateViewPref()
                setCustomDarkMode(true)
                AppCompatDelegate.setDefaultNightMode(
                    AppCompatDelegate.MODE_NIGHT_YES
                )
                setThemeBtn()
            }
            //유저 매니지 엑티비티 이동
            R.id.title_user_manage -> {
                startActivity(Intent(this, UserManageActivity::class.java))
            }
            R.id.go_user_manage -> {
                startActivity(Intent(this, UserManageActivity::class.java))
            }

            //push 수신 방식 dialog
            R.id.go_noti_way_setting_dialog -> {
                // The stored type is passed in so the dialog can open with it preselected. The
                // choice comes back as an AlertTypeSettingDialog event handled in onCreate.
                val type = getAlertType()

                AlertTypeDialog
                    .getInstance(type)
                    .show(
                        supportFragmentManager,
                        "fragment_alert_type"
                    )
            }

            R.id.text_noti_way -> {
                val type = getAlertType()

                AlertTypeDialog.getInstance(type)
                    .show(
                        supportFragmentManager,
                        "fragment_alert_type"
                    )
            }
            R.id.text_start_time -> {
                showTimePickerDialog(TIME_DIALOG_TYPE_START)
            }
            R.id.text_end_time -> {
                showTimePickerDialog(TIME_DIALOG_TYPE_END)
            }
            R.id.go_permission_setting -> {
                // Opens this app's system details page, where the user grants permissions by hand.
                val permission = "package:$packageName"
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(permission))
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            R.id.layout_permission_setting -> {
                val permission = "package:$packageName"
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse(permission))
                intent.addCategory(Intent.CATEGORY_DEFAULT)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }
    }

    //시스템에 설정한 테마를 따를 것인가?
    private fun setUseSystemTheme(bool: Boolean) {
        themePref.setUseSystemTheme(bool)
    }

    private fun setRecreateViewPref() {
        themePref.setRecreateView(true)
    }

    //라이트테마인가? 다크테마인가?
    private fun setCustomDarkMode(bool: Boolean) {
        // Clears the system flag first, because setThemeBtn checks it before the dark flag and
        // would otherwise keep showing the system choice.
        setUseSystemTheme(false)
        themePref.setIsCustomDarkTheme(bool)
    }
    private fun setShodaWifiMode(bool:Boolean){
        val ptr = getSharedPreferences(SHODA_PREF, MODE_PRIVATE)
        ptr.edit().putBoolean("shop_wifi_mode",bool).apply()
    }

    //테마 라디오 버튼 상태 세팅
    private fun setThemeBtn() {
        // Order matters: following the system wins over the dark flag, and the light card is shown
        // only when both are false.
        if (themePref.useSystemTheme()) {
            setSelectedThemeCard(Theme.SYSTEM)
        } else if (themePref.isCustomDarkTheme()) {
            setSelectedThemeCard(Theme.DARK)
        } else {
            setSelectedThemeCard(Theme.LIGHT)
        }
    }

    /**
     * Gives the chosen card a stronger colour and a semibold span across the whole label. The dark
     * card uses a colour that does not change with the theme.
     */
    private fun setSelectedText(textView: TextView, theme: Theme) {
        var msg = ""
        when (theme) {
            Theme.DARK -> {
                textView.setTextColor(ContextCompat.getColor(this, CommonR.color.color_dark_ffffff_non_change))
                msg = getString(CommonR.string.theme_dark)
            }
            Theme.LIGHT -> {
                textView.setTextColor(ContextCompat.getColor(this, CommonR.color.color_dark_keycolor))
                msg = getString(CommonR.string.theme_light)
            }
            Theme.SYSTEM -> {
                textView.setTextColor(ContextCompat.getColor(this, CommonR.color.color_dark_keycolor))
                msg = getString(CommonR.string.theme_sys_mode)
            }
        }
        val tmp = SpannableString(msg)
        tmp.setSpan(CommonFunction.getFontSemiboldSpan(this), 0, tmp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = tmp
    }

    /**
     * The dark card always gets the filled key-colour shape. The other two get the key-colour
     * border.
     */
    private fun setSelectedBackground(layout: ConstraintLayout, isDarkMode: Boolean = false) {
        if (isDarkMode) {
            layout.background = ContextCompat.getDrawable(this, CommonR.drawable.bg_round_radius_12_keycolor)
        } else {
            layout.background = ContextCompat.getDrawable(this, CommonR.drawable.bg_round_radius_12_keycolor_border)
        }
    }

    private fun setSelectedImage(imageView: ImageView, theme: Theme) {
        var drawable: Drawable? = null

        when (theme) {
            Theme.DARK -> {
                drawable = ContextCompat.getDrawable(this, R.drawable.ic_theme_dark_mode_true)
            }
            Theme.LIGHT -> {
                drawable = ContextCompat.getDrawable(this, R.drawable.ic_theme_light_mode_true)
            }
            Theme.SYSTEM -> {
                drawable = ContextCompat.getDrawable(this, R.drawable.ic_sys_theme_mode_true)
            }
        }
        imageView.background = drawable
    }

    /**
     * Each branch checks one radio and clears the other two by hand, then restyles the text, icon
     * and background of all three cards so none keeps an old look.
     */
    private fun setSelectedThemeCard(theme: Theme) {
        when (theme) {
            Theme.SYSTEM -> {
                binding.fourthInclude.radioThird.isChecked = true
                binding.fourthInclude.radioSecond.isChecked = false
                binding.fourthInclude.radioFirst.isChecked = false
                setSelectedText(binding.fourthInclude.textFifth, Theme.SYSTEM)
                setUnselectedText(binding.fourthInclude.textThird, Theme.LIGHT)
                setUnselectedText(binding.fourthInclude.textSecond, Theme.DARK)
                setSelectedImage(binding.fourthInclude.imageFirst, Theme.SYSTEM)
                setUnselectedImage(binding.fourthInclude.imageThird, Theme.LIGHT)
                setUnselectedImage(binding.fourthInclude.imageSecond, Theme.DARK)
                setSelectedBackground(binding.fourthInclude.layoutSecond)
                setUnselectedBackground(binding.fourthInclude.layoutFourth)
                setUnselectedBackground(binding.fourthInclude.layoutThird, true)
            }
            Theme.LIGHT -> {
                binding.fourthInclude.radioThird.isChecked = false
                binding.fourthInclude.radioSecond.isChecked = true
                binding.fourthInclude.radioFirst.isChecked = false
                setUnselectedText(binding.fourthInclude.textFifth, Theme.SYSTEM)
                setSelectedText(binding.fourthInclude.textThird, Theme.LIGHT)
                setUnselectedText(binding.fourthInclude.textSecond, Theme.DARK)
                setUnselectedImage(binding.fourthInclude.imageFirst, Theme.SYSTEM)
                setSelectedImage(binding.fourthInclude.imageThird, Theme.LIGHT)
                setUnselectedImage(binding.fourthInclude.imageSecond, Theme.DARK)
                setUnselectedBackground(binding.fourthInclude.layoutSecond)
                setSelectedBackground(binding.fourthInclude.layoutFourth)
                setUnselectedBackground(binding.fourthInclude.layoutThird, true)
            }
            Theme.DARK -> {
                binding.fourthInclude.radioThird.isChecked = false
                binding.fourthInclude.radioSecond.isChecked = false
                binding.fourthInclude.radioFirst.isChecked = true
                setUnselectedText(binding.fourthInclude.textFifth, Theme.SYSTEM)
                setUnselectedText(binding.fourthInclude.textThird, Theme.LIGHT)
                setSelectedText(binding.fourthInclude.textSecond, Theme.DARK)
                setUnselectedImage(binding.fourthInclude.imageFirst, Theme.SYSTEM)
                setUnselectedImage(binding.fourthInclude.imageThird, Theme.LIGHT)
                setSelectedImage(binding.fourthInclude.imageSecond, Theme.DARK)
                setUnselectedBackground(binding.fourthInclude.layoutSecond)
                setUnselectedBackground(binding.fourthInclude.layoutFourth)
                setSelectedBackground(binding.fourthInclude.layoutThird, true)
            }
        }
    }

    /**
     * Counterpart of setSelectedText with muted colours. It rebuilds the label text, so the card
     * text always comes from these string resources.
     */
    private fun setUnselectedText(textView: TextView, theme: Theme) {
        var msg = ""
        when (theme) {
            Theme.DARK -> {
                textView.setTextColor(ContextCompat.getColor(this, CommonR.color.color_dark_ffffff_setting_theme_dark_txt))
                msg = getString(CommonR.string.theme_dark)
            }
            Theme.LIGHT -> {
                textView.setTextColor(ContextCompat.getColor(this, CommonR.color.color_dark_9e9e9e_setting_radio_group_txt))
                msg = getString(CommonR.string.theme_light)
            }
            Theme.SYSTEM -> {
                textView.setTextColor(ContextCompat.getColor(this, CommonR.color.color_dark_9e9e9e_setting_radio_group_txt))
                msg = getString(CommonR.string.theme_sys_mode)
            }
        }
        val tmp = SpannableString(msg)
        tmp.setSpan(CommonFunction.getFontSemibold(this), 0, tmp.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = tmp
    }

    /**
     * isDarkMode is passed as true only for the dark card, which keeps a filled grey shape instead
     * of a grey border.
     */
    private fun setUnselectedBackground(layout: ConstraintLayout, isDarkMode: Boolean = false) {
        if (isDarkMode) {
            layout.background = ContextCompat.getDrawable(this, CommonR.drawable.bg_9e9e9e_round_12)
        } else {
            layout.background = ContextCompat.getDrawable(this, CommonR.drawable.bg_border_bdbdbd_round_12dp)
        }
    }

    private fun setUnselectedImage(imageView: ImageView, theme: Theme) {
        var drawable: Drawable? = null
        when (theme) {
            Theme.DARK -> {
                drawable = ContextCompat.getDrawable(this, R.drawable.ic_theme_dark_mode_false)
            }
            Theme.LIGHT -> {
                drawable = ContextCompat.getDrawable(this, R.drawable.ic_theme_light_mode_false)
            }
            Theme.SYSTEM -> {
                drawable = ContextCompat.getDrawable(this, R.drawable.ic_sys_theme_mode_false)
            }
        }
        imageView.background = drawable
    }

    private fun setButtonColor(btn: RadioButton, isDarkMode: Boolean = false) {
        val colorStateList: ColorStateList

        // Rows pair by index with colors below: index 0 is the unchecked state (the negated
        // attribute), index 1 is checked.
        val states = arrayOf(
            intArrayOf(-android.R.attr.state_checked), // unchecked
            intArrayOf(android.R.attr.state_checked)  // checked
        )

        val colors: IntArray

        // Only radioFirst, the dark choice, is passed true in onCreate. The other two get the grey
        // and key-colour pair.
        if (isDarkMode) {
            colors = intArrayOf(
                ContextCompat.getColor(this, CommonR.color.color_dark_ffffff_setting_theme_dark_txt),
                ContextCompat.getColor(this, CommonR.color.color_dark_ffffff_non_change)
            )
        } else {
            colors = intArrayOf(
                ContextCompat.getColor(this, CommonR.color.color_dark_bdbdbd),
                ContextCompat.getColor(this, CommonR.color.color_dark_keycolor)
            )
        }

        colorStateList = ColorStateList(states, colors)
        btn.buttonTintList = colorStateList
    }

    //택배 카드뷰 설정 정보.
    private fun getIsParcelCardView(): Boolean {
        // Stored in the alarm preferences, not the default ones, and read as true when unset.
        return smartParcelPref.getBoolean("IS_PARCEL_CARDVIEW", true)
    }
    private fun setIsParcelCardView(boolean: Boolean) {
        smartParcelPref.edit().putBoolean("IS_PARCEL_CARDVIEW", boolean).apply()
    }
    //Push 수신 방식 세팅.
    private fun getAlertType(): String {
        // The stored value is the display string itself, which setAlertType copies straight into
        // the label. noti_all is the default, and the elvis covers a null return.
        return preferenceManger.getString(ALERT_TYPE_PREF, getString(R.string.noti_all))
            ?: getString(R.string.noti_all)
    }

    /**
     * Updates the label and the stored value together, so getAlertType on the next initView
     * returns what was just chosen.
     */
    private fun setAlertType(type: String) {
        binding.thirdInclude.textNotiWay.text = type
        preferenceManger.edit().putString(ALERT_TYPE_PREF, type).apply()
    }

    //푸시 시작시간 끝시간 세팅.
    private fun setNotiTime(notiYN: String) {
        // The current times travel with every on or off request, using the 23:00 and 07:00
        // defaults before the first presenter answer.
        presenter.setNotiTime(notiYN, startTime ?: "23:00", endTime ?: "07:00", this)
    }

    private fun setNotiTimeText(type: Int, time: String, isAM: Boolean) {
        val textView = if (type == TIME_DIALOG_TYPE_START) {
            binding.thirdInclude.textStartTime
        } else {
            binding.thirdInclude.textEndTime
        }

        // The AM or PM prefix is picked from isAM, and time is already in 12-hour form from
        // parseToNotiTime.
        textView.text = if (isAM) "오전 $time" else "오후 $time"
    }

    /**
     * Turns a stored "HH:mm" into a 12-hour label. "23:00" gives hour 11 with PM, "12:30" keeps 12
     * with PM, and "07:00" or "00:15" stay as they are with AM.
     */
    private fun parseToNotiTime(type: Int) {
        val time = if (type == TIME_DIALOG_TYPE_START) {
            startTime ?: "23:00"
        } else {
            endTime ?: "07:00"
        }
        // Expects a colon. Without one, splitTime[1] is out of range and throws. A non-numeric
        // hour falls back to 23 or 7, and a bad minute falls back to 0.
        val splitTime = time.split(":")
        var hour = splitTime[0].toIntOrNull() ?: if(type == TIME_DIALOG_TYPE_START) 23 else 7
        val minute = splitTime[1].toIntOrNull() ?: 0

        val isAM: Boolean
        if (hour > 12) {
            hour -= 12
            isAM = false
        } else if (hour == 12) {
            isAM = false
        } else {
            isAM = true
        }
        // Pads to two digits, so hour 9 and minute 5 print as "09:05".
        val strHour = String.format("%02d", hour)
        val strMinute = String.format("%02d", minute)
        val hourMinute = "$strHour:$strMinute"
        setNotiTimeText(type, hourMinute, isAM)
    }

    /**
     * Hides the alert-type and time rows with their dividers. setPushOnView shows the same four
     * views again.
     */
    private fun setPushOffView() {
        binding.thirdInclude.notiWayLayout.visibility = View.GONE
        binding.thirdInclude.notiWayDivider.visibility = View.GONE
        binding.thirdInclude.timeLayout.visibility = View.GONE
        binding.thirdInclude.timeDivider.visibility = View.GONE
    }

    private fun setPushOnView() {
        binding.thirdInclude.notiWayLayout.visibility = View.VISIBLE
        binding.thirdInclude.notiWayDivider.visibility = View.VISIBLE
        binding.thirdInclude.timeLayout.visibility = View.VISIBLE
        binding.thirdInclude.timeDivider.visibility = View.VISIBLE
    }

    private fun showTimePickerDialog(type: Int) {
        // Does nothing while push is off, since the time rows are then hidden and no time can be
        // edited.
        if (isNotifiable) {
            val time = if (type == TIME_DIALOG_TYPE_START) {
                startTime ?: "23:00"
            } else {
                endTime ?: "07:00"
            }
            // The picker gets the current time and its type. The chosen value returns as a
            // PushNotiSettingValue event, not as a return value.
            val tran = supportFragmentManager.beginTransaction()
            PushNotiTimePickerDialog.newInstance(time, type).show(
                tran,
                "PushNotiTimePickerDialog"
            )
        }
    }

    private fun showErrorDialog(msg: String) {
        // The button handler is empty, so confirming only dismisses the dialog.
        val alertDialog = AlertDialog.Builder(this).setMessage(msg).setPositiveButton(
            getString(CommonR.string.positive_btn_confirm)
        ) { dialog, which ->
        }.show()
        val keyColor = ContextCompat.getColor(this, CommonR.color.color_dark_keycolor)
        // Styling runs after show(), because the dialog's message and button views exist only once
        // it is shown. findViewById may still return null, hence the safe calls.
        alertDialog.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
        // Adds 6 scaled pixels between lines. At a scaledDensity of 3 that is 18 extra pixels.
        alertDialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(
            6 * resources.displayMetrics.scaledDensity,
            1f
        )
        alertDialog.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
        alertDialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(keyColor)
    }

    /**
     * The tap has already flipped the switch, so Cancel flips it back. Confirm leaves it until the
     * real state is read on return from settings.
     */
    private fun showGuideDialog(dialog: Dialog) {
        val builder = AlertDialog.Builder(this)

        when (dialog) {
            Dialog.NOTI_ACCESS -> {
                builder.setTitle(getString(R.string.use_noti_preference))
                    .setMessage(getString(CommonR.string.preference_use_noti))
                    .setPositiveButton(getString(CommonR.string.positive_btn_confirm)) { dialog, which ->
                        goNotiSettings()
                    }
                    .setNegativeButton(getString(CommonR.string.negative_btn_cancel)) { dialog, which ->
                        binding.firstInclude.notiSwitch.isChecked = !binding.firstInclude.notiSwitch.isChecked
                    }

            }
            Dialog.ALARM_ACCESS -> {
                builder.setTitle(getString(CommonR.string.setting_dialog_alarm_reminder_title))
                    .setMessage(getString(CommonR.string.setting_diglog_alarm_reminder_msg))
                    .setPositiveButton(getString(CommonR.string.positive_btn_confirm)){dialog,iwhich->
                        goAlarmSetting()
                    }.setNegativeButton(getString(CommonR.string.negative_btn_cancel)){dialog,iwhich->
                        binding.firstInclude.alarmSwitch.isChecked = !binding.firstInclude.alarmSwitch.isChecked
                    }
            }
        }

        // Not cancelable, so the dialog can only close through a button, and the switch revert in
        // Cancel cannot be skipped by tapping outside.
        val alertDialog = builder.setCancelable(false).show()
        val keyColor = ContextCompat.getColor(this, CommonR.color.color_dark_keycolor)
        alertDialog.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
        alertDialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(
            6 * resources.displayMetrics.scaledDensity,
            1f
        )
        alertDialog.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
        alertDialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(keyColor)
        alertDialog.findViewById<TextView>(android.R.id.button2)?.typeface = CommonFunction.getFontNomal(this)
        alertDialog.findViewById<TextView>(android.R.id.button2)?.setTextColor(keyColor)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_app_setting)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayUseLogoEnabled(false)
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setIcon(ColorDrawable(ContextCompat.getColor(this@AppSettingActivity, android.R.color.transparent)))
        }
        // Tinted once here rather than in initView, since the tint lists do not depend on the
        // stored theme.
        setButtonColor(binding.fourthInclude.radioThird)
        setButtonColor(binding.fourthInclude.radioSecond)
        setButtonColor(binding.fourthInclude.radioFirst, true)
        //푸시 설정 쪽 이벤트 버스
        compositeDisposable.add(
                RxBus.listen(RxEvent.PushNotiSettingValue::class.java)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // Rebuilds the "HH:mm" string from the picked values: hour 7 and
                            // minute 5 become "07:05". Then it always sends "Y", so picking a time
                            // also asks to keep push enabled.
                            val isStartTime = it.type == TIME_DIALOG_TYPE_START

                            if (isStartTime) {
                                startTime =
                                    String.format("%02d", it.hour) + ":" + String.format(
                                        "%02d",
                                        it.minute
                                    )
                            } else {
                                endTime =
                                    String.format("%02d", it.hour) + ":" + String.format(
                                        "%02d",
                                        it.minute
                                    )

                            }
                            setNotiTime("Y")
                        },
                        {
                            it.printStackTrace()
                        }
                    )
        )
        compositeDisposable.add(
            RxBus.listen(RxEvent.AlertTypeSettingDialog::class.java)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // The event carries the chosen display string, which is shown and stored
                    // as-is.
                    setAlertType(it.type)
                }
        )

        compositeDisposable.add(
            RxBus.listen(RxEvent.AccountDrop::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Closes this screen after the account is removed, when the event's flag is
                    // true.
                    if (it.boolean) {
                        //계정이 삭제된 경우 엑티비티 종료
                        finish()
                    }
                }
        )
    }

    override fun onDestroy() {
        // Disposed before super so that no RxBus event reaches this activity after it is torn
        // down.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs before the alarm check below, so the switch is first set from the permission and
        // then set again explicitly.
        initView()
        if(requestAlarmRequest){
            val isAllow = getAlarmSetting()
            binding.firstInclude.alarmSwitch.isChecked = isAllow
            // Once exact alarms are allowed, the app's own helpers run the boot-complete setup and
            // start polling. When the permission is still denied, nothing is started.
            if(isAllow){
                com.melmero.smartparcel.util.CommonFunction.bootCompleteAction(this)
                com.melmero.smartparcel.util.CommonFunction.setPolling(this)
            }
            requestAlarmRequest = false
        }
    }

    override fun setNotiInfo(model: PushNotiModel, isRefreshed: Boolean) {
        // The push flag comes from the model's disablePush field and is also saved under
        // PUSH_NOTI_PREF.
        isNotifiable = model.disablePush == "Y"
        preferenceManger.edit().putBoolean(PUSH_NOTI_PREF, isNotifiable).apply()
        binding.thirdInclude.pushSwitch.isChecked = isNotifiable
        // Null server times fall back to the same 23:00 and 07:00 defaults used everywhere else in
        // this class.
        startTime = model.disablePushStart ?: "23:00"
        endTime = model.disablePushEnd ?: "07:00"


        // The time labels are filled only while push is on. When it is off, the rows are hidden
        // and keep their old text.
        if (isNotifiable) {
            setPushOnView()
            parseToNotiTime(TIME_DIALOG_TYPE_START)
            parseToNotiTime(TIME_DIALOG_TYPE_END)
        } else {
            setPushOffView()
        }

        // Only a refreshed answer copies the times into the alarm preferences and runs the shared
        // push-state helper.
        if(isRefreshed){
            smartParcelPref.edit().putString("STARTTIME", startTime).apply()
            smartParcelPref.edit().putString("ENDTIME", endTime).apply()
            CommonFunction.isPushNotifiable(this)
        }
    }

    override fun showNotiErrorDialog(msg: String, isError: Boolean) {
        // Skips the dialog once the activity is finishing or destroyed, since showing a dialog on
        // a dead window fails.
        if (!this.isFinishing && !this.isDestroyed) {
            val alertDialog = AlertDialog.Builder(this).setMessage(msg).setPositiveButton(
                    getString(CommonR.string.positive_btn_confirm)
                ) { dialog, which ->
                    if(isError) {
                        // On an error the switch goes back to the last known state. Otherwise push
                        // is turned off locally and the times reset to their defaults.
                        binding.thirdInclude.pushSwitch.isChecked = isNotifiable
                    } else {
                        setPushOffView()
                        isNotifiable = false
                        startTime = "23:00"
                        endTime = "07:00"
                    }
            }.show()
            val keyColor = ContextCompat.getColor(this, CommonR.color.color_dark_keycolor)
            alertDialog.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
            alertDialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(
                6 * resources.displayMetrics.scaledDensity,
                1f
            )
            alertDialog.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
            alertDialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(keyColor)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both settings screens share this request code, so the notification switch and
        // USE_NOTI_RECEIVER are refreshed after either one returns.
        if (requestCode == NOTI_SETTINGS_REQUEST){
            val isCheck = getNotiSetting()
            binding.firstInclude.notiSwitch.isChecked = isCheck
            preferenceManger.edit().putBoolean(USE_NOTI_RECEIVER, isCheck).apply()
        }
    }
}
