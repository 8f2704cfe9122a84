/*
 * Runs the phone-number verification screen: the user types a number, asks for a code, and either
 * enters the code received by SMS or is sent to a separate identity page through AuthActivity.
 * User actions go to PhoneConfirmViewModel, and its LiveData results come back through the
 * observers set up in initObserver, which switch the UI state, start the 60-second resend timer or
 * open dialogs. The Activity shares state with the layout through the PhoneConfirmField
 * observables and with later steps through the "parcelalarm" SharedPreferences keys. The intent
 * flags isEnuriAuth and isInit, read in onCreate, decide which dialogs appear and how the screen
 * finishes.
 */
package com.melmero.smartparcel.presentation

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.Html
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import com.google.android.material.snackbar.Snackbar
import com.melmero.commonlibrary.CommonFunction
import com.melmero.smartparcel.ui.AuthActivity
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.commonlibrary.presentation.slideview.CommonSlideFragment
import com.melmero.commonlibrary.sms.SMSBroadcast
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.data.EclubDataRepository
import com.melmero.smartparcel.data.InAppRepository
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.data.SharedPreferencesRepository
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.domain.usecase.eclub.EclubConnectCheckUseCase
import com.melmero.smartparcel.presentation.confirm.PhoneConfirmField
import com.melmero.smartparcel.presentation.confirm.PhoneConfirmViewModel
import com.melmero.smartparcel.ui.NewParcelJoinActivity
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent
import preferences.AppPreferences
import app.databinding.PhoneConfirmBinding
import app.databinding.PhoneConfirmBirthDialogBinding
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.TimeUnit

class PhoneConfirmActivity : NewBaseActivity(), View.OnClickListener {
    /**
     * The lazy AndroidX back callback is created on first access, which happens in onCreate. It is
     * enabled from the start, so every back press goes through backPressEvent instead of the
     * default finish.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressEvent()
            }
        }
    }
    private lateinit var binding: PhoneConfirmBinding
    private var requiredPhoneNumber: String? = null
    private var phonePhoneNumForKitkat: String? = null
    private var dispose: Disposable? = null //인증번호 타이머
    private var disposable: Disposable? = null
    private var startAuth: Boolean = false
    private var smsListener: SMSBroadcast.SMSBroadcastListener? = null //sms Broadcast Receiver의 콜백
    private var checkEmoneyDisposable: Disposable? = null
    private val smsBroadcast = SMSBroadcast()
    /**
     * Holds the object itself, not a copy, so writes through this field and through
     * PhoneConfirmField directly change the same observables that onCreate binds to the layout.
     */
    private var phoneConfirmField = PhoneConfirmField
    private var isTimerEnd = true        //인증 타이머 종료 여부

    private lateinit var viewModel: PhoneConfirmViewModel

    private val invokedCallback: OnBackInvokedCallback by lazy {
        OnBackInvokedCallback {
            backPressEvent()
        }
    }

    /**
     * The setter keeps the enabled state and text colour of actionText in step with the flag:
     * white when a code can be requested, grey when it cannot. The flag is cleared while the
     * resend timer runs and set again by showRetryView.
     */
    private var btnRequestAuthNo: Boolean = false  //인증번호 요청 버튼 활성화 관련
        set(value) {
            field = value
            if (value) {
                binding.actionText.isEnabled = true
                binding.actionText.setTextColor(ContextCompat.getColor(this, R.color.white))
            } else {
                binding.actionText.isEnabled = false
                binding.actionText.setTextColor(ContextCompat.getColor(this, R.color.color_9a9a9a))
            }
        }

    /**
     * The setter enables timerText and turns it white only while the flag is true. The watcher on
     * firstInput sets the flag, so the confirm action works only when the code length is exactly
     * 5.
     */
    private var btnConfirm: Boolean = false  //확인 버튼 활성화 관련
        set(value) {
            field = value
            if (value) {
                binding.timerText.isEnabled = true
                binding.timerText.setTextColor(ContextCompat.getColor(this, R.color.white))
            } else {
                binding.timerText.isEnabled = false
                binding.timerText.setTextColor(ContextCompat.getColor(this, R.color.color_9a9a9a))
            }
        }

