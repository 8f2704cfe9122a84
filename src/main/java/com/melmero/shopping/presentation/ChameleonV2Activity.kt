/*
 * Runs a login screen for one shopping company: a Chameleon object built from the intent's
 * LoginInfo drives the web view, and two panels sit over it, a help text (contentLayout) and a
 * sliding bottom bar (bottomLayout) that offers to fill in saved credentials. Chameleon reports
 * page loads and field focus changes to the inner ChameleonListener. The listener calls slideDown,
 * whose button sends inputId, inputPw, inputAccount or doCrawling back to the chameleon. On the
 * first login success the listener writes preference flags, publishes a save-account event on
 * CommonRxBus and finishes. onCreate must assign binding and chameleon before any callback, menu
 * item or back press can use them.
 */
package com.melmero.shopping.presentation

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.binding.LottieWebBinding
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.RemoteConfigUtil
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.SlackRepository
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.R
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.chameleon.Chameleon
import com.melmero.shopping.chameleon.ChameleonFactory
import com.melmero.shopping.chameleon.listener.ChameleonBrowserListener
import com.melmero.shopping.chameleon.utils.ChameleonApiHelper
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.shopping.ui.BaseWebViewActivity
import io.reactivex.disposables.Disposable
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The system back action never moves the web view back; it only closes the help panel or the
 * screen, while the toolbar home item calls chameleon.goBack.
 */
class ChameleonV2Activity : BaseActionBarActivity() {

    private lateinit var binding: LottieWebBinding
    /**
     * Created in onCreate. onOptionsItemSelected and the bottom bar button dereference it, so
     * neither can run before onCreate has finished.
     */
    private lateinit var chameleon: Chameleon
    /**
     * Lets onLoginSuccess(cookie) publish its event and finish only once, even if the chameleon
     * reports success several times.
     */
    private var isSuccess = false
    private var disposable: Disposable? = null
    /**
     * Taken from the "login" intent extra and possibly null, so each read uses safe calls and
     * falls back to "" when a value is passed on.
     */
    private var loginInfo: LoginInfo? = null
    /**
     * Stays null when the company map or its entry is missing; the string templates then print
     * "null".
     */
    private var shopName: String? = null
    /**
     * Read from preferences key USERID, default "". Used to decide whether reports are sent and as
     * the user field of SendResult.
     */
    private var userId = ""


    /**
     * Lazy, so the platform callback object is only built when first touched. Only the API 33+
     * branches of onCreate and onDestroy touch it.
     */
    private val invokedCallback: OnBackInvokedCallback by lazy {
        OnBackInvokedCallback {
            backPressEvent()
        }
    }

