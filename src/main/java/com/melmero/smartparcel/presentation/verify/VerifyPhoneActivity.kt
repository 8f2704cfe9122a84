/*
 * Collects a phone number and an eight-digit birthday, and once both are valid asks VerifyUserVm
 * which verification path to take. Text watchers on the two inputs rebuild IdentityData, and its
 * observable delegate shows a blocking loading overlay and calls checkAuthType. The view model's
 * LiveData results then hide the overlay and do one of four things: show an error, show a
 * left-user dialog, open VerifyUserActivity, or request an SMS and open VerifyNumberActivity with
 * the matched birth model. Back navigation and an Rx bus event both close the screen, and back
 * also resets stored preference flags. viewModel must be built in onCreate before the watchers are
 * attached, because the delegate calls it.
 */
package com.melmero.smartparcel.presentation.verify

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.LoginFormBinding
import preferences.AppPreferences
import com.google.android.material.snackbar.Snackbar
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.http.SlackRepository
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.data.InAppRepository
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.data.SharedPreferencesRepository
import com.melmero.smartparcel.data.VerifyApiRepository
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.presentation.confirm.BirthDialogModel
import com.melmero.smartparcel.ui.NewParcelJoinActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.properties.Delegates

class VerifyPhoneActivity : BaseActionBarActivity() {

    private lateinit var binding: LoginFormBinding

    /**
     * True only while the phone watcher writes its own formatted text back, so the
     * afterTextChanged call that setText triggers returns without reassigning identityData.
     */
    private var isFormatting = false

    private val compositeDisposable = CompositeDisposable()

    /**
     * Holds the birth model last confirmed to match the typed birthday. It is set only in the
     * birthDayModel observer, just before requestSMS, and read when authCode arrives to fill the
     * VerifyNumberActivity extras. If no match happened it stays null, and those extras become
     * empty strings.
     */
    private var birthDayModel: BirthDialogModel? = null

    /**
     * The observer runs on every assignment, even when the new value equals the old one. So each
     * edit in either field that leaves both values valid starts another checkAuthType call. Both
     * fields start empty, so nothing runs until input arrives.
     */
    private var identityData: IdentityData by Delegates.observable(
        IdentityData(
            "",
            ""
        ),
        onChange = { _, _, newValue ->
            val phoneNo = newValue.phoneNo
            val birthDay = newValue.birthday
            if (!phoneNo.isNullOrEmpty() && CommonFunction.isValidPhoneNumber(phoneNo)) {
                // The birthday must be exactly eight characters, all digits. For example, seven
                // digits or any letter skips the call, and so does a phone number that fails
                // isValidPhoneNumber.
                if (!birthDay.isNullOrEmpty() && birthDay.length == 8 && TextUtils.isDigitsOnly(birthDay)) {
                    // 본인인증 호출
                    showLottieView()
                    viewModel.checkAuthType(phoneNo)
                }
            }
        }
    )

    /**
     * Created only on first read, which happens only inside the API 33 check in onCreate.
     */
    private val invokedCallback: OnBackInvokedCallback by lazy {
        OnBackInvokedCallback {
            backPressEvent()
        }
    }

