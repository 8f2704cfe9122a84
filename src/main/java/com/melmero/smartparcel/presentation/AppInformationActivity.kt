/*
 * Shows the app version and four policy links, each opened in a WebView dialog, plus a shop terms
 * section that stays hidden until the view model reports agreement. onCreate builds the view
 * model, wires the views, attaches observers and then calls getHangrooTermAgree. That call runs a
 * two-step chain: isCustomer answers first, and when it is true, isAgreeUser is asked, whose
 * isAgree value stores the customer id and shows or hides the section. Two RxBus subscriptions,
 * disposed in onDestroy, show a failure snackbar or rerun the whole chain when the agreement
 * changes elsewhere.
 */
package com.melmero.smartparcel.presentation

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.ShopCategoryConfig
import com.melmero.commonlibrary.WebLinksConfig
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.data.HangrooDataRepository
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.shopping.presentation.hangroo.HangrooCustomerVm
import com.melmero.shopping.resolver.ShoppingCoreInfoWrapper
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.presentation.appinfo.HangrooWithdrawPopup

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import app.databinding.BaseTermsBinding

class AppInformationActivity: BaseActionBarActivity() {

    private lateinit var binding: BaseTermsBinding

    // 쇼핑다이어리 서비스 동의 상태 확인
    private var hangrooTermRefreshDisposable: Disposable? = null
    private var updateAgreeFailedDisposable: Disposable? = null

    private lateinit var viewModel: HangrooCustomerVm

    private var customerId = ""
    /**
     * Lazy, so CommonFunction is first read when getHangrooTermAgree runs inside onCreate, after
     * the activity's base context is attached.
     */
    private val userId: String by lazy { CommonFunction.getUserId(this) }
    private val phoneNo: String by lazy { CommonFunction.getPhoneNo(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, com.melmero.smartparcel.R.layout.activity_app_info)

        // Built by hand rather than through a provider, so each onCreate creates a fresh instance
        // and reruns the queries.
        viewModel = HangrooCustomerVm(
            ShopLoginUseCase(
                ShoppingDiaryManager.getAccountDBAdapter(),
                HangrooDataRepository(),
                ShoppingCoreInfoWrapper.getInstance(false),
                ShopCategoryConfig.getInstance(),
                ErrorRepository.getInstance(),
                AppPreferences(this)
            )
        )

        setToolbar(binding.viewToolbar)
        // supportActionBar is only non-null after setSupportActionBar, so setMyActionBar has to
        // come after it.
        setSupportActionBar(binding.viewToolbar)
        setMyActionBar(supportActionBar)

        initView()
        setObserver()

        getHangrooTermAgree()
    }


    private fun initView() {

        // 현재 앱 버전
        val version = com.melmero.smartparcel.util.CommonFunction.getApplicationVersion(this)
        binding.version.setText(version)

        binding.textTermsOfService.setOnClickListener(View.OnClickListener {

            // The fixed URL is a fallback; it is replaced only when both the WebLinksConfig
            // instance and its field are non-null, and the other three links follow the same
            // pattern.
            var url = "https://docs.example/st/terms1"
            WebLinksConfig.getInstance()?.smartParcelTermOfUseUrl?.let {
                url = it
            }

            showDialog("이용약관", url)
        })

        binding.textPrivacyPolicy.setOnClickListener(View.OnClickListener {

            var url = "https://docs.example/st/privacy1"
            WebLinksConfig.getInstance()?.smartParcelPrivacyPolicyUrl?.let {
                url = it
            }

            showDialog("개인정보처리방침", url)
        })

        binding.textTermsOfServiceShop.setOnClickListener(View.OnClickListener {

            var url = "https://terms.example/terms/shoppingDiaryTermOfUse.html"
            WebLinksConfig.getInstance()?.shoppingDiaryTermOfUseUrl?.let {
                url = it
            }
            showDialog("이용약관", url)
        })

        binding.textPrivacyPolicylShop.setOnClickListener(View.OnClickListener {

            var url = "https://terms.example/terms/shoppingDiaryPrivacyPolicy.html"
            WebLinksConfig.getInstance()?.shoppingDiaryPrivacyPolicyUrl?.let {
                url = it
            }
            showDialog("개인정보처리방침", url)
        })

        binding.textToHangroo.setOnClickListener {
            val intent = Intent(this@AppInformationActivity, HangrooWithdrawPopup::class.java)
            // Uses the same shop code literal as the customer and agreement queries.
            intent.putExtra("shopCode", "14")
            startActivity(intent)
        }

        // Hidden from the start, so the section stays invisible unless isAgree later emits a
        // non-empty value.
        binding.llShopTermOfServiceAndPolicy.visibility = View.GONE
    }