    /**
     * Created enabled (true), so it takes back presses from the moment it is added in onCreate.
     */
    private val backPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressEvent()
            }
        }

    /**
     * Two-step back: with the help panel visible, the first back hides it and the second finishes.
     * With the panel already hidden, one back finishes.
     */
    private fun backPressEvent() {
        if (binding.contentLayout.visibility == View.VISIBLE) {
            binding.contentLayout.visibility = View.GONE
        } else {
            finish()
        }
    }

    /**
     * Start timestamp captured in onCreate and sent with the emptyCookie result. The end timestamp
     * is taken when that callback fires.
     */
    private var startTime: String? = null
    /**
     * Chooses which CompletedSaveAccount event variant onLoginSuccess publishes.
     */
    private var isCheckAccountPage = false

    /**
     * Formats the current wall-clock time as year-month-day hour:minute:second.milliseconds, using
     * the default locale and time zone of SimpleDateFormat.
     */
    private fun getCurrentDate(): String {

        val mNow = System.currentTimeMillis()
        val mReDate = Date(mNow)
        val mFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")

        return mFormat.format(mReDate)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Taken before layout and web setup, so a reported duration covers the whole screen
        // session.
        startTime = getCurrentDate()
        isSuccess = false

        binding = DataBindingUtil.setContentView(this, R.layout.activity_chameleon_v2)
        binding.appBarLayout.setExpanded(false, false)
        // Two AppPreferences instances are created in onCreate: this one here and pref below.
        userId = AppPreferences(this@ChameleonV2Activity).getString("USERID", "")
        setToolbar(binding.toolbar)
        setSupportActionBar(binding.toolbar)
        mActionBar = supportActionBar
        setMyActionBar(mActionBar)
        // API 33 and above also register on OnBackInvokedDispatcher, which is called only when the
        // manifest sets enableOnBackInvokedCallback, so the AndroidX dispatcher is used on every
        // version. onDestroy removes the platform one, and the lifecycle the AndroidX one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                invokedCallback
            )
        }
        // Registered with this activity as lifecycle owner, so it only receives back presses while
        // the activity is at least started.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        isCheckAccountPage = intent.getBooleanExtra("isCheckAccountPage", false)
        // Null when the extra is absent. Every later use tolerates that.
        loginInfo = intent.getParcelableExtra("login")
        val shopDiaryCompanies: Map<String?, ShopDiaryCompany?>? =
            ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()

        if (shopDiaryCompanies != null) {
            // The map is keyed by company code. When loginInfo or its company is null the lookup
            // key is null, and shopName is null unless the map holds a null key.
            shopName = shopDiaryCompanies[loginInfo?.shopDiaryCompany?.code]?.name
        }
        SLog.e("shopName : $shopName")
        val pref = AppPreferences(this)


        // Starting state: top layout shown and help panel hidden. onPageFinished hides the top
        // layout, and the preference check below may show the panel.
        binding.topLayout.visibility = View.VISIBLE
        binding.contentLayout.visibility = View.GONE

        // Per-company flag, set by the close button. Once the panel has been dismissed for a
        // company code it is not shown again on later visits. A null code yields a key containing
        // "null".
        if (!pref.getBoolean("SHOPPING_DIARY_SELF_LOGIN_${loginInfo?.shopDiaryCompany?.code}", false)) {
            binding.descriptionText.text = "왜 ${shopName}로그인 화면이 보일까요?"

            // HTML text with the shop name in bold and <br> line breaks. It is rendered by
            // Html.fromHtml below.
            var a =
                "<b>$shopName</b>에서는 개인정보 보안강화를 위해 실제사용자의 로그인 검증 과정들을 추가하고 있습니다.<br>(예 : 캡챠 혹은 영수증 입력 등의 확인 절차)<br><br><b>$shopName</b>의 정책에 따라 개인정보를 안전하게관리하고자 함이오니, 번거로우시겠지만, <br>로그인 화면에서 아이디 입력 부분을 눌러주세요.<br>"

            // Null (no status map or entry) counts as not disabled. Only an explicit true skips
            // the extra paragraph appended below.
            val isDisable =
                ShoppingDiaryManager.getInstance().getShopStatusMap()?.get(loginInfo?.shopDiaryCompany?.code ?: "")?.isDisableAccount

            if (isDisable != true) {
                a += "<br>스마트택배에만 암호화하여 저장된 계정 정보로쉽게 로그인 할 수 있습니다.<br>"
            }

            // The two-argument fromHtml with FROM_HTML_MODE_LEGACY exists from API 24. Older
            // devices use the single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.titleText.text =
                    Html.fromHtml(a, Html.FROM_HTML_MODE_LEGACY)
            } else {
                binding.titleText.text = Html.fromHtml(a)
            }
            binding.contentLayout.visibility = View.VISIBLE
        }

        // Disabled until onPageFinished enables and restyles it, so the panel can only be
        // dismissed after the first page has loaded.
        binding.closeButton.isEnabled = false
        binding.closeButton.setOnClickListener {
            binding.contentLayout.visibility = View.GONE
            pref.putBoolean("SHOPPING_DIARY_SELF_LOGIN_${loginInfo?.shopDiaryCompany?.code}", true)
        }
        // The bottom bar stays hidden until a listener callback calls slideDown with showBottom
        // true.
        binding.bottomLayout.visibility = View.GONE
        val listener = ChameleonListener()
        chameleon = ChameleonFactory.getChameleonV2(this, loginInfo, listener)

        // Every report in this class is sent only when RemoteConfigUtil marks the current userId
        // as a report user.
        if (RemoteConfigUtil.getInstance().isReportUser(userId)) {
            SlackRepository.getInstance()
                ?.sendReport("$userId : ${loginInfo?.shopDiaryCompany?.name} V2 Activity Start :cool-doge:")
        }

        // The web view is assigned before init, so the chameleon has a view to work with when it
        // starts.
        chameleon.webView = binding.webView
        chameleon.init("")
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else {
            backPressedCallback.remove()
        }
        super.onDestroy()

        // Disposes only a subscription that was set and is still active. With nothing assigned it
        // does nothing.
        if (disposable != null && disposable?.isDisposed == false)
            disposable?.dispose()

    }

    /**
     * Receives chameleon callbacks. UI changes are wrapped in runOnUiThread, and slideDown does
     * its own wrapping, so these methods do not assume the main thread.
     */
    private inner class ChameleonListener : ChameleonBrowserListener {
        /**
         * isCrawling true makes the bar button call doCrawling. Unlike the login branches, it does
         * not hide the bar afterwards.
         */
        override fun showCrawlingView() {
            if (RemoteConfigUtil.getInstance().isReportUser(userId)) {
                SlackRepository.getInstance()
                    ?.sendReport("$userId : ${loginInfo?.shopDiaryCompany?.name} V2 Activity showCrawlingView")
            }
            slideDown(
                true,
                "배송정보를 수집하여 스마트택배에서 확인해보세요!",
                "배송정보 수집하기",
                isIdFocus = true,
                isPwFocus = true,
                isCrawling = true
            )
        }

        /**
         * Does nothing without a saved id. Otherwise it hides the help panel and shows the bar
         * with an id-only fill action.
         */
        override fun onFocusId() {
            if (loginInfo?.id.isNullOrEmpty()) return
            runOnUiThread { binding.contentLayout.visibility = View.GONE }
            if (RemoteConfigUtil.getInstance().isReportUser(userId)) {
                SlackRepository.getInstance()
                    ?.sendReport("$userId : ${loginInfo?.shopDiaryCompany?.name} V2 Activity Show Accout Slide")
            }
            slideDown(
                true,
                "스마트택배에 저장된 정보로 로그인 하세요!",
                "'${loginInfo?.id}'으로 입력",
                isIdFocus = true,
                isPwFocus = false
            )
        }

        /**
         * Same as onFocusId, but for the saved password and a password-only fill action.
         */
        override fun onFocusPw() {
            if (loginInfo?.password.isNullOrEmpty()) return
            runOnUiThread { binding.contentLayout.visibility = View.GONE }
            if (RemoteConfigUtil.getInstance().isReportUser(userId)) {
                SlackRepository.getInstance()
                    ?.sendReport("$userId : ${loginInfo?.shopDiaryCompany?.name} V2 Activity Show Accout Slide")
            }
            slideDown(
                true,
                "스마트택배에 저장된 정보로 로그인 하세요!",
                "저장된 비밀번호 입력",
                isIdFocus = false,
                isPwFocus = true
            )
        }

        /**
         * showBottom false hides the bar, yet still rebinds its button to the id-only action.
         */
        override fun onFocusOutId() {
            if (RemoteConfigUtil.getInstance().isReportUser(userId)) {
                SlackRepository.getInstance()
                    ?.sendReport("$userId : ${loginInfo?.shopDiaryCompany?.name} V2 Activity Show Accout Slide")
            }
            slideDown(
                false,
                "스마트택배에 저장된 정보로 로그인 하세요!",
                "'${loginInfo?.id}'으로 입력",
                isIdFocus = true,
                isPwFocus = false
            )
        }

        /**
         * Hides the bar and rebinds its button to the password-only action.
         */
        override fun onFocusOutPw() {
            if (RemoteConfigUtil.getInstance().isReportUser(userId)) {
                SlackRepository.getInstance()
                    ?.sendReport("$userId : ${loginInfo?.shopDiaryCompany?.name} V2 Activity Show Accout Slide")
            }
            slideDown(
                false,
                "스마트택배에 저장된 정보로 로그인 하세요!",
                "저장된 비밀번호 입력",
                isIdFocus = false,
                isPwFocus = true
            )
        }

        /**
         * Hides the bar and rebinds its button to fill both id and password.
         */
        override fun onFocusOut() {
            if (RemoteConfigUtil.getInstance().isReportUser(userId)) {
                SlackRepository.getInstance()
                    ?.sendReport("$userId : ${loginInfo?.shopDiaryCompany?.name} V2 Activity Show Accout Slide")
            }
            slideDown(
                false,
                "스마트택배에 저장된 정보로 로그인 하세요!",
                "'${loginInfo?.id}'으로 로그인",
                isIdFocus = true,
                isPwFocus = true
            )
        }

        /**
         * Needs both a saved id and a saved password. If either is missing, nothing changes.
         */
        override fun onFocus() {
            if (loginInfo?.id.isNullOrEmpty() || loginInfo?.password.isNullOrEmpty()) return
            runOnUiThread { binding.contentLayout.visibility = View.GONE }
            if (RemoteConfigUtil.getInstance().isReportUser(userId)) {
                SlackRepository.getInstance()
                    ?.sendReport("$userId : ${loginInfo?.shopDiaryCompany?.name} V2 Activity Show Accout Slide")
            }

            slideDown(
                true,
                "스마트택배에 저장된 정보로 로그인 하세요!",
                "'${loginInfo?.id}'으로 로그인",
                isIdFocus = true,
                isPwFocus = true
            )
        }

        /**
         * msg is ignored; the dialog always shows a fixed error text. Cancelling the dialog and
         * pressing the positive button both finish the activity. Nothing is shown once the
         * activity is finishing, since a dialog needs a live window.
         */
        override fun getLoginRuleFailed(msg: String) {

            if (!this@ChameleonV2Activity.isFinishing) {
                AlertDialog.Builder(this@ChameleonV2Activity)
                    .setTitle("확인")
                    .setMessage("데이터 통신시 에러가 발생하였습니다. \n잠시 후 다시 이용해주세요.")
                    .setCancelable(true)
                    .setOnCancelListener { this@ChameleonV2Activity.finish() }
                    .setPositiveButton("네") { _, _ -> finish() }
                    .show().apply {
                        // The styling runs after show(), because an AlertDialog's message and
                        // button views exist only once it has been shown. No negative button is
                        // set here, so button2 may be absent, which the nullable lookups allow.
                        val color = ContextCompat.getColor(
                            this@ChameleonV2Activity,
                            com.melmero.commonlibrary.R.color.color_dark_keycolor
                        )
                        findViewById<TextView?>(android.R.id.message).apply {
                            this?.typeface =
                                CommonFunction.getFontNomal(this@ChameleonV2Activity)
                        }
                        findViewById<TextView?>(android.R.id.message).apply {
                            // Adds 6 scaled pixels of extra line spacing. For example, a
                            // scaledDensity of 3.0 gives 18 px between lines, with the multiplier
                            // left at 1.
                            this?.setLineSpacing(
                                (6 * resources.displayMetrics.scaledDensity),
                                1f
                            )
                        }
                        findViewById<TextView?>(android.R.id.button1).apply {
                            this?.typeface =
                                CommonFunction.getFontNomal(this@ChameleonV2Activity)
                        }
                        findViewById<TextView?>(android.R.id.button1).apply {
                            this?.setTextColor(
                                color
                            )
                        }
                        findViewById<TextView?>(android.R.id.button2).apply {
                            this?.typeface =
                                CommonFunction.getFontNomal(this@ChameleonV2Activity)
                        }
                        findViewById<TextView?>(android.R.id.button2).apply {
                            this?.setTextColor(
                                color
                            )
                        }
                    }
            }
        }

        override fun onLoginSuccess(id: String, password: String) {

        }

        /**
         * Only logs the message; no UI change follows.
         */
        override fun onMessage(msg: String) {
            SLog.e(
                "msg : $msg"
            )
        }

        override fun onEmptyCookie() {
            // Reports result "N" with reason "emptyCookie", the company code, the user and the
            // start and end timestamps. A missing code or start time is sent as "".
            ChameleonApiHelper().SendResult(
                loginInfo?.shopDiaryCompany?.code ?: "",
                userId,
                "N",
                startTime ?: "",
                getCurrentDate(),
                "emptyCookie"
            )
        }

        /**
         * Runs after every page load. It removes the top layout and turns the close button into
         * its enabled style.
         */
        override fun onPageFinished() {
            runOnUiThread {
                binding.topLayout.visibility = View.GONE
                binding.closeButton.isEnabled = true
                binding.closeButton.setTextColor(ContextCompat.getColor(this@ChameleonV2Activity, com.melmero.commonlibrary.R.color.color_dark_ffffff_v2_btn_txt))
                binding.closeButton.setBackgroundResource(R.drawable.bg_border_chameleon_login_confirm)
            }
        }

        /**
         * Runs at every navigation. It shows the top layout again and hides the bar, so a stale
         * fill action is not offered on the new page.
         */
        override fun onPageStartred() {
            runOnUiThread {
                binding.topLayout.visibility = View.VISIBLE
                binding.bottomLayout.visibility = View.GONE

            }
        }

        override fun onLoginSuccess(cookie: String) {
            // The writes down to the isSuccess check run on every call. The event and finish after
            // it run only on the first.
            val pref = AppPreferences(this@ChameleonV2Activity)
            // This key is built from BaseWebViewActivity.loginInfo, not from this activity's
            // loginInfo field.
            pref.putBoolean(
                "AGREE_PERSONAL_INFO_${BaseWebViewActivity.loginInfo?.shopDiaryCompany?.code}",
                true
            )


            val map = ShoppingDiaryManager.getInstance().getShopStatusMap()

            // When the shop status marks the company with isSmartChameleon true, "V2" is stored
            // under "<code>_SMART_CHAMELEON".
            val isSmartChameleon = map?.get(loginInfo?.shopDiaryCompany?.code ?: "")?.isSmartChameleon
            if (isSmartChameleon==true) {
                pref.putString("${BaseWebViewActivity.loginInfo?.shopDiaryCompany?.code}_SMART_CHAMELEON", "V2")

            }

            if (isSuccess) return
            isSuccess = true

            if (RemoteConfigUtil.getInstance().isReportUser(userId)) {
                SlackRepository.getInstance()
                    ?.sendReport("$userId : ${loginInfo?.shopDiaryCompany?.name} V2 Activity Login Success :cool-doge:")
            }

            // The event carries the saved id and password from loginInfo, each "" when absent.
            if (isCheckAccountPage) {
                CommonRxBus.publish(
                    CommonRxEvent.CompletedSaveAccountForSmartChameleon(
                        loginInfo?.id ?: "",
                        loginInfo?.password ?: ""
                    )

                )
            } else {
                CommonRxBus.publish(
                    CommonRxEvent.CompletedSaveAccount(
                        loginInfo?.id ?: "",
                        loginInfo?.password ?: ""
                    )

                )
            }

            // Finishing here means this screen handles only one login attempt.
            finish()

        }

    }

    /**
     * Shows or hides the bottom bar with a slide from the top, sets its title and button text, and
     * rebinds the button. The bar is hidden when showBottom is false or the shop status has
     * isDisableAccount true.
     */
    private fun slideDown(
        showBottom: Boolean,
        title: String,
        buttonText: String,
        isIdFocus: Boolean,
        isPwFocus: Boolean, isCrawling: Boolean? = false
    ) {
        runOnUiThread {
            // Slide Down Animation
            val slideDown: Transition = Slide(Gravity.TOP)
            slideDown.duration = 600
            slideDown.addTarget(binding.bottomLayout)
            // Must start before the visibility change below: the transition records the current
            // layout as its start state and animates bottomLayout to the new state over 600 ms.
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, slideDown)
            SLog.e(
                "id : ${loginInfo?.id}"
            )
            var isDisable =
                ShoppingDiaryManager.getInstance().getShopStatusMap()
                    ?.get(loginInfo?.shopDiaryCompany?.code ?: "")?.isDisableAccount
            // A missing status is treated as not disabled.
            isDisable = isDisable ?: false
            binding.okText.text = title
            binding.shareButton.text = buttonText
            binding.bottomLayout.visibility =
                if (isDisable == true || !showBottom) View.GONE else View.VISIBLE
            // Each call replaces the previous click listener, so the button always performs the
            // action of the most recent slideDown.
            binding.shareButton.setOnClickListener {
                val isReportUser = RemoteConfigUtil.getInstance().isReportUser(userId)
                if (isReportUser) {
                    SlackRepository.getInstance()
                        ?.sendReport("$userId : ${loginInfo?.shopDiaryCompany?.name} V2 Activity Slide Btn Click")
                }
                if (isCrawling == true) {
                    chameleon.doCrawling()
                } else {
                    // Action per focus flags: id only gives inputId, password only gives inputPw,
                    // both give inputAccount with id, password and snsType ("" when missing).
                    if (isIdFocus && !isPwFocus) {
                        chameleon.inputId()
                    } else if (!isIdFocus && isPwFocus) {
                        chameleon.inputPw()
                    } else {
                        chameleon.inputAccount(
                            loginInfo?.id ?: "",
                            loginInfo?.password ?: "",
                            loginInfo?.snsType ?: ""
                        )
                    }
                    // After any fill, the bar is hidden and its button is reset to the
                    // full-account action for the next time it is shown.
                    slideDown(
                        false,
                        "스마트택배에 저장된 정보로 로그인 하세요!",
                        "'${loginInfo?.id}'으로 로그인",
                        isIdFocus = true,
                        isPwFocus = true
                    )
                }
            }
        }

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.shop_menu_chameleon_v2, menu)
        return true
    }

    /**
     * home moves the chameleon back, close finishes, refresh reloads the web view, and info opens
     * a report dialog. Any other item goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        if (id == android.R.id.home) {
            chameleon.goBack()
            return true
        } else if (id == R.id.close) {
            finish()
            return true
        } else if (id == R.id.refresh) {
            binding.webView.reload()
            return true
        } else if (id == R.id.info) {
            val msg =
                "${shopName}에 정상적으로 로그인이 되었는데도\n스마트택배에서 신규 주문내역이 확인\n되지않으면 신고하기를 눌러주세요.\n빠르게 처리하겠습니다."
            // Confirming the dialog sends result "R" with empty times and reason, keyed by company
            // code and user. Cancel only closes the dialog.
            val builder = AlertDialog.Builder(this)
                .setTitle("신고하기")
                .setMessage(msg)
                .setCancelable(true)
                .setNegativeButton("취소") { _, _ -> }
                .setPositiveButton("신고하기") { _, _ ->
                    ChameleonApiHelper().SendResult(
                        loginInfo?.shopDiaryCompany?.code ?: "",
                        userId,
                        "R", "", "", ""
                    )
                }

            // Same font, line spacing and key-color styling as the error dialog in
            // getLoginRuleFailed, applied after show() for the same reason.
            val dialog = builder.show().apply {
                val color = ContextCompat.getColor(
                    this@ChameleonV2Activity,
                    com.melmero.commonlibrary.R.color.color_dark_keycolor
                )
                findViewById<TextView?>(android.R.id.message).apply {
                    this?.typeface =
                        CommonFunction.getFontNomal(this@ChameleonV2Activity)
                }
                findViewById<TextView?>(android.R.id.message).apply {
                    this?.setLineSpacing(
                        (6 * resources.displayMetrics.scaledDensity),
                        1f
                    )
                }
                findViewById<TextView?>(android.R.id.button1).apply {
                    this?.typeface =
                        CommonFunction.getFontNomal(this@ChameleonV2Activity)
                }
                findViewById<TextView?>(android.R.id.button1).apply {
                    this?.setTextColor(
                        color
                    )
                }
                findViewById<TextView?>(android.R.id.button2).apply {
                    this?.typeface =
                        CommonFunction.getFontNomal(this@ChameleonV2Activity)
                }
                findViewById<TextView?>(android.R.id.button2).apply {
                    this?.setTextColor(
                        color
                    )
                }
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
