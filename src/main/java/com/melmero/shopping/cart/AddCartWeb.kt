/*
 * Drives a WebView through a shop login and then loads each basket item's landing page in turn,
 * running a rule-supplied script that adds the item to the cart. init stores the inputs, builds
 * the Chameleon web view and starts the flow on the main thread. On login success, the listener
 * installs the JavaScript bridge, the alert handler and the page client, then starts the item loop
 * with goToProductUrl. Each finished page runs the addBasket script. The item's outcome comes from
 * the bridge, from an alert matched against success and failure text lists, or from a 20-second
 * timer, and ends in onSuccess or onFailed, which count it, report it and advance. Past the last
 * item, onCompleted reports the totals and disposes the shared subscriptions.
 */
package com.melmero.shopping.cart

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.melmero.commonlibrary.CommonFunction
import com.melmero.log.SLog
import com.melmero.shopping.chameleon.Chameleon
import com.melmero.shopping.chameleon.ChameleonClient
import com.melmero.shopping.chameleon.ChameleonFactory
import com.melmero.shopping.chameleon.listener.ChameleonListener
import com.melmero.shopping.chameleon.model.DecisionLog
import com.melmero.shopping.chameleon.model.LoginRuleInfo
import com.melmero.shopping.chameleon.utils.ChameleonApiHelper
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.model.LoginInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import addcart.AddCartListener

class AddCartWeb {

    private var context: Context? = null
    /**
     * Holds main-thread subscriptions and is disposed in onCompleted. Once disposed, anything
     * added is disposed at once, so the object cannot run another pass.
     */
    private val compositeDisposable = CompositeDisposable()
    internal lateinit var chameleon: Chameleon
    private lateinit var listener: AddCartListener
    /**
     * successCount and failedCount get exactly one increment per item outcome and are passed to
     * the listener in onCompleted.
     */
    private var successCount = 0
    private var failedCount = 0
    /**
     * Starts at -1 because goToProductUrl increments it before loading, so the first item loaded
     * is index 0.
     */
    private var currentPosition = -1
    /**
     * Set once when the flow starts in init, and sent as the start time of the login report and of
     * every per-item report.
     */
    private var startDate: String? = null

    private var basketArray: List<BasketData>? = null
    private lateinit var loginInfo: LoginInfo
    private var chameleonApiHelper: ChameleonApiHelper? = null
    private var userId: String? = null
    /**
     * Holds only the latest item timer. cancelTimeOut disposes this one reference.
     */
    private var timeoutDisposable: Disposable? = null
    private var isSmartDebug = true

