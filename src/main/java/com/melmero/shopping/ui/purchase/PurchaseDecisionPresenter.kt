/*
 * Relays calls between a purchase-decision screen and its model. Requests from the view are
 * forwarded to PurchaseDecisionModel: adapter lookup, captcha input and starting the decision. The
 * model's callbacks for progress, dialogs, captcha and animation views are passed back to the
 * view. The view is reached through a weak reference, so most callbacks silently do nothing once
 * it has been collected.
 */
package com.melmero.shopping.ui.purchase

import android.content.Context
import android.webkit.WebView
import app.dashboard.DecisionAdapter
import java.lang.ref.WeakReference

class PurchaseDecisionPresenter : PurchaseDecisionContract.Presenter, PurchaseDecisionContract.RequiredPresenter {
    val decisionView: PurchaseDecisionContract.View
    var model: PurchaseDecisionModel
    /**
     * View-bound calls go through this reference with safe calls, so a null or cleared reference
     * turns them into no-ops.
     */
    var view: WeakReference<PurchaseDecisionContract.View>?

    override fun getContext(): Context? = view?.get()?.context

    override fun getWebView(): WebView? = model.webView

    constructor(decisionView: PurchaseDecisionContract.View) {
        this.decisionView = decisionView
        // The model receives this presenter as its callback target, so it is built here, before
        // any forwarding method can run.
        this.model = PurchaseDecisionModel(this)
        this.view = WeakReference(decisionView)
    }

    override fun getAdapter(invoice: String): DecisionAdapter? {
        return model.getAdapter(invoice)
    }

    override fun onCaptcha(captcha: String) {
        model.onCaptcha(captcha)
    }

    override fun setProgressStatus(decisionStatus: PurchaseDecisionContract.DecisionStatus) {
        view?.get()?.setProgressStatus(decisionStatus)
    }

    override fun showErrorDialog(message: String) {
        view?.get()?.showErrorDialog(message)
    }

    override fun showTestView(webview: WebView) {
        view?.get()?.showTestView(webview)
    }

    override fun doDecision() {
        model.doDecision()
    }

    override fun emptyLoginInfoDialog() {
        view?.get()?.emptyLoginInfoDialog()
    }

    override fun hideBottomView() {
        view?.get()?.hideBottomView()
    }

    override fun hideLottieView() {
        view?.get()?.hideLottieView()
    }

    override fun initProgress() {
        view?.get()?.initProgress()
    }

    override fun isLoading(): Boolean {
        return view?.get()?.isLoading!!
    }

    override fun setEnableDecisionBtn(isEnable: Boolean) {
        view?.get()?.setEnableDecisionBtn(isEnable)
    }

    override fun showCaptcha(captcha: WebView?) {
        view?.get()?.showCaptcha(captcha)
    }

    override fun showLottieView() {
        view?.get()?.showLottieView()
    }

    override fun startProgress(progresslen: Int, total_time: Long) {
        view?.get()?.startProgress(progresslen, total_time)
    }

}
