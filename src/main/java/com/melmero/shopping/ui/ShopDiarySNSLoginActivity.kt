/*
 * Shows a login form for a shop account tied to a social or partner sign-in type, styles it for
 * that type, and hands the entered credentials to a processing activity. onCreate parses the
 * company JSON and a two-letter type code from the intent, maps the code to an index into three
 * parallel resource arrays, then wires the listeners. The login button becomes clickable only when
 * id, password and the agreement checkbox are all filled. Either a button click or a
 * CompletedSaveAccount event on the Rx bus builds a LoginInfo, resets the company's login flag and
 * cookies, and starts the process activity with request code 1000. Companion flags let other
 * screens make this activity close with result 1000 or 1004 on its next resume.
 */
package com.melmero.shopping.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.Spanned
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import app.binding.ActivitySnsLoginBinding

import com.google.gson.GsonBuilder
import com.melmero.commonlibrary.WebLinksConfig
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.shopping.R
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.model.LoginInfo

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

class ShopDiarySNSLoginActivity : BaseWebViewActivity() {

    companion object {
        @JvmField
        var isDone: Boolean = false

        @JvmField
        var isExist: Boolean = false

        @JvmField
        var isFinish: Boolean = false
    }

    private var disposable: Disposable? = null


    /**
     * Index into the three parallel arrays below. It stays 0, the first entry of each array, when
     * the type code is null or unmatched, because snsTypeViewSetting only assigns on a match.
     */
    private var snsType: Int = 0
    private val SNS_FACEBOOK = 1
    private val SNS_KAKAO = 2
    private val SNS_NAVER = 3
    private val LOTTE_MART = 4
    private val SNS_T_ID = 5
    /**
     * Index 0 lines up with the first entry of each array.
     */
    private var SNS_PAYCO = 0
    private val SNS_HPOINT = 6
    private var isSecurity: Boolean = false
    private var isSMART: Boolean = false


    private val sns_login_title_img = intArrayOf(R.drawable.ic_sns_login_payco,
            R.drawable.ic_sns_login_facebook,
            R.drawable.ic_sns_login_kakao,
            R.drawable.ic_sns_login_naver,
            R.drawable.ic_sns_login_lottemart,
            R.drawable.ic_sns_login_tworld,
            -1
    )
    private val sns_login_title_bg = intArrayOf(R.color.sns_payco_color,
            R.color.sns_facebook_color,
            R.color.sns_kakao_color,
            R.color.sns_naver_color,
            R.color.sns_lottemart_color,
            R.color.sns_t_id_color,
            R.color.sns_hpoint
    )

    private var mSNSType: String? = null
    private var mShopDiaryCompany: ShopDiaryCompany? = null

    /**
     * Only index 2 differs from white. For example, "ka" gives snsType 2, which selects the kakao
     * image, kakao background and kakao text colour.
     */
    private val sns_login_text_color = intArrayOf(R.color.white_text,
            R.color.white_text,
            R.color.sns_kakao_text_color,
            R.color.white_text,
            R.color.white_text,
            R.color.white_text,
            R.color.white_text
    )


    lateinit var binding: ActivitySnsLoginBinding


    /**
     * The button is enabled only when the caller says the fields are ready and the agreement box
     * is checked. Any other case uses the index-0 text colour on a grey background and makes the
     * button non-clickable, so passing true alone cannot enable it.
     */
    private fun setSNSLoginButtonSetting(isReady: Boolean) {
        if (isReady && binding.agreeCheckBox.isChecked) {
            binding.loginButton.isClickable = true
            binding.loginButton.setTextColor(ContextCompat
                    .getColor(this, sns_login_text_color[snsType]))
            binding.loginButton.setBackgroundColor(ContextCompat
                    .getColor(this, sns_login_title_bg[snsType]))
        } else {
            binding.loginButton.isClickable = false
            binding.loginButton.setTextColor(ContextCompat.getColor(this, sns_login_text_color[0]))
            binding.loginButton.setBackgroundColor(ContextCompat.getColor(this,
                    com.melmero.commonlibrary.R.color.color_dark_aaaaaa))
        }

    }