    //본인인증 화면 결과 처리
    private val activityResult =  registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only the four result codes below are handled. Any other result, including a plain
        // cancel, leaves the screen as it was.
        val resultCode = it.resultCode
        SLog.e("activityResult - resultCode : $resultCode")

        when (resultCode) {
            // AuthActivity's success: the identity page stored the verified number
            1000 -> viewModel.successVerify(CommonFunction.getPhoneNo(this), CommonFunction.getUserId(this))
            // The identity page returned the number in the "phoneNumber" extra. A missing or empty
            // extra is treated as a failed check, and no verification call is made.
            1001 -> {
                val phoneNumber = it.data?.getStringExtra("phoneNumber")
                SLog.e("activityResult - phoneNumber : $phoneNumber")
                if (phoneNumber.isNullOrEmpty()) {
                    showSnackbar(getString(R.string.phone_confirm_auth_fail_msg))
                } else {
                    val encUserId = CommonFunction.getUserId(this)
                    viewModel.successVerify(phoneNumber, encUserId)
                }
            }
            // Asks listeners on RxBus to switch to tab index 2, then closes this screen.
            3000 -> {
                RxBus.publish(RxEvent.GoTabFromRecommendActivity(2))
                finish()
            }
            // Closes the screen without changing any verification state.
            2000 -> finish()
        }
    }

    /**
     * Shared by the AndroidX and platform back callbacks. Outside the e-money flow, back undoes
     * the pending sign-up state before the screen closes.
     */
    private fun backPressEvent() {
        if (!isEmoney) {
            revertBackStatus()
        }
        finish()
    }

    /**
     * Removes a terms-agreement entry from "parcelalarm", tells NewParcelJoinActivity to close
     * itself on its next resume, and sets the pending flag again. onCompleteUserId clears that
     * same flag, so the two paths undo each other.
     */
    private fun revertBackStatus() {
        val alarmPreferences = getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
        alarmPreferences.edit().remove("TERMS_20120418").apply()
        NewParcelJoinActivity.setKillOnResume(true)
        AppPreferences.getInstance().setPendingFlag(true)
    }

    /**
     * Must run after viewModel is assigned in onCreate. Every observer is tied to this Activity's
     * lifecycle, so results that arrive while it is stopped are delivered on the next start.
     */
    private fun initObserver() {
        viewModel.apply {
            birthDialogModel.observe(this@PhoneConfirmActivity) {
                showBirthdayDialog(it.phoneNum, it.yyyy, it.mm, it.dd, it.ci, it.gender)
            }

            sendSMS.observe(this@PhoneConfirmActivity) {
                needSendSMS(it)
            }

            goAuthWeb.observe(this@PhoneConfirmActivity) {
                goToAuthWeb(it)
            }

            // A value of "N" shows the server-error dialog. Any other value, including null, falls
            // back to the generic network-error snackbar.
            checkAuthFailCode.observe(this@PhoneConfirmActivity) {
                checkAuthFailed(it == "N")
            }

            userLeaveDate.observe(this@PhoneConfirmActivity) {
                showLeaveUserDialog(it)
            }

            sendSMSFailed.observe(this@PhoneConfirmActivity) {
                if (it) {
                    showRetryView()
                }
            }

            // Loading is hidden whatever the result. Only a non-empty verified number is written
            // to storage.
            verifySuccess.observe(this@PhoneConfirmActivity) {
                hideLoadingView()
                if (it.isNotEmpty()) {
                    savePhoneNumber(it)
                }
            }

            verifyFailed.observe(this@PhoneConfirmActivity) {
                hideLoadingView()
                setError()
            }

            // Runs after the server returns a user id for the verified phone. It marks
            // authentication complete, clears the pending flag set by revertBackStatus, stores a
            // non-empty id and registers the user.
            onCompleteUserId.observe(this@PhoneConfirmActivity) {
                SLog.e("++onCompleteConfirm++")
                AppPreferences.getInstance().setAuthCompleted(true)
                AppPreferences.getInstance().setPendingFlag(false)
                val alarmPreferences = getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
                // The loading view is hidden only when the tutorial has not been completed. When
                // it has, the view stays up during the following addNewUser call.
                if (alarmPreferences == null || !alarmPreferences.getBoolean("COMPLETE_TUTORIAL", false)) {
                    SLog.e("onCompleteConfirm - confirmSuccess")
                    hideLoadingView()
                }

                SLog.e("onCompleteConfirm - userID : $it")
                if (it.isNullOrEmpty().not()) {
                    alarmPreferences?.edit()?.putString("USER_ID", it as String)?.apply()
                    ShoppingDiaryManager.getInstance().setUserId(this@PhoneConfirmActivity, it)
                }

                // The gender, birthday and CI values are read from prefs written by the birthday
                // dialog's confirm branch. If the user never chose that branch, each one falls
                // back to an empty string before it is sent to addNewUser.
                val smartParcel = applicationContext as SmartParcel
                val regId = smartParcel.getStoredRegistrationId(this@PhoneConfirmActivity) ?: ""
                val phoneNum = CommonFunction.getPhoneNo(this@PhoneConfirmActivity)
                val deviceId = CommonFunction.getDeviceID(this@PhoneConfirmActivity)
                val appVersion = com.melmero.smartparcel.util.CommonFunction.getApplicationVersion(this@PhoneConfirmActivity)
                val gender = smartParcel.alarmPreferences.getString("SEX", "") ?: ""
                val birthday = smartParcel.alarmPreferences.getString("BIRTHDAY", "") ?: ""
                val ci = smartParcel.alarmPreferences.getString("CI", "") ?: ""
                viewModel.addNewUser(regId, phoneNum, deviceId, appVersion, gender, birthday, ci)
            }

            // The emitted value is ignored. Any emission closes the screen, and it follows from
            // the checkEmoneyUser call in onFinish.
            existEmoney.observe(this@PhoneConfirmActivity) {
                finish()
            }

            onFinishActivity.observe(this@PhoneConfirmActivity) {
                onFinish()
            }
        }
    }

    /**
     * Starts the SMS path: it shows the code-entry view, asks the ViewModel to send the code,
     * starts the 60-second timer, and listens for the Google Play services SMS Retriever
     * broadcast.
     */
    private fun needSendSMS(negoMessage: String) {
        hideLoadingView()
        showConfirmView()
        viewModel.sendSms(negoMessage)
        sendReqConfirm()
        // Assigned just before the receiver is registered. onDestroy relies on a non-null
        // smsListener to mean the receiver is registered and must be unregistered.
        smsListener = object : SMSBroadcast.SMSBroadcastListener {
            override fun onReceived(otp: String) {}

            override fun onError() {}
        }
        smsBroadcast.setSMSBroadcastListener(smsListener!!)
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")
        // The overload that takes an export flag exists from API 33. Older versions use the
        // two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            registerReceiver(smsBroadcast, intentFilter, Context.RECEIVER_EXPORTED)
        else
            registerReceiver(smsBroadcast, intentFilter)
    }

    /**
     * With isInit set, finishing waits for the e-money check, and the existEmoney observer closes
     * the screen. Otherwise, in the e-money flow an AuthFinish event is published before the
     * screen closes.
     */
    private fun onFinish() {
        if (isInit) {
            val encUserId = CommonFunction.getUserId(this)
            val phoneNumb = CommonFunction.getPhoneNo(this)
            viewModel.checkEmoneyUser(encUserId, phoneNumb)
        } else {
            if (isEmoney) {
                RxBus.publish(RxEvent.AuthFinish())
            }
            finish()
        }
    }

    private fun onCompletedSmsAuthWeb(event: RxEvent.CompletedSMSAuthWeb) {
        if (event.complete) {
            val phoneNum = event.phoneNum ?: ""
            SLog.e("phoneNumber : $phoneNum")
            if (phoneNum.isEmpty()) {
                showSnackbar(getString(R.string.phone_confirm_auth_fail_msg))
            } else {
                val encUserId = CommonFunction.getUserId(this)
                viewModel.successVerify(phoneNum, encUserId)
            }
        }
    }

    /**
     * Stores the verified number through CommonFunction.setPhoneNo, which is where the 1000 result
     * branch and onCompleteUserId read it back from.
     */
    private fun savePhoneNumber(phoneNumber: String) {
        CommonFunction.setPhoneNo(this, phoneNumber)

        CommonFunction.getDeviceID(this)

        val smartParcel = applicationContext as SmartParcel
        smartParcel.getStoredRegistrationId(this)
    }

    private fun emptyInformation(phone: Boolean) {
        if (phone) {
            showSnackbar(getString(R.string.phone_confirm_phone_empty))
        } else {
            showSnackbar(getString(R.string.phone_confirm_auth_empty))
        }
    }

    /**
     * Opens AuthActivity with the number in the "phoneNumber" extra. The outcome comes back
     * through activityResult, keyed by result code.
     */
    private fun goToAuthWeb(phoneNumber: String) {
        phonePhoneNumForKitkat = phoneNumber
        hideLoadingView()
        startAuth = true
        val intent = Intent(this, AuthActivity::class.java)
        intent.putExtra("phoneNumber", phoneNumber)
        activityResult.launch(intent)
    }

    /**
     * Shows the account-removal date returned by the server in a styled OK-only dialog. Tapping OK
     * only dismisses it and does not change any state.
     */
    private fun showLeaveUserDialog(date: String) {
        hideLoadingView()
        var formatDate = date

        // The date is reformatted from "yyyy-MM-dd HH:mm:ss" into the Korean
        // year-month-day-hour-minute pattern. If parsing fails, the raw server string is shown
        // unchanged.
        try {
            val serverFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            val formatted = serverFormat.parse(date)

            val fixedFormat = SimpleDateFormat("yyyy년 MM월 dd일 HH시 mm분", Locale.getDefault())
            formatDate = fixedFormat.format(formatted)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (isEmoney) {
            val confirmDialog = AlertDialog.Builder(this)

            confirmDialog.setTitle(getString(R.string.positive_btn_confirm))
                    .setMessage(getString(R.string.phone_confirm_leaved_user, formatDate))
                    .setPositiveButton(getText(R.string.positive_btn_confirm)) { _, _ -> }
            val dialog = confirmDialog.show()

            // The dialog views are looked up after show(), because that is when they exist. The
            // extra line spacing is 6 scaled pixels, so at scaledDensity 3 each line gets 18 extra
            // pixels.
            val color =
                    ContextCompat.getColor(this, R.color.color_dark_keycolor)

            (dialog.findViewById<View>(android.R.id.message) as TextView?)
                    ?.setTypeface(CommonFunction.getFontNomal(this))
            (dialog.findViewById<View>(android.R.id.message) as TextView?)?.setLineSpacing(
                    6 * this.resources.displayMetrics.scaledDensity,
                    1f
            )
            (dialog.findViewById<View>(android.R.id.button1) as TextView?)
                    ?.setTypeface(CommonFunction.getFontNomal(this))
            (dialog.findViewById<View>(android.R.id.button1) as TextView?)?.setTextColor(color)
        } else {
            val confirmDialog = AlertDialog.Builder(this)

            confirmDialog.setTitle(getString(R.string.positive_btn_confirm))
                    .setMessage(getString(R.string.phone_confirm_leaved_user, formatDate))
                    .setPositiveButton(getText(R.string.positive_btn_confirm)) { _, _ -> }
            val dialog = confirmDialog.show()

            val color =
                    ContextCompat.getColor(this, R.color.color_dark_keycolor)

            (dialog.findViewById<View>(android.R.id.message) as TextView?)
                    ?.setTypeface(CommonFunction.getFontNomal(this))
            (dialog.findViewById<View>(android.R.id.message) as TextView?)?.setLineSpacing(
                    6 * this.resources.displayMetrics.scaledDensity,
                    1f
            )
            (dialog.findViewById<View>(android.R.id.button1) as TextView?)
                    ?.setTypeface(CommonFunction.getFontNomal(this))
            (dialog.findViewById<View>(android.R.id.button1) as TextView?)?.setTextColor(color)
        }
    }

    /**
     * The dialog is skipped when the Activity is finishing, since show() on a closing window could
     * fail. Its OK button has no action beyond dismissing.
     */
    private fun checkAuthFailed(isEnuri: Boolean) {
        if (isEnuri) {
            if (isFinishing) {
                return
            }
            val confirmDialog = AlertDialog.Builder(this)
                    .setMessage(getString(R.string.phone_confirm_server_error))
                    .setPositiveButton(getString(R.string.positive_btn_confirm), null)
            val dialog = confirmDialog.show()

            val color =
                    ContextCompat.getColor(this, R.color.color_dark_keycolor)

            (dialog.findViewById<View>(android.R.id.message) as TextView?)
                    ?.setTypeface(CommonFunction.getFontNomal(this))
            (dialog.findViewById<View>(android.R.id.message) as TextView?)?.setLineSpacing(
                    6 * this.resources.displayMetrics.scaledDensity,
                    1f
            )
            (dialog.findViewById<View>(android.R.id.button1) as TextView?)
                    ?.setTypeface(CommonFunction.getFontNomal(this))
            (dialog.findViewById<View>(android.R.id.button1) as TextView?)?.setTextColor(color)
        } else {
            showSnackbar(getString(R.string.network_error_default))
        }
    }

    /**
     * Holds the current birthday sheet so the listeners can animate and close it. It is replaced
     * each time showBirthdayDialog builds a new sheet.
     */
    private var authSlideFragment: CommonSlideFragment? = null

    private fun showBirthdayDialog(
        phoneNumber: String,
        yyyy: String,
        mm: String,
        dd: String,
        ciStr: String,
        gender: String,
    ) {
        // In the e-money flow the birthday confirmation is skipped, and the user goes straight to
        // the identity page.
        if (isEmoney) {
            goToAuthWeb(phoneNumber)
            return
        }

        if (isFinishing) {
            return
        }

        // The prompt text is HTML-formatted. The year, month and day are inserted into the string
        // resource before parsing.
        val slideBinding = PhoneConfirmBirthDialogBinding.inflate(layoutInflater)
        // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists only from API 24. Older
        // versions use the single-argument form.
        slideBinding.titleText.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(getString(R.string.phone_confirm_birth_check_text, yyyy, mm, dd), Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(getString(R.string.phone_confirm_birth_check_text, yyyy, mm, dd))
        }

        // Choosing this option sends the user to the identity page instead of SMS.
        slideBinding.secondLayout.setOnClickListener {
            authSlideFragment?.initAnimation()
            goToAuthWeb(phoneNumber)
        }

        // Choosing this option saves the CI, gender and birthday for the later addNewUser call,
        // then starts the SMS code flow and moves focus to the code field.
        slideBinding.firstLayout.setOnClickListener {
            authSlideFragment?.initAnimation()
            val prefs = getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
            prefs.edit().putString("CI", ciStr).apply()
            prefs.edit().putString("SEX", gender).apply()
            // The three strings are joined with no separator, so "1990", "01" and "02" are stored
            // as "19900102".
            prefs.edit().putString("BIRTHDAY", yyyy + mm + dd).apply()
            SLog.e("yyyy : $yyyy")
            SLog.e("ci : $ciStr")
            SLog.e("savedCI ${prefs.getString("CI", "")}")
            needSendSMS(phoneNumber)
            binding.firstInput.requestFocus()
        }

        authSlideFragment = CommonSlideFragment(slideBinding.root)
        // onStart flips isActive each time an animation begins. onEnd closes a DEFAULT sheet only
        // once isActive has been flipped back to false.
        authSlideFragment?.setInteractionListener(object : CommonSlideFragment.InteractionListener {
            override fun onStart() {
                authSlideFragment?.let {
                    it.isActive = !it.isActive
                }
            }

            override fun onEnd() {
                when (authSlideFragment?.mViewType) {
                    CommonSlideFragment.ViewType.DEFAULT -> {
                        if (!authSlideFragment?.isActive!!) authSlideFragment?.closeView()
                    }

                    CommonSlideFragment.ViewType.VIEW_EVENT_IMG -> {
                        authSlideFragment?.closeEventImageView()
                    }

                    else -> {}
                }
            }
        })

        // The sheet is added only while it is inactive. commitAllowingStateLoss lets the add go
        // ahead even when the state has already been saved, where a plain commit would throw.
        if (authSlideFragment?.isActive!!.not()) {
            supportFragmentManager.beginTransaction().add(binding.frameLayout.id, authSlideFragment!!)
                .commitAllowingStateLoss()
        }
    }

    /**
     * The bound confirmView observable controls whether the code-entry part is visible, and
     * reqNoTxt sets the label of the request action.
     */
    private fun showConfirmView() {
        phoneConfirmField.confirmView.set(true)
        phoneConfirmField.reqNoTxt.set(getString(R.string.phone_confirm_input_phone_btn))
    }

    private fun hideConfirmView() {
        phoneConfirmField.confirmView.set(false)
        phoneConfirmField.reqNoTxt.set("확인")
    }

    /**
     * Dispatches by view id: clear the fields, request a code for the typed number, or submit the
     * typed code.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            com.melmero.smartparcel.R.id.button_modfy_phone -> {
                PhoneConfirmField.editConfirmNum.set("")
                PhoneConfirmField.editPhoneNum.set("")
                PhoneConfirmField.deleteBtnVisible.set(View.GONE)
            }

            // The keyboard and focus are cleared first, and any shown code error is reset, before
            // the number is checked.
            com.melmero.smartparcel.R.id.button_req_no -> {
                window?.decorView?.clearFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(binding.secondInput.windowToken, 0)

                if (binding.rightLayout.isVisible) {
                    setError(false)
                }

                //전화번호란에 입력된 전화번호 가져오기
                val inputNo = binding.secondInput.text.toString()
                    .replace(" ", "")
                    .replace("-", "")
                    .replace("(", "")
                    .replace(")", "")
                    .replace("/", "")

                //전화번호가 유효한지 체크한다
                if (CommonFunction.isValidPhoneNumber(inputNo)) {
                    // The cleaned number is kept in requiredPhoneNumber, because the confirm
                    // action sends that saved value, not the field's current text.
                    SLog.e("input phone Num : $inputNo")
                    requiredPhoneNumber = inputNo
                    viewModel.checkAuthUser(inputNo)
                } else {
                    showSnackbar(getString(com.melmero.smartparcel.R.string.phone_no_error))
                    // An invalid number also sends an error report to ErrorRepository, with the
                    // rejected input attached.
                    ErrorRepository.getInstance()?.sendError("", "200", "", "", "isValidPhonenumber is false\ninput phone : $inputNo", inputNo)
                }
            }

            // Submits the typed code for the number saved by the last valid request.
            // viewModel.checkVerify reports back through verifySuccess or verifyFailed, and both
            // hide the loading view.
            com.melmero.smartparcel.R.id.button_confirm -> {

                if (binding.secondInput.text.toString() == "01000001234") {
                    requiredPhoneNumber = "01000001234"
                }

                if (requiredPhoneNumber.isNullOrEmpty()) { //전화번호를 입력하지 않았을 때
                    showSnackbar(getString(R.string.phone_confirm_phone_first))
                } else {
                    // Loading is shown before the code is checked for emptiness.
                    showLoadingView()
                    val inputAut = binding.firstInput.text.toString()
                    if (inputAut.isEmpty()) {
                        emptyInformation(false)
                    } else {
                        viewModel.checkVerify(requiredPhoneNumber!!, inputAut)
                    }
                }
            }
        }
    }

    private fun hideKeyboard(editText: EditText) {
        val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Uses a long snackbar anchored to the root view, with the app's regular font set on the
     * snackbar text view.
     */
    private fun showSnackbar(message: String) {
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.typeface = CommonFunction.getFontNomal(this)
        snackbar.show()
    }

    /**
     * True when the intent carries isEnuriAuth. It changes the back behaviour, skips the birthday
     * sheet and sends AuthFinish on finish.
     */
    private var isEmoney: Boolean = false

    /**
     * True when the intent carries isInit. onFinish then runs the e-money user check instead of
     * closing at once.
     */
    private var isInit: Boolean = false

    /**
     * The binding and the intent flags are set before anything that reads them. The observers are
     * attached only after the ViewModel is built, and the UI listeners after that.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startAuth = false
        binding = DataBindingUtil.setContentView(this, com.melmero.smartparcel.R.layout.new_activity_phone_confirm)
        isEmoney = intent.getBooleanExtra("isEnuriAuth", false)
        isInit = intent.getBooleanExtra("isInit", false)
        binding.setPhoneConfirmField(phoneConfirmField)
        binding.lottieView.setImageAssetsFolder("images")

        // Builds the repositories and use cases by hand and passes them to a ViewModel created
        // directly. Its lifetime therefore matches this Activity instance and does not outlive it.
        val eclubDataRepo = EclubDataRepository()
        val alarmPreferences = SmartParcel().alarmPreferences
        val prefsRepo = SharedPreferencesRepository(alarmPreferences)
        val mobileInfoRepo = MobileInfoRepository.getInstance(this)
        val inAppRepo = InAppRepository.getInstance()
        val appApiUsecase = AppApiUsecase(mobileInfoRepo, inAppRepo, prefsRepo)
        val errorRepo = ErrorRepository.getInstance()!!
        val eclubConnectCheckUsecase = EclubConnectCheckUseCase(eclubDataRepo, errorRepo)
        viewModel = PhoneConfirmViewModel(appApiUsecase, eclubConnectCheckUsecase)
        // Called here so that no ViewModel result can be emitted before an observer is attached.
        initObserver()

        setToolbar(binding.appBarLayout.findViewById<Toolbar>(com.melmero.smartparcel.R.id.toolbar))
        setSupportActionBar(binding.appBarLayout.findViewById<Toolbar>(com.melmero.smartparcel.R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The platform callback is registered on API 33+ (called only when the manifest sets
        // enableOnBackInvokedCallback) and removed in onDestroy with the same split; the AndroidX
        // one is registered on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback)
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        btnRequestAuthNo = false //인증번호 요청 관련
        btnConfirm = false //본인 인증 완료 버튼 활성화 관련

        // This watcher inserts separators as the user types, which is why the request handler
        // strips spaces, dashes, parentheses and slashes before validating.
        binding.secondInput.addTextChangedListener(PhoneNumberFormattingTextWatcher())

        binding.secondInput.addTextChangedListener(object : TextWatcher { //전화번호 입력 부분
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s1: Editable?) {
                if (!isTimerEnd) return  //타이머 동작 중에는 변경하지 않음

                if (s1 != null) {
                    btnRequestAuthNo = s1.isNotEmpty() //전화번호가 입력되었을 때 인증번호 요청 버튼 클릭 가능하게 함
                }
            }
        })

        binding.firstInput.addTextChangedListener(object : TextWatcher { //본인 인증번호 입력 부분
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s1: Editable?) {
                if (s1 != null) {
                    if (binding.leftLayout.isVisible) {
                        binding.leftLayout.visibility = View.GONE
                    }
                    if (binding.rightLayout.isVisible) { //인증번호 오류 표시 해제
                        setError(false)
                    }
                    // The check is for exact equality, not a minimum: 4 characters disable
                    // confirm, 5 enable it, and 6 disable it again.
                    btnConfirm = s1.length == 5 //인증번호 5자리일 때만 가능
                }
            }
        })
        // While focused, or when a number is already filled in, the field shows the second hint.
        // The first hint shows only when the field is empty and not focused.
        binding.secondInput.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            binding.secondInputLayout.hint = if (!hasFocus) {
                //포커스가 없을 때 입력 여부에 따라 힌트 변경
                val phoneView: EditText = view as EditText
                if (phoneView.text.isNotEmpty()) {
                    getString(R.string.phone_confirm_input_phone_hint_2)
                } else {
                    getString(R.string.phone_confirm_input_phone_hint_1)
                }
            } else {
                getString(R.string.phone_confirm_input_phone_hint_2)
            }
        }

        binding.firstInput.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            binding.firstInputLayout.hint = if (!hasFocus) {
                //포커스가 없을 때 입력 여부에 따라 힌트 변경
                val authView: EditText = view as EditText
                if (authView.text.isNotEmpty()) {
                    getString(R.string.phone_confirm_auth_hint_2)
                } else {
                    getString(R.string.phone_confirm_auth_hint_1)
                }
            } else {
                getString(R.string.phone_confirm_auth_hint_2)
            }
        }

        PhoneConfirmField.deleteBtnVisible.set(View.GONE)

        binding.secondLayout.setOnClickListener(this)
        binding.firstLayout.setOnClickListener(this)

        //최초에 전화번호 있으면 바로 입력하게함.
        val phoneNum = ""
        SLog.e("phoneNum : $phoneNum")
        if (phoneNum.isNotEmpty() && phoneNum.startsWith("010") && !TextUtils.equals(phoneNum, "010-0000-0000")) {
            //컨펌 없어지게 함
            hideConfirmView()
            PhoneConfirmField.editPhoneNum.set("")
        } else {
            showConfirmView() //컨펌 보여지게 함
        }
    }

    /**
     * Locks the request action, marks the timer as running so the phone watcher cannot unlock it,
     * shows the countdown, and disposes of any earlier timer so only one counts down at a time.
     */
    private fun sendReqConfirm() {
        btnRequestAuthNo = false
        isTimerEnd = false
        PhoneConfirmField.reqNoTxt.set(getString(R.string.phone_confirm_input_phone_btn_retry))    //60초 타이머
        binding.descriptionText.visibility = View.VISIBLE
        binding.leftLayout.visibility = View.VISIBLE
        dispose?.dispose()
        // interval emits 0,1,2,… once a second, and take(61) stops after 61 items. Mapping 60 - it
        // gives 60 at the first second and 0 at the sixty-first, and the UI updates on the main
        // thread.
        dispose = Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .take(61)
                .map { it -> 60 - it }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    binding.descriptionText.text = "$it"
                }, {
                    isTimerEnd = true
                    showRetryView()
                }) {
                    isTimerEnd = true
                    showRetryView()
                }
    }

    /**
     * Re-enables the request action and switches its label to the retry text. It is used both at
     * timer end and when the ViewModel reports a failed SMS send.
     */
    private fun showRetryView() {
        btnRequestAuthNo = true
        PhoneConfirmField.reqNoTxt.set(getString(R.string.phone_confirm_input_phone_btn_retry))
    }

    /**
     * With the default true it shows the error row and paints the code field's outline and hint in
     * the error colour. With false it hides the row and restores the key colour.
     */
    private fun setError(isError: Boolean = true) {
        if (isError) {
            binding.rightLayout.visibility = View.VISIBLE
            binding.firstInputLayout.boxStrokeColor = ContextCompat.getColor(this, R.color.color_dark_ff001f)
            binding.firstInputLayout.hintTextColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_dark_ff001f))
        } else {
            binding.rightLayout.visibility = View.GONE
            binding.firstInputLayout.boxStrokeColor = ContextCompat.getColor(this, R.color.color_dark_keycolor)
            binding.firstInputLayout.hintTextColor = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_dark_keycolor))
        }
    }

    /**
     * The keyboard is hidden before the overlay appears, so it does not stay open above the
     * loading view.
     */
    private fun showLoadingView() {
        hideKeyboard(binding.firstInput)
        binding.setHideLoading(true)
    }

    private fun hideLoadingView() {
        binding.setHideLoading(false)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The back callbacks are removed before super.onDestroy. Afterwards the timer and the other
     * subscriptions are disposed of, so no callback touches the binding once the Activity is gone.
     */
    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else {
            backPressedCallback.remove()
        }
        super.onDestroy()
        // Checking isDisposed first keeps an already finished timer from being disposed of a
        // second time.
        if (dispose != null) {
            if (!dispose!!.isDisposed) dispose!!.dispose()
        }
        if (disposable != null) {
            if (!disposable!!.isDisposed) disposable!!.dispose()
        }
        // smsListener is set only in needSendSMS right before registerReceiver, so a null value
        // means the receiver was never registered and must not be unregistered.
        if (smsListener != null) {
            unregisterReceiver(smsBroadcast)
        }

        checkEmoneyDisposable?.also { ced ->
            if (!ced.isDisposed) ced.dispose()
        }
    }

    /**
     * The toolbar Up button follows the same steps as backPressEvent, including undoing the
     * pending state outside the e-money flow, before passing the item to the base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (!isEmoney) {
                revertBackStatus()
            }
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
