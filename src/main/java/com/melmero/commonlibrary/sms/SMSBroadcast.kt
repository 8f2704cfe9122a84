/*
 * Listens for SMS Retriever broadcasts and turns each one into a callback on the single registered
 * listener. On a SUCCESS status, the message text has its sender tag removed and is cut down to
 * the bracketed code, which goes to onReceived. A message without the needed brackets, or a
 * TIMEOUT status, calls onError instead, and any other status is ignored. The listener must be set
 * through setSMSBroadcastListener before a broadcast arrives, because with none set every result
 * is dropped.
 */
package com.melmero.commonlibrary.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.melmero.log.SLog

class SMSBroadcast: BroadcastReceiver() {
    private var mSMSListener: SMSBroadcastListener? = null

    override fun onReceive(context: Context?, intent: Intent?) {
        if(SmsRetriever.SMS_RETRIEVED_ACTION == intent?.action) {
            intent?.extras!!.let { bundle ->
                val status = bundle[SmsRetriever.EXTRA_STATUS] as Status
                when(status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val receivedMsg = bundle[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                        SLog.e("otp received")

                        // The code is the text between the first "[" and the last "]" after the sender tag is removed
                        var ret = receivedMsg.replace("[Web발신]", "")
                        var idx = ret.indexOf("[")
                        if(idx == -1) {
                            mSMSListener?.onError()
                            return
                        } else {
                            if(ret.length < idx+1) {
                                mSMSListener?.onError()
                                return
                            }
                            ret = ret.substring(idx+1)
                            // The last "]" is searched for only in the text after the first "[",
                            // so "ab[1234]cd" gives "1234", while "[12]x[34]" gives "12]x[34".
                            idx = ret.lastIndexOf("]")
                            if(idx == -1) {
                                mSMSListener?.onError()
                                return
                            }
                            ret = ret.substring(0, idx)
                        }

                        mSMSListener?.onReceived(ret)
                    }

                    CommonStatusCodes.TIMEOUT -> {
                        SLog.e("TIMEOUT")
                        mSMSListener?.onError()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setSMSBroadcastListener(smsBroadcastListener: SMSBroadcastListener) {
        mSMSListener = smsBroadcastListener
    }

    interface SMSBroadcastListener {
        fun onReceived(otp: String)
        fun onError()
    }
}
