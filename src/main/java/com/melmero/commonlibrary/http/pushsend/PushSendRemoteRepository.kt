/*
 * Sends a PushSendModel to the remote service as a Single via PushSendAPI. It returns null, making
 * no request, when PushSendAPI.instance or its MAPI is null.
 */
package com.melmero.commonlibrary.http.pushsend

import com.melmero.commonlibrary.http.api.PushSendAPI
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

object PushSendRemoteRepository : PushSendDataSource {
    override fun sendPushToRemote(data: PushSendModel): Single<Response<ResponseBody>>? {
        return PushSendAPI.instance?.MAPI?.sendPushToRemote(data)
    }
}
