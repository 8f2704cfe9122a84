/*
 * Turns the callback-driven login of a Chameleon web login into a single RxJava result.
 * Subscribing to the Single returned by doLogin creates the Chameleon through ChameleonFactory
 * with a listener and gives it a fresh WebView. It then calls init and onLogin, in that order. The
 * only success signal is onLoginSuccess, which emits true. All other listener callbacks fail the
 * Single with an Exception named after the callback and, where there is one, the detail attached
 * as a suppressed exception. The Chameleon is kept in a field so that release can free it later.
 */
package com.melmero.shopping.presentation

import android.content.Context
import android.webkit.WebView

import com.melmero.shopping.chameleon.Chameleon
import com.melmero.shopping.chameleon.ChameleonFactory
import com.melmero.shopping.chameleon.listener.ChameleonListener
import com.melmero.shopping.model.LoginInfo

import io.reactivex.Single

class SmartChameleonChecker {

    /**
     * Replaced on every subscription, so release only reaches the most recently created instance.
     */
    private var chameleon: Chameleon? = null

    /**
     * Single.create is cold, so no Chameleon or WebView exists until something subscribes, and
     * each subscriber starts its own login.
     */
    fun doLogin(context: Context, loginInfo: LoginInfo): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            chameleon = ChameleonFactory.getChameleonWebView(context, loginInfo,
                object : ChameleonListener {
                    override fun onGetLoginRuleFailed(msg: String) {
                        val error = Exception("onGetLoginRuleFailed")
                        error.addSuppressed(Exception(msg))
                        // tryOnError is used instead of onError so that a callback arriving after
                        // the Single has already finished or been disposed is dropped rather than
                        // forwarded to RxJava's global error handler.
                        emitter.tryOnError(error)
                    }

                    override fun showCaptcha(
                        sescode: String?,
                        captcha_img_url: String?,
                        captcha_text: String?,
                        detect_fail: Boolean,
                        isAppeal: Boolean
                    ) {
                        val error = Exception("showCaptcha")
                        emitter.tryOnError(error)
                    }

                    override fun refreshCaptcha(
                        sescode: String?,
                        captcha_img_url: String?
                    ) {
                        val error = Exception("refreshCaptcha")
                        emitter.tryOnError(error)
                    }

                    override fun onAlertToUser(message: String?) {
                        val error = Exception("onAlertToUser")
                        error.addSuppressed(Exception(message))
                        emitter.tryOnError(error)
                    }

                    override fun onLoginSuccess(msg: String?) {
                        // onSuccess after an earlier error, or a second success, is ignored
                        // because a Single emits only its first terminal signal.
                        emitter.onSuccess(true)
                    }

                    override fun onLoginFailed(msg: String) {
                        val error = Exception("onLoginFailed")
                        error.addSuppressed(Exception(msg))
                        emitter.tryOnError(error)
                    }

                    override fun onLoginFailedEnableClear(msg: String?) {
                        val error = Exception("onLoginFailedEnableClear")
                        error.addSuppressed(Exception(msg))
                        emitter.tryOnError(error)
                    }

                    override fun onLoginFailedListener(msg: String) {
                        val error = Exception("onLoginFailedListener")
                        error.addSuppressed(Exception(msg))
                        emitter.tryOnError(error)
                    }

                    override fun onRequestPinCode() {
                        val error = Exception("onRequestPinCode")
                        emitter.tryOnError(error)
                    }

                    override fun onRequestPromotionPage(
                        file_type: String?,
                        to: String?,
                        subject: String?,
                        link_url: String?,
                        ssl_link_url: Boolean,
                        img_url: String?,
                        text: String?,
                        isCanCancel: Boolean
                    ) {
                        val error = Exception("onRequestPromotionPage")
                        emitter.tryOnError(error)
                    }

                    override fun onCaptcha(webView: WebView?) {
                        val error = Exception("onCaptcha")
                        // This overload and the one taking captchaId both use the message
                        // onCaptcha; here the detail is the WebView's URL, or an empty string if
                        // there is no WebView or URL.
                        error.addSuppressed(Exception(webView?.url ?: ""))
                        emitter.tryOnError(error)
                    }

                    override fun onReCaptcha(lang: String?, apiKey: String?) {
                        val error = Exception("onReCaptcha")
                        error.addSuppressed(Exception(lang))
                        emitter.tryOnError(error)
                    }

                    override fun onCaptcha(captchaId: String?, secureToken: String?) {
                        val error = Exception("onCaptcha")
                        error.addSuppressed(Exception(captchaId))
                        error.addSuppressed(Exception(secureToken))
                        emitter.tryOnError(error)
                    }

                })

            // The WebView is constructed on whatever thread runs the subscription. The WebView is
            // attached before init and onLogin so that both calls act on this view.
            chameleon?.webView = WebView(context)
            chameleon?.webView.apply {
                this?.isFocusable = false
            }


            chameleon?.init(null)

            chameleon?.onLogin()
        }
    }

    /**
     * Does nothing if doLogin was never subscribed to.
     */
    fun release() {
        chameleon?.release()
    }
}
