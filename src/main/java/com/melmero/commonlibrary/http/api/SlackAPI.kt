package com.melmero.commonlibrary.http.api

import com.melmero.commonlibrary.http.entity.SlackEntity
import com.melmero.smartparcel.data.api.Api
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Posts a Slack message (blocks JSON) through the app server's relay.
 */
class SlackAPI private constructor() : Api("https://open-rest.delivery-app.example/") {
    var MAPI: API = mRetrofit.create(API::class.java)

    companion object {
        @Volatile
        private var mInstance: SlackAPI? = null

        val instance: SlackAPI?
            get() = synchronized(SlackAPI::class.java) {
                mInstance ?: SlackAPI().also { mInstance = it }
            }
    }

    interface API {
        @POST("common/slack")
        fun sendSlack(@Body slackEntity: SlackEntity): Single<Response<ResponseBody>>
    }
}
