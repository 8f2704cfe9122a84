/*
 * Runs a phone verification screen with a one-minute countdown, in one of two modes picked at
 * start from intent extras: identity verification or SMS code checking. onCreate wires the
 * repositories into a use case and the view model, registers the observers, reads the saved user
 * id and the extras, then starts the timer. Typing more than five digits sends the code to the
 * view model. Its live data then either leads to addNewUser or shows an error. A finished
 * registration stores the user data in the "parcelalarm" preferences and closes the screen, while
 * the retry container restarts the timer and requests a fresh code.
 */
package com.melmero.smartparcel.presentation.verify

import android.content.res.ColorStateList
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.snackbar.Snackbar
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.http.SlackRepository
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.data.InAppRepository
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.data.SharedPreferencesRepository
import com.melmero.smartparcel.data.VerifyApiRepository
import com.melmero.smartparcel.domain.usecase.AppApiUsecase

import app.databinding.InputFormBinding
import preferences.AppPreferences

class VerifyNumberActivity : BaseActionBarActivity() {
    private lateinit var binding: InputFormBinding
    private lateinit var viewModel: VerifyUserVm

    private lateinit var phoneNo: String
    private lateinit var userId: String
    /**
     * Replaced on each startTimer call and cancelled in onDestroy and setOnRetryButton.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only by the timer's onFinish and cleared by the retry click; while true, every text
     * change is ignored.
     */
    private var isTimeout: Boolean = false

    private var ci: String? = null
    private var birthday: String? = null
    private var gender: String? = null
    /**
     * In SMS mode this holds the code delivered through the view model's authCode live data, and
     * typed input must equal it before verifyAuthSMS is called.
     */
    private var authCode: String? = null

