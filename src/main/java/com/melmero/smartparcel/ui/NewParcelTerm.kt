/*
 * Runs the terms-agreement screen, where two agreement checkboxes and an all-agree checkbox are
 * kept in step through RxBinding change streams. The all-agree stream pushes its state down to
 * both boxes. A combineLatest of the two boxes pushes the result back up to the all-agree box and
 * the next button. The shared syncing flag keeps each handler's own writes from re-entering either
 * stream. Tapping the terms or privacy row opens that document in a WebView dialog, and back or
 * home marks NewParcelJoinActivity as returning from terms and finishes.
 */
package com.melmero.smartparcel.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.TermsAgreementBindingBase
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.WebLinksConfig
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.log.SLog
import com.melmero.smartparcel.presentation.SplashActivity
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent
import com.jakewharton.rxbinding2.widget.RxCompoundButton
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import consent.TermsPresenter
import consent.TermsView

class NewParcelTerm : NewBaseActivity(), TermsView {

    /**
     * Built only on first read through the invokedCallback delegate, so onCreate registers and
     * onDestroy unregisters the very same instance, which unregistering needs in order to match.
     */
    private val backInvokedCallbackLazy = lazy {
        object : OnBackInvokedCallback {
            override fun onBackInvoked() {
                backPressEvent()
            }
        }
    }

