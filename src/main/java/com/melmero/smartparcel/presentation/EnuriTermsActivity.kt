/*
 * Shows an agreement screen whose heading text starts with a tappable, colored range that opens
 * the terms page in a WebView inside a dialog. Tapping the agree button publishes EnuriTermsFinish
 * on RxBus and closes the screen. Back gestures, the back button and the toolbar up arrow all go
 * through finishWithisRecommend. When the launching intent set isRecommend, that method publishes
 * GoTabFromRecommendActivity(0) before closing. onCreate registers the back callbacks, and
 * onDestroy removes the platform one from the matching SDK branch.
 */
package com.melmero.smartparcel.presentation

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import android.window.OnBackInvokedCallback
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.AppBarBinding
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.WebLinksConfig
import com.melmero.commonlibrary.presentation.NewBaseActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent

class EnuriTermsActivity : NewBaseActivity() {
    private lateinit var binding: AppBarBinding
    /**
     * Stays false until onCreate reads the "isRecommend" extra; it decides whether leaving the
     * screen also publishes a tab event.
     */
    private var isRecommend: Boolean = false

    private val TERMS = "에누리 e머니 연동 서비스 이용약관에 동의하시면\n'시작하기'를 눌러주세요."

    /**
     * Lazy, so onCreate registers and onDestroy unregisters the same instance; a new lambda would
     * not match the registered one.
     */
    private val invokedCallback: OnBackInvokedCallback by lazy {
        OnBackInvokedCallback {
            finishWithisRecommend()
        }
    }

    private val backPressedCallback: OnBackPressedCallback by lazy {
        // Passing true enables the callback from construction, so it takes every back press from
        // the dispatcher until it is removed.
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finishWithisRecommend()
            }
        }
    }

    /**
     * The event is published before finish, so subscribers receive it while this activity is still
     * closing.
     */
    private fun finishWithisRecommend() {
        if (isRecommend) {
            RxBus.publish(RxEvent.GoTabFromRecommendActivity(0))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_enuri_term)

        setToolbar(binding.toolbar) // 툴바 설정

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setTitle("e머니 연동하기")

        // The listener below acts only on a view whose id is btn_agree.
        binding.actionButton.setOnClickListener(onClickListener)

        // If the extra is absent it defaults to false, and leaving the screen then only calls
        // finish.
        isRecommend = intent.getBooleanExtra("isRecommend", false)

        // On API 33+ back is handled through OnBackInvokedDispatcher when the manifest sets
        // enableOnBackInvokedCallback, and on every version through OnBackPressedDispatcher.
        // onDestroy must remove the platform callback from the same branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                android.window.OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                invokedCallback
            )
        }
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        val spannableString = SpannableString(TERMS)
        // Each tap on characters 0 to 19 of TERMS builds a new WebView and a new dialog.
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val webView = WebView(this@EnuriTermsActivity)
                    webView.settings.javaScriptEnabled = true
                    // Uses the fixed address when the WebLinksConfig instance or its URL is null.
                    webView.loadUrl(WebLinksConfig.getInstance()?.getEmoneyTermOfUseUrl() ?: "http://www.terms.example/smart/?3")

                    val builder = AlertDialog.Builder(this@EnuriTermsActivity)
                    builder.setView(webView)
                    builder.setPositiveButton(getString(R.string.close), null)

                    // The lookups below follow show(), because the dialog's views exist only after
                    // it is shown; the ?. calls skip any view it lacks.
                    val dialog = builder.show()
                    val context: Context = this@EnuriTermsActivity

                    val color = ContextCompat.getColor(context, com.melmero.commonlibrary.R.color.color_dark_keycolor)
                    dialog.findViewById<TextView>(android.R.id.message)?.typeface = CommonFunction.getFontNomal(context)
                    // Converts 6 sp to pixels, so with a scaledDensity of 3.0 the extra spacing is
                    // 18 px; the multiplier of 1.0 keeps normal spacing.
                    dialog.findViewById<TextView>(android.R.id.message)?.setLineSpacing(6 * context.resources.displayMetrics.scaledDensity, 1.0f)
                    dialog.findViewById<TextView>(android.R.id.button1)?.typeface = CommonFunction.getFontNomal(context)
                    dialog.findViewById<TextView>(android.R.id.button1)?.setTextColor(color)
                }
            },
            0,
            19,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Colors the same 0 to 19 range as the clickable span, with flags set to 0.
        spannableString.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(
                    this,
                    com.melmero.commonlibrary.R.color.color_dark_keycolor
                )
            ), 0, 19, 0
        )

        // Without LinkMovementMethod the TextView never passes taps to the ClickableSpan.
        binding.titleText.movementMethod = LinkMovementMethod.getInstance()
        binding.titleText.text = spannableString

    }

    private var onClickListener = View.OnClickListener { view ->
        if (view != null) {
            if (view.id == R.id.btn_agree) {
                RxBus.publish(RxEvent.EnuriTermsFinish())
                finish()
            }
        }
    }

    override fun onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.unregisterOnBackInvokedCallback(invokedCallback)
        } else {
            backPressedCallback.remove()
        }
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                // Finishing here still falls through to super, whose result is returned.
                finishWithisRecommend()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