    /**
     * Constructed enabled, so it intercepts every back press through the dispatcher while the
     * activity is registered.
     */
    private val backPressedCallback: OnBackPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressEvent()
            }
        }
    }

    lateinit var viewModel: VerifyUserVm

    /**
     * Shared by both back callbacks: removes the stored terms key from the parcelalarm
     * preferences, sets the kill-on-resume flag on NewParcelJoinActivity and the AppPreferences
     * flag, then closes this screen. apply writes asynchronously, so finish does not wait for the
     * disk write.
     */
    private fun backPressEvent() {
        val pref = getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
        val editor = pref.edit()
        editor.remove("TERMS_20120418")
        editor.apply()
        NewParcelJoinActivity.setKillOnResume(true)
        AppPreferences.getInstance().flag = true
        finish()
    }

    /**
     * Immutable snapshot of both inputs. The watchers replace it with a new instance so the
     * observable delegate sees each change.
     */
    private data class IdentityData(
        val phoneNo: String?,
        val birthday: String?
    )

    @SuppressLint("ShowToast")
    private fun checkAuthFailed(isServerError: Boolean) {
        /**
         * The view model reports "N" as a server error, which gets a dialog; any other code only
         * gets the generic network snackbar.
         */
        if (isServerError) {

            // No dialog is built once the activity is finishing, since its window is being torn
            // down.
            if (isFinishing) return

            AlertDialog
                .Builder(this)
                .setMessage(getString(R.string.phone_confirm_server_error))
                .setPositiveButton(
                    getString(R.string.positive_btn_confirm),
                    null
                )
                .show().apply {
                    // The dialog's message and button views exist only after show(), so styling is
                    // applied to the shown dialog. A lookup that finds nothing is skipped by the
                    // safe call.
                    val color = ContextCompat.getColor(this@VerifyPhoneActivity, R.color.color_dark_keycolor)
                    findViewById<TextView>(android.R.id.message)?.run {
                        typeface = CommonFunction.getFontNomal(this@VerifyPhoneActivity)
                    }
                    findViewById<TextView>(android.R.id.message)?.run {
                        // Adds 6 scaled pixels of extra line spacing with a multiplier of 1. The
                        // value is converted with scaledDensity, so it follows the user's font
                        // size.
                        setLineSpacing(
                            6 * this@VerifyPhoneActivity.resources.displayMetrics.scaledDensity,
                            1f
                        )
                    }
                    findViewById<TextView>(android.R.id.button1)?.run {
                        typeface = CommonFunction.getFontNomal(this@VerifyPhoneActivity)
                    }
                    findViewById<TextView>(android.R.id.button1)?.run {
                        setTextColor(color)
                    }
                }
        } else {
            showSnackbar(
                getString(R.string.network_error_default)
            )
        }
    }

    /**
     * Re-enables every view under the root, including any that were disabled for other reasons,
     * and hides the overlay container.
     */
    private fun hideLottieView() {
        setAllViewsEnabled(
            view = binding.root,
            isEnabled = true
        )
        binding.rootContainer.visibility = View.GONE
    }

    /**
     * Disables the whole view tree so no input can start a second request while the overlay is
     * visible.
     */
    private fun showLottieView() {
        setAllViewsEnabled(
            view = binding.root,
            isEnabled = false
        )
        binding.rootContainer.visibility = View.VISIBLE
    }

    @SuppressLint("ShowToast")
    private fun showLeaveUserDialog(leaveDate: String) {
        // If parsing fails, the raw string from the view model is shown unchanged in the message.
        var date = leaveDate
        try {
            val parsedDate =
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(date)
            // Reformats the server timestamp into Korean year, month, day, hour and minute text,
            // using the same default locale.
            date = SimpleDateFormat("yyyy년 MM월 dd일 HH시 mm분", Locale.getDefault()).format(parsedDate)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AlertDialog
            .Builder(this)
            .setTitle(
                getString(R.string.positive_btn_confirm)
            )
            .setMessage(
                getString(R.string.phone_confirm_leaved_user, date)
            )
            .setPositiveButton(
                getText(R.string.positive_btn_confirm)
            ) { _, _ -> }
            .show().apply {
                val color =
                    ContextCompat.getColor(this@VerifyPhoneActivity, R.color.color_dark_keycolor)
                findViewById<TextView>(android.R.id.message)?.run {
                    typeface = CommonFunction.getFontNomal(this@VerifyPhoneActivity)
                }
                findViewById<TextView>(android.R.id.message)?.run {
                    setLineSpacing(
                        6 * this@VerifyPhoneActivity.resources.displayMetrics.scaledDensity,
                        1f
                    )
                }
                findViewById<TextView>(android.R.id.button1)?.run {
                    typeface = CommonFunction.getFontNomal(this@VerifyPhoneActivity)
                }
                findViewById<TextView>(android.R.id.button1)?.run {
                    setTextColor(color)
                }
            }
    }

    private fun showSnackbar(message: String) {
        // LENGTH_INDEFINITE keeps the bar until the user taps the action. The empty listener still
        // dismisses it, as Snackbar does on any action click.
        val snack = Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE)
            .setAction(
                "확인"
            ) {
            }
        val textView = snack.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text);
        textView?.typeface = CommonFunction.getFontNomal(this@VerifyPhoneActivity);
        snack.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_action)?.typeface =
            CommonFunction.getFontNomal(this@VerifyPhoneActivity)
        snack.show();
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be bound first, because every later step uses binding, including the
        // overlay and the watchers.
        binding = DataBindingUtil.setContentView(
            this,
            com.melmero.smartparcel.R.layout.activity_verify_phone
        )

        // API 33 and above uses OnBackInvokedDispatcher when the manifest sets
        // enableOnBackInvokedCallback, and every version uses OnBackPressedDispatcher. Both paths
        // end in backPressEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                invokedCallback
            )
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // The same preference file that backPressEvent edits, handed to
        // SharedPreferencesRepository.
        val pref = getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
        val animation = binding.lottieView
        // Lottie loads the animation's image assets from the images folder in assets.
        animation.setImageAssetsFolder("images")

        val mobileInfoRepository = MobileInfoRepository.getInstance(this)
        val inAppRepository = InAppRepository.getInstance()
        val sharedPreferencesRepository = SharedPreferencesRepository(pref)
        val verifyApiRepository = VerifyApiRepository()
        val errorRepository = ErrorRepository.getInstance()
        val slackRepository = SlackRepository.getInstance()

        // All repositories are wired into one use case and passed to the view model. viewModel
        // must be assigned before any watcher can fire, since the identityData delegate calls it.
        val browserUsecase = AppApiUsecase(
            mobileInfoRepository,
            inAppRepository,
            sharedPreferencesRepository,
            verifyApiRepository,
            errorRepository,
            slackRepository
        )
        viewModel =
            VerifyUserVm(
                appApiUsecase = browserUsecase,
            )

        // A FinishedAuthSMSVerify event posted elsewhere closes this screen, so finishing
        // verification in a later screen also removes this one from the stack. Errors are only
        // printed. The subscription is kept in compositeDisposable so onDestroy releases it.
        CommonRxBus.listen(CommonRxEvent.FinishedAuthSMSVerify::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                onFinish()
            }, {
                it.printStackTrace()
            })
            .run {
                compositeDisposable.add(this)
            }

        // Every view-model result first hides the overlay that identityData showed, so the UI is
        // usable again whatever the outcome.
        viewModel.checkAuthFailCode.observe(this) {
            hideLottieView()
            checkAuthFailed(it == "N")
        }

        viewModel.userLeaveDate.observe(this) {
            hideLottieView()
            showLeaveUserDialog(it)
        }

        viewModel.goToAuth.observe(
            this
        ) {
            hideLottieView()
            Intent(
                this@VerifyPhoneActivity,
                VerifyUserActivity::class.java
            ).apply {
                putExtra("phone", identityData.phoneNo)
                // Drops the first two characters, so an eight-digit birthday is passed as six
                // digits.
                putExtra("birthday", identityData.birthday?.substring(2))
                startActivity(this)
            }
        }

        viewModel.authCode.observe(this) {
            hideLottieView()
            // A null or empty code is treated like a network failure. Otherwise the code is
            // forwarded with the stored birth model's fields and the current phone number.
            if (it.isNullOrEmpty()) {
                showSnackbar(
                    getString(R.string.network_error_default)
                )
            } else {
                Intent(
                    this@VerifyPhoneActivity,
                    VerifyNumberActivity::class.java
                ).apply {
                    putExtra("ci", birthDayModel?.ci ?: "")
                    // Rebuilds the birthday by joining year, month and day, each falling back to
                    // an empty string when the model or field is null.
                    putExtra(
                        "birthday",
                        (birthDayModel?.yyyy
                            ?: "") + (birthDayModel?.mm ?: "") + (birthDayModel?.dd ?: "")
                    )
                    putExtra("gender", birthDayModel?.gender ?: "")
                    putExtra("userId", birthDayModel?.userId ?: "")
                    putExtra("phone", identityData.phoneNo)
                    putExtra("authCode", it)
                    startActivity(this)
                }
            }
        }

        viewModel.birthDayModel.observe(this) {
            // Compares the typed birthday with the model's year, month and day joined as text, so
            // the match is exact: a month of "1" instead of "01" would fail. Only a match stores
            // the model and requests an SMS, and the overlay stays up until authCode arrives.
            val isValid = identityData.birthday == "${it.yyyy}${it.mm}${it.dd}"
            if (isValid) {
                birthDayModel = it
                viewModel.requestSMS(
                    userId = it.userId ?: "",
                    phoneNo = identityData.phoneNo ?: ""
                )
            } else {
                // On a mismatch the flow falls back to VerifyUserActivity with the same extras as
                // goToAuth.
                hideLottieView()
                Intent(
                    this@VerifyPhoneActivity,
                    VerifyUserActivity::class.java
                ).apply {
                    putExtra("phone", identityData.phoneNo)
                    putExtra("birthday", identityData.birthday?.substring(2))
                    startActivity(this)
                }
            }
        }

        binding.emailInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The emailInput field supplies the birthday; its trimmed text replaces only that
                // half of identityData.
                identityData = IdentityData(
                    phoneNo = identityData.phoneNo,
                    birthday = s.toString().trim()
                )
            }
        })

        binding.passwordInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Clearing the phone field resets phoneNo to empty, which makes the delegate skip
                // the auth check.
                if (s.isNullOrEmpty()) {
                    identityData = IdentityData(
                        phoneNo = "",
                        birthday = identityData.birthday
                    )
                } else {
                    if (isFormatting) return // format 만들때 호출된거면 스킵하기

                    // Dashes are removed before storing and validating, so the stored number is
                    // the typed text without separators.
                    val numberData = s.toString().replace("-", "")
                    identityData = IdentityData(
                        phoneNo = numberData,
                        birthday = identityData.birthday
                    )
                    // When the formatted text differs, it is written back with isFormatting set
                    // and the cursor moved to the end. The nested callback from setText returns at
                    // the guard above, so identityData is assigned once per edit.
                    val formatted = CommonFunction.formatPhoneNumber(numberData)
                    if (formatted != s.toString()) {
                        isFormatting = true
                        binding.passwordInput.setText(formatted)
                        binding.passwordInput.setSelection(formatted.length) // 커서 끝으로 이동
                        isFormatting = false
                    }
                    if (CommonFunction.isValidPhoneNumber(numberData)) {

                        // The birthday field is revealed, after a 300 ms delay, only while it is
                        // still hidden. Valid edits made during that delay each post another
                        // reveal, which repeats the same assignments.
                        if ((binding.emailLayout).visibility == View.GONE) {
                            binding.emailLayout.postDelayed({
                                binding.apply {
                                    subtitleText.text = "생년월일(8자리)를 입력해주세요."
                                    emailLayout.visibility = View.VISIBLE
                                    emailInput.requestFocus()
                                }
                            }, 300)
                        }
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear disposes the held subscriptions while leaving the container reusable.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.clear()
        }
    }

    /**
     * Walks the tree depth-first, setting the flag on the view itself and then on each child of
     * any ViewGroup.
     */
    fun setAllViewsEnabled(view: View, isEnabled: Boolean) {
        view.isEnabled = isEnabled

        if (view is ViewGroup) {
            val children = view.childCount
            for (i in 0 until children) {
                val child = view.getChildAt(i)
                setAllViewsEnabled(child, isEnabled)
            }
        }
    }

    private fun onFinish() {
        finish()
    }
}