    private fun setObserver() {

        viewModel.apply {
            isCustomer.observe(this@AppInformationActivity) {
                // A false result issues no agreement query, so the section keeps whatever
                // visibility it already had.
                if (it) {
                    viewModel.isAgreeUser(it, "14", userId, phoneNo)
                }
            }

            isAgree.observe(this@AppInformationActivity) {
                    // The value is stored before the emptiness check, so an empty result is saved
                    // as well.
                    CommonFunction.setHangrooCustomerId(
                        this@AppInformationActivity,
                        it
                    )
                if (it.isNotEmpty()) {
                    // 이용약관 및 개인정보 처리방침 동의 완료시
                    // 쇼핑 다이어리 이용 정보 레이아웃 활성화
                    binding.llShopTermOfServiceAndPolicy.visibility = View.VISIBLE
                } else {
                    binding.llShopTermOfServiceAndPolicy.visibility = View.GONE
                }
            }
        }

        updateAgreeFailedDisposable = CommonRxBus.listen(CommonRxEvent.ShowFailedUpdateTermSnackbar::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // The message is errorMsg plus a fixed suffix; for errorMsg "X" the text becomes
                // "X." followed by a newline and the suffix.
                val snackbar: Snackbar = Snackbar.make(
                    binding.root,
                    it.errorMsg + ".\n잠시 후 다시 이용해주세요.",
                    Snackbar.LENGTH_SHORT,
                )

                // snackbar_text comes from the Material R imported above; the safe call skips the
                // font change if that view is absent.
                val textView = snackbar.view.findViewById<TextView>(R.id.snackbar_text)
                textView?.typeface = CommonFunction.getFontNomal(this)

                snackbar.show()
            }, {
                it.printStackTrace()
            })
        
        // 동의 상태 변경시 재확인
        hangrooTermRefreshDisposable = CommonRxBus.listen(CommonRxEvent.ReloadHangrooTerm::class.java)
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Reruns the full chain, so a withdrawal or new agreement updates the section
                // without reopening the screen.
                getHangrooTermAgree()
            }, {
                it.printStackTrace()
            })

    }

    /**
     * Builds a WebView with JavaScript and DOM storage on, loads the URL and places it in an
     * AlertDialog whose only button is a close button with no action.
     */
    private fun showDialog(title: String, url: String) {
        val wv = WebView(this)
        wv.webChromeClient = WebChromeClient()
        wv.isHorizontalScrollBarEnabled = false
        val ws = wv.settings
        ws.javaScriptEnabled = true
        ws.domStorageEnabled = true
        wv.webViewClient = object : WebViewClient() {
            // Returning true after loading the link here keeps every tapped link inside this
            // WebView, not in an outside browser; a null URL becomes an empty string.
            override fun shouldOverrideUrlLoading(v: WebView?, url: String?): Boolean {
                val webURL = url ?: ""
                v?.loadUrl(webURL)
                return true
            }
        }

        wv.loadUrl(url)

        val dlg: AlertDialog.Builder = AlertDialog.Builder(this)
        dlg.setTitle(title)
        dlg.setView(wv)
        dlg.setPositiveButton(getString(com.melmero.smartparcel.R.string.close), null)
        // Child views such as button1 exist only after show, so every lookup below runs on the
        // returned dialog.
        val alertDialog = dlg.show()
        val keyColor = ContextCompat.getColor(this, com.melmero.commonlibrary.R.color.color_dark_keycolor)
        alertDialog?.findViewById<TextView>(android.R.id.message)?.let { messageText ->
            messageText.typeface = CommonFunction.getFontNomal(this)
        }
        alertDialog?.findViewById<TextView>(android.R.id.message)?.let { messageText ->
            val spacingMultiplier = 6
            // Extra line spacing is 6 scaled pixels; with scaledDensity 3.0 that adds 18 px
            // between lines.
            val extraSpacingPx = spacingMultiplier * resources.displayMetrics.scaledDensity
            messageText.setLineSpacing(extraSpacingPx, 1f)
        }
        // button1 is the positive Close button, which gets the app font and then the key color.
        alertDialog?.findViewById<TextView>(android.R.id.button1)?.let { messageText ->
            messageText.typeface = CommonFunction.getFontNomal(this)
        }
        alertDialog?.findViewById<TextView>(android.R.id.button1)?.let { messageText ->
            messageText.setTextColor(keyColor)
        }
    }

    override fun onDestroy() {
        // Without disposal, bus events would keep calling into this destroyed activity and its
        // binding.
        updateAgreeFailedDisposable?.dispose()
        hangrooTermRefreshDisposable?.dispose()
        super.onDestroy()
    }

    private fun getHangrooTermAgree() {
        viewModel.isCustomer("14", userId, phoneNo)
    }
}
