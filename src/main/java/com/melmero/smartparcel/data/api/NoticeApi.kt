/*
 * Lazily created singleton that exposes a single notice fetch. The address comes in as a full
 * @Url, so the request goes wherever the caller points it rather than to a fixed path under the
 * inherited base URL.
 */
package com.melmero.smartparcel.data.api

import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Url

class NoticeApi private constructor() : Api() {
    var mAPI: API

    companion object {
        @Volatile
        private var mInstance: NoticeApi? = null

        fun getInstance(): NoticeApi =
            synchronized(NoticeApi::class.java) {
                mInstance ?: NoticeApi().also { mInstance = it }
            }
    }

    interface API {
        @GET
        fun getLatestNotice(@Url noticeAddr: String): Single<Response<ResponseBody>>
    }

    init {
        mAPI = mRetrofit.create(API::class.java)
    }
}