    /**
     * Stops the pending timer so an item that already reported cannot later be failed a second
     * time with "st_timeout". A null or already-disposed timer is ignored.
     */
    private fun cancelTimeOut() {
        SLog.e("++cancelTimeOut++")
        DecisionLog.log.add("++cancelTimeOut++")
        timeoutDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    private fun initTimeOut() {
        SLog.e("++initTimeOut++")
        DecisionLog.log.add("++initTimeOut++")
        // Fires after 20000 ms on the main thread and fails the current item with an empty url,
        // which moves on to the next item. It is not added to compositeDisposable, so only
        // cancelTimeOut stops it.
        timeoutDisposable = Completable
            .timer(20000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                onFailed("", "st_timeout")
            }
    }

    /**
     * Reached from the timer, the page bridge and matched failure alerts. The steps run in order:
     * cancel the timer, report "N", count the failure, advance to the next item.
     */
    internal fun onFailed(url: String, msg: String) {
        SLog.e("++onFailed++")
        SLog.e("msg : " + msg)
        DecisionLog.log.add("++onFailed++")
        DecisionLog.log.add("url : " + url)
        DecisionLog.log.add("msg : " + msg)
        cancelTimeOut()
        // Reporting is skipped while the helper is null, which is the case before init.
        chameleonApiHelper?.let {
            it.crawlerResultMart(
                loginInfo.shopDiaryCompany?.code,
                userId,
                "N",
                startDate,
                CommonFunction.getCurrentDate("yyyy-MM-dd HH:mm:ss.SSS"),
                ""
            )
        }
        failedCount++
        goToProductUrl()
    }

    /**
     * Mirrors onFailed but counts a success and reports "Y". It is reached from the bridge and
     * from matched success alerts.
     */
    internal fun onSuccess(url: String, msg: String) {
        SLog.e("++onSuccess++")
        SLog.e("msg : " + msg)
        DecisionLog.log.add("++onSuccess++")
        DecisionLog.log.add("url : " + url)
        DecisionLog.log.add("msg : " + msg)
        cancelTimeOut()
        successCount++
        chameleonApiHelper?.let {
            it.crawlerResultMart(
                loginInfo.shopDiaryCompany?.code,
                userId,
                "Y",
                startDate,
                CommonFunction.getCurrentDate("yyyy-MM-dd HH:mm:ss.SSS"),
                ""
            )
        }
        goToProductUrl()
    }

    // 상품페이지 이동
    fun goToProductUrl() {
        SLog.e("++goToProductUrl++")
        DecisionLog.log.add("++goToProductUrl++")
        // With three items, positions 0, 1 and 2 load one after another. After the third result,
        // nextIndex is 3, which is at least the size of 3, so onCompleted runs. An empty or null
        // list completes at once with 0 and 0.
        val nextIndex = currentPosition + 1
        if (nextIndex >= (basketArray?.size ?: 0)) { // 다 끝냄
            onCompleted()
        } else {
            // The timer starts before the load, so a page that never finishes or never reports
            // still yields a failure after 20 seconds.
            initTimeOut()
            currentPosition++

            val basketData = basketArray?.get(currentPosition)
            basketData?.let { data ->
                DecisionLog.log.add("basketData : " + data)
                // Posts the load to the main thread. A null land_url loads an empty string. Errors
                // are ignored, and this subscription is not tracked by compositeDisposable.
                Observable
                    .just(data.land_url ?: "")
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        data.let { info ->
                            val p = currentPosition + 1
                            listener.onAddCartProcess("$p. ${info.goods_nm ?: ""}")
                        }

                        DecisionLog.log.add("load start : " + it)
                        // Once AddCartClient is installed, this load leads to onPageFinished,
                        // which injects the add-basket script.
                        chameleon.getWebView().loadUrl(it)
                    }, {

                    }, {

                    })
            }

        }

    }

    // 완전히 로딩된 후 이벤트 발생
    inner class AddCartClient : ChameleonClient() {
        /**
         * Runs the add-basket script after every finished page through a tracked main-thread
         * subscription. The script runs on whatever page just finished, not only on the item's
         * landing URL.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            SLog.e("onPageFinished url : " + url)
            DecisionLog.log.add("onPageFinished url : " + url)
            // Observable.empty completes at once, so only the completion lambda does work. After
            // onCompleted has disposed the composite, this subscription is disposed when added and
            // addCart does not run.
            compositeDisposable.add(Observable
                .empty<String>()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {

                }, {
                    addCart(view)
                })
            )
        }

        // 로딩 시작될때 이벤트 발생
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            SLog.e("onPageStarted url : " + url)
            DecisionLog.log.add("onPageStarted url : " + url)
        }
    }

    /**
     * Evaluates the rule's addBasket script, or an empty script when it is null. The evaluation
     * result is ignored, because the outcome arrives through the bridge, an alert or the timer.
     */
    fun addCart(webView: WebView) {
        DecisionLog.log.add("++addCart strat++")
        val script = chameleon.getLoginRuleInfo().addBasket ?: ""
        SLog.d(script)
        webView.evaluateJavascript(script) {

        }

    }

    /**
     * doCaptcha hands the image to Chameleon on the main thread, using an empty observable's
     * completion the same way doLogin does.
     */
    fun doCaptcha(image: String) {
        compositeDisposable.add(Observable
            .empty<String>()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {

            }, {
                chameleon.onCaptcha(image)
            })
        )
    }

    fun doLogin() {
        compositeDisposable.add(Observable
            .empty<String>()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {

            }, {
                chameleon.onLogin()
            })
        )

    }

    /**
     * Must run before any other method, because listener and loginInfo are lateinit and the
     * Chameleon callbacks read loginInfo and userId. userId falls back to an empty string when no
     * "USERID" is stored.
     */
    fun init(
        context: Context,
        info: LoginInfo,
        listener: AddCartListener,
        basketArr: List<BasketData>
    ) {
        this.context = context
        this.loginInfo = info
        this.basketArray = basketArr
        this.listener = listener

        chameleonApiHelper = ChameleonApiHelper()
        userId = AppPreferences(context).getString("USERID", "")
        SLog.e("userid : " + userId)

        chameleon = ChameleonFactory
            .getChameleonWebView(context, loginInfo, AddCartChameleonWebListener())
        // A fresh, non-focusable WebView is given to Chameleon. The bridge and the clients are
        // attached to it later in setCartWebViewSetting.
        val webView = WebView(context)
        webView.isFocusable = false
        chameleon.setWebView(webView)

        DecisionLog.close()
        DecisionLog.log.add("++AddCartWeb init++")
        compositeDisposable.add(Observable
            .empty<String>()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {

            }, {
                // startDate is taken right before chameleon.init, so it marks when the flow began.
                // Login outcomes come back through AddCartChameleonWebListener.
                startDate =
                    CommonFunction.getCurrentDate("yyyy-MM-dd HH:mm:ss.SSS")

                chameleon.init(null)
            })
        )
    }


    @SuppressLint("JavascriptInterface")
    fun setCartWebViewSetting() {
        compositeDisposable.add(Observable
            .empty<String>()
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {

            }, {
                chameleon.getWebView().addJavascriptInterface(AddCartInterface(), "addBasket")
                chameleon.getWebView().webChromeClient = object : WebChromeClient() {

                    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                        super.onConsoleMessage(consoleMessage)
                        SLog.e(consoleMessage.message())
                        // Returning false leaves default console handling in place after logging.
                        return false
                    }

                    override fun onJsAlert(
                        view: WebView?,
                        url: String?,
                        message: String?,
                        result: JsResult?
                    ): Boolean {
                        SLog.e("++onJsAlert++")
                        DecisionLog.log.add("++onJsAlert++")
                        DecisionLog.log.add("url : " + url)
                        DecisionLog.log.add("message : " + message)
                        SLog.e("url : " + url)
                        SLog.e("message : " + message)
                        // The alert text is checked against the success list first and then the
                        // failure list, and the first substring match decides. If the success list
                        // held "added", an alert "Item added" would count as a success, even if it
                        // also matched a failure entry.
                        val successList = chameleon.getLoginRuleInfo().basketSuccessList()
                        DecisionLog.log.add("succssList : " + successList)
                        successList?.let {
                            for (x in 0 until it.size) {
                                message?.let { msg ->
                                    if (msg.contains(it[x])) {
                                        // The alert is confirmed and the handler returns true, so
                                        // no dialog is shown and the page continues.
                                        result?.confirm()
                                        result?.cancel()
                                        onSuccess("", msg)
                                        return true
                                    }
                                }
                            }
                        }

                        val failList = chameleon.getLoginRuleInfo().basketFailedList()
                        DecisionLog.log.add("failList : " + failList)
                        failList?.let {
                            for (x in 0 until it.size) {
                                message?.let { msg ->
                                    if (msg.contains(it[x])) {
                                        result?.confirm()
                                        result?.cancel()
                                        onFailed("", msg)
                                        return true
                                    }
                                }
                            }
                        }

                        // An alert that matches neither list is dismissed without an outcome. The
                        // item then depends on the bridge or the 20-second timer.
                        result?.confirm()
                        result?.cancel()
                        return true
                    }
                }
                chameleon.getWebView().webViewClient = AddCartClient()            })
        )
    }

    /**
     * The listener gets the totals first. On the main thread, loading is then stopped, and the
     * completion disposes compositeDisposable, including this subscription, which ends all tracked
     * work for this object.
     */
    fun onCompleted() {
        listener.onCompleted(successCount, failedCount)
        DecisionLog.log.add("successCount : " + successCount)
        DecisionLog.log.add("failedCount : " + failedCount)
        compositeDisposable.add(Observable
            .just("")
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({
                chameleon.getWebView().stopLoading()
            }, {

            }, {
                if (!compositeDisposable.isDisposed) {
                    compositeDisposable.dispose()
                }
            })
        )

    }

    /**
     * Only valid after init has assigned chameleon.
     */
    fun getLoginRuleInfo(): LoginRuleInfo {
        return chameleon.getLoginRuleInfo()
    }

    inner class AddCartChameleonWebListener : ChameleonListener {

        // 로그인 성공
        override fun onLoginSuccess(msg: String?) {
            // onLoginSuccess reports the login as "Y", notifies the caller, and posts the WebView
            // setup before goToProductUrl posts the first load. Both go to the main thread in that
            // order, so the bridge and client are in place for the first page.
            chameleonApiHelper?.let {
                it.sendSmartLoginResult(
                    loginInfo.shopDiaryCompany?.code,
                    userId,
                    "Y",
                    startDate,
                    CommonFunction.getCurrentDate("yyyy-MM-dd HH:mm:ss.SSS"),
                    ""
                )
            }
            listener.onLoginSuccess()
            setCartWebViewSetting()
            goToProductUrl()
        }

        override fun onLoginFailedListener(msg: String?) {
        }

        // 로그인 실패
        override fun onLoginFailed(msg: String?) {
            // A failed login is reported as "N" with its message. The item loop never starts, so
            // onCompleted is not called.
            chameleonApiHelper?.let {
                it.sendSmartLoginResult(
                    loginInfo.shopDiaryCompany?.code,
                    userId,
                    "N",
                    startDate,
                    CommonFunction.getCurrentDate("yyyy-MM-dd HH:mm:ss.SSS"),
                    msg
                )
            }
            listener.onLoginFailed()
        }

        override fun onLoginFailedEnableClear(msg: String?) {
            // Reported and surfaced to the caller exactly like onLoginFailed.
            chameleonApiHelper?.let {
                it.sendSmartLoginResult(
                    loginInfo.shopDiaryCompany?.code,
                    userId,
                    "N",
                    startDate,
                    CommonFunction.getCurrentDate("yyyy-MM-dd HH:mm:ss.SSS"),
                    msg
                )
            }
            listener.onLoginFailed()

        }

        // 사용자에게 메시지를 전달 해야 하는 경우
        override fun onAlertToUser(msg: String?) {

        }

        override fun onCaptcha(webView: WebView?) {
            // Passes the captcha web view straight to the caller.
            listener.onCaptcha(webView)
        }

        override fun onGetLoginRuleFailed(msg: String?) {
            // A failure to get the login rules is reported as a failed login "N" before the caller
            // is told.
            chameleonApiHelper?.let {
                it.sendSmartLoginResult(
                    loginInfo.shopDiaryCompany?.code,
                    userId,
                    "N",
                    startDate,
                    CommonFunction.getCurrentDate("yyyy-MM-dd HH:mm:ss.SSS"),
                    msg
                )
            }
            listener.onLoginRuleFailed()
        }

        override fun onRequestPinCode() {
            chameleonApiHelper?.let {
                // A PIN request ends this login attempt as "N", with "PINCODE" as the reason.
                it.sendSmartLoginResult(
                    loginInfo.shopDiaryCompany?.code,
                    userId,
                    "N",
                    startDate,
                    CommonFunction.getCurrentDate("yyyy-MM-dd HH:mm:ss.SSS"),
                    "PINCODE"
                )
            }
            listener.onRequestPinCode()
        }

        override fun showCaptcha(
            id: String?,
            passwd: String?,
            url: String?,
            noClear: Boolean,
            addBasket: Boolean
        ) {
        }

        override fun onRequestPromotionPage(
            url: String?,
            price: String?,
            option: String?,
            payAmt: String?,
            isEvent: Boolean,
            bannerImg: String?,
            closePopup: String?,
            popupTodayNonOpen: Boolean
        ) {

        }

        override fun refreshCaptcha(captcha: String?, shopCode: String?) {

        }

        override fun onCaptcha(captcha: String?, shopCode: String?) {

        }

        override fun onReCaptcha(captcha: String?, shopCode: String?) {
        }

    }


    /**
     * Its methods are called from page script on a WebView background thread. onFailed and
     * onSuccess forward to the outer methods, whose next page load is still posted to the main
     * thread.
     */
    inner class AddCartInterface {

        @JavascriptInterface
        fun sendLog(url: String, msg: String) {
            // sendLog writes only to SLog, not to DecisionLog.
            SLog.e("sendLog url : " + url)
            SLog.e("sendLog msg : " + msg)
        }

        @JavascriptInterface
        fun onFailed(url: String, msg: String) {
            this@AddCartWeb.onFailed(url, msg)
        }

        @JavascriptInterface
        fun onSuccess(url: String, msg: String) {
            this@AddCartWeb.onSuccess(url, msg)
        }

    }
}
