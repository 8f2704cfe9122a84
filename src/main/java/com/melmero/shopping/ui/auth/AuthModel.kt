/*
 * Runs phone verification by SMS: sending a code starts a 30-second countdown that drives the send
 * button, and an SmsRetrieverHelper sends the code and reports results through the smsRetriever
 * listener. When a code is confirmed, checkSuccess looks up the shop id, certifies the user
 * through ChameleonApiHelper, and certUserListener registers the account. Each outcome is reported
 * back through requiredPresenter. The countdown subscription in disposable also acts as a lock:
 * while it is alive no new SMS is sent, so clearInterval or release must end it before a resend.
 */
package com.melmero.shopping.ui.auth

import app.shopping.helpers.MakeshopAuth
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.http.UserApiRepository
import com.melmero.commonlibrary.http.entity.CommonLogInfo
import com.melmero.commonlibrary.usecase.UserApiUseCase
import com.melmero.log.SLog
import com.melmero.shopping.chameleon.listener.CertUserListener
import com.melmero.shopping.chameleon.utils.ChameleonApiHelper
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.sms.SmsRetrieverHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class AuthModel(private val requiredPresenter: AuthContract.RequiredPresenter) : AuthContract.Model {

    /**
     * Created and registered on the first send, then reused on later sends while its broadcast
     * stays registered.
     */
    var smsRetrieverHelper: SmsRetrieverHelper? = null

    /**
     * Countdown subscription; while it is not disposed, sendAuthSMS returns early.
     */
    var disposable: Disposable? = null

    var authText: String? = null

    var isResister = false

    private var userId: String? = null
    /**
     * Shop-id lookup started in checkSuccess; release disposes it.
     */
    var userIdDisposable: Disposable? = null

    override fun sendAuthSMS(phoneNumber: String) {

        // A countdown still running means a code was already sent, so repeated taps send nothing.
        if(disposable!=null && !disposable!!.isDisposed){
            CommonLogInfo.log.add("disposable is not null")
            return
        }


        requiredPresenter.changeSendBtn(false)

        // Holds the 31 values 0 to 30; each tick indexes it, and take caps the stream at its size.
        val list = (0..30).toList()

        disposable = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map { list[it.toInt()] }
                .take(list.size.toLong())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ item ->

                    SLog.e("item: " + item)

                    // Shows the seconds left: tick 0 shows 30, tick 30 shows 0.
                    requiredPresenter.setSendBtnText(30 - item)

                    // Tick 30 arrives about 30 seconds after the first tick, which is emitted at
                    // once.
                    if (item == 30) {
                        requiredPresenter.timeOut()
                    }
                }, { error ->
                    SLog.e(error.message)
                    requiredPresenter.makeRetryAuthView()
                })

        // Reuses the helper while its receiver is registered; otherwise a new helper is built and
        // registered before sending, with smsRetriever as its listener.
        if (smsRetrieverHelper?.isRegistedBroadcast() == true) {
            CommonLogInfo.log.add("++sendSMS++")
            smsRetrieverHelper?.sendSMS(phoneNumber)
        } else {
            smsRetrieverHelper = SmsRetrieverHelper(requiredPresenter.getContext(), smsRetriever)
            smsRetrieverHelper?.registerBroadcast()
            smsRetrieverHelper?.sendSMS(phoneNumber)
        }

    }

    override fun checkAuth(phoneNumber: String, inputAuth: String) {

        smsRetrieverHelper?.checkAuth(phoneNumber, inputAuth)

    }

    override fun checkAuthNumber(phoneNumber: String) {
        // Goes straight to the success path for this number, skipping the helper's code
        // comparison.
        smsRetriever.checkSuccess(phoneNumber)
    }

    override fun setSmsRetriever(authNumber: String) {
        smsRetrieverHelper?.setSmsRetriever(authNumber)
    }

    private val smsRetriever = object : SmsRetrieverHelper.SMSRetreiverListener {
        override fun checkSuccess(phoneNumber: String) {

            CommonLogInfo.log.add("checkSuccess : " + phoneNumber)

            SLog.e("휴대폰 인증 성공")

            // The lookup uses the device's advertising id and its own phone number, not the
            // phoneNumber argument; that argument is only passed on to certUser.
            userIdDisposable = UserApiUseCase(requiredPresenter.getContext(), UserApiRepository.getInstance()!!).getShopsId(ShoppingDiaryUtils.getAdvertisingId(requiredPresenter.getContext()), CommonFunction.getPhoneNo(requiredPresenter.getContext()))?.subscribe({ s ->

                if (s == null) {
                    // A null id is reported as a certification failure through the same listener
                    // that handles certUser results.
                    certUserListener.onFailed("userID is null")
                } else {
                    userId = s
                    ChameleonApiHelper().certUser(s, phoneNumber, certUserListener)
                }
            }, { error ->

                if (userId == null) {
                    // After any failure userId is no longer null; an empty string marks a failed
                    // attempt without an id.
                    userId = ""
                }

                CommonLogInfo.log.add("checkFailed : " + error.message)
                requiredPresenter.certFailed()
            })
        }

        override fun checkFailed(msg: String) {

            if (userId == null) {
                userId = ""
            }

            CommonLogInfo.log.add("checkFailed : " + msg)
            requiredPresenter.certFailed()
        }


        override fun sendSuccess(authText: String) {

            CommonLogInfo.log.add("sendSuccess : " + authText)
            SLog.e("server auth : " + authText)

            // Stores the code the server reports as sent.
            this@AuthModel.authText = authText
        }

        override fun sendFailed(msg: String) {

            CommonLogInfo.log.add("sendFailed : " + msg)
            requiredPresenter.certFailed()
        }

        override fun getLog(msg: String) {
            CommonLogInfo.log.add("smsRetriever getLog : " + msg)
        }

        override fun receiveSuccess(authText: String) {
            CommonLogInfo.log.add("receiveSuccess : " + authText)
            SLog.e("authText : " + authText)

            requiredPresenter.setInput(authText)

            // When the code arrives in time, the countdown is stopped and the retry view is shown
            // instead of waiting for a timeout.
            disposable?.let {
                if (!it.isDisposed) {
                    it.dispose()
                    requiredPresenter.makeRetryAuthView()
                }
            }

            requiredPresenter.changeAuthBtn(true)
        }

        override fun receiveFailed() {}
    }

    /**
     * Disposes both the lookup and the countdown.
     */
    override fun release() {

        userIdDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }

        disposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }


    private val certUserListener = object : CertUserListener {
        override fun onFailed(msg: String) {

            CommonLogInfo.log.add("onFailed : " + msg)
            requiredPresenter.certFailed()
        }

        override fun onSuccess() {

            CommonLogInfo.log.add("onSuccess")

            // Certification counts as a success only if the account is also registered; otherwise
            // it goes through onFailed and becomes certFailed.
            if (!MakeshopAuth.registerAccount(requiredPresenter.getContext())) {
                onFailed("setAccount failed")
            } else {
                requiredPresenter.certSuccess()
            }
        }

        override fun getLog(msg: String?) {
            CommonLogInfo.log.add("certUserListener getLog : " + msg)
        }
    }

    override fun unRegisteBroadcast() {
        try {
            smsRetrieverHelper?.unRegisterBroadcast()
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun clearInterval() {

        // Disposing the countdown lets the next sendAuthSMS start a new one.
        disposable?.let {
            if (!it.isDisposed) {
                disposable?.dispose()
            }
        }
    }

}
