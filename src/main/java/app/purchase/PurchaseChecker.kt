/*
 * Drives an automated purchase confirmation in a hidden WebView. start with arguments creates the
 * Chameleon instance and its WebView, and start without arguments triggers its login. A login
 * success starts a four-minute timeout and walks the purchase URLs one by one. For each URL, the
 * page client waits for the page to finish, then injects the login rule's purchaseConfirm script
 * filled with that URL and its purchase info strings. The script reports back through the
 * PurchaseConfirm JavaScript bridge, whose callbacks notify the PurchaseConfirmListener and load
 * the next URL until the list runs out and onFinished fires. The two start methods must run in
 * that order, since the second uses the chameleon field the first sets.
 */
package app.purchase

import android.content.Context
import android.graphics.Bitmap
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.http.UserApiRepository
import com.melmero.commonlibrary.usecase.UserApiUseCase
import com.melmero.log.SLog
import com.melmero.shopping.chameleon.Chameleon
import com.melmero.shopping.chameleon.ChameleonClient
import com.melmero.shopping.chameleon.ChameleonFactory
import com.melmero.shopping.chameleon.listener.ChameleonListener
import com.melmero.shopping.chameleon.model.DecisionLog
import com.melmero.shopping.chameleon.model.LoginRuleInfo
import com.melmero.shopping.chameleon.utils.ChameleonApiHelper
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.model.LoginInfo
import com.melmero.shopping.utils.ShoppingDataLoader

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

import listener.PurchaseConfirmListener

class PurchaseChecker {
    private lateinit var chameleon: Chameleon
    /**
     * Purchase info strings keyed by purchase URL; its keys become purchaseUrls and each value is
     * serialized into the script injected for that URL.
     */
    private var purchaseInfoMap: Map<String, ArrayList<String>>?=null

    private var purchaseUrls: ArrayList<String>?=null
    private lateinit var context : Context
    /**
     * Set at the start of each loadPurchaseUrl call and sent as the start time by
     * sendPurchaseResult.
     */
    private var lastTimestamp : String? = null
    private var loginInfo: LoginInfo?=null
    private var finished: Boolean = false
    private var chameleonWebView: WebView? = null
    private lateinit var listener : PurchaseConfirmListener
    /**
     * True from the moment a script is injected until a bridge callback or captcha clears it, so
     * further onPageFinished calls in the same step do not inject again.
     */
    private var injectionDone: Boolean = false
    private lateinit var webView: WebView
    private var loginData: String? = null
    private var currentUrl: String? = null
    private var purchaseInfos: ArrayList<String>? = null
    private var successCount: Int = 0
    private var errorCount: Int = 0
    /**
     * Index of the URL being checked; starts at -1 so the first loadPurchaseUrl call, made from
     * onLoginSuccess, moves it to 0.
     */
    private var currentUrlPosition: Int = -1
    /**
     * Started on login success; disposed by fail, by reaching the end of the URL list and by
     * onNotAllExist, so it cannot fire after the run has ended.
     */
    private var timeoutDisposable: Disposable? = null

    private fun injectPurchaseConfirm(view: WebView) {
        var urlKey = purchaseUrls!![currentUrlPosition]

        purchaseInfos = purchaseInfoMap!![urlKey]

        // The run fails instead of injecting when the current URL has no entry in purchaseInfoMap
        // or the login rule has no purchaseConfirm script.
        if (purchaseInfos == null) {
            fail("purcaseInfoArray is null")
            return
        }


        val loginRuleInfo: LoginRuleInfo? = chameleon.loginRuleInfo

        val purchaseConfrimScript = if (loginRuleInfo == null)  null else loginRuleInfo.purchaseConfirm

        if (purchaseConfrimScript == null) {
            fail("purchaseConfrimScript is null")
            return
        }
        val purchaseConfirm =  chameleon.loginRuleInfo!!.purchaseConfirm!!
        // Build a JavaScript string array literal from the purchase infos
        var infoArray = "["
        // Each info is escaped and quoted, so the infos x and y"z yield ["x","y\"z"]; backslashes
        // are doubled before quotes are escaped, otherwise the backslash added before each quote
        // would itself be doubled.
        for (info: String in purchaseInfos!!) {
            SLog.e("info : $info")
            val info = info.replace("\\", "\\\\").replace("\"", "\\\"")
            if (infoArray.length > 1) {
                infoArray += ",\"${info}\""
            } else {
                infoArray += "\"${info}\""
            }
        }

        infoArray += "]"
        // The template receives currentUrl as the first format argument and the array literal as
        // the second.
        val script = String.format(purchaseConfirm, currentUrl!!, infoArray)
        DecisionLog.log.add("currentUrl : $currentUrl")
        DecisionLog.log.add("infoArray : $infoArray")
        // Set before evaluating so that a page load finishing while the script runs is ignored by
        // PurchasePageClient.
        injectionDone = true
        chameleonWebView?.evaluateJavascript(script, null)
    }

