/*
 * Singleton HamaDataSource whose methods each forward their arguments to the Retrofit interface at
 * HamaApi.instance.mAPI and hand back the pending response. Most calls return a Single. The
 * entity-based getTrackingInfo returns an Observable and fills any missing timeout with the string
 * "60000". The code/num/token/tier overload has an inferred return type. Whenever HamaApi.instance
 * or mAPI is null, every method yields null instead of a request.
 */
package com.melmero.smartparcel.data.hama

import com.melmero.smartparcel.data.api.HamaApi
import com.melmero.smartparcel.data.model.DeleteInvoiceEntity
import com.melmero.smartparcel.data.model.InvoiceEntity
import com.melmero.smartparcel.data.model.PushReceiverLogEntity
import com.melmero.smartparcel.data.model.RecentDeletionEntity
import com.melmero.smartparcel.data.model.ShortUrlEntity
import com.melmero.smartparcel.data.model.TrackingInfoEntity
import com.melmero.smartparcel.data.model.UpdateInvoiceEntity
import io.reactivex.Observable
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

object HamaRemoteRepository : HamaDataSource {

    override fun addInvoiceList(entity: InvoiceEntity): Single<Response<ResponseBody>>? = HamaApi.instance?.mAPI?.addInvoiceList(
        entity
    )

    override fun deleteInvoice(entity: DeleteInvoiceEntity): Single<Response<ResponseBody>>? = HamaApi.instance?.mAPI?.deleteInvoice(
        entity
    )

    /**
     * Sends only the userId; no day count is passed, so this call does not set the 15-day span.
     */
    override fun deleteParcelAfter15Days(userId: String): Single<Response<ResponseBody>>? = HamaApi.instance?.mAPI?.deleteParcelAfter15Days(
        userId
    )

    /**
     * Permanent delete, temporary delete and restore all send the whole list in one request,
     * passing it as given, whether it is empty or not.
     */
    override fun deleteParcelPermanently(entity: ArrayList<RecentDeletionEntity>): Single<Response<ResponseBody>>? = HamaApi.instance?.mAPI?.deleteParcelPermanently(
        entity
    )

    override fun deleteParcelTemporarily(entity: ArrayList<RecentDeletionEntity>): Single<Response<ResponseBody>>? = HamaApi.instance?.mAPI?.deleteParcelTemporarily(
        entity
    )

    // Missing timeout values fall back to "60000"
    override fun getTrackingInfo(
        entity: TrackingInfoEntity,
        connectTimeout: String?,
        readTimeout: String?,
        writeTimeout: String?
    ): Observable<Response<ResponseBody>>? = HamaApi.instance?.mAPI?.getTrackingInfo(
        entity,
        connectTimeout ?: "60000",
        readTimeout ?: "60000",
        writeTimeout ?: "60000"
    )

    override fun makeShortUrl(entity: ShortUrlEntity): Single<Response<ResponseBody>>? = HamaApi.instance?.mAPI?.makeShortUrl(
        entity
    )

    override fun pushReceiveLog(entity: PushReceiverLogEntity): Single<Response<ResponseBody>>? = HamaApi.instance?.mAPI?.pushReceiveLog(
        entity
    )

    override fun restoreParcel(entity: ArrayList<RecentDeletionEntity>): Single<Response<ResponseBody>>? = HamaApi.instance?.mAPI?.restoreParcel(
        entity
    )

    override fun updateInvoice(entity: UpdateInvoiceEntity): Single<Response<ResponseBody>>? = HamaApi.instance?.mAPI?.updateInvoice(
        entity
    )

    /**
     * Second getTrackingInfo overload: it sends no timeout values, and its return type is whatever
     * mAPI.getTrackingInfo(code, num, token, tier) declares, made nullable by the safe calls.
     */
    override fun getTrackingInfo(
        code: String,
        num: String,
        token: String,
        tier: String
    ) = HamaApi.instance?.mAPI?.getTrackingInfo(code, num, token, tier)

}
