/*
 * Coordinates phone authentication. Requests to send and check a code go out as CommonRxBus events
 * and never make the network call directly. It starts the Play services SMS Retriever and
 * registers an SMSBroadcast, whose callbacks it passes on to one SMSRetreiverListener.
 * setSmsRetriever stores the auth text before any success callback reads it. registerBroadcast
 * must come before unRegisterBroadcast, and the registration flag tracks which of the two ran
 * last.
 */
package com.melmero.shopping.sms

import android.annotation.SuppressLint
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.log.SLog

class SmsRetrieverHelper(context: Context, smsRetreiverListener: SMSRetreiverListener) : GoogleApiClient.ConnectionCallbacks,
    GoogleApiClient.OnConnectionFailedListener {

    var context = context

    var smsBroadcast:SMSBroadcast = SMSBroadcast()
    /**
     * This is set only in setSmsRetriever, and reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var AuthText:String

    var IsRegistedBroadcast =false

    @SuppressLint("CheckResult")
    fun sendSMS(phoneNum: String) {
        SLog.e("++sendSMS++")
        // Whatever subscribes to this event does the actual request, using the user id read
        // through the context.
        CommonRxBus.publish(CommonRxEvent.RequestAuthNumber(CommonFunction.getUserId(context),
            phoneNum
        ))
    }

    @SuppressLint("CheckResult")
    fun checkAuth(phoneNum: String, authText : String) {
        SLog.e("++checkAuth++")

        SLog.e("phoneNum : " + phoneNum)
        SLog.e("authText : " + authText)
        // The event takes the auth text first and the phone number second, which is the reverse of
        // this method's parameters.
        CommonRxBus.publish(CommonRxEvent.CheckAuthNumber(authText, phoneNum))
    }

    fun setSmsRetriever(authNumber: String) {
        AuthText = authNumber
        val client = SmsRetriever.getClient(context)
        val task = client.startSmsRetriever()

        // The listener gets the stored auth text, not SMS content; any incoming message arrives
        // later through the broadcast.
        task.addOnSuccessListener {
            SLog.e("++sendSuccess++")
            smsRetreiverListener.sendSuccess(AuthText)

            // Successfully started retriever, expect broadcast intent
        }
        // A failed start is only logged, and the listener is not told.
        task.addOnFailureListener {
            SLog.e(it?.message)
            // Failed to start retriever, inspect Exception for more details
        }

    }

    fun registerBroadcast(){
        // The listener is attached before registering, so even the first broadcast reaches the
        // caller instead of only being logged.
        smsBroadcast.setSMSBroadcastListener(object :SMSBroadcast.SMSBroadcastListener{
            override fun onError() {
                smsRetreiverListener?.receiveFailed()
            }

            override fun onReceived(otp: String) {
                smsRetreiverListener?.receiveSuccess(otp)
            }
        })

        val intentFilter = IntentFilter()

        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)

        // Build.VERSION.SDK_INT가 33 이상일 경우 RECEIVER_EXPORTED 플래그와 함께 registerReceiver 사용
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // The permission argument accepts broadcasts only from senders holding the retriever's
            // send permission. From API 33 the exported flag has to be passed explicitly.
            context.registerReceiver(smsBroadcast, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
        } else {
            // 그렇지 않을 경우 기존 방식대로 registerReceiver 사용
            context.registerReceiver(smsBroadcast, intentFilter, SmsRetriever.SEND_PERMISSION, null)
        }
        IsRegistedBroadcast = true
    }

    /**
     * smsBroadcast is never null, so this always unregisters. A second call throws
     * IllegalArgumentException. IsRegistedBroadcast is cleared after unregistering.
     */
    fun unRegisterBroadcast(){
        if(smsBroadcast!=null) {
            SLog.e("++unRegisterBroadcast++")
            context.unregisterReceiver(smsBroadcast)
            IsRegistedBroadcast = false
        }
    }
    /**
     * This reports the flag as left by the last register or unregister call. Callers can check it
     * to avoid a second unregister.
     */
    fun isRegistedBroadcast():Boolean{
        return IsRegistedBroadcast
    }



    /**
     * All three connection callbacks are empty, so client connection events have no effect here.
     */
    override fun onConnected(p0: Bundle?) {

    }

    override fun onConnectionSuspended(p0: Int) {

    }

    override fun onConnectionFailed(p0: ConnectionResult) {

    }


    /**
     * The broadcast bridge and the retriever's success callback both read this property when they
     * fire, so reassigning it sends later results to the new listener.
     */
    var smsRetreiverListener: SMSRetreiverListener = smsRetreiverListener

    interface SMSRetreiverListener {
        fun sendSuccess(authText: String)
        fun sendFailed(msg:String)
        fun receiveSuccess(msg: String)
        fun receiveFailed()
        fun checkSuccess(msg:String)
        fun checkFailed(msg:String)
        fun getLog(log: String)
    }


}
