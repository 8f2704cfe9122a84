package com.melmero.commonlibrary.http.api

import com.melmero.commonlibrary.http.pushsend.PushSendModel
import com.melmero.smartparcel.data.api.Api
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Asks the server to send a push to a user; it answers {"result":"Y"} when the push was queued.
 */
class PushSendAPI private constructor() : Api("https://open-rest.delivery-app.example/") {
    var MAPI: API = mRetrofit.create(API::class.java)

    companion object {
        @Volatile
        private var mInstance: PushSendAPI? = null

        val instance: PushSendAPI?
            get() = synchronized(PushSendAPI::class.java) {
                mInstance ?: PushSendAPI().also { mInstance = it }
            }
    }

    interface API {
        @POST("common/push/send")
        fun sendPushToRemote(@Body data: PushSendModel): Single<Response<ResponseBody>>
    }
}