    private val backPressCallbackLazy = lazy {
        // Enabled from construction, so it takes every back press while it is registered with the
        // dispatcher.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressEvent()
            }
        }
    }

    /**
     * Assigned in onCreate, and every handler below reads it, so none of them may run before
     * setContentView.
     */
    private lateinit var binding: TermsAgreementBindingBase

    /**
     * Created only after the streams subscribe, so the presenter?. calls made by their initial
     * emissions do nothing.
     */
    private var presenter: TermsPresenter? = null

    // Set while checkboxes are changed from code so the change streams ignore those updates
    private var syncing = false

    /**
     * Draws the partial or empty state: each box shows checked or gray from its flag, while the
     * all box is always gray and next is disabled, because callers use it only when at least one
     * box is off.
     */
    private fun updateTermsCheckBackgrounds(termsChecked: Boolean, privacyChecked: Boolean) {
        binding.chkTerms.setBackgroundResource(
            if (termsChecked)
                R.drawable.ic_checked_keycolor
            else
                R.drawable.check_circle_9e9e9e
        )
        binding.chkPrivacy.setBackgroundResource(
            if (privacyChecked)
                R.drawable.ic_checked_keycolor
            else
                R.drawable.check_circle_9e9e9e
        )
        binding.chkAll.setBackgroundResource(R.drawable.check_circle_9e9e9e)
        binding.btnNext.setBackgroundResource(R.drawable.bg_round_radius_12_80_keycolor)
        binding.btnNext.isEnabled = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, com.melmero.smartparcel.R.layout.terms)

        // API 33 and up take back events through OnBackInvokedDispatcher when the manifest sets
        // enableOnBackInvokedCallback; every version uses the androidx dispatcher. onDestroy
        // repeats this version check so the platform callback that was registered is removed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, invokedCallback)
        }
        onBackPressedDispatcher.addCallback(this, backPressCallback)

        // checkedChanges emits each box's current state at subscription and then every change, so
        // both subscriptions below run once right away and set the initial look.
        val privacyCheckEvents = RxCompoundButton.checkedChanges(binding.chkPrivacyBackground)
        val termsCheckEvents = RxCompoundButton.checkedChanges(binding.chkTermsBackground)
        val allCheckEvents = RxCompoundButton.checkedChanges(binding.chkAllTermsBackground)

        // When the user toggles all-agree, the state is copied to both the visible and the
        // background boxes. syncing is raised first so that these writes, which emit
        // synchronously, are dropped by both filters.
        allCheckEvents
            .filter { !syncing }
            .subscribe { isChecked: Boolean ->
                syncing = true
                if (isChecked) {
                    presenter?.logEvent("약관동의", "전체동의", "")
                    binding.chkPrivacyBackground.isChecked = true
                    binding.chkPrivacy.isChecked = true
                    binding.chkTermsBackground.isChecked = true
                    binding.chkTerms.isChecked = true

                    binding.chkTerms.setBackgroundResource(R.drawable.ic_checked_keycolor)
                    binding.chkPrivacy.setBackgroundResource(R.drawable.ic_checked_keycolor)
                    binding.chkAll.setBackgroundResource(R.drawable.ic_checked_keycolor)
                    binding.btnNext.setBackgroundResource(R.drawable.bg_round_radius_12_keycolor)
                    binding.btnNext.isEnabled = true
                } else {
                    binding.chkPrivacyBackground.isChecked = false
                    binding.chkPrivacy.isChecked = false
                    binding.chkTermsBackground.isChecked = false
                    binding.chkTerms.isChecked = false
                    updateTermsCheckBackgrounds(termsChecked = false, privacyChecked = false)
                }
                syncing = false
            }

        // combineLatest still records box values written while syncing is set, even though the
        // filter drops that pair, so a later user change is paired with the other box's current
        // state. Example: checking terms gives (true,false), which logs the terms event, clears
        // the all box and keeps next disabled; then checking privacy gives (true,true), which
        // checks the all box and enables next.
        Observable.combineLatest(termsCheckEvents, privacyCheckEvents, BiFunction { terms: Boolean, privacy: Boolean ->
            Pair(terms, privacy)
        })
            .filter { !syncing }
            .subscribe { agreement ->
                val termsChecked: Boolean = agreement.first
                val privacyChecked: Boolean = agreement.second

                SLog.e("terms : $termsChecked")
                SLog.e("privacy : $privacyChecked")
                syncing = true
                // Logs only when exactly one box is on; (true,true) and (false,false) log nothing
                // here.
                if (termsChecked && !privacyChecked) {
                    presenter?.logEvent("약관동의", "서비스 이용약관", "")
                } else if (!termsChecked && privacyChecked) {
                    presenter?.logEvent("약관동의", "개인정보 취급방침", "")
                }

                when {
                    termsChecked && privacyChecked -> {
                        binding.chkAllTermsBackground.isChecked = true
                        binding.chkAll.isChecked = true
                        binding.chkAll.setBackgroundResource(R.drawable.ic_checked_keycolor)
                        binding.chkTerms.setBackgroundResource(R.drawable.ic_checked_keycolor)
                        binding.chkPrivacy.setBackgroundResource(R.drawable.ic_checked_keycolor)
                        binding.btnNext.setBackgroundResource(R.drawable.bg_round_radius_12_keycolor)
                        binding.btnNext.isEnabled = true
                    }
                    else -> {
                        binding.chkAllTermsBackground.isChecked = false
                        binding.chkAll.isChecked = false
                        updateTermsCheckBackgrounds(termsChecked, privacyChecked)
                    }
                }
                syncing = false
            }

        binding.btnNext.setOnClickListener(clickListener)
        binding.framePrivacy.setOnClickListener(clickListener)
        binding.frameTerms.setOnClickListener(clickListener)

        presenter = TermsPresenter(this)
        presenter?.start()

        // When the splash flag is unset, the splash finish is announced on RxBus after one second;
        // Handler() posts to this thread's looper, which in onCreate is the main one.
        if (!SplashActivity.bFinish)
                Handler().postDelayed({
                    publishSplashFinish()
                }, 1000)
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else {
            backPressCallback.remove()
        }
        binding.layoutContent.visibility = View.GONE
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // Home behaves like back, and the result of super is still returned.
            android.R.id.home -> {
                NewParcelJoinActivity.setTermsBackPressed(true)
                activityFinish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private fun backPressEvent() {
        NewParcelJoinActivity.setTermsBackPressed(true)
        activityFinish()
    }

    /**
     * Built during construction, before onCreate attaches it to the views.
     */
    private val clickListener = View.OnClickListener { v ->
        if (v != null) {
            when (val id = v.id) {
                com.melmero.smartparcel.R.id.btn_next -> {
                    presenter?.onNextClicked()
                }
                // Checks the boxes without raising syncing, so the background-box writes reach
                // combineLatest, which then checks the all box and enables next.
                com.melmero.smartparcel.R.id.chk_all_terms_background, com.melmero.smartparcel.R.id.chk_all -> {
                    presenter?.logEvent("약관동의", "전체동의", "")
                    binding.chkPrivacy.isChecked = true
                    binding.chkPrivacyBackground.isChecked = true
                    binding.chkTerms.isChecked = true
                    binding.chkTermsBackground.isChecked = true
                }
                com.melmero.smartparcel.R.id.frame_terms, com.melmero.smartparcel.R.id.frame_privacy -> {
                    val bWebViewTerms = com.melmero.smartparcel.R.id.frame_terms == id

                    // A new WebView is made for each tap and lives inside the dialog it is shown
                    // in.
                    val wvPop = WebView(this)
                    wvPop.webChromeClient = WebChromeClient()
                    wvPop.isHorizontalScrollBarEnabled = false
                    val webSettings: WebSettings = wvPop.getSettings()
                    webSettings.javaScriptEnabled = true;
                    webSettings.domStorageEnabled = true

                    // Every navigation is loaded in the same view and reported as handled, so
                    // links stay inside the dialog.
                    wvPop.setWebViewClient(object : WebViewClient() {
                        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                            view?.loadUrl(url ?: "")

                            return true
                        }
                    })
                    // Uses the configured link, or a fixed default when WebLinksConfig has no
                    // instance or the value is null.
                    val url: String = if (bWebViewTerms) {
                        WebLinksConfig.getInstance()?.smartParcelServiceTermOfUseUrl ?: "https://terms.example/st/terms1"
                    } else {
                        WebLinksConfig.getInstance()?.smartParcelAgreePrivacyPolicyUrl ?: "https://terms.example/st/privacy1"
                    }
                    wvPop.loadUrl(url)

                    val title: String = if (bWebViewTerms) {
                        getString(com.melmero.smartparcel.R.string.terms)
                    } else {
                        getString(com.melmero.smartparcel.R.string.privacy)
                    }

                    val builder = AlertDialog.Builder(this).apply {
                        setTitle(title)
                        setView(wvPop)
                        setPositiveButton(getString(com.melmero.smartparcel.R.string.close), null)
                    }

                    // The dialog's views exist only after show(), so the styling below follows it;
                    // each lookup uses ?. because a dialog built with setView may have no message
                    // view.
                    val dialog = builder.show()

                    val keyColor = ContextCompat.getColor(this, R.color.color_dark_keycolor)

                    dialog.findViewById<TextView>(android.R.id.message)?.apply {
                        typeface = CommonFunction.getFontNomal(this@NewParcelTerm)
                    }
                    dialog.findViewById<TextView>(android.R.id.message)?.apply {
                        // Adds 6 sp of extra spacing: with a scaledDensity of 3 this is 18 px per
                        // line.
                        setLineSpacing(6 * this@NewParcelTerm.resources.displayMetrics.scaledDensity, 1f)
                    }

                    // button1 is the positive Close button.
                    dialog.findViewById<TextView>(android.R.id.button1)?.apply {
                        typeface = CommonFunction.getFontNomal(this@NewParcelTerm)
                    }

                    dialog.findViewById<TextView>(android.R.id.button1)?.apply {
                        setTextColor(keyColor)
                    }
                }
            }
        }
    }

    /**
     * Delegates to the lazies above, so the first read in onCreate builds each callback and every
     * later read returns that same instance.
     */
    private val invokedCallback by backInvokedCallbackLazy
    private val backPressCallback by backPressCallbackLazy

    /**
     * Both back paths end here.
     */
    override fun activityFinish() {
        finish()
    }

    /**
     * Supplies the activity itself wherever TermsView is asked for a Context.
     */
    override fun getContext(): Context {
        return this
    }

    /**
     * onCreate calls this only when the splash flag is unset.
     */
    fun publishSplashFinish(){
        RxBus.publish(RxEvent.SplashFinsih(true))
    }
}
