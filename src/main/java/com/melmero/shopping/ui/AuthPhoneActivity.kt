/*
 * Drives phone verification by SMS code as the AuthContract.View that AuthPresenter reports to.
 * sendAuthSMS hands the number to the presenter and locks the phone field. A
 * RequestAuthNumberFinished event on CommonRxBus then either starts the presenter's SMS retriever
 * or fails the attempt. checkAuth sends the entered code, and a CheckAuthNumberFinished event
 * either has the presenter run checkAuthNumber or fails. Success stores a completion flag,
 * timestamp and phone in AppPreferences and opens CrawlingAuthShopActivity, whose result is
 * relayed back; failure reports the collected CommonLogInfo log and puts the screen into a retry
 * state.
 */
package com.melmero.shopping.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.binding.PhoneAuthBaseBinding
import app.shopping.helpers.MakeshopAuth
import com.google.android.material.snackbar.Snackbar
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.http.entity.CommonLogInfo
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.ui.auth.AuthContract
import com.melmero.shopping.ui.auth.AuthPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date

class AuthPhoneActivity : BaseActionBarActivity(), AuthContract.View {
    lateinit var activityAuthPhoneBinding: PhoneAuthBaseBinding
    var authPresenter: AuthPresenter? = null
    /**
     * Hold the two CommonRxBus subscriptions made in onCreate so that onDestroy can dispose them.
     */
    private var requestAuthNumberDisposable: Disposable? = null
    private var checkAuthNumberDisposable: Disposable? = null
    /**
     * The number the code was sent to. sendAuthSMS sets it, checkAuth fills it from the phone
     * field if it is still null or empty, and it is read again when CheckAuthNumberFinished
     * reports success.
     */
    var phoneNum: String? = null

    /**
     * Shared failure path for both bus subscriptions and their error handlers. It reports
     * CommonLogInfo.toZipJson() together with the phone field's current text through
     * ErrorRepository, clears the loading view, then shows the snackbar, which also switches the
     * screen to the retry state.
     */
    override fun certFailed() {
        ErrorRepository.getInstance()?.sendError("","20","","",
            CommonLogInfo.toZipJson().toString(),activityAuthPhoneBinding.phoneNumberInput.text.toString())
        hideLoadingView()
        showSnackBar()
    }

    override fun certSuccess() {
        CommonLogInfo.close()
        hideLoadingView()
        val date = Date()
        // Formatted to the second with the device's default time zone and locale.
        val dateSdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val timestamp = dateSdf.format(date)
        val preferences = AppPreferences(this)
        // The phone is stored in MakeshopAuth.formatPhone form, as the auth screen shows it.
        val encryptedPhone = MakeshopAuth.formatPhone(phoneNum)
        // These three keys are written together on each success.
        preferences.putBoolean("COMPLETE_MAKESHOP_AUTH",true)
        preferences.putString("MAKESHOP_AUTH_DATE", timestamp)
        preferences.putString("MAKESHOP_AUTH_PHONE", encryptedPhone)
        val intent = Intent(this, CrawlingAuthShopActivity::class.java)
        // The company is looked up in the manager's map under key "41". The nullable cast lets a
        // missing entry reach LoginInfo as null instead of throwing.
        var company: ShopDiaryCompany? =
            ShoppingDiaryManager.getInstance().shopDiaryCompanyMap["41"] as ShopDiaryCompany?
        val login =  LoginInfo("makeshop", "makeshop",  true, company, true, true)
        intent.putExtra("login", login)
        intent.putExtra("type", "gathering")
        intent.putExtra("tracking", true)
        // Request code 100 is what onActivityResult matches in order to relay the child screen's
        // outcome.
        startActivityForResult(intent, 100)
    }

