/*
 * Runs the purchase-decision screen for one shipment and serves as the view side of
 * PurchaseDecisionContract. onCreate reads the invoice, carrier, shop and purchase list from the
 * intent, creates a PurchaseDecisionPresenter bound to this activity, and shows the presenter's
 * adapter in a list. The presenter then drives the screen through setProgressStatus, startProgress
 * and the show and hide calls. A single RxJava interval, kept in disposable, moves a 280-step
 * progress bar forward and reports COMPLETED once it is full. Each status also sets a tag on
 * decisionButton, which later closes the screen or opens the shop web view, and most presses are
 * ignored while the loading view is visible.
 */
package com.melmero.shopping.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListDialogBaseBinding
import app.purchase.WebViewHolder
import com.melmero.shopping.R
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.ui.purchase.PurchaseDecisionContract
import com.melmero.shopping.ui.purchase.PurchaseDecisionPresenter
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PurchaseDecisionActivity : BaseActionBarActivity(), PurchaseDecisionContract.View {
    lateinit var binding: ListDialogBaseBinding
    /**
     * Holds the one running progress ticker. Each start method disposes the previous ticker first,
     * so only one interval moves the bar at a time.
     */
    private var disposable: Disposable? = null
    private var isTest = false
    lateinit var presenter: PurchaseDecisionContract.Presenter
    /**
     * Taken from the intent in onCreate and only forwarded unchanged to DialogPurchaseDecisions
     * from the info menu item.
     */
    private var purchaseList: ArrayList<String?>? = null
    /**
     * Created lazily so the callback exists only if the API 33 branch in onCreate registers it.
     */
    private val invokedCallback: OnBackInvokedCallback by lazy { OnBackInvokedCallback { backPressEvent() } }
    private val backPressedCallback by lazy {
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                backPressEvent()
            }
        }
    }

    /**
     * Shared by both back dispatchers and the home menu item. It does nothing while loading.
     * Otherwise it removes the activity from ShoppingDiaryManager and finishes with result code 1,
     * the same path decisionButton takes for tags 0 and 3.
     */
    private fun backPressEvent() {
        if (isLoading()) return
        ShoppingDiaryManager.removeActivity(this)
        setResult(1)
        finish()
    }

    override fun initProgress() {
        // 280 is the value startProgress checks before it reports COMPLETED, so these two numbers
        // must change together.
        binding!!.progressBar.max = 280
        binding!!.progressBar.progress = 0
    }

    override fun getContext(): Context = this

    override fun isLoading(): Boolean {
        // The loading view's visibility serves as the busy flag. LOGIN shows it, and
        // hideLottieView or showTestView2 hide it.
        return binding!!.loadingView!!.visibility == View.VISIBLE
    }

    override fun showLottieView() {
        // Subscribing to an empty Observable on the main-thread scheduler runs only the completion
        // block, on the main thread. This lets presenter calls made from other threads update
        // views. The same pattern is used in the next two methods and in setProgressStatus.
        Observable.empty<Any>().subscribeOn(AndroidSchedulers.mainThread()).subscribe({}, {}) {
            setProgressStatus(
                PurchaseDecisionContract.DecisionStatus.LOGIN)
        }
    }

    override fun hideLottieView() {
        Observable.empty<Any>().subscribeOn(AndroidSchedulers.mainThread()).subscribe({}, {}) {
            binding!!.webViewContainer!!.visibility = View.GONE
            binding!!.loadingView!!.visibility = View.GONE
        }
    }

    override fun hideBottomView() {
        Observable.empty<Any>().subscribeOn(AndroidSchedulers.mainThread()).subscribe({}, {}) {
            binding!!.bottomLayout!!.visibility = View.GONE
            binding!!.bottomButton!!.visibility = View.GONE
        }
    }

    override fun emptyLoginInfoDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(
            """
                현재 로그인이 되어있지 않습니다.
                쇼핑몰 로그인 후 다시 이용해주세요.
                """.trimIndent())
        builder.setPositiveButton("확인") { dialog, which -> }
        builder.show()
    }

    override fun showTestView(view: WebView) {
        showTestView2(view)
    }

    /**
     * The parameter is ignored. The presenter's own webView is moved into the container, and
     * nothing changes when that webView is null.
     */
    fun showTestView2(webView: WebView?) {
        if (presenter!!.webView != null) {
            binding!!.webViewContainer!!.removeAllViews()
            binding!!.webViewContainer!!.addView(presenter!!.webView)
            binding!!.loadingView!!.visibility = View.GONE
        }
    }

    /**
     * Shows the given WebView together with a text field in a dialog. Cancelling the dialog
     * finishes the whole activity.
     */
    override fun showCaptcha(webView: WebView?) {
        val dialogView = LayoutInflater.from(this).inflate(R.layout.confirm_view, null)
        val webViewContainer: ViewGroup = dialogView.findViewById<WebView>(R.id.c_webView)!!
        webViewContainer.removeAllViews()
        webViewContainer.addView(webView)
        val edit: EditText = dialogView.findViewById(R.id.c_edit)!!
        val btnRefresh = dialogView.findViewById<ImageView>(R.id.btn_refresh)!!
        val builder = AlertDialog.Builder(this, R.style.Dialog)
        builder.setView(dialogView)
        builder.setPositiveButton("확인", null)
        val dialog = builder.create()
        dialog.setOnCancelListener { finish() }
        dialog.show()
        // The click listener is attached after show() and replaces the default one, so an empty
        // entry leaves the dialog open. Only non-empty text reaches presenter.onCaptcha, and the
        // dialog closes after that.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            if (!TextUtils.isEmpty(edit.text.toString())) {
                presenter!!.onCaptcha(edit.text.toString())
                dialog.dismiss()
            }
        }
        btnRefresh.setOnClickListener {
            if (webView != null) {
                webView.reload()
            }
        }
    }

    override fun showErrorDialog(message: String) {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(message)
        builder.setPositiveButton(
            "1:1 문의하기"
        ) { _, _ -> ShoppingDiaryUtils.sendInquiryEmail(this@PurchaseDecisionActivity) }
        builder.setNegativeButton("확인") { _, _ -> }
        builder.show()
    }

    /**
     * Ticks once a second, and each tick adds 1. On the third tick (index 2, about two seconds
     * in), it switches to a 10 ms ticker, which fills the bar and reports COMPLETED. For example,
     * starting from 100, ticks 0 to 2 give 103, then the bar rises by about 100 per second.
     */
    private fun logoutProgress() {
        stopProgrss()
        disposable = Observable.interval(0, 1000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ aLong ->
                if (aLong != null) {
                    if (aLong == 2L) {
                        stopProgrss()
                        startProgress(0, 10)
                    }
                }
                // This runs for every tick, including tick 2 after the switch, so the disposed
                // ticker still adds its last step.
                binding!!.progressBar.progress = binding!!.progressBar.progress + 1
            }) { }
    }

    private fun stopProgrss() {
        if (disposable != null) {
            if (!disposable!!.isDisposed) {
                disposable!!.dispose()
            }
        }
    }

    /**
     * Adds 1 to the bar every time ms, with the first tick at once. With tag 1 it slows to a 1000
     * ms ticker at 40. For example, LOGINSUCCESS runs at 10 ms until 40, then at 1 per second,
     * which is about 240 seconds to reach 280 unless another status stops it first.
     */
    override fun startProgress(tag: Int, time: Long) {
        stopProgrss()
        disposable = Observable.interval(0, time, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ aLong ->
                if (tag == 1) {
                    if (binding!!.progressBar.progress == 40) {
                        // The restart uses tag 0, so the 40 check does not fire again. The current
                        // tick still adds 1 on the next line.
                        startProgress(0, 1000)
                    }
                }
                // The check runs before the increment. When the bar shows 280, COMPLETED is queued
                // to the main thread and then stops this ticker. The increment does not push past
                // max, because ProgressBar clamps progress to max.
                if (binding!!.progressBar.progress == 280) {
                    setProgressStatus(PurchaseDecisionContract.DecisionStatus.COMPLETED)
                }
                binding!!.progressBar.progress = binding!!.progressBar.progress + 1
            }) { }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val invoice = intent.getStringExtra("invoice")
        val parcelCompany = intent.getStringExtra("parcelCompany")
        val shopCompany = intent.getStringExtra("shopCompany")
        // May be null when the extra is absent. It is passed on unchanged.
        purchaseList = intent.getStringArrayListExtra("purchaseList")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_purchase_decision)
        binding!!.retry = false
        // The presenter is created after setContentView so it can call back into the binding.
        presenter = PurchaseDecisionPresenter(this)
        binding!!.titleText!!.text =
            String.format("%s / %s (운송장번호 %s)", shopCompany, parcelCompany, invoice)
        val toolbar = binding!!.toolbarInclude!!.toolbar
        setToolbar(toolbar)
        setSupportActionBar(toolbar)
        mActionBar = supportActionBar
        setMyActionBar(mActionBar)
        // API 33 and later also use the platform back dispatcher, which is called only when the
        // manifest sets enableOnBackInvokedCallback. Every version uses the AndroidX one. Both end
        // in backPressEvent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            onBackInvokedDispatcher.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                invokedCallback
            )
        }
        onBackPressedDispatcher.addCallback(this,backPressedCallback)
        binding!!.toolbarInclude!!.toolbar.background = ColorDrawable(Color.parseColor("#03A9F4"))
        initProgress()
        binding!!.recyclerView!!.layoutManager = LinearLayoutManager(this)
        // A missing invoice is passed as an empty string. A null adapter means nothing was found
        // to decide on. The error dialog is then shown, and the method returns before the list,
        // buttons and tags are set up.
        val adapter = presenter!!.getAdapter(invoice ?: "")
        if (adapter == null) {
            showErrorDialog("""
                구매확정할 상품을 찾을 수 없습니다.
                구매확정할 쇼핑몰의 주문내역을 재수집(배송목록에서 + 아이콘을 클릭하여 구매확정할 쇼핑몰을 클릭)해주세요.
                재수집 이후 문제해결이 되지 않는다면 고객센터로 문의를 부탁드립니다.
                빠르게 처리해드리겠습니다.
                """.trimIndent())
            return
        }
        binding!!.recyclerView!!.adapter = adapter
        binding!!.progressBar.isIndeterminate = false
        binding!!.backButton.setOnClickListener { if (!isLoading()) finish() }
        // The submit button starts disabled and grey. It becomes enabled only through
        // setEnableDecisionBtn(true).
        setEnableDecisionBtn(false)
        // The cast means this button works only with PurchaseDecisionPresenter, even though the
        // field is typed as the contract.
        binding!!.submitButton.setOnClickListener { if (!isLoading()) (presenter as PurchaseDecisionPresenter).doDecision() }
        binding!!.closeButton.setOnClickListener { if (!isLoading()) finish() }
        // The tag is set by setProgressStatus: 0 and 3 close, 1 and 2 open the shop web view
        binding!!.decisionButton.setOnClickListener { view ->
            val t = view.tag
            // view.tag is Any?, so these checks compare boxed Ints. A view with no tag set, which
            // happens before any status sets one, matches no branch and does nothing.
            if (t== 0 || t == 3) {
                ShoppingDiaryManager.removeActivity(this)
                setResult(1)
                finish()
            } else if (t == 1 || t == 2) {
                // The web view is handed over through the WebViewHolder singleton, not through the
                // Intent, and PurchaseDecisionWebView is expected to read it from there.
                WebViewHolder.getInstance().setWebView(presenter!!.webView)
                startActivity(Intent(this, PurchaseDecisionWebView::class.java))
            }
        }
    }

    /**
     * Every status sets the title, the message and the fade-in in one main-thread block. The title
     * defaults to the confirm text, and most branches clear it. COMPLETED and ALREADYDECISION keep
     * that default. Any status not listed falls to else, which gives an empty title and message.
     */
    override fun setProgressStatus(decisionStatus: PurchaseDecisionContract.DecisionStatus) {
        val fadeIn: Animation =
            AnimationUtils.loadAnimation(this, R.anim.shop_anim_fadein)
        Observable.empty<Any>().subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({ o -> }, { throwable -> }) {
                var message = ""
                var title = "확인"
                when (decisionStatus) {
                    PurchaseDecisionContract.DecisionStatus.LOGIN -> {
                        // LOGIN restarts the slow one-per-second ticker and brings back the
                        // loading view. This is why isLoading() becomes true and blocks input from
                        // this point.
                        startProgress(0, 1000)
                        binding?.statusIcon?.visibility = View.GONE
                        binding?.statusGroup?.visibility = View.GONE
                        binding?.webViewContainer?.visibility = View.GONE
                        binding?.loadingView?.visibility = View.VISIBLE
                        message = "구매확정을 위해 쇼핑몰에 로그인을 합니다."
                        title = ""
                    }
                    PurchaseDecisionContract.DecisionStatus.LOGINSUCCESS -> {
                        // Tag 1 makes the bar run fast to 40 and then slow down, as described at
                        // startProgress.
                        startProgress(1, 10)
                        message = "로그인 성공 후, 구매확정 처리를 진행중입니\n다."
                        title = ""
                    }
                    PurchaseDecisionContract.DecisionStatus.LOGOUT -> {
                        logoutProgress()
                        message = "안전하게 로그아웃 합니다."
                        title = ""
                    }
                    PurchaseDecisionContract.DecisionStatus.LOGINFAILED -> {
                        stopProgrss()
                        binding?.webViewContainer?.visibility = View.GONE
                        binding?.progressLabel?.visibility = View.INVISIBLE
                        binding?.statusIcon?.visibility = View.VISIBLE
                        binding?.statusIcon?.setImageResource(R.drawable.ic_error)
                        binding?.statusGroup?.visibility = View.VISIBLE
                        binding?.retry = true
                        // Tag 2 makes decisionButton open the shop web view, as tag 1 does for
                        // FAILED.
                        binding?.decisionButton?.tag = 2
                        title = "로그인 웹 테스트"
                        message = "아이디 혹은 비밀번호가 정확하지 않아, 로그\n인에실패하였습니다."
                    }
                    PurchaseDecisionContract.DecisionStatus.FAILED -> {
                        stopProgrss()
                        binding?.webViewContainer?.visibility = View.GONE
                        binding?.progressLabel?.visibility = View.INVISIBLE
                        binding?.statusIcon?.visibility = View.VISIBLE
                        binding?.statusGroup?.visibility = View.VISIBLE
                        binding?.retry = true
                        binding?.decisionButton?.tag = 1
                        binding?.statusIcon?.setImageResource(R.drawable.ic_warning)
                        title = "쇼핑몰에서 직접하기"
                        message = "죄송합니다. 문제가 발생하여 해당 작업을 완\n료할수 없습니다."
                    }
                    PurchaseDecisionContract.DecisionStatus.COMPLETED -> {
                        stopProgrss()
                        binding?.statusGroup?.visibility= View.VISIBLE
                        binding?.closeButton?.visibility = View.GONE
                        binding?.progressLabel?.visibility = View.INVISIBLE
                        binding?.statusIcon?.visibility = View.VISIBLE
                        binding?.statusIcon?.setImageResource(R.drawable.ic_success)
                        // Tag 3 makes decisionButton finish with result 1. The close button is
                        // hidden, so that finish is the only way out other than back.
                        binding?.decisionButton?.tag= 3
                        message = "구매확정이 완료되었습니다."
                    }
                    PurchaseDecisionContract.DecisionStatus.ALREADYDECISION -> {
                        stopProgrss()
                        // This branch uses !! where the others use ?., so it throws if any of
                        // these views is null.
                        binding!!.webViewContainer!!.visibility= View.GONE
                        binding!!.progressLabel!!.visibility= View.INVISIBLE
                        binding!!.statusIcon!!.visibility= View.VISIBLE
                        binding!!.statusGroup!!.visibility =View.VISIBLE
                        binding!!.retry = true
                        binding!!.closeButton!!.visibility= View.GONE

                        // Tag 0 also finishes with result 1, the same as COMPLETED.
                        binding!!.decisionButton!!.tag = 0
                        binding!!.statusIcon!!.setImageResource(R.drawable.ic_box)
                        message = "이미 구매확정 된 상품입니다."
                    }
                    else -> {
                        title = ""
                    }
                }
                binding!!.statusTitle!!.text = title
                binding!!.statusMessage!!.text = message
                // All three views share one Animation instance loaded above, so they fade in
                // together.
                binding!!.statusMessage!!.animation = fadeIn
                binding!!.statusGroup!!.animation = fadeIn
                binding!!.statusIcon!!.animation = fadeIn
            }
    }

    override fun setEnableDecisionBtn(enable: Boolean) {
        // Enabled and disabled states differ only by background colour, and the enabled colour
        // matches the toolbar.
        binding!!.submitButton.isEnabled = enable
        if (enable)
            binding!!.submitButton.setBackgroundColor(Color.parseColor("#03a9f4"))
        else
            binding!!.submitButton.setBackgroundColor(Color.parseColor("#aaaaaa"))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // When isTest is set, any menu item only shows the presenter's web view and returns false,
        // which skips the loading check and the items below.
        if (isTest) {
            showTestView2(null)
            return false
        }
        // Returning false here also skips the superclass handling, so menu presses do nothing
        // while loading.
        if (isLoading()) return false
        val id = item.itemId
        when (id) {
            R.id.show_info -> {
                val intent = Intent(this, DialogPurchaseDecisions::class.java)
                intent.putStringArrayListExtra("purchaseList", purchaseList)
                startActivity(intent)
            }
            android.R.id.home -> backPressEvent()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.shop_menu_decision, menu)
        return true
    }

    override fun onDestroy() {
        // Stopping the ticker here keeps interval callbacks from touching the binding after the
        // activity is destroyed.
        stopProgrss()
        super.onDestroy()
    }
}
