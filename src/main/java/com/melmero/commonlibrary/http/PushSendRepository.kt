/*
 * Sends a push payload to the remote sender and reduces its JSON reply to a boolean.
 */
package com.melmero.commonlibrary.http

import com.melmero.commonlibrary.http.pushsend.PushSendModel
import com.melmero.commonlibrary.http.pushsend.PushSendRemoteRepository
import com.melmero.log.SLog
import io.reactivex.Single
import org.json.JSONObject

class PushSendRepository {
    companion object {
        @Volatile
        private var mInstance: PushSendRepository? = null

        fun getInstance(): PushSendRepository {
            return synchronized(PushSendRepository::class.java) {
                mInstance ?: PushSendRepository().also { mInstance = it }
            }
        }
    }

    /**
     * This chain sets no scheduler itself. Success means a result field equal to Y, while a
     * missing field or any other value gives false. Any thrown error is printed and mapped to
     * false, so the Single does not fail.
     */
    fun sendPushToRemote(data: PushSendModel) : Single<Boolean>? = PushSendRemoteRepository.sendPushToRemote(data)?.map { response ->
        response.body()?.string() ?: ""
    }?.map { JSONObject(it) }?.map {
        SLog.d("send push data : $it")
        if (it.has("result")) {
            val result = it.getString("result")
            result == "Y"
        } else {
            false
        }
    }?.onErrorReturn {
        it.printStackTrace()
        false
    }

}