    /**
     * Only the look changes: the background switches between the keycolor and 80_keycolor
     * drawables and the label colour follows. The button stays clickable, so checkAuth guards
     * against empty input itself.
     */
    override fun changeAuthBtn(enable: Boolean) {
        if (enable) {
            activityAuthPhoneBinding.authButton.setBackgroundResource(R.drawable.bg_round_radius_8_keycolor)
            activityAuthPhoneBinding.authText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_dark_ffffff_non_change
                )
            )
        } else {
            activityAuthPhoneBinding.authButton.setBackgroundResource(R.drawable.bg_round_radius_8_80_keycolor)
            activityAuthPhoneBinding.authText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_dark_ffffff
                )
            )
        }
    }

    /**
     * Same styling switch as changeAuthBtn, applied to the send button; sendAuthSMS guards against
     * an empty phone field in the same way.
     */
    override fun changeSendBtn(enable: Boolean) {
        if (enable) {
            activityAuthPhoneBinding.sendAuthButton.setBackgroundResource(R.drawable.bg_round_radius_8_keycolor)
            activityAuthPhoneBinding.sendAuthText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_dark_ffffff_non_change
                )
            )
        } else {
            activityAuthPhoneBinding.sendAuthButton.setBackgroundResource(R.drawable.bg_round_radius_8_80_keycolor)
            activityAuthPhoneBinding.sendAuthText.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.color_dark_ffffff
                )
            )
        }
    }

    fun checkAuth(view: View){
        CommonLogInfo.log.add("++checkAuth++")
        // An empty code returns before the loading view is shown, so nothing reaches the
        // presenter.
        if(activityAuthPhoneBinding.authInput.text==null || activityAuthPhoneBinding.authInput.text.isEmpty()){
            CommonLogInfo.log.add("auth text is empty")
            return
        }
        // Falls back to the phone field when no code was requested in this instance. An empty
        // field yields "", so the !! below cannot fail.
        if(phoneNum.isNullOrEmpty()){
            phoneNum = activityAuthPhoneBinding.phoneNumberInput?.text?.toString()?:""
        }
        showLoadingView()
        val inputAuth = activityAuthPhoneBinding.authInput?.text?.toString()?:""
        CommonLogInfo.log.add("inputAuth : $inputAuth")
        // The outcome arrives later as a CheckAuthNumberFinished event, not as a return value.
        authPresenter?.checkAuth(phoneNum!!, inputAuth )
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Relays the outcome of CrawlingAuthShopActivity. Result 10000 finishes this screen with
        // 10000 and result 10001 finishes it with 1000; any other result leaves this screen open.
        if (requestCode == 100) {
            when(resultCode) {
                10000 -> {
                    setResult(10000)
                    finish()
                }
                10001 -> {
                    setResult(1000)
                    finish()
                }
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before this screen logs its first step.
        CommonLogInfo.close()
        activityAuthPhoneBinding =
            DataBindingUtil.setContentView(this, com.melmero.shopping.R.layout.activity_auth_phone)
        authPresenter = AuthPresenter(this)
        setToolbar()
        activityAuthPhoneBinding.lottieView.setImageAssetsFolder("images");
        hideLoadingView()
        // The saved number is filled in before the watchers below are registered, so setText does
        // not trigger them. That is why the send button's background is set directly here.
        val savedPhoneNumber = ShoppingDiaryUtils.getPhoneNumber(this)
        if(!savedPhoneNumber.isNullOrEmpty()) {
            activityAuthPhoneBinding.phoneNumberInput?.setText(savedPhoneNumber)
            activityAuthPhoneBinding.sendAuthButton.setBackgroundResource(R.drawable.bg_round_radius_8_keycolor)
        }
        activityAuthPhoneBinding.phoneNumberInput!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Fires on every edit, so the send button's look tracks whether the field is empty.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changeSendBtn(!s.isNullOrEmpty())
            }
        })
        activityAuthPhoneBinding.authInput!!.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            // Also fires when setInput fills the field, so a code filled in by the presenter gives
            // the auth button its enabled look.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                changeAuthBtn(!s.isNullOrEmpty())
            }
        })


        // Code-check result: on success the presenter runs checkAuthNumber with the stored number,
        // or "" if there is none. A false result or a stream error goes to certFailed.
        var disposable = CommonRxBus.listen(
            CommonRxEvent.CheckAuthNumberFinished::class.java
        )
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ event: CommonRxEvent.CheckAuthNumberFinished ->
                if (event.isSuccess) {
                    authPresenter?.checkAuthNumber(phoneNum?:"")
                }else{
                    CommonLogInfo.log.add("checkFailed : checkAuth response is false or is not 1")
                    certFailed()
                }
            }) { throwable: Throwable ->
                throwable.printStackTrace()
                if (!throwable.message.isNullOrEmpty()){
                    SLog.e(throwable.message)
                }
                // Stack frames are joined with no separator and the message is appended. The whole
                // string goes into the log that certFailed reports.
                val buffer = StringBuffer()
                for (e in throwable.stackTrace) {
                    buffer.append(e.toString())
                }
                buffer.append(throwable.message?:"")
                CommonLogInfo.log.add("checkFailed : $buffer")
                certFailed()}
        if (disposable != null) {
            checkAuthNumberDisposable = disposable
        }

        // SMS-request result: a non-empty authNumber is passed to the presenter's SMS retriever.
        // An empty one, or a stream error, fails the attempt.
        disposable = CommonRxBus.listen(
            CommonRxEvent.RequestAuthNumberFinished::class.java
        )
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ event: CommonRxEvent.RequestAuthNumberFinished ->
                if(!event.authNumber.isNullOrEmpty()) {
                    authPresenter?.setSmsRetriever(event.authNumber)
                }else{
                    CommonLogInfo.log.add("sendFailed : authNumber is null or empty")
                    certFailed()
                }
            }) { throwable: Throwable ->
                throwable.printStackTrace()
                if (!throwable.message.isNullOrEmpty()){
                    SLog.e(throwable.message)
                }
                val buffer = StringBuffer()
                for (e in throwable.stackTrace) {
                    buffer.append(e.toString())
                }
                buffer.append(throwable.message?:"")
                CommonLogInfo.log.add("sendFailed : $buffer")
                certFailed()}
        if (disposable != null) {
            requestAuthNumberDisposable = disposable
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Disposing both subscriptions stops bus events from reaching this view after destruction;
        // the presenter is then released.
        if(requestAuthNumberDisposable?.isDisposed == false) {
            requestAuthNumberDisposable?.dispose()
        }
        if(checkAuthNumberDisposable?.isDisposed == false) {
            checkAuthNumberDisposable?.dispose()
        }
        authPresenter?.release()
    }

    override fun onPause() {
        super.onPause()
        // The presenter's broadcast registration is dropped on every pause.
        authPresenter?.unRegisteBroadcast()
    }

    fun sendAuthSMS(view: View) {
        CommonLogInfo.log.add("++sendAuthSMS++")
        // An empty phone field returns before anything is logged as sent or the field is locked.
        if(activityAuthPhoneBinding.phoneNumberInput.text==null || activityAuthPhoneBinding.phoneNumberInput.text.isEmpty()){
            CommonLogInfo.log.add("phone number is empty")
            return
        }
        // Overwritten on each send, so a changed number replaces the one that checkAuth and the
        // success handler use.
        this.phoneNum = activityAuthPhoneBinding.phoneNumberInput?.text?.toString()?:""
        CommonLogInfo.log.add("phoneNum : $phoneNum")
        authPresenter?.sendAuthSMS(phoneNum!!)
        // The phone field stays disabled until makeRetryAuthView re-enables it after a failure or
        // a timeout.
        preventPhoneInputBox(false)
    }

    /**
     * Lets the presenter fill in the code. The authInput watcher reacts to this as it does to
     * typed input.
     */
    override fun setInput(authTxt: String) {
        activityAuthPhoneBinding.authInput.setText(authTxt)
    }

    override fun setToolbar() {
        setToolbar(activityAuthPhoneBinding.toolbar)
        setSupportActionBar(activityAuthPhoneBinding.toolbar)
        mActionBar = supportActionBar
        setMyActionBar(mActionBar)
    }

    /**
     * Hides the keyboard and enters the retry state before showing the failure message. The
     * message text and its action both use the app's normal font.
     */
    override fun showSnackBar() {
        val inputMethodManager: InputMethodManager =
            this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(activityAuthPhoneBinding.authInput.windowToken, 0)
        makeRetryAuthView()
        val snackbar = Snackbar.make(
            activityAuthPhoneBinding.root,
            "인증에 실패하였습니다.",
            Snackbar.LENGTH_LONG
        ).setAction("재시도"
        ) { }
        val snackbarTextView =
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        snackbarTextView?.typeface = CommonFunction.getFontNomal(this)
        val snackbarActionTextView =
            snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
        snackbarActionTextView?.typeface = CommonFunction.getFontNomal(this)
        snackbar.show()
    }

    /**
     * Gives the presenter this activity as its Context.
     */
    override fun getContext(): Context {
        return this
    }

    override fun hideLoadingView() {
        // loading is a binding variable; the layout decides what it shows or hides.
        activityAuthPhoneBinding.loading = false
    }

    override fun makeRetryAuthView() {
        // Posted to the UI thread. It stops the presenter's interval, unlocks the phone field,
        // restyles the send button from the field's contents and replaces any countdown number
        // with the resend label.
        runOnUiThread {
            // The !! relies on onCreate having created the presenter.
            authPresenter!!.clearInterval()
            preventPhoneInputBox(true)
            changeSendBtn((activityAuthPhoneBinding.phoneNumberInput.text == null || activityAuthPhoneBinding.phoneNumberInput.text.isEmpty()).not())
            activityAuthPhoneBinding.sendAuthText.text = "재전송"
        }
    }

    fun preventPhoneInputBox(isAvailable: Boolean) {
        activityAuthPhoneBinding.phoneNumberInput.isEnabled = isAvailable
    }

    override fun setSendBtnText(second: Int){
        // Shows a count of seconds on the send button; for example, 57 is shown as "57".
        // makeRetryAuthView later restores a text label.
        activityAuthPhoneBinding.sendAuthText.text = String.format("%d",second)
    }

    override fun showLoadingView() {
        activityAuthPhoneBinding.loading = true
    }

    override fun timeOut() {
        // A timeout enters the same retry state as a failure, but shows no snackbar and sends no
        // error report.
        makeRetryAuthView()
    }
}
