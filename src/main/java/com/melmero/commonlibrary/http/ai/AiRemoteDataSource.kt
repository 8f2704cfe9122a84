package com.melmero.commonlibrary.http.ai

import com.melmero.commonlibrary.http.entity.AiEntity
import com.melmero.smartparcel.data.api.Api
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * Posts the prompt to the AI endpoint whose full address the category config gives.
 */
object AiRemoteDataSource : Api("https://category-api.example/"), AiDataSource {
    private val MAPI: API = mRetrofit.create(API::class.java)

    interface API {
        @POST
        fun getResponse(@Url url: String, @Body entity: AiEntity): Single<Response<ResponseBody>>
    }

    override fun getResponse(url: String, entity: AiEntity): Single<Response<ResponseBody>>? =
        MAPI.getResponse(url, entity)
}
