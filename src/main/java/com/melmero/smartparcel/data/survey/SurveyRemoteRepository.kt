/*
 * Hands survey requests straight to the SurveyApi client. setStatus sends a JsonObject and returns
 * the raw response, and getSurveyInfomation yields a parsed SurveyEntity; both return null when
 * getInstance() or mAPI is null.
 */
package com.melmero.smartparcel.data.survey

import com.google.gson.JsonObject
import com.melmero.smartparcel.data.api.SurveyApi
import com.melmero.smartparcel.data.model.SurveyEntity

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response

object SurveyRemoteRepository : SurveyApiDataSource {
    override fun setStatus(json: JsonObject): Single<Response<ResponseBody>>? {
        return SurveyApi.getInstance()?.mAPI?.setStatus(json)
    }

    override fun getSurveyInfomation(userId: String): Single<SurveyEntity>? {
        return SurveyApi.getInstance()?.mAPI?.getSurveyInfomation(userId)
    }
}
