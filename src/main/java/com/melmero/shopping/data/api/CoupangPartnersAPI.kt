package com.melmero.shopping.data.api

import com.melmero.shopping.data.model.CoupangLinkRequestEntity
import com.melmero.smartparcel.data.api.Api
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** Singleton over Api for the shopping partner's deep links (shop links in a purchase's detail). */
class CoupangPartnersAPI private constructor() : Api("https://api-gateway.coupang.com/") {
    var mAPI: API = mRetrofit.create(API::class.java)

    companion object {
        @Volatile
        private var mInstance: CoupangPartnersAPI? = null

        val instance: CoupangPartnersAPI
            get() = synchronized(CoupangPartnersAPI::class.java) {
                mInstance ?: CoupangPartnersAPI().also { mInstance = it }
            }
    }

    interface API {
        @POST("v2/providers/affiliate_open_api/apis/openapi/v1/deeplink")
        fun getLink(@Header("Authorization") authorization: String, @Body entity: CoupangLinkRequestEntity): Single<Response<ResponseBody>>
    }
}