    private fun setSNSLoginPopupView(snsType: Int) {

        binding.titleBackgroundView.setBackgroundColor(ContextCompat.getColor(this, sns_login_title_bg[snsType]))
        val resId = sns_login_title_img[snsType]
        if (resId != -1) binding.titleImageView.setBackgroundResource(resId)

        // Each text watcher checks the other field first and then its own new text, so both fields
        // must be non-empty to pass true.
        binding.idEditText.addTextChangedListener(AfterTextChangedWatcher {
            if (binding.passwordEditText.text.isEmpty()) {
                // 패스워드가 빈 상태. 무조건 로그인 버튼 금지
                setSNSLoginButtonSetting(false)
            } else {
                if (it!!.isNotEmpty()) {
                    setSNSLoginButtonSetting(true)
                } else {
                    setSNSLoginButtonSetting(false)
                }
            }
        })

        binding.passwordEditText.addTextChangedListener(AfterTextChangedWatcher {
            if (binding.idEditText.text.isEmpty()) {
                setSNSLoginButtonSetting(false)
            } else {
                if (it!!.isNotEmpty()) {
                    setSNSLoginButtonSetting(true)
                } else {
                    setSNSLoginButtonSetting(false)
                }
            }
        })

        // The Done key presses the button only when it is clickable. The listener returns true so
        // the Done action counts as handled even when nothing happens.
        binding.passwordEditText.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_DONE) {
                if (binding.loginButton.isClickable) binding.loginButton.performClick()
                true
            } else {
                false
            }
        }

        // LinkMovementMethod is needed for the ClickableSpan to receive taps. The cast requires
        // the view's text to already be a Spannable, or it throws ClassCastException.
        binding.autoAddTextView.movementMethod = LinkMovementMethod.getInstance()
        (binding.autoAddTextView.text as Spannable).apply {
            // The spans cover the whole text, so a tap anywhere on it opens the auto-add terms
            // dialog.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onAutoAdd()
                }
            }, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@ShopDiarySNSLoginActivity,
                    com.melmero.commonlibrary.R.color.color_dark_757575)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        binding.autoLoginTextView.movementMethod = LinkMovementMethod.getInstance()
        (binding.autoLoginTextView.text as Spannable).apply {
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    onAutoLogin()
                }
            }, 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(UnderlineSpan(), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            setSpan(ForegroundColorSpan(ContextCompat.getColor(this@ShopDiarySNSLoginActivity,
                    com.melmero.commonlibrary.R.color.color_dark_757575)), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Re-evaluates the same id-plus-password rule when agreement changes. Unchecking always
        // disables the button.
        binding.agreeCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val emailData = binding.idEditText.text
                if (emailData != null && emailData.isNotEmpty()) {
                    val nicknameData = binding.passwordEditText.text
                    setSNSLoginButtonSetting(nicknameData != null && nicknameData.isNotEmpty())
                } else {
                    setSNSLoginButtonSetting(false)
                }
            } else {
                setSNSLoginButtonSetting(false)
            }
        }

        // Changing the transformation method moves the cursor, so setSelection puts it back at the
        // end of the text.
        binding.showPasswordCheckBox.setOnCheckedChangeListener { _, isChecked ->
            binding.passwordEditText.transformationMethod = if (isChecked) HideReturnsTransformationMethod.getInstance() else PasswordTransformationMethod.getInstance()
            binding.passwordEditText.setSelection(binding.passwordEditText.text.toString().length)
        }

        // The company is checked after LoginInfo is built. Without a company, nothing is saved or
        // started.
        binding.loginButton.setOnClickListener {
            val userId = binding.idEditText.text.toString()
            val userPassword = binding.passwordEditText.text.toString()
            val loginInfo = LoginInfo(userId,
                    userPassword,
                    binding.saveIdCheckBox.isChecked,
                    mShopDiaryCompany,
                    true, true)
            if (mShopDiaryCompany == null) {
                return@setOnClickListener
            }

            loginInfo.setSNSType(mSNSType)

            // Clears the stored flag under the key "<company code>login", and the company's
            // cookies, before a fresh login run.
            AppPreferences(this@ShopDiarySNSLoginActivity).putBoolean(mShopDiaryCompany!!.code + "login", false)
            ShoppingDiaryUtils.clearCookie(this@ShopDiarySNSLoginActivity, mShopDiaryCompany!!.code)

            // Test mode or a debug build routes to the test variant of the process activity.
            val intent = if (ShoppingDiaryManager.getInstance().isTestMode || ShoppingDiaryManager.isDebug) {
                Intent(this@ShopDiarySNSLoginActivity, ShopDiaryProcessTestActivity::class.java)

            } else {
                Intent(this@ShopDiarySNSLoginActivity, ShopDiaryProcessActivity::class.java)
            }
            intent.putExtra("login", loginInfo)
            intent.putExtra("id", userId)
            intent.putExtra("passwd", userPassword)
            intent.putExtra("type", "gathering")
            intent.putExtra("tracking", false)
            intent.putExtra("iscapcha", false)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Its result comes back through onActivityResult, which forwards it as this activity's
            // result.
            startActivityForResult(intent, 1000)
        }
    }

    private fun snsTypeViewSetting(stringType: String?) {
        when (stringType) {
            "fa" -> snsType = SNS_FACEBOOK
            "ka" -> snsType = SNS_KAKAO
            "na" -> snsType = SNS_NAVER
            "lo" -> snsType = LOTTE_MART
            "to" -> snsType = SNS_T_ID
            "pa" -> snsType = SNS_PAYCO
            "hp" -> snsType = SNS_HPOINT
        }
    }

    /**
     * A child result of 1000 is passed on as 1000. Every other result, including a cancel, becomes
     * RESULT_OK. The activity does not finish here.
     */
    override fun onActivityResult(reqCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(reqCode, resultCode, data)
        if (resultCode == 1000) {
            setResult(1000)
        } else {
            setResult(Activity.RESULT_OK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Light status bar, with the status bar colour taken from a resource.
        window.decorView.systemUiVisibility = (
                (View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR))
        window.statusBarColor = ContextCompat
                .getColor(this, com.melmero.commonlibrary.R.color.color_dark_00000000)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_snslogin)
        val intent = intent
        // Reads the type code, security flag, company JSON and smart flag from the launching
        // intent.
        mSNSType = intent.getStringExtra("snsType")
        isSecurity = intent.getBooleanExtra("isSecurity", false)
        val sType = intent.getStringExtra("shopDiaryCompany")
        isSMART = intent.getBooleanExtra("isSmart", false)


        if (sType != null && sType.isNotEmpty()) {
            // Gson turns the company JSON into a ShopDiaryCompany. An empty or missing extra
            // leaves it null.
            mShopDiaryCompany = GsonBuilder().create().fromJson(sType, ShopDiaryCompany::class.java)
        }

        // Without a company, the views are never styled and no listeners are attached.
        if (mShopDiaryCompany == null) return

        binding.setSecurity(isSecurity)

        snsTypeViewSetting(mSNSType)
        setSNSLoginPopupView(snsType)
        // The button starts non-clickable until the listeners see an id, a password and agreement.
        binding.loginButton.isClickable = false

    }

    /**
     * Marks the screen as gone for other screens and stops the Rx bus subscription.
     */
    override fun onDestroy() {
        super.onDestroy()
        isExist = false
        if (disposable != null) {
            if (disposable?.isDisposed == false) {
                disposable?.dispose()
            }
        }
    }

    /**
     * isFinish is checked before isDone, and both are cleared, so a later instance does not close
     * right away on resume.
     */
    override fun onResume() {
        super.onResume()
        if (isFinish) {
            isFinish = false
            setResult(1004)
            finish()
        } else if (isDone) {
            isFinish = false
            isDone = false
            setResult(1000)
            finish()
        }
        // Disposing first keeps one bus subscription per resume, since onResume can run many
        // times.
        disposable?.dispose()
        // A CompletedSaveAccount event repeats the login-button flow with the current field
        // contents, delivered on the main thread.
        disposable = CommonRxBus.listen(CommonRxEvent.CompletedSaveAccount::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ completedSaveAccount ->
                    if (isSMART) {
                        // finish() only schedules closing, so in smart mode the steps below still
                        // run and start the process activity.
                        finish()
                    }

                    // Same LoginInfo, preference reset, cookie clear and intent as the login
                    // button, but without the null-company check.
                    val userId = binding.idEditText.text.toString()
                    val userPassword = binding.passwordEditText.text.toString()
                    val loginInfo = LoginInfo(userId,
                            userPassword,
                            binding.saveIdCheckBox.isChecked,
                            mShopDiaryCompany,
                            true, true)
                    loginInfo.setSNSType(mSNSType)
                    AppPreferences(this@ShopDiarySNSLoginActivity).putBoolean(mShopDiaryCompany!!.code + "login", false)
                    ShoppingDiaryUtils.clearCookie(this@ShopDiarySNSLoginActivity, mShopDiaryCompany!!.code)

                    val intent = if (ShoppingDiaryManager.getInstance().isTestMode || ShoppingDiaryManager.isDebug) {
                        Intent(this@ShopDiarySNSLoginActivity, ShopDiaryProcessTestActivity::class.java)

                    } else {
                        Intent(this@ShopDiarySNSLoginActivity, ShopDiaryProcessActivity::class.java)
                    }
                    intent.putExtra("login", loginInfo)
                    intent.putExtra("id", userId)
                    intent.putExtra("passwd", userPassword)
                    intent.putExtra("type", "gathering")
                    intent.putExtra("tracking", false)
                    intent.putExtra("iscapcha", false)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivityForResult(intent, 1000)
                }
                        , {
                }, {
            //종료
        })
    }

    override fun onStart() {
        super.onStart()
        isExist = true
    }

    /**
     * A new WebView per call with caching off, so the page is loaded fresh each time. The button
     * with a null listener just dismisses the dialog.
     */
    fun showDialog(url: String) {
        val mediaWebView = WebView(this)
        mediaWebView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        mediaWebView.loadUrl(url)
        AlertDialog.Builder(this).apply {
            setView(mediaWebView)
            setPositiveButton("닫기", null)
        }.create().show()
    }

    private fun onAutoAdd() {
        // Uses the configured auto-tracking terms address, or a fixed one when the config instance
        // or its value is null.
        showDialog(WebLinksConfig.getInstance()?.shoppingDiaryAutoTrackingUrl
                ?: "https://terms.example/terms/shoppingDiaryAutoTracking.html")
    }

    private fun onAutoLogin() {
        // Uses the configured auto-login terms address, or a fixed one when either is null.
        showDialog(WebLinksConfig.getInstance()?.shoppingDiaryAutoLoginUrl
                ?: "https://terms.example/terms/shoppingDiaryAutoLogin.html")
    }

}
