/*
 * Receives SMS Retriever broadcasts, pulls a code out of a successful message and passes it to one
 * registered listener. A timeout, or a message without the expected brackets, is reported to that
 * listener through onError. The listener must be set before a broadcast arrives, because a message
 * that comes in earlier is only logged.
 */
package com.melmero.shopping.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.melmero.log.SLog

class SMSBroadcast : BroadcastReceiver() {

    private var mSMSListener: SMSBroadcastListener ? =null
    override fun onReceive(context: Context?, intent: Intent?) {
        if(SmsRetriever.SMS_RETRIEVED_ACTION==intent?.action){
            val extras  = intent?.extras
            val o:Any?=extras?.get(SmsRetriever.EXTRA_STATUS)

            // Any value under the status key that is not a Status is treated as missing, and the
            // broadcast is then ignored.
            val status:Status? = if(o is Status) o else null

            if(status==null) return

            // Status codes other than SUCCESS and TIMEOUT fall through with no callback.
            when(status.statusCode){
                CommonStatusCodes.SUCCESS->{
                    // If the message extra is missing, this non-null cast throws instead of
                    // reporting an error.
                    val otp = extras?.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String

                    SLog.e("otp : $otp")
                    // With no listener set, the message is only logged and not parsed.
                    if(mSMSListener!=null) {
                        // The code is taken from between the brackets after dropping the "[Web발신]" prefix
                        val num = otp.replace("[Web발신]", "")
                        // Only the first "[" after the prefix is removed counts, so a message with
                        // no bracket is reported as an error.
                        val start = num.indexOf("[")
                        if(start==-1) {
                            mSMSListener?.onError()
                            return
                        }

                        if(num.length < start+1){
                            mSMSListener?.onError()
                            return
                        }

                        val temp = num.substring(start + 1)
                        // Because lastIndexOf is used, "Code [1234]." gives temp "1234]." and end
                        // 4, which yields "1234". For "[12] and [34]" it yields "12] and [34".
                        val end = temp.lastIndexOf("]")

                        if(end==-1) {
                            mSMSListener?.onError()
                            return
                        }

                        val stringbuilder =temp.substring(0,end)
                        mSMSListener?.onReceived(stringbuilder)
                    }
                }

                CommonStatusCodes.TIMEOUT->{
                    SLog.e("TIMEOUT")
                    mSMSListener?.onError()
                }
            }
        }
    }

    interface SMSBroadcastListener{
        fun onReceived(otp:String)
        fun onError()
    }
    fun setSMSBroadcastListener(smsBroadcastListener:SMSBroadcast.SMSBroadcastListener){
        mSMSListener = smsBroadcastListener
    }
}
