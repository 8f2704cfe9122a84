/*
 * Builds an Authorization value with HmacGenerator from the POST method and the deeplink path,
 * then sends it with the request entity to the partners API to get a link.
 */
package com.melmero.shopping.data.coupang

import com.melmero.log.SLog
import com.melmero.shopping.data.api.CoupangPartnersAPI
import com.melmero.shopping.data.model.CoupangLinkRequestEntity

import io.reactivex.Single

import okhttp3.ResponseBody

import retrofit2.Response

class CoupangPartnersRemoteDataRepository : CoupangPartnersDataSource {
    override fun getLink(list: CoupangLinkRequestEntity): Single<Response<ResponseBody>>? {
        // A new value is generated on every call instead of being cached.
        val test = HmacGenerator.generate(
            "POST",
            "/v2/providers/affiliate_open_api/apis/openapi/v1/deeplink"
        )

        SLog.d("getLink auth generated")

        // Returns null, and sends nothing, when either the API instance or its mAPI is null.
        return CoupangPartnersAPI.instance?.mAPI?.getLink(
            test,
            list
        )
    }
}