    private fun currentTimestamp(): String {
        val currentTimestamp = System.currentTimeMillis()
        val currentDate = Date(currentTimestamp)
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS")
        return formatter.format(currentDate)
    }

    /**
     * Writes 0 under the key "<shop code>_fail_count"; with no shop code the key becomes
     * null_fail_count.
     */
    private fun recordFailCount() {
        val shopCode = loginInfo?.shopDiaryCompany?.code
        val keyFormat = String.format("%s_fail_count", shopCode)
        AppPreferences(context).putInt(keyFormat, 0)
    }

    private fun loadPurchaseUrl(currentPosition: Int) {
        lastTimestamp = currentTimestamp()
        DecisionLog.log.add("currentPosition : $currentPosition")
        SLog.e("currentPosition : $currentPosition")
        if (purchaseInfoMap == null) {
            fail("purchaseInfoMap is null")
            return
        }

        // Advances one past the given position, so passing currentUrlPosition moves on to the next
        // URL.
        currentUrlPosition = currentPosition + 1

        // When no URL list exists, falls back to a one-entry list holding the login rule's
        // purchaseInfoUrl.
        if (purchaseUrls == null) {
            purchaseUrls = ArrayList()

            purchaseUrls!!.add(chameleon.loginRuleInfo?.purchaseInfoUrl!!)
        }

        DecisionLog.log.add("purchaseUrlArray : $purchaseUrls")
        DecisionLog.log.add("this.purchaseUrlArray!!.size : ${this.purchaseUrls!!.size}")
        SLog.e("purchaseUrlArray : $purchaseUrls")
        SLog.e("this.purchaseUrlArray!!.size : ${this.purchaseUrls!!.size}")

        // Past the last URL the run ends, and the timeout is disposed so it cannot call fail after
        // onFinished.
        if (currentUrlPosition >= this.purchaseUrls!!.size) {
            if (timeoutDisposable != null && !timeoutDisposable!!.isDisposed) {
                timeoutDisposable!!.dispose()
            }
            listener.onFinished()
            currentTimestamp()
            return
        }
        val url = purchaseUrls!![currentUrlPosition]
        currentUrl = url
        SLog.e("currentUrl : $currentUrl")

        // Observable.empty completes at once, and with subscribeOn the main thread the completion
        // block runs there; WebView calls need this because bridge callbacks arrive on another
        // thread.
        Observable.empty<Any>().subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {

            }, {
                // 주문정보확인 시작.
                chameleonWebView = chameleon.webView

                // The bridge is added and the clients replaced before each load, so the script's
                // PurchaseConfirm calls and the page-finished hook apply to this URL.
                chameleonWebView?.addJavascriptInterface(PurchaseConfirmBridge(), "PurchaseConfirm")

                chameleonWebView?.webViewClient = PurchasePageClient()

                chameleonWebView?.webChromeClient = object : WebChromeClient() {
                    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
                        super.onConsoleMessage(consoleMessage)
                        SLog.e(consoleMessage.message())
                        // Returning false leaves the default console handling in place.
                        return false
                    }
                }

                chameleonWebView?.loadUrl(url)
            })
    }

    /**
     * Returns the WebView used for purchase pages once loadPurchaseUrl has run, or the one
     * Chameleon holds before that.
     */
    fun getWebView(): WebView {
        return chameleonWebView ?: chameleon.webView
    }

    fun start(context: Context, info: LoginInfo, listener: PurchaseConfirmListener, purchaseInfomap: Map<String, ArrayList<String>>) {
        this.context = context
        this.loginInfo = info

        this.purchaseInfoMap = purchaseInfomap


        // The map's key order sets the order in which URLs are checked.
        this.purchaseUrls = ArrayList(this.purchaseInfoMap!!.keys)


        this.listener = listener


        // Query the registered shop ids for this device and phone number
        val adId = ShoppingDiaryUtils.getAdvertisingId(context)
        // Requests the shop ids for this advertising id and phone number; the request is
        // subscribed to on the main thread with no handlers.
        val userApiUseCase = UserApiUseCase(context, UserApiRepository())
        val disposable = userApiUseCase.getShopsId(adId, CommonFunction.getPhoneNo(context))
        disposable?.observeOn(AndroidSchedulers.mainThread())?.subscribe()


        // The event listener created here receives the login, captcha and rule-load results for
        // this checker.
        chameleon = ChameleonFactory.getChameleonWebView(context, loginInfo, ChameleonEventListener())
        // A new non-focusable WebView is handed to Chameleon; loadPurchaseUrl later uses whatever
        // chameleon.webView returns.
        webView = WebView(context)
        webView.isFocusable = false

        chameleon.setWebView(webView)

        Observable.empty<Any>().subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {

            }, {
                // init is posted to the main thread like the other WebView work here.
                chameleon.init(null)
            })


        ShoppingDataLoader(context)
    }


    inner class PurchasePageClient : ChameleonClient() {


        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            DecisionLog.log.add("onPageFinished url : $url")
            DecisionLog.log.add("onPageFinished isFinish : $finished")
            DecisionLog.log.add("onPageFinished injectionJS : ${injectionDone}")

            // Injection happens at most once per URL step, so the method returns early when
            // finished is set or a script is already in place.
            if (finished) {
                return
            }

            if (injectionDone) {
                return
            }

            SLog.e("onPageFinished url : $url")
            Observable.empty<Any>().subscribeOn(AndroidSchedulers.mainThread())
                .subscribe({

                }, {

                }, {

                    // Posted to the main thread because injectPurchaseConfirm calls
                    // evaluateJavascript.
                    injectPurchaseConfirm(view)
                })
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            SLog.e("onPageStarted url : $url")
            DecisionLog.log.add("onPageStarted url : $url")
        }
    }


    /**
     * Its methods are called from the injected script under the name PurchaseConfirm; every
     * outcome except onNotAllExist and sendLog advances to the next URL.
     */
    inner class PurchaseConfirmBridge {
        // 주문건 확인
        @JavascriptInterface
        fun onSuccess(url: String, message: String) {
            SLog.e("onSuccess url : $url")
            SLog.e("onSuccess : $message")
            DecisionLog.log.add("onSuccess url : $url")
            DecisionLog.log.add("onSuccess message : $message")
            listener.onSuccess(message)
            successCount += 1

             // Clearing injectionDone before loading lets onPageFinished inject the script for the
             // next URL.
             injectionDone = false
             loadPurchaseUrl(currentUrlPosition)
        }

        // 이미 확인한 (실패처리)
        @JavascriptInterface
        fun onAlreadyConfirm(url: String, message: String) {
            SLog.e("onAlreadyConfirm url : $url")
            SLog.e("onAlreadyConfirm : $message")
            DecisionLog.log.add("onAlreadyConfirm url : $url")
            DecisionLog.log.add("onAlreadyConfirm message : $message")
            listener.onAlreadyConfirm(message)
            // Counted as an error, like onFailed and onNotExist.
            errorCount += 1
            injectionDone = false
            loadPurchaseUrl(currentUrlPosition)
        }

        // 확인불가 (실패처리)
        @JavascriptInterface
        fun onFailed(url: String, message: String) {
            SLog.e("onFailed url : $url")
            SLog.e("onFailed : $message")
            DecisionLog.log.add("onFailed url : $url")
            DecisionLog.log.add("onFailed message : $message")
            listener.onFailed(message)
            errorCount += 1
            injectionDone = false
            loadPurchaseUrl(currentUrlPosition)
        }

        // 주문존재하지 않음 (실패처리)
        @JavascriptInterface
        fun onNotExist(url: String, message: String) {
            SLog.e("onNotExist url : $url")
            SLog.e("onNotExist : $message")
            DecisionLog.log.add("onNotExist url : $url")
            DecisionLog.log.add("onNotExist message : $message")
            errorCount += 1
            listener.onNotExist(message)
            injectionDone = false
            loadPurchaseUrl(currentUrlPosition)
        }

        // 모두 주문존재하지않음 (종료처리)
        @JavascriptInterface
        fun onNotAllExist(url: String, message: String) {
            SLog.e("onNotAllExist url : $url")
            SLog.e("onNotAllExist : $message")
            DecisionLog.log.add("onNotAllExist url : $url")
            DecisionLog.log.add("onNotAllExist message : $message")
            // Only stops the timeout; it neither loads another URL nor calls onFinished.
            listener.onAllNotExist(message)
            injectionDone = false
            if (timeoutDisposable != null && !timeoutDisposable!!.isDisposed) {
                timeoutDisposable!!.dispose()
            }
        }

        // 웹뷰에서 이벤트 발생 메시지 로그
        @JavascriptInterface
        fun sendLog(url: String, message: String) {
            DecisionLog.log.add("sendLog url : $url")
            DecisionLog.log.add("sendLog message : $message")
            SLog.e("url : $url")
            SLog.e("message : $message")
        }
    }


    inner class ChameleonEventListener : ChameleonListener {

        override fun onLoginSuccess(source: String?) {
            DecisionLog.close()
            DecisionLog.log.add("++onLoginSuccess++")
            // Fail the whole check if it has not finished within four minutes
            timeoutDisposable = Completable.timer(1000L * 60 * 4, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { fail("st_timeout") }
            // The raw source is kept in loginData.
            loginData = source
            recordFailCount()
            listener.onLoginSuccess()
            // On the first login currentUrlPosition is still -1, so the walk starts at the first
            // URL.
            loadPurchaseUrl(currentUrlPosition)
        }

        override fun onLoginFailed(loginRuleInfo: String?) {

            DecisionLog.log.add("onLoginFailed : $loginRuleInfo")
            SLog.e("onLoginFailed msg : $loginRuleInfo")
            listener.onLoginFailed()
        }

        override fun onGetLoginRuleFailed(msg: String?) {
            DecisionLog.log.add("onGetLoginRuleFailed : $msg")
            SLog.e("onGetLoginRuleFailed msg : $msg")
            listener.onLoginRuleFailed()
        }

        override fun onCaptcha(view: WebView?) {
            DecisionLog.log.add("++onCaptcha++")
            // A captcha interrupts the step, so injectionDone is cleared and the next finished
            // page load injects the script again.
            injectionDone = false
            listener.onCaptcha(view)
        }

        override fun onCaptcha(title: String?, src: String?) {
        }

        override fun showCaptcha(title: String?, src: String?, key: String?, encrypt: Boolean, join: Boolean) {
        }

        override fun refreshCaptcha(title: String?, src: String?) {
        }

        override fun onAlertToUser(msg: String?) {
        }

        override fun onReCaptcha(title: String?, src: String?) {
        }

        override fun onRequestPinCode() {
        }

        override fun onLoginFailedListener(msg: String?) {
        }

        override fun onRequestPromotionPage(title: String?, src: String?, key: String?, mid: String?, encrypt: Boolean, url: String?, enc: String?, join: Boolean) {
        }

        override fun onLoginFailedEnableClear(msg: String?) {
        }

    }

    fun setLog(msg: String) {
        DecisionLog.log.add("setLog msg : $msg")
    }

    /**
     * Needs the chameleon set by start(context, ...); onLogin is posted to the main thread.
     */
    fun start() {
        Observable.empty<Any>().subscribeOn(AndroidSchedulers.mainThread())
            .subscribe({

            }, {

            }, {
                chameleon.onLogin()
            })
    }

    fun submitCaptcha(captcha: String) {
        // Passes the captcha answer to Chameleon on the calling thread, without the main-thread
        // hop used elsewhere.
        chameleon.onCaptcha(captcha)
    }

    fun sendPurchaseResult(shopCode: String, status: String, endTime: String, errorMsg: String) {
        // Reports the run under the stored USERID, or an empty string if it is absent, with
        // lastTimestamp (the start of the latest URL step) as the start time.
        val userId = AppPreferences(context).getString("USERID", "")
        ChameleonApiHelper().sendPurchaseDecisionResult(shopCode, userId, status, lastTimestamp, endTime, errorMsg)
    }

    /**
     * Ends the run: stops the timeout so it cannot fire again, then reports onFailed followed by
     * onFinished. The timeout calls it with st_timeout, and it is also called when required data
     * is missing.
     */
    fun fail(message: String) {
        DecisionLog.log.add("onFailed : $message")
        if (timeoutDisposable != null && !timeoutDisposable!!.isDisposed) {
            timeoutDisposable!!.dispose()
        }
        listener.onFailed(message)
        listener.onFinished()
    }
}
