/*
 * Passes each request of GetSetApiDataSource to the api held by the GetSetMallAPI singleton and
 * returns its Single of the raw response body. Each call uses safe calls, so it returns null when
 * getInstance() or its api is null. The two checked security exceptions are declared for callers.
 */
package com.melmero.fourth.crawler.data.sops

import com.melmero.fourth.crawler.data.api.GetSetMallAPI
import com.melmero.fourth.crawler.data.model.SetCrawlingEntity
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

object GetSetApiRemoteRepository : GetSetApiDataSource {
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun appLog(serviceKey: String, shopCode: String, userId: String): Single<Response<ResponseBody>>? =
        GetSetMallAPI.getInstance()?.api?.appLog(serviceKey, shopCode, userId)

    /**
     * Inserts the fixed value "A" between userId and libVersion in the call.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun getCrawlingInfo(authKey: String, shopCode: String, userId: String, libVersion: String): Single<Response<ResponseBody>>? =
        GetSetMallAPI.getInstance()?.api?.getCrawlingInfo(authKey, shopCode, userId, "A", libVersion)

    /**
     * appUserId moves to after the fixed "A", so the api receives shopCode, authKey, userUid,
     * serviceKey, authtype, authVersion, orderDetailUrlCount, "A", appUserId, setMall in that
     * order.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun setCrawlingInfo(
        shopCode: String,
        authKey: String,
        appUserId: String,
        userUid: String,
        serviceKey: String,
        authtype: String,
        authVersion: String,
        orderDetailUrlCount: String,
        setMall: SetCrawlingEntity
    ): Single<Response<ResponseBody>>? =
        GetSetMallAPI.getInstance()?.api?.setCrawlingInfo(shopCode, authKey, userUid, serviceKey, authtype, authVersion, orderDetailUrlCount, "A", appUserId, setMall)

    /**
     * This overload takes a full url in place of the separate key and id fields.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun getCrawlingInfo(url: String): Single<Response<ResponseBody>>? =
        GetSetMallAPI.getInstance()?.api?.getCrawlingInfo(url)

    /**
     * This overload posts setMall to the url the caller gives.
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun setCrawlingInfo(url: String, setMall: SetCrawlingEntity): Single<Response<ResponseBody>>? =
        GetSetMallAPI.getInstance()?.api?.setCrawlingInfo(url, setMall)
}
