/*
 * Declares push-log endpoints keyed by user id and OS: a GET parsed into NotiBoxEntity and a PUT
 * that clears the log, returning the raw response.
 */
package com.melmero.smartparcel.data.notibox

import com.melmero.smartparcel.data.api.Api
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

class NotiBoxApi private constructor() : Api("https://open-rest.parcel-tracking.example/") {

    interface API {
        @GET("push-log/users/{userId}/os/{os}")
        fun getNotiDataList(
            @Path("userId") userId: String,
            @Path("os") os: String
        ): Single<NotiBoxEntity>


        @PUT("push-log/users/{userId}/os/{os}")
        fun clearNotiData(
            @Path("userId") userId: String,
            @Path("os") os: String
        ): Single<Response<ResponseBody>>
    }

    /**
     * Built in init from the inherited mRetrofit, so the base constructor must have set it.
     */
    var mAPI: API

    init {
        mAPI = mRetrofit.create(API::class.java)
    }

    companion object {
        @Volatile
        private var mInstance: NotiBoxApi? = null

        /**
         * Locking every call makes concurrent first calls create just one instance.
         */
        fun getInstance(): NotiBoxApi? {
            synchronized(NotiBoxApi::class.java) {
                if (mInstance == null) {
                    mInstance = NotiBoxApi()
                }
                return mInstance
            }
        }
    }
}