    private var name: String? = null
    private var carrier: String? = null
    private var identityNumber: String? = null
    /**
     * Decided once in onCreate; true routes retry requests and code submission through the
     * identity calls, false through the SMS calls.
     */
    private var isVerificationIdentity: Boolean = false
    /**
     * Filled by the requestIdentity observer; while it is null or empty, the text watcher drops
     * identity-mode input.
     */
    private var verificationCode: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, com.melmero.smartparcel.R.layout.activity_verify_number)
        // The same preferences file is written again in the finishAddUser observer (USER_ID, SEX,
        // BIRTHDAY, CI).
        val sp = getSharedPreferences("parcelalarm", MODE_PRIVATE)
        val mobileInfoRepository = MobileInfoRepository.getInstance(this)
        val inAppRepository = InAppRepository.getInstance()
        val sharedPreferencesHelper = SharedPreferencesRepository(sp!!)
        val verifyApiRepository = VerifyApiRepository()
        val errorHelper = ErrorRepository.getInstance()
        val slackHelper = SlackRepository.getInstance()
        val unify = AppApiUsecase(
            mobileInfoRepository,
            inAppRepository,
            sharedPreferencesHelper,
            verifyApiRepository,
            errorHelper,
            slackHelper
        )
        viewModel = VerifyUserVm(unify)

        // Observers are registered before initView and startTimer, so they exist before the user
        // can trigger any request.
        setObserver()

        // Falls back to an empty string when nothing is saved; in SMS mode this value is passed to
        // requestSMS and verifyAuthSMS.
        userId = sp.getString("USER_ID", "") ?: ""

        phoneNo = intent.getStringExtra("phone") ?: ""
        ci = intent.getStringExtra("ci")
        birthday = intent.getStringExtra("birthday")
        gender = intent.getStringExtra("gender")

        verificationCode = intent.getStringExtra("verificationCode")
        name = intent.getStringExtra("name")
        carrier = intent.getStringExtra("carrier")
        identityNumber = intent.getStringExtra("identityNumber")

        authCode = intent.getStringExtra("authCode")

        // All four extras must be non-empty for identity mode; for example, a missing carrier
        // leaves the flag false and the screen uses the SMS flow.
        if (!verificationCode.isNullOrEmpty() && !name.isNullOrEmpty() && !carrier.isNullOrEmpty() && !identityNumber.isNullOrEmpty()) {
            isVerificationIdentity = true
        }

        initView()
        // The timer starts at once, so the retry container stays hidden for the first 60 seconds.
        startTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null)
            countDownTimer!!.cancel()
    }

    private fun initView() {
        binding.submitText.visibility = View.GONE
        // A retry restarts the countdown and requests a new code in the current mode.
        binding.container.setOnClickListener {
            isTimeout = false
            startTimer()
            if (isVerificationIdentity) {
                // Cleared so that digits typed before the new code arrives are ignored by the text
                // watcher.
                verificationCode = ""
                viewModel.requestVerifyIdentity(
                    phoneNo,
                    name.orEmpty(),
                    identityNumber.orEmpty(),
                    carrier.orEmpty()
                )
            } else {
                // Cleared for the same reason: the watcher returns early until the authCode
                // observer stores a fresh value.
                authCode = ""
                viewModel.requestSMS(userId, phoneNo)
            }
        }

        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (isTimeout) return
                // Non-digit input is skipped entirely and leaves any error marking in place.
                if (TextUtils.isDigitsOnly(s.toString())) {
                    binding.submitText.visibility = View.GONE
                    // Resets the stroke colour that showInvalidAuthNumber may have turned red.
                    binding.inputLayout.setBoxStrokeColorStateList(
                        ContextCompat.getColorStateList(
                            this@VerifyNumberActivity,
                            R.color.color_input_layout
                        )!!
                    )
                    // Submission starts from the sixth character; for "123456" the sixth keystroke
                    // submits, and a seventh digit would submit again.
                    if (s.toString().length > 5) {
                        if (isVerificationIdentity) {
                            if (verificationCode.isNullOrEmpty()) {
                                return
                            }
                            showLottieView()
                            viewModel.verifyIndentity(
                                phoneNo,
                                verificationCode.orEmpty(),
                                s.toString()
                            )
                        } else {
                            if (authCode.isNullOrEmpty()) {
                                return
                            }
                            // In SMS mode the typed code is first compared with the stored
                            // authCode, and the server check is only requested on a match.
                            if (authCode != s.toString()) {
                                showInvalidAuthNumber()
                                return
                            }
                            showLottieView()
                            viewModel.verifyAuthSMS(userId, phoneNo, s.toString())
                        }
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
    }

    private fun setObserver() {

        // The pair's first value is a success flag; on success its second value supplies ci,
        // birthDate and gender, and on failure it supplies errorCode.
        viewModel.verifyIdentity.observe(this) {
            if (it.first) {
                val data = it.second
                ci = data.ci
                birthday = data.birthDate
                gender = data.gender

                // A missing registration id is sent to addNewUser as an empty string.
                val registrationId =
                    (applicationContext as SmartParcel).getStoredRegistrationId(this)
                viewModel.addNewUser(
                    registrationId ?: "",
                    phoneNo,
                    CommonFunction.getDeviceID(this),
                    com.melmero.smartparcel.util.CommonFunction.getApplicationVersion(this),
                    gender.orEmpty(),
                    birthday.orEmpty(),
                    ci.orEmpty()
                )
            } else {
                hideLottieView()
                val errorCode = it.second.errorCode
                // 1120 and 2053 mark the input invalid, and 1121 to 1123 show the retry state.
                // Every other code, 1124 and 500 included, shows a snackbar whose action closes
                // the screen because isRetry is false.
                when (errorCode) {
                    1120 -> {
                        showInvalidAuthNumber()
                    }

                    1121 -> {
                        setOnRetryButton()
                    }

                    1122 -> {
                        setOnRetryButton()
                    }

                    1123 -> {
                        setOnRetryButton()
                    }

                    1124 -> {
                        showSnackbar(getString(R.string.network_error_default), false)
                    }

                    2053 -> {
                        showInvalidAuthNumber()
                    }

                    500 -> {
                        showSnackbar(getString(R.string.network_error_default), false)
                    }

                    else -> {
                        showSnackbar(getString(R.string.network_error_default), false)
                    }
                }
            }
        }

        // An empty code shows a snackbar whose action opens the retry state; otherwise the code is
        // kept for the text watcher's comparison.
        viewModel.authCode.observe(this) { authCode ->
            hideLottieView()
            if (authCode.isNullOrEmpty()) {
                showSnackbar(getString(R.string.network_error_default))
                return@observe
            }
            this.authCode = authCode
        }

        // In SMS mode gender, birthday and ci come only from the intent extras, so any missing
        // extra is sent as an empty string.
        viewModel.successSMSAuth.observe(this) {
            if (it.first) {
                val registrationId =
                    (applicationContext as SmartParcel).getStoredRegistrationId(this)
                viewModel.addNewUser(
                    registrationId ?: "",
                    phoneNo,
                    CommonFunction.getDeviceID(this),
                    com.melmero.smartparcel.util.CommonFunction.getApplicationVersion(this),
                    gender.orEmpty(),
                    birthday.orEmpty(),
                    ci.orEmpty()
                )
            } else {
                hideLottieView()
                showSnackbar(getString(R.string.network_error_default))
            }
        }

        // Runs after addNewUser completes, in either mode. It marks the user as registered, saves
        // the profile values and ends the flow.
        viewModel.finishAddUser.observe(this) { userId_ ->
            hideLottieView()
            SLog.e("++onCompleteConfirm++")
            AppPreferences.getInstance().setUserRegistered(true)
            AppPreferences.getInstance().setNeedVerification(false)
            val sp_point =
                getSharedPreferences("parcelalarm", MODE_PRIVATE)

            SLog.e("onCompleteConfirm - userID : " + userId_)
            // A null or empty id leaves the previously stored USER_ID and the userId field
            // unchanged.
            if (!userId_.isNullOrEmpty()) {
                userId = userId_
                val userIdEditor = sp_point.edit()
                userIdEditor.putString("USER_ID", userId)
                userIdEditor.apply()

                ShoppingDiaryManager.getInstance().setUserId(this, userId)

            }
            CommonFunction.setPhoneNo(this, phoneNo)

            // gender, birthday and ci may be null here, and SharedPreferences treats putString
            // with a null value as removing the key.
            val sexEditor = sp_point.edit()
            sexEditor.putString("SEX", gender)
            sexEditor.apply()

            val birthdayEditor = sp_point.edit()
            birthdayEditor.putString("BIRTHDAY", birthday)
            birthdayEditor.apply()

            val ciEditor = sp_point.edit()
            ciEditor.putString("CI", ci)
            ciEditor.apply()

            // The event is published before finish so that subscribers learn that verification has
            // completed.
            CommonRxBus.publish(CommonRxEvent.FinishedAuthSMSVerify())
            finish()
        }

        // The first value is a status code and the second is the verification code. Only status
        // 200 with a non-empty code is accepted; 1125 and 2053 mark the input invalid.
        viewModel.requestIdentity.observe(this) {
            hideLottieView()
            if (it.first != 200) {
                if (it.first == 1125) {
                    showInvalidAuthNumber()
                    return@observe
                } else if (it.first == 2053) {
                    showInvalidAuthNumber()
                    return@observe
                }

                val defaultMessage = getString(R.string.network_error_default)
                showSnackbar(defaultMessage)
                return@observe
            }
            if (it.second.isNullOrEmpty()) {
                val defaultMessage = getString(R.string.network_error_default)
                showSnackbar(defaultMessage)
                return@observe
            }
            verificationCode = it.second
        }
    }

    /**
     * Reached from the timer's onFinish, from identity error codes 1121 to 1123 and from snackbar
     * actions. It stops the countdown, shows "00:00" in red and reveals the retry container with
     * its message.
     */
    private fun setOnRetryButton() {
        hideLottieView()
        binding.container.visibility = View.VISIBLE
        countDownTimer?.cancel()
        binding.titleText.text = "00:00"
        binding.titleText.setTextColor(getColor(R.color.color_dark_ff001f))

        binding.submitText.visibility = View.VISIBLE
        binding.submitText.text = "아래 버튼을 눌러 다시 인증번호를 받으세요."
    }

    /**
     * The red colour is given both to the focused state and to the empty fallback state, so the
     * box stays red whether or not it has focus.
     */
    private fun showInvalidAuthNumber() {
        binding.submitText.visibility = View.VISIBLE
        binding.submitText.text = "인증번호가 틀렸습니다! 다시 입력해주세요."
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_focused),
                intArrayOf()
            ),
            intArrayOf(
                ContextCompat.getColor(this, R.color.color_dark_ff001f),
                ContextCompat.getColor(this, R.color.color_dark_ff001f)
            )
        )
        binding.inputLayout.setBoxStrokeColorStateList(colorStateList)
    }


    /**
     * Counts 60000 ms in 1000 ms steps; for example, with 59500 ms left, seconds is 59, minutes is
     * 0 and the label reads "00:59".
     */
    private fun startTimer() {
        binding.container.visibility = View.GONE
        binding.submitText.visibility = View.GONE
        binding.titleText.setTextColor(getColor(R.color.color_dark_keycolor))

        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1000
                val minutes = seconds / 60
                val remainingSeconds = seconds % 60

                binding.titleText.text = String.format("%02d:%02d", minutes, remainingSeconds)
            }

            override fun onFinish() {
                isTimeout = true
                // Pending auth requests are disposed once time runs out, before the retry state is
                // shown.
                viewModel.disposeAuthCompositeDisposable()

                setOnRetryButton()
            }

        }.start()
    }

    /**
     * Disables every view in the hierarchy so no input is accepted while a request is running,
     * then shows the contentLayout overlay.
     */
    private fun showLottieView() {
        setAllViewsEnabled(binding.root, false)
        binding.contentLayout.visibility = View.VISIBLE
    }

    private fun hideLottieView() {
        setAllViewsEnabled(binding.root, true)
        binding.contentLayout.visibility = View.GONE
    }

    /**
     * Walks the tree depth-first, setting the flag on each view and recursing into each child of a
     * ViewGroup.
     */
    fun setAllViewsEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setAllViewsEnabled(view.getChildAt(i), enabled)
            }
        }
    }

    // The action either shows the retry button or closes the screen
    private fun showSnackbar(message: String, isRetry: Boolean = true) {
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE)
        snackbar.setAction("확인") {
            if (isRetry) {
                setOnRetryButton()
            } else {
                finish()
            }
        }
        // Both lookups are null-tolerant, so the font is only applied when the Material snackbar
        // views are found.
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
            ?.also {
                it.typeface = CommonFunction.getFontNomal(this)
            }
        snackbar.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)
            ?.also {
                it.typeface = CommonFunction.getFontNomal(this)
            }
        snackbar.show()
    }
}
