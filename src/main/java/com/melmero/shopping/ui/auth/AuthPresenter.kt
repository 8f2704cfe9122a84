/*
 * Connects the auth screen to AuthModel: user actions such as sending or checking a code go to the
 * model, and the model's results come back through the RequiredPresenter methods and are passed to
 * the view. The view is held only by a WeakReference, so once it has been collected, every
 * callback to it is quietly dropped. The presenter creates the model itself and passes itself in,
 * so both share the same lifetime.
 */
package com.melmero.shopping.ui.auth

import android.content.Context
import java.lang.ref.WeakReference

class AuthPresenter(authView: AuthContract.View) : AuthContract.Presenter, AuthContract.RequiredPresenter {

    /**
     * A weak reference, so the model's async callbacks do not keep the screen alive.
     */
    var view: WeakReference<AuthContract.View>? = null
    var model:AuthModel

    init {
        this.view = WeakReference(authView)
        this.model = AuthModel(this)
    }

    override fun getContext(context: Context) {

    }

    override fun sendAuthSMS(phoneNumber: String) {
        model.sendAuthSMS(phoneNumber)
    }

    override fun checkAuth(phoneNumber: String, inputAuth: String) {
        model.checkAuth(phoneNumber,inputAuth)
    }

    override fun checkAuthNumber(phoneNumber: String) {
        model.checkAuthNumber(phoneNumber)
    }

    override fun setSmsRetriever(authNumber: String) {
        model.setSmsRetriever(authNumber)
    }

    override fun timeOut() {
        view?.get()?.timeOut()
    }

    override fun certFailed() {
        view?.get()?.certFailed()
    }

    override fun certSuccess() {
        view?.get()?.certSuccess()
    }

    override fun makeRetryAuthView() {
        view?.get()?.makeRetryAuthView()
    }

    override fun changeSendBtn(isEnable: Boolean) {
        view?.get()?.changeSendBtn(isEnable)
    }

    override fun changeAuthBtn(isEnable: Boolean) {
        view?.get()?.changeAuthBtn(isEnable)
    }

    override fun setSendBtnText(txt: Int) {
        view?.get()?.setSendBtnText(txt)
    }

    override fun setInput(authTxt: String) {
        view?.get()?.setInput(authTxt)
    }

    override fun getContext(): Context {
        // Throws NullPointerException if the view has already been collected; the model calls this
        // when it sends an SMS, looks up the shop id and registers the account.
        return view?.get()?.getContext()!!
    }

    override fun unRegisteBroadcast() {
        model.unRegisteBroadcast()
    }

    override fun clearInterval() {
        model.clearInterval()
    }

    /**
     * The view should call this when it is torn down, so that the countdown and the lookup stop.
     */
    override fun release() {
        model.release()
    }
}
