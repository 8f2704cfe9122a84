/*
 * Hands push-message and token-refresh callbacks off to one-time WorkManager jobs instead of doing
 * the work in the service. A message passes only its msg payload to FCMWorker. A new token is
 * bundled with phone, device, version and stored profile values and sent to NewTokenWorker. Each
 * callback builds and enqueues its own request, and no state is kept between calls.
 */
package com.melmero.smartparcel.gcm

import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melmero.commonlibrary.CommonFunction
import com.melmero.log.SLog
import com.melmero.smartparcel.SmartParcel

class FCMService : FirebaseMessagingService() {
    override fun onDestroy() {
        super.onDestroy()
        SLog.e("++onDestroy++")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        SLog.e("onMessageReceived !!!")

        val data = message.data
        // A message without a msg key still enqueues a worker, with an empty string as its input.
        val msg = data["msg"] ?: ""

        SLog.e("fcm getPriority : " + message.priority)
        val fcmWorker = OneTimeWorkRequestBuilder<FCMWorker>()
                .setInputData(workDataOf("message" to msg))
                .build()

        WorkManager.getInstance(this).enqueue(fcmWorker)
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        SLog.e("token : $token")

        // The cast throws ClassCastException unless the application class is SmartParcel, whose
        // alarmPreferences supply the stored profile values below.
        val spc = (applicationContext as SmartParcel)
        val phoneNo = CommonFunction.getPhoneNo(this)
        val deviceId = CommonFunction.getDeviceID(this)

        val versionName = com.melmero.smartparcel.util.CommonFunction.getApplicationVersion(this)

        // Absent keys read as empty strings, so these four values are never null, even before the
        // profile has been saved.
        val sex = spc.alarmPreferences.getString("SEX", "") ?: ""
        val birthDay: String = spc.alarmPreferences.getString("BIRTHDAY", "") ?: ""
        val userCi: String = spc.alarmPreferences.getString("CI", "") ?: ""
        val userDi: String = spc.alarmPreferences.getString("DI", "") ?: ""
        val userId = CommonFunction.getUserId(this)
        val ci = CommonFunction.getCI(userCi, userDi)

        val fcmWorker = OneTimeWorkRequestBuilder<NewTokenWorker>()
                .setInputData(workDataOf("phoneNo" to phoneNo, "deviceId" to deviceId, "appVersion" to versionName, "sex" to sex, "birthDay" to birthDay, "ci" to ci, "userId" to userId, "token" to token))
                .build()

        WorkManager.getInstance(this).enqueue(fcmWorker)
    }
}
