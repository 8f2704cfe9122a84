/*
 * Runs the login screen for one shop account. It reads the shop company (sent as JSON) and mode
 * flags from the launching intent, then asks ShopDiaryLoginVm for the shop's status. It shapes the
 * form from that status, or shows an error dialog that closes the screen when no status comes
 * back. A login tap passes through onLogin, the one-time terms dialog, attemptLogin's checks and
 * goLogin, which builds loginInfo and opens ShopDiaryProcessActivity or ChameleonV2Activity with
 * request code 1000, or calls login() in admin mode. Bus events from onResume and setObserver,
 * with the view model's isCustomer and isAgree live data, carry a saved account on to the
 * secondary-login step. The steps share mId, mPassword, snsType, shoppingDiaryStatus and the
 * inherited loginInfo, and the companion flags let other screens ask this one to finish when it
 * resumes.
 */
package com.melmero.shopping.ui

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import android.widget.Toast
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import com.google.gson.GsonBuilder
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.HangrooConfig
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.ShopCategoryConfig
import com.melmero.commonlibrary.WebLinksConfig
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.preference.ShoppingDiaryPreference
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.data.HangrooDataRepository
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.model.ShoppingDiaryStatus
import com.melmero.shopping.presentation.ChameleonV2Activity
import com.melmero.shopping.presentation.hangroo.HangrooCustomerPopup
import com.melmero.shopping.presentation.login.ShopDiaryLoginVm
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import app.binding.AbstractFormBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import status.AgentStatus
import status.LoginStatus

/**
 * From BaseWebViewActivity it uses loginInfo, setHandler, login(), getStatus, getLoginStatus,
 * shoppingWebView and the toolbar helpers.
 */
class NewLoginActivity : BaseWebViewActivity() {
    /**
     * Bound in initView, so any code that touches it must run after initView in onCreate.
     */
    private lateinit var mBinding: AbstractFormBinding
    /**
     * Launch mode from the "type" extra. The code branches on "admin", "modify", "modifyInV1" and
     * "modifyInV2", and any other value takes the ordinary path in goLogin.
     */
    private var mType: String? = null
    /**
     * Passed through unchanged to every child screen this activity starts.
     */
    private var isEventUser = false
    /**
     * When set, a CompletedSaveAccount event only closes this screen instead of filling the form
     * and continuing.
     */
    private var isSMART = false

    /**
     * Becomes "sns" only when the SNS row is tapped, and onResume resets it to an empty string, so
     * coming back to the screen returns to id/password login. While it is non-empty, attemptLogin
     * skips the field checks and goLogin blanks the credentials.
     */
    private var snsType: String? = null

    /**
     * When set, leaving through back or home returns loginInfo to the caller via
     * trackingReportInfo.
     */
    private var mIsTracking = false
    /**
     * Forwarded as "iscapcha" to every child screen.
     */
    private var mIsCapcha = false
    /**
     * Snapshot of checkBox2 taken in onCreate. In admin mode attemptLogin compares the box against
     * it to see whether the user unticked it.
     */
    private var mOldCheck = false

    /**
     * Holds the CompletedSaveAccount subscription. onResume disposes the old one before
     * subscribing again, so repeated resumes do not pile up listeners.
     */
    private var disposable: Disposable? = null
    /**
     * DoCrawling subscription made once in setObserver and disposed in onDestroy.
     */
    private var crawlingDisposable: Disposable? = null

    /**
     * Parsed from the "shopDiaryCompany" JSON extra. Gson returns null for a null string, so this
     * is null when the extra is absent.
     */
    private var mShopDiaryCompany: ShopDiaryCompany? = null
    /**
     * Start as the trimmed form values. They become empty strings for SNS login, the user's id
     * with a fixed password for disabled accounts, and the values carried by a
     * CompletedSaveAccount event.
     */
    private var mId: String? = null
    private var mPassword: String? = null

    /**
     * Records whether the security login frame is the control shown; written on each resume.
     */
    private var mIsSecurity = false
    /**
     * Dialog id handled by onCreateDialog for the save-changes prompt.
     */
    private val AUTO_LOGIN_CHANGED = 1024
    private val compositeDisposable = CompositeDisposable()
    /**
     * Dialog id handled by onCreateDialog for the prompt asking for both id and password.
     */
    private val INPUT_ID_PW_REQUIRED = 1025
    /**
     * Created in onCreate before setObserver, which observes its live data. onDestroy calls clear
     * on it.
     */
    private lateinit var viewModel: ShopDiaryLoginVm
    /**
     * Lazy, so the lookup runs on first use, once the activity has a context. It serves as the
     * placeholder id for disabled accounts and, with phoneNo, in the customer checks.
     */
    private val userId by lazy { CommonFunction.getUserId(this) }
    private val phoneNo by lazy { CommonFunction.getPhoneNo(this) }
    /**
     * Result of viewModel.getShopStatus. Its flags decide which parts of the form show, whether
     * the field checks run and which login screen goLogin opens.
     */
    private var shoppingDiaryStatus: ShoppingDiaryStatus? = null
    /**
     * Used from Android 13 on when the manifest sets enableOnBackInvokedCallback;
     * backPressedCallback covers every version. onDestroy removes this one, and the lifecycle
     * backPressedCallback.
     */
    private val invokedCallback by lazy {
        OnBackInvokedCallback {
            backPressEvent()
        }
    }

