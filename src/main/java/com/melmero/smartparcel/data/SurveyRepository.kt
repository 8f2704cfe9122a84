/*
 * Keeps one process-wide SurveyRepository, created lazily under a class lock. Survey information
 * is served by delegating to a shared SurveyApiDataSource, with the request subscribed on the IO
 * scheduler.
 */
package com.melmero.smartparcel.data

import com.google.gson.JsonObject
import com.melmero.smartparcel.data.model.SurveyEntity
import com.melmero.smartparcel.data.survey.SurveyApiDataSource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import retrofit2.Response

class SurveyRepository {

    fun setStatus(json : JsonObject): Single<Response<ResponseBody>>? {
        return null

    }


    fun getSurveyInfomation(userId: String): Single<SurveyEntity>? {
        // When no data source is held, this returns null instead of a Single.
        return surveyApiDataSource?.getSurveyInfomation(userId)?.subscribeOn(Schedulers.io())

    }

    companion object {
        @Volatile
        private var mInstance: SurveyRepository? = null
        private var surveyApiDataSource: SurveyApiDataSource? = null

        fun getInstance(): SurveyRepository {
            // Locking on the class object means concurrent first calls create only one instance.
            synchronized(SurveyRepository::class.java) {
                if (mInstance == null) {
                    mInstance = SurveyRepository()
                }
                return mInstance!!
            }
        }
    }
}
