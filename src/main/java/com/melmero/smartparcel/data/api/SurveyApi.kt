/*
 * Exposes the survey endpoints as a lazily created, process-wide Retrofit proxy: SurveyApi reuses
 * the mRetrofit it inherits from Api, builds its API interface from it once, and callers reach it
 * through getInstance.
 */
package com.melmero.smartparcel.data.api

import com.google.gson.JsonObject
import com.melmero.smartparcel.data.model.SurveyEntity
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

class SurveyApi private constructor() : Api("http://survey-api.example:8080/api/") {
    interface API {
        @GET("mobile/{userID}")
        fun getSurveyInfomation(@Path("userID") userId: String): Single<SurveyEntity>

        @PUT("mobile")
        fun setStatus(@Body body: JsonObject): Single<Response<ResponseBody>>
    }

    var mAPI: API

    init {
        mAPI = mRetrofit.create(API::class.java)
    }

    companion object {
        @Volatile
        private var mInstance: SurveyApi? = null

        /**
         * Locks on the class on every call, so only one instance is created even when several
         * threads ask for it at the same moment.
         */
        fun getInstance(): SurveyApi? {
            synchronized(SurveyApi::class.java) {
                if (mInstance == null) {
                    mInstance = SurveyApi()
                }
                return mInstance
            }
        }
    }
}