    /**
     * Created enabled, so it takes every back press it receives. onCreate registers it with this
     * activity as its lifecycle owner.
     */
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressEvent()
            }
        }
    }

    /**
     * Relays the outcome of a child started with request code 1000 (by goV1, goV2, goProcessView
     * or the LoginSuccess handler) to this screen's own caller. It only sets the result; the
     * screen stays open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A child result of 1000 passes on as 1000. Anything else, including a cancel, becomes
        // RESULT_OK.
        if (requestCode == 1000) {
            if (resultCode == 1000) {
                setResult(1000)
            } else {
                setResult(RESULT_OK)
            }
        }
    }

    /**
     * Opens ShopDiaryProcessActivity in gathering mode with loginInfo and the credentials chosen
     * in goLogin. The answer comes back through onActivityResult.
     */
    private fun goV1() {
        // Stores the privacy-agreement flag under a key built from the shop code. With no company,
        // the string template puts the text null where the code would be.
        ShoppingDiaryPreference(this).put("AGREE_PERSONAL_INFO_${loginInfo?.getShopDiaryCompany()?.getCode()}", true)
        val intent = Intent(this, ShopDiaryProcessActivity::class.java).apply {
            putExtra("isEventUser", isEventUser)
            putExtra("login", loginInfo)
            putExtra("id", mId)
            putExtra("passwd", mPassword)
            putExtra("type", "gathering")
            putExtra("tracking", mIsTracking)
            putExtra("iscapcha", mIsCapcha)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivityForResult(intent, 1000)
    }

    /**
     * Same hand-off as goV1, but in secondaryLogin mode and without writing the agreement flag. It
     * is reached after an account save, a LoginSuccess-style continuation or the customer checks.
     */
    private fun goProcessView() {
        val intent = Intent(this, ShopDiaryProcessActivity::class.java).apply {
            putExtra("isEventUser", isEventUser)
            putExtra("login", loginInfo)
            putExtra("id", mId)
            putExtra("passwd", mPassword)
            putExtra("type", "secondaryLogin")
            putExtra("tracking", mIsTracking)
            putExtra("iscapcha", mIsCapcha)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivityForResult(intent, 1000)
    }

    /**
     * V2 path: opens ChameleonV2Activity in gathering mode with snsType added and the account
     * check page turned off, after storing the same agreement flag as goV1.
     */
    private fun goV2() {
        ShoppingDiaryPreference(this).put("AGREE_PERSONAL_INFO_${loginInfo?.getShopDiaryCompany()?.getCode()}", true)
        val intent = Intent(this, ChameleonV2Activity::class.java).apply {
            putExtra("isEventUser", isEventUser)
            putExtra("login", loginInfo)
            putExtra("id", mId)
            putExtra("isCheckAccountPage", false)
            putExtra("passwd", mPassword)
            putExtra("type", "gathering")
            putExtra("tracking", mIsTracking)
            putExtra("iscapcha", mIsCapcha)
            putExtra("snsType", snsType)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        startActivityForResult(intent, 1000)
    }

    /**
     * Reads the launch extras, right after initView and before the view model is built. Missing
     * boolean extras default to false.
     */
    private fun initIntent() {
        mType = intent.getStringExtra("type")

        isSMART = intent.getBooleanExtra("isSmart", false)
        mIsTracking = intent.getBooleanExtra("tracking", false)
        mIsCapcha = intent.getBooleanExtra("iscapcha", false)
        isEventUser = intent.getBooleanExtra("isEventUser", false)

        intent.hasExtra("shopDiaryCompany")

        mShopDiaryCompany = GsonBuilder().create().fromJson(intent.getStringExtra("shopDiaryCompany"), ShopDiaryCompany::class.java)
    }

    /**
     * Inflates the layout through data binding and installs the toolbar as the action bar. It must
     * run first, because every later step in onCreate uses mBinding.
     */
    private fun initView() {
        mBinding = DataBindingUtil.setContentView(this, com.melmero.shopping.R.layout.shop_activity_login_new)
        setToolbar(mBinding.toolbar)
        setSupportActionBar(mBinding.toolbar)
        setMyActionBar(supportActionBar)
    }

    /**
     * Builds the screen in a fixed order. Views and extras come first, then the view model and its
     * observers, then the status check that may end setup early. After that come the status-driven
     * layout, listeners, the login-button choice and any prefill for the modify modes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        initIntent()
        viewModel = ShopDiaryLoginVm(
            ShopLoginUseCase(
                ShoppingDiaryManager.getAccountDBAdapter(),
                HangrooDataRepository(),
                ShoppingCoreInfoWrapper.getInstance(false),
                ShopCategoryConfig.getInstance(),
                ErrorRepository.getInstance(),
                AppPreferences(this)
            ),
            AppPreferences(this)
        )
        // Observers are attached right after the view model exists, before anything can set off
        // isCustomer or isAgree.
        setObserver()

        // Logo setup is skipped entirely when no company was passed.
        if (mShopDiaryCompany != null) {
            val isDarkMode = SmartParcelThemePreference(this).isDarkModeActive

            // Dark mode picks the dark transparent logo URL, otherwise the light one.
            val txImgUrl = when (isDarkMode) {
                true -> {
                    mShopDiaryCompany?.getDarkTransparentLogoImg()
                }
                else -> {
                    mShopDiaryCompany?.getTransparentLogoImg()
                }
            }
            if (!txImgUrl.isNullOrEmpty()) {
                mBinding.imageView2.visibility = View.VISIBLE
                mBinding.textView15.visibility = View.GONE

                // Disk and memory caching are both off, so the logo is downloaded again each time
                // the screen opens.
                Glide
                    .with(this)
                    .load(txImgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)

                    .skipMemoryCache(true) //skip memory cache
                    .into(mBinding.imageView2)
            } else {
                // With no logo URL, the shop name is shown as text in its place.
                mBinding.textView15.visibility = View.VISIBLE
                mBinding.imageView2.visibility = View.GONE
                mBinding.textView15.text = mShopDiaryCompany?.getName()
            }
        }

        makeChameleon()

        // Gives the result handler below to the base activity. The handler reacts only to message
        // 1024.
        setHandler(handler)

        // An absent company gives an empty shop code here.
        shoppingDiaryStatus = viewModel.getShopStatus(mShopDiaryCompany?.getCode() ?: "")

        // Without a status the screen cannot be built. A dialog whose confirm button finishes the
        // activity is shown and onCreate returns, so listeners, back callbacks, security setup and
        // prefill are not installed.
        if (shoppingDiaryStatus == null) {
            val builder = AlertDialog.Builder(this).apply {
                setMessage(getString(R.string.network_error_default))
                setPositiveButton("확인") { _, _ ->
                    finish()
                }
            }
            // The message and button views exist only after show(), which is why the styling comes
            // after it. Each lookup uses ?. in case a view is missing.
            val dialog: AlertDialog = builder.show()

            val color = ContextCompat.getColor(this, R.color.color_dark_keycolor)

            dialog.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
            // Adds 6 scaled pixels between lines, converted with scaledDensity. At a scaledDensity
            // of 3.0 that is 18 px.
            dialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1.0f)
            dialog.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
            dialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(color)
            return
        }

        // The SNS login row starts hidden and is shown only when the status allows SNS login.
        mBinding.linearLayout3.visibility = View.GONE
        if (shoppingDiaryStatus?.isEnableSNSLogin() == true) {
            mBinding.linearLayout3.visibility = View.VISIBLE
        }

        mBinding.constraintLayout1.visibility = View.VISIBLE
        mBinding.relativeLayout.visibility = View.GONE
        // For a disabled account, relativeLayout replaces the id/password form and both fields are
        // disabled. attemptLogin then skips the empty-field checks, and goLogin substitutes
        // placeholder credentials.
        if (shoppingDiaryStatus?.isDisableAccount() == true) {
            mBinding.constraintLayout1.visibility = View.INVISIBLE
            mBinding.relativeLayout.visibility = View.VISIBLE
            mBinding.linearLayout1.visibility = View.GONE
            mBinding.editText1.isEnabled = false
            mBinding.editText2.isEnabled = false
        }

        if (!shoppingDiaryStatus?.getNoticeText().isNullOrEmpty()) {
            val noticeText = shoppingDiaryStatus?.getNoticeText() ?: ""
            val string = SpannableString(noticeText)
            // The underline covers the whole notice text, and the tint below spans the same range.
            string.setSpan(UnderlineSpan(), 0, noticeText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            string.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_dark_keycolor)), 0, noticeText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            mBinding.textView4.text = string
            mBinding.textView4.visibility = View.VISIBLE
            // The URL is checked at tap time; with an empty URL the tap does nothing.
            mBinding.textView4.setOnClickListener {
                if (shoppingDiaryStatus?.getNoticeTextUrl().isNullOrEmpty()) {
                    return@setOnClickListener
                }

                val intent = Intent(this, ShopDiaryGuideActivity::class.java).apply {
                    putExtra("url", shoppingDiaryStatus?.getNoticeTextUrl())
                }
                startActivity(intent)
            }
        }

        // The bound-account message shows only when the status asks for it and the message is
        // non-empty. Every other case hides linearLayout2.
        var isShowBinded = false
        if (shoppingDiaryStatus == null || shoppingDiaryStatus?.isUseBindedNotice() == true) {
            if (!shoppingDiaryStatus?.getMsg().isNullOrEmpty()) {
                mBinding.linearLayout2.visibility = View.VISIBLE
                mBinding.textView9.text = shoppingDiaryStatus?.getMsg()
                isShowBinded = true
            }
        }

        if (!isShowBinded) {
            mBinding.linearLayout2.visibility = View.GONE
        }

        // checkBox2 starts ticked. Its value becomes the auto-login flag in LoginInfo and is
        // snapshotted into mOldCheck further down.
        mBinding.checkBox2.isChecked = true

        // Logs a screen-view event under the shop name.
        val shopName = mShopDiaryCompany!!.getName()
        val log = String.format("%s_로그인화면", mShopDiaryCompany!!.getName())
        ShoppingDiaryUtils.logEvent(shopName, log)

        // android 13 대응
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later the platform callback is registered as well; onDestroy
            // unregisters it there.
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                invokedCallback
            )
        }
        // Bound to this activity's lifecycle, so the dispatcher drops it when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Both watchers follow the same rule: the button turns active only when neither field is
        // empty, and setLoginButtonSetting also requires checkBox3. For example, typing an id
        // while the password is still blank keeps the button grey.
        mBinding.editText1.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Runs after each edit, including a setText from prefill or from a saved-account
            // event, so those also refresh the button.
            override fun afterTextChanged(p0: Editable?) {
                if (p0.isNullOrEmpty()) {
                    setLoginButtonSetting(false)
                    return
                }

                if (mBinding.editText2.text.isNullOrEmpty()) {
                    setLoginButtonSetting(false)
                    return
                }

                setLoginButtonSetting(true)
            }
        })

        // Mirror of the id watcher, checking the id field instead.
        mBinding.editText2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                if (p0.isNullOrEmpty()) {
                    setLoginButtonSetting(false)
                    return
                }

                if (mBinding.editText1.text.isNullOrEmpty()) {
                    setLoginButtonSetting(false)
                    return
                }

                setLoginButtonSetting(true)
            }
        })

        // 키보드의 완료 버튼으로 로그인 버튼을 누른다.
        mBinding.editText2.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mBinding.textView6.performClick()
            }
            // Returning false leaves the action unconsumed, so the editor's default handling still
            // runs.
            false
        }

        // LinkMovementMethod is needed for taps on a ClickableSpan to reach onClick. The whole
        // text of textView7 becomes one link to the auto-registration terms.
        mBinding.textView7.movementMethod = LinkMovementMethod.getInstance()
        // The cast relies on the layout giving this TextView spannable text.
        val ssb7 = mBinding.textView7.text as Spannable
        ssb7.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onAutoAdd()
            }
        }, 0, mBinding.textView7.text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ssb7.setSpan(UnderlineSpan(), 0, mBinding.textView7.text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ssb7.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_dark_757575)), 0, mBinding.textView7.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Same treatment for textView8, whose whole text opens the auto-login terms.
        mBinding.textView8.movementMethod = LinkMovementMethod.getInstance()
        val ssb8 = mBinding.textView8.text as Spannable
        ssb8.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                onAutoLogin()
            }
        }, 0, mBinding.textView8.text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ssb8.setSpan(UnderlineSpan(), 0, mBinding.textView8.text.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        ssb8.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_dark_757575)), 0, mBinding.textView8.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Re-evaluates the button whenever the privacy box changes. When ticked, it enables for a
        // disabled account regardless of the fields, and otherwise only with both fields filled.
        // When unticked, it greys out.
        mBinding.checkBox3.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked && shoppingDiaryStatus?.isDisableAccount() == true) {
                setLoginButtonSetting(true)
            } else if (isChecked && !mBinding.editText1.text.isNullOrEmpty() && !mBinding.editText2.text.isNullOrEmpty()) {
                setLoginButtonSetting(true)
            } else {
                setLoginButtonSetting(false)
            }
        }

        // imageView3 is the icon shown while the password is visible. Tapping it masks the text
        // again and swaps the icons.
        mBinding.imageView3.setOnClickListener {
            mBinding.imageView3.visibility = View.INVISIBLE
            mBinding.imageView1.visibility = View.VISIBLE

            mBinding.editText2.transformationMethod = PasswordTransformationMethod.getInstance()
            // Changing the transformation method re-applies the text, so the cursor is put back at
            // the end.
            mBinding.editText2.setSelection(mBinding.editText2.getText().length)
        }

        // Reveals the password and shows imageView3, keeping the cursor at the end.
        mBinding.imageView1.setOnClickListener {
            mBinding.imageView3.visibility = View.VISIBLE
            mBinding.imageView1.visibility = View.GONE

            mBinding.editText2.transformationMethod = HideReturnsTransformationMethod.getInstance()
            mBinding.editText2.setSelection(mBinding.editText2.getText().length)
        }

        mBinding.textView5.movementMethod = LinkMovementMethod.getInstance()
        // Company hints replace the layout hints only when they are non-empty.
        if (!mShopDiaryCompany?.getIdHint().isNullOrEmpty()) {
            mBinding.editText1.hint = mShopDiaryCompany?.getIdHint()
        }
        if (!mShopDiaryCompany?.getPwHint().isNullOrEmpty()) {
            mBinding.editText2.hint = mShopDiaryCompany?.getPwHint()
        }

        // The login controls start inactive until a watcher or the checkbox listener enables them.
        mBinding.textView6.isClickable = false
        mBinding.frameLayout.isClickable = false
        // Expects textView5's text to be spannable and to contain both linked phrases.
        setSpannableView(mBinding.textView5.text as Spannable)

        mOldCheck = mBinding.checkBox2.isChecked

        // Intro popup shown once. A stored count of 0 opens PopupActivity with no transition
        // animation and saves 1, so later launches skip it.
        var count = viewModel.popupCount
        if (count <= 0) {
            startActivity(Intent(this, PopupActivity::class.java))
            overridePendingTransition(0, 0)
            ++count
        }
        viewModel.popupCount = count

        // The error overlay hides itself when tapped.
        mBinding.formSection.contentLayout.setOnClickListener {
            mBinding.formSection.contentLayout.visibility = View.GONE
        }

        // login_err is a format string whose placeholder takes the shop name.
        val str = resources.getString(com.melmero.shopping.R.string.login_err)
        mBinding.formSection.emptyText.text = String.format(str, mShopDiaryCompany?.getName())

        // Chooses the login control. The security frame is used only when the view model reports
        // the feature, a checked security device and a status other than "N". With status "N", the
        // plain button shows and the security bubble view2 is made visible. In every other case
        // the bubble is hidden.
        if (viewModel.isWelriDex) {
            if (viewModel.securityDeviceCheck) {
                if (TextUtils.equals(USE_NO, viewModel.securityServiceStatus)) {
                    setViewSetting(false)
                    mBinding.view2.visibility = View.VISIBLE
                } else {
                    setViewSetting(true)
                    mBinding.view2.visibility = View.GONE
                }
            } else {
                setViewSetting(false)
                mBinding.view2.visibility = View.GONE
            }
        } else {
            setViewSetting(false)
            mBinding.view2.visibility = View.GONE
        }


        mBinding.textView5.movementMethod = LinkMovementMethod.getInstance()
        if (!mShopDiaryCompany?.getIdHint().isNullOrEmpty()) {
            mBinding.editText1.hint = mShopDiaryCompany?.getIdHint()
        }
        if (!mShopDiaryCompany?.getPwHint().isNullOrEmpty()) {
            mBinding.editText2.hint = mShopDiaryCompany?.getPwHint()
        }

        mBinding.textView6.isClickable = false
        mBinding.frameLayout.isClickable = false

        // Modify modes prefill the form from the "id" and "pw" extras.
        if (mType == "modify" || mType == "modifyInV2" || mType == "modifyInV1") {
            val id = intent.getStringExtra("id")
            val pwd = intent.getStringExtra("pw")

            // Prefill is skipped when the stored id equals the user's own id, which is the
            // placeholder goLogin uses for disabled accounts, so that value is not put in the
            // field.
            if (id != userId) {
                mBinding.editText1.setText(id)
                mBinding.editText2.setText(pwd)
            }

            // Plain modify mode also restores the saved privacy agreement for this shop, which in
            // turn re-runs the checkbox listener.
            if (mType == "modify") {
                val shopCode = loginInfo?.getShopDiaryCompany()?.getCode() ?: ""
                val isAgreePrivacy = viewModel.getAgreePrivacy(shopCode)

                mBinding.checkBox3.isChecked = isAgreePrivacy
            }
        }

        // The SNS row sets snsType before onLogin. Validation is then skipped and goLogin sends
        // empty credentials, taking the V2 path unless a stored smart-chameleon choice applies.
        mBinding.linearLayout6.setOnClickListener {
            snsType = "sns"
            onLogin(null)
        }
    }

    // 로그인 결과에 따라 안내 메시지를 보여준다.
    internal var handler: Handler = object : Handler() {
        // Handles only message 1024, and only while the base agent reports LOGIN. Success shows a
        // toast and closes the screen; failure and error show a toast and keep it open. Other
        // login statuses are ignored.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1024) {
                val loginStatus = getLoginStatus()
                if (getStatus() == AgentStatus.LOGIN) {
                    if (loginStatus == LoginStatus.SUCCESS) {
                        Toast.makeText(this@NewLoginActivity, "로그인 성공\n계정정보 수정이 완료되었습니다.", Toast.LENGTH_SHORT).show()
                        this@NewLoginActivity.finish()
                    } else if (loginStatus == LoginStatus.FAIL) {
                        Toast.makeText(this@NewLoginActivity, "로그인에 실패하였습니다.", Toast.LENGTH_SHORT).show()
                    } else if (loginStatus == LoginStatus.ERROR_NIDDLE) {
                        Toast.makeText(this@NewLoginActivity, "로그인과정에서 오류가 발생하였습니다.", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    /**
     * Status value that selects the plain login button, the off menu icon and the connect screen.
     * As a property initializer it is set at construction, before onCreate reads it.
     */
    private val USE_NO = "N"

    /**
     * Each terms link falls back to a built-in address when WebLinksConfig has no instance or no
     * value for it.
     */
    fun onAutoAdd() {
        val url = WebLinksConfig.getInstance()?.shoppingDiaryAutoTrackingUrl ?: "https://terms.example/terms/shoppingDiaryAutoTracking.html"
        showDialog("자동등록", url)
    }

    fun onAutoLogin() {
        val url = WebLinksConfig.getInstance()?.shoppingDiaryAutoLoginUrl ?: "https://terms.example/terms/shoppingDiaryAutoLogin.html"
        showDialog("자동로그인", url)
    }

    /**
     * Links two phrases inside textView5's text. str holds the same text as s, so s.length -
     * str.length is 0 and each start offset is just indexOf. If the service-policy phrase starts
     * at index 10, its span covers 10 to 16, because the phrase is 6 characters long.
     */
    private fun setSpannableView(s: Spannable) {
        var str = s.toString()

        val term = s.length - str.length + str.indexOf("서비스 정책")
        val term2 = term + "서비스 정책".length
        // Click and underline use INCLUSIVE flags, so text inserted at either edge would join the
        // link; the colour span is EXCLUSIVE.
        s.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = WebLinksConfig.getInstance()
                    ?.shoppingDiaryTermOfUseUrl
                    ?: "https://terms.example/terms/shoppingDiaryTermOfUse.html"
                showDialog("자동등록 기능 이용약관", url)
            }
        }, term, term2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        s.setSpan(UnderlineSpan(), term, term2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        s.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_dark_keycolor)), term, term2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Same scheme for the privacy-policy phrase, whose span is 9 characters long: starting at
        // index 20, it covers 20 to 29.
        val policy = s.length - str.length + str.indexOf("개인정보 처리방침")
        val policy2 = policy + "개인정보 처리방침".length
        s.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val url = WebLinksConfig.getInstance()?.shoppingDiaryPrivacyPolicyUrl ?: "https://terms.example/terms/shoppingDiaryPrivacyPolicy.html"
                showDialog("자동등록 기능 개인정보 처리방침", url)
            }
        }, policy, policy2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        s.setSpan(UnderlineSpan(), policy, policy2, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        s.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_dark_keycolor)), policy, policy2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * Exactly one of the plain button (textView6) and the security frame is visible.
     * setLoginButtonSetting keeps their enabled look in step, so switching between them does not
     * change the state.
     */
    private fun setViewSetting(isSecurity: Boolean) {
        if (isSecurity) {
            mBinding.textView6.visibility = View.GONE
            mBinding.frameLayout.visibility = View.VISIBLE
        } else {
            mBinding.textView6.visibility = View.VISIBLE
            mBinding.frameLayout.visibility = View.GONE
        }
    }

    /**
     * Entry point for a login tap. Until TERM_AGREE is stored, the terms dialog appears first and
     * its accept button carries on to attemptLogin. Once the flag is stored, the dialog is skipped
     * for every shop, since the key has no shop code.
     */
    fun onLogin(v: View?) {
        val mAgree = AppPreferences(this).getBoolean("TERM_AGREE", false)
        if (mAgree == false) {
            showTermAgreeDialog()
        } else {
            attemptLogin()
        }
    }

    /**
     * Checks consent and fields before goLogin.
     */
    private fun attemptLogin() {
        // In admin mode, unticking checkBox2 compared with its value at start deletes the stored
        // account and stops here. Re-ticking it, or leaving it unchanged, continues to the normal
        // checks.
        if (mType == "admin" && mOldCheck != mBinding.checkBox2.isChecked) {
            if (!mBinding.checkBox2.isChecked) {
                viewModel.deleteAccount(mShopDiaryCompany?.getCode() ?: "")
                return
            }
        }

        // Clears errors left from a previous attempt.
        mBinding.editText1.error = null
        mBinding.editText2.error = null

        // Privacy consent is required: without checkBox3, a dialog says so and nothing else
        // happens.
        if (!mBinding.checkBox3.isChecked) {
            val builder = AlertDialog.Builder(this)
                .setMessage("개인정보 수집에 동의해야 합니다.")
                .setPositiveButton("확인", null)
            val dialog: AlertDialog = builder.show()

            val color = ContextCompat.getColor(this, R.color.color_dark_keycolor)

            dialog.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
            dialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1.0f)
            dialog.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
            dialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(color)
            return
        }

        // Surrounding spaces are trimmed before the empty checks and before the values reach
        // LoginInfo.
        mId = mBinding.editText1.text.toString().trim()
        mPassword = mBinding.editText2.text.toString().trim()

        var focusView: TextView? = null

        var cancel = false

        // The empty checks apply only to id/password login on an account the status marks as not
        // disabled. The password is checked first, so when both are empty the id field ends up
        // with focus.
        if (snsType.isNullOrEmpty() && shoppingDiaryStatus?.isDisableAccount() == false) {
            if (TextUtils.isEmpty(mPassword)) {
                mBinding.editText2.error = "비밀번호를 입력하세요."
                focusView = mBinding.editText2
                cancel = true
            }
            if (TextUtils.isEmpty(mId)) {
                mBinding.editText1.error = "아이디를 입력하세요."
                focusView = mBinding.editText1
                cancel = true
            }
        }

        if (cancel) {
            focusView?.requestFocus()
        } else {
            goLogin()
        }
    }

    /**
     * Drives both login controls together. They are active only when the caller passes true and
     * checkBox3 is ticked; otherwise they are grey and not clickable.
     */
    fun setLoginButtonSetting(enabled: Boolean) {
        if (enabled && mBinding.checkBox3.isChecked) {
            mBinding.textView6.background = ContextCompat.getDrawable(this, R.drawable.bg_round_radius_12_keycolor)
            mBinding.frameLayout.background = ContextCompat.getDrawable(this, R.drawable.bg_round_radius_12_keycolor)
            mBinding.textView6.isClickable = true
            mBinding.frameLayout.isClickable = true
        } else {
            mBinding.textView6.background = ContextCompat.getDrawable(this, R.drawable.bg_9e9e9e_round_12)
            mBinding.frameLayout.background = ContextCompat.getDrawable(this, R.drawable.bg_9e9e9e_round_12)
            mBinding.textView6.isClickable = false
            mBinding.frameLayout.isClickable = false
        }
    }

    /**
     * Builds loginInfo from the form and routes to the next screen.
     */
    private fun goLogin() {
        // SNS login sends empty credentials.
        if (snsType == "sns") {
            mId = ""
            mPassword = ""
        }

        loginInfo = LoginInfo(
            mId,
            mPassword,
            mBinding.checkBox2.isChecked,
            mShopDiaryCompany,
            true,
            true
        ).also {
            it.setSNSType(snsType)
        }

        // Admin mode hands loginInfo to the base activity's login().
        if (mType == "admin") {
            login()
        } else {
            SLog.e("NewLoginActivity mType : " + mType)
            SLog.e("NewLoginActivity snsType : " + snsType)
            SLog.e("NewLoginActivity loginInfo : " + loginInfo)

            val mAppPreferences = AppPreferences(this)
            // Before a new attempt, the shop's login flag is reset and its cookies are cleared.
            mAppPreferences.putBoolean(mShopDiaryCompany?.getCode() + "login", false)
            ShoppingDiaryUtils.clearCookie(this, mShopDiaryCompany?.getCode())
            // modifyInV2, and modifyInV1 with SNS, also blank the shop cookie saved through the
            // view model.
            if (mType == "modifyInV2" || (mType == "modifyInV1" && loginInfo.getSNSType() == "sns")) {
                val shopCode = loginInfo?.getShopDiaryCompany()?.getCode() ?: ""
                viewModel.setCookie(shopCode, "")
            }

            // A disabled account logs in with the user's own id and a fixed password. loginInfo is
            // rebuilt below so that it carries these values.
            if (shoppingDiaryStatus?.isDisableAccount() == true) {
                mId = userId
                mPassword = "0000"
            }

            loginInfo = LoginInfo(
                mId,
                mPassword,
                mBinding.checkBox2.isChecked,
                mShopDiaryCompany,
                true,
                true
            ).also {
                it.setSNSType(snsType)
            }

            if (mType == "admin") {
                login()
            } else {
                val mAppPreferences = AppPreferences(this)
                // Plain modify drops any stored V1/V2 choice, so the routing below falls back to
                // the status flags.
                if (mType == "modify") {
                    mAppPreferences.putString(loginInfo.getShopDiaryCompany().getCode() + "_SMART_CHAMELEON", "")
                }

                SLog.e("NewLoginActivity mType : " + mType)
                SLog.e("NewLoginActivity snsType : " + snsType)
                SLog.e("NewLoginActivity loginInfo : " + loginInfo)

                mAppPreferences.putBoolean(mShopDiaryCompany?.getCode() + "login", false)
                ShoppingDiaryUtils.clearCookie(this, mShopDiaryCompany?.getCode())
                if (mType == "modifyInV2" || (mType == "modifyInV1" && loginInfo.getSNSType() == "sns")) {
                    val shopCode = loginInfo?.getShopDiaryCompany()?.getCode() ?: ""
                    viewModel.setCookie(shopCode, "")
                }

                // The shop code here comes from the rebuilt loginInfo, which with no company gives
                // an empty string.
                val shopCode = loginInfo?.getShopDiaryCompany()?.getCode() ?: ""

                viewModel.getSavedCookie(shopCode)

                // Routing runs only when a status exists; with a null status nothing is opened.
                shoppingDiaryStatus?.let {
                    // For a smart-chameleon shop a stored "V1" or "V2" choice wins. Any other
                    // stored value falls through to the status flags.
                    if (it.isSmartChameleon()) {
                        val clientInfo = mAppPreferences.getString(loginInfo.getShopDiaryCompany().getCode() + "_SMART_CHAMELEON", "")
                        if ("V1".equals(clientInfo)) {
                            goV1()
                            return
                        } else if ("V2".equals(clientInfo)) {
                            goV2()
                            return
                        }
                    }

                    // A V2 status or an SNS login goes to goV2, and everything else goes to goV1.
                    if (shoppingDiaryStatus?.isChameleonV2() == true || loginInfo.getSNSType() == "sns") {
                        goV2()
                    } else {
                        goV1()
                    }
                }
            }
        }
    }

    /**
     * With tracking on, returns result code 2000 carrying the launching intent plus loginInfo and
     * the web view's service key, or an empty key when there is no web view. Without tracking, the
     * result is left as it was.
     */
    private fun trackingReportInfo() {
        if (mIsTracking) {
            val i: Intent = intent
            i.putExtra("login", loginInfo)
            i.putExtra("serviceKey", shoppingWebView?.mServiceKey ?: "")
            setResult(2000, i)
        }
    }

    /**
     * Shows a web page inside a dialog with a single close button.
     */
    private fun showDialog(title: String, url: String) {
        val wv = WebView(this)
        // The page cache is bypassed, so each opening fetches the page again.
        wv.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        wv.loadUrl(url)
        val builder = AlertDialog.Builder(this)
            .setView(wv)
            .setPositiveButton("닫기", null)

        val dialog: AlertDialog = builder.show()

        val color = ContextCompat.getColor(this, R.color.color_dark_keycolor)

        dialog.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
        dialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(color)
    }

    /**
     * Accepting stores TERM_AGREE and goes straight to attemptLogin. Cancelling only closes the
     * dialog, so the next login tap shows it again.
     */
    private fun showTermAgreeDialog() {
        val wv = WebView(this)
        wv.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Falls back to a built-in terms address when the config has no value.
        val url = WebLinksConfig.getInstance()?.getShoppingDiaryLoginTermOfUseUrl() ?: "https://terms.example/terms/shoppingDiaryTermOfUse.html"
        wv.loadUrl(url)
        val builder = AlertDialog.Builder(this)
            .setTitle("운송장/상품정보 자동등록 동의")
            .setView(wv)
            .setPositiveButton("동의", DialogInterface.OnClickListener { dialogInterface, i ->
                AppPreferences(this).putBoolean("TERM_AGREE", true)
                attemptLogin()
            })
            .setNegativeButton("취소", null)

        val dialog: AlertDialog = builder.show()

        val color = ContextCompat.getColor(this, R.color.color_dark_keycolor)

        dialog.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
        dialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1.0f)
        dialog.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
        dialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(color)

        dialog.findViewById<TextView>(android.R.id.button2)?.typeface = CommonFunction.getFontNomal(this)
        dialog.findViewById<TextView>(android.R.id.button2)?.setTextColor(color)
    }

    fun doCrawling() {
    }

    /**
     * Teardown order: back callbacks, then the base class, then the existence flag, the
     * subscriptions and the view model.
     */
    override fun onDestroy() {
        // android 13 대응
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The platform callback is unregistered on Android 13 and later; on older versions the
            // androidx callback is removed directly.
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else {
            backPressedCallback.remove()
        }

        super.onDestroy()
        // Cleared here and set in onStart, so it is true only between those two calls.
        isExist = false

        // Disposes the CompletedSaveAccount subscription unless it already ended.
        disposable?.apply {
            if (!this.isDisposed) {
                this.dispose()
            }
        }

        // Unlike the clear in onResume, dispose also makes the container refuse later additions.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }

        // Ends the DoCrawling subscription from setObserver.
        crawlingDisposable?.dispose()

        viewModel.clear()
    }

    /**
     * Builds the managed dialogs for the two ids; other ids go to the base implementation.
     */
    override fun onCreateDialog(id: Int): Dialog {
        if (id == AUTO_LOGIN_CHANGED) {
            val builder = AlertDialog.Builder(this)
            builder.setMessage("변경된 정보가 있습니다.\n저장하시겠습니까?")
            // Confirm deletes the shop's stored account. Both buttons then close the screen with
            // result 1004 through activityFinish.
            builder.setPositiveButton("확인") { dialog, _ ->
                viewModel.deleteAccount(mShopDiaryCompany?.getCode() ?: "")
                activityFinish()
            }
            builder.setNegativeButton("취소") { dialog, _ ->
                dialog.dismiss()
                activityFinish()
            }
            val dialog = builder.create()

            val color = ContextCompat.getColor(this, R.color.color_dark_keycolor)

            dialog.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
            dialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1.0f)
            dialog.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
            dialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(color)

            dialog.findViewById<TextView>(android.R.id.button2)?.typeface = CommonFunction.getFontNomal(this)
            dialog.findViewById<TextView>(android.R.id.button2)?.setTextColor(color)

            return dialog
        } else if (id == INPUT_ID_PW_REQUIRED) {
            // A single OK button that only dismisses the dialog.
            val builder = AlertDialog.Builder(this)
                .setMessage("아이디와 비밀번호를 입력해주세요.")
                .setPositiveButton("확인") { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }

            val dialog = builder.create()
            val color = ContextCompat.getColor(this, R.color.color_dark_keycolor)

            dialog.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(this)
            dialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1.0f)
            dialog.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(this)
            dialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(color)

            return dialog
        }
        return super.onCreateDialog(id)
    }

    /**
     * Hides the security menu item unless the view model reports both the feature and a checked
     * security device. When shown, its icon is the off icon for status "N" and the on icon for any
     * other status.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(com.melmero.shopping.R.menu.shop_menu_login, menu)
        if (viewModel.securityDeviceCheck == false) {
            menu!!.findItem(com.melmero.shopping.R.id.security).setVisible(false)
            return true
        }

        if (viewModel.isWelriDex) {
            if (viewModel.securityDeviceCheck) {
                if (TextUtils.equals(USE_NO, viewModel.securityServiceStatus)) {
                    menu!!.findItem(com.melmero.shopping.R.id.security).setIcon(com.melmero.shopping.R.drawable.ic_security_login_off)
                } else {
                    menu!!.findItem(com.melmero.shopping.R.id.security).setIcon(com.melmero.shopping.R.drawable.ic_security_login_on)
                }
            } else {
                menu!!.findItem(com.melmero.shopping.R.id.security).setVisible(false)
            }
        } else {
            menu!!.findItem(com.melmero.shopping.R.id.security).setVisible(false)
        }
        return true
    }

    /**
     * home acts like back, and login_info reopens the intro popup. The base method is still called
     * for every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            trackingReportInfo()
            finish()
        } else if (item.itemId == com.melmero.shopping.R.id.login_info) {
            startActivity(Intent(this, PopupActivity::class.java))
            overridePendingTransition(0, 0)
        } else if (item.itemId == com.melmero.shopping.R.id.security) { //실시간 보안 서비스
            // The security item opens a safe-login web page only when safe login is enabled, the
            // device is checked and the cached status is not "N". In all other cases it opens the
            // connect screen.
            if (ShoppingDiaryManager.getInstance().isSafeLoginEnabled(this) && ShoppingDiaryUtils.isSecurityDeviceChecked(this)) {
                if (TextUtils.equals(USE_NO, ShoppingDiaryUtils.getSecurityStatusCached(this))) {
                    startActivity(Intent(this, ShopDiarySecurityConnect::class.java))
                } else {
                    val intent = Intent(this, ShoppingWebActivity::class.java)
                    intent.putExtra("url", "https://safelogin.example/smartparcel/veltavio/safelogin/toon.html")
                    startActivity(intent)
                }
            } else {
                startActivity(Intent(this, ShopDiarySecurityConnect::class.java))
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Each resume rebuilds both bus subscriptions, then applies the cross-screen finish flags and
     * refreshes the login-control choice.
     */
    override fun onResume() {
        super.onResume()

        // Drops any SNS choice from an earlier visit.
        snsType = ""
        // clear drops the previous resume's subscription but keeps the container usable.
        compositeDisposable.clear()

        // A LoginSuccess event moves on to the secondary-login step with the event's cookie and
        // the current loginInfo. Errors and completion are ignored.
        compositeDisposable.add(
            CommonRxBus.listen(CommonRxEvent.LoginSuccess::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { e ->
                        val intent = Intent(this, ShopDiaryProcessActivity::class.java).apply {
                            putExtra("isEventUser", isEventUser)
                            putExtra("login", loginInfo)
                            putExtra("type", "secondaryLogin")
                            putExtra("tracking", mIsTracking)
                            putExtra("iscapcha", mIsCapcha)
                            putExtra("cookie", e.cookie)
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        startActivityForResult(intent, 1000)
                    },
                    { },
                    {
                    }
                )
        )

        // Ends the previous subscription before replacing it.
        disposable?.dispose()
        /**
         * 계정 저장이 완료되면 아이디와 비밀번호를 화면에 채우고 다음 단계로 진행한다.
         */
        disposable = CommonRxBus.listen(CommonRxEvent.CompletedSaveAccount::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val (id, pwd) = it

                    // In smart mode the event only closes the screen.
                    if (isSMART) {
                        finish()
                    } else {
                        mId = id
                        mPassword = pwd

                        // Setting the text also runs the watchers, which refresh the login button.
                        mBinding.editText1.setText(Editable.Factory.getInstance().newEditable(id))
                        mBinding.editText2.setText(Editable.Factory.getInstance().newEditable(pwd))
                        // 로그인 인포 데이터 셋
                        loginInfo.setId(id)
                        loginInfo.setPassword(pwd)

                        // The customer check applies only when the config exists and marks this
                        // shop. Then viewModel.isCustomer starts the chain observed in
                        // setObserver; otherwise the secondary login opens directly.
                        var isHangroo = false

                        val hangrooConfig = HangrooConfig.getInstance()
                        if (null != hangrooConfig) {
                            isHangroo = hangrooConfig.isCheckAccount(mShopDiaryCompany?.getCode() ?: "")
                        }

                        if (isHangroo) {
                            val shopCode = mShopDiaryCompany?.getCode() ?: ""
                            viewModel.isCustomer(shopCode, id, userId, phoneNo)
                        } else {
                            goProcessView()
                        }
                    }
                },
                { },
                {
                }
            )

        // isFinish takes priority and closes the screen with result 1004. Otherwise isDone
        // publishes FinishConnectView and GoTab(1), then closes. Each branch resets the flags it
        // acts on, so the next resume does not repeat it.
        if (isFinish) {
            isFinish = false
            activityFinish()
        } else {
            if (isDone) {
                isFinish = false
                isDone = false

                CommonRxBus.publish(CommonRxEvent.FinishConnectView())
                CommonRxBus.publish(CommonRxEvent.GoTab(1))
                finish()
            }
        }

        // Repeats the onCreate control choice, because the security status can differ after
        // returning from another screen. With status "N", the bubble is hidden again after two
        // seconds.
        if (viewModel.isWelriDex) {
            if (viewModel.securityDeviceCheck) {
                if (TextUtils.equals(USE_NO, viewModel.securityServiceStatus)) {
                    setViewSetting(false)
                    mIsSecurity = false

                    autoHideSecurityBubble()
                } else {
                    setViewSetting(true)
                    mIsSecurity = true
                }
            } else {
                setViewSetting(false)
                mBinding.view2.visibility = View.GONE
                mIsSecurity = false
            }
        } else {
            setViewSetting(false)
            mBinding.view2.visibility = View.GONE
            mIsSecurity = false
        }
    }

    override fun onStart() {
        super.onStart()
        // Stays true while the activity is between onStart and onDestroy.
        isExist = true
    }

    /**
     * Closes with result 1004, used for the finish requests from onCreateDialog and onResume.
     */
    private fun activityFinish() {
        setResult(1004)
        finish()
    }

    /**
     * Registers the live-data observers and the DoCrawling subscription, once, from onCreate.
     */
    private fun setObserver() {
        // If the user is a customer, the chain moves on to the agreement check with the login id.
        // If not, any stored customer id is cleared and the secondary login opens.
        viewModel.isCustomer.observe(this) { e ->
            if (e) {
                val shopCode = loginInfo.getShopDiaryCompany().getCode()
                viewModel.isAgreeUser(true, shopCode, mId ?: "", userId, phoneNo)
            } else {
                CommonFunction.clearHangrooCustomerId(this)
                goProcessView()
            }
        }

        // A non-empty agreement string moves on to the secondary login. An empty one opens
        // HangrooCustomerPopup for this shop and login id.
        viewModel.isAgree.observe(this) { e ->
            if (e.length > 0) {
                goProcessView()
            } else {
                val intent = Intent(this, HangrooCustomerPopup::class.java)
                intent.putExtra("shopCode", loginInfo.getShopDiaryCompany().getCode())
                intent.putExtra("shopLoginId", loginInfo.getId())
                startActivity(intent)
            }
        }

        // Each DoCrawling event saves the customer id it carries, if any, and opens the secondary
        // login. An error ends the subscription under RxJava rules, so after the snackbar no
        // further DoCrawling events are handled for this instance.
        crawlingDisposable = CommonRxBus.listen(CommonRxEvent.DoCrawling::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { e ->
                    // 전달받은 고객 ID가 있으면 저장한다.
                    if (!e.customerId.isNullOrEmpty()) {
                        CommonFunction.setHangrooCustomerId(this, e.customerId)
                    }
                    goProcessView()
                },
                {
                    it.printStackTrace()
                    val snackbar = Snackbar.make(
                        mBinding.root,
                        "오류가 발생하였습니다. 고객센터로 문의해주세요.",
                        Snackbar.LENGTH_LONG
                    )
                    // The snackbar's text view gets the app font before it is shown.
                    snackbar.view
                        .findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
                        ?.typeface = CommonFunction.getFontNomal(this)
                    snackbar.show()
                },
                {
                }
            )
    }

    /**
     * Posts to the main looper and hides the security bubble 2000 ms later.
     */
    private fun autoHideSecurityBubble() {
        Handler(Looper.getMainLooper()).postDelayed({
            mBinding.view2.visibility = View.GONE
        }, 2000L)
    }

    /**
     * Shared by both back callbacks: reports tracking info if needed, then closes, the same as the
     * home button.
     */
    internal fun backPressEvent() {
        trackingReportInfo()
        finish()
    }

    /**
     * Static flags shared with other screens; they outlive any one instance of this activity.
     */
    companion object {
        /**
         * When set, the next onResume publishes FinishConnectView and GoTab(1) and closes.
         */
        @JvmField
        var isDone = false

        /**
         * When set, the next onResume closes with result 1004; it is checked before isDone.
         */
        @JvmField
        var isFinish = false

        /**
         * True between onStart and onDestroy of this screen.
         */
        @JvmField
        var isExist = false
    }
}
