/*
 * Shows a reservation guide page in a WebView and lets the user confirm it. onCreate reads the
 * intent extras, then asks getRequestCompany which guide applies. Codes 1 and 2 set isHJ; any
 * other code hides the layout and shows a dialog that closes the screen. webViewSetting loads the
 * url extra or, when it is empty, the guide link picked by isHJ, and its client shows the confirm
 * bar only after a page loads without a main frame error. Confirming opens the apply form with any
 * request model, or just closes when this screen was opened from that form.
 */
package com.melmero.parcelrequest.presentation

import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.WebLinksConfig
import com.melmero.log.SLog
import com.melmero.parcelrequest.databinding.ActivityReserveGuideBinding
import com.melmero.parcelrequest.domain.model.ReserveRequestModel
import com.melmero.parcelrequest.presentation.applyform.ReserveApplyFormActivity

class ReserveGuideActivity : AppCompatActivity() {
    private lateinit var binding: ActivityReserveGuideBinding
    /**
     * When true, confirming only closes this screen and does not start a new apply form.
     */
    private var fromApplyActivity = false
    // 선택된 업체가 한진인지에 따라 결정됨
    private var isHJ = false
    // 외부 호출에서 들어오는 big 제목
    private var bigTitle = ""

    /**
     * This dialog cannot be cancelled, so its confirm button, which finishes the activity, is the
     * only way out.
     */
    private fun showNoCompanyErrorDialog() {
        val builder = AlertDialog.Builder(this)
                .setMessage(getString(R.string.info_is_null))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.positive_btn_confirm),
                    DialogInterface.OnClickListener { _, _ -> finish() })
        // The message and button views exist only after show(), so they are styled afterwards;
        // both lookups may return null, and then that styling is skipped.
        val alert = builder.show()

        val positiveButtonColor: Int = ContextCompat.getColor(this, R.color.color_dark_keycolor)
        val messageText = alert.findViewById<View>(android.R.id.message) as TextView?
        messageText?.typeface = CommonFunction.getFontNomal(this)
        // Converts 6 sp of extra line spacing to pixels; at a scaledDensity of 3 that is 18 px.
        messageText?.setLineSpacing(6 * resources.displayMetrics.scaledDensity, 1f)
        val btnPositive = alert.findViewById<View>(android.R.id.button1) as TextView?
        btnPositive?.typeface = CommonFunction.getFontNomal(this)
        btnPositive?.setTextColor(positiveButtonColor)
    }

    private fun webViewSetting() {
        binding.webView.settings.apply {
            javaScriptEnabled = true
            allowContentAccess = true
            allowFileAccess = true
            loadsImagesAutomatically = true
            domStorageEnabled = true
        }
        binding.webView.webChromeClient = WebChromeClient()

        binding.webView.webViewClient = object: WebViewClient() {
            // Once set, this is never reset, so the error page and any later page keep the confirm
            // bar hidden.
            private var mainFrameFailed = false

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The confirm bar stays hidden until a page finishes loading without a main frame
                // error, so the user cannot confirm a blank view or the error page.
                if (!mainFrameFailed) {
                    binding.layoutConfirm.visibility = View.VISIBLE
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Main frame network failures swap in the bundled error page and hide the confirm bar.
                if (request?.isForMainFrame != true) return
                mainFrameFailed = true
                binding.webView.loadUrl("file:///android_asset/errorPage.html")
                binding.layoutConfirm.visibility = View.GONE
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                SLog.e("ReserveGuide http code: ${errorResponse?.statusCode}")
            }
        }

        // A missing or empty url extra falls back to the configured link for isHJ, so isHJ must
        // already be set; if the config or link is null, an empty string is loaded.
        val url = intent?.getStringExtra("url") ?: ""
        val requestUrl = url.ifEmpty {
            if(isHJ) {
                WebLinksConfig.getInstance()?.parcelRequestHanJinGuideUrl ?: ""
            }else {
                WebLinksConfig.getInstance()?.parcelRequestCUGuideUrl ?: ""
            }
        }
        binding.webView.loadUrl(requestUrl)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.melmero.parcelrequest.R.layout.activity_reserve_guide)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayUseLogoEnabled(false)
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setIcon(ColorDrawable(ContextCompat.getColor(this@ReserveGuideActivity, android.R.color.transparent)))
        }

        // The company check below overrides the isHJ extra whenever the screen goes on.
        fromApplyActivity = intent?.getBooleanExtra("fromApply", false) ?: false
        isHJ = intent?.getBooleanExtra("isHJ", false) ?: false
        bigTitle = intent?.getStringExtra("title") ?: ""
        // 1: 한진, 2: CU, 그 외는 업체 정보 없음
        when(com.melmero.parcelrequest.util.CommonFunction.getRequestCompany()){
            1 -> {
                isHJ = true
            }
            2 -> {
                isHJ = false
            }
            else -> {
                // Returning here skips the title and WebView setup, so only the dialog is shown.
                binding.root.visibility = View.GONE
                showNoCompanyErrorDialog()
                return
            }
        }
        // A title extra wins; otherwise the terms title follows isHJ.
        val title = bigTitle.ifEmpty { if(isHJ) getString(R.string.hanjin_terms_title) else getString(R.string.cu_terms_title) }
        setTitle(title)
        webViewSetting()


        binding.btnConfirm.setOnClickListener {
            if(!fromApplyActivity){
                val intent = Intent(this, ReserveApplyFormActivity::class.java)
                // From API 33 the typed getParcelableExtra is used; older versions need the
                // deprecated untyped form.
                val requestData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    this.intent?.getParcelableExtra("requestModel", ReserveRequestModel::class.java)
                }else{
                    @Suppress("DEPRECATION")
                    this.intent?.getParcelableExtra<ReserveRequestModel>("requestModel")
                }
                // With a request model, the form receives it together with isCopy; without one,
                // the form opens with no extras.
                if(requestData != null){
                    intent.putExtra("isCopy", true)
                    intent.putExtra("requestModel", requestData)
                }
                startActivity(intent)
            }
            // The guide closes in both cases, so pressing back from the form does not return here.
            finish()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow finishes the screen, but the item is still passed to the superclass and
            // its result is returned.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
