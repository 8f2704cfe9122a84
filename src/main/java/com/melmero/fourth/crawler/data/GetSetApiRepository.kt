/*
 * Wraps the remote crawling API in Rx streams that run on the io scheduler. These streams fetch
 * crawl settings, which are parsed from JSON into GetMall and mapped to GetMallEntity. They also
 * upload data wrapped in a SetCrawlingEntity and return the raw response text, and send an app log
 * that resolves to true. One shared instance comes from getInstance, and every call goes through
 * the GetSetApiRemoteRepository object held in the companion. Errors from the remote calls reach
 * the subscriber unchanged.
 */
package com.melmero.fourth.crawler.data

import android.util.Log
import com.google.gson.Gson
import com.melmero.fourth.crawler.data.model.GetMall
import com.melmero.fourth.crawler.data.model.SetCrawlingEntity
import com.melmero.fourth.crawler.data.sops.GetSetApiRemoteRepository
import com.melmero.fourth.crawler.domain.mapper.GetMallMapper
import com.melmero.fourth.crawler.domain.mapper.SetMallMapper
import com.melmero.fourth.crawler.domain.model.GetMallEntity
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetSetApiRepository {
    companion object {
        /**
         * Volatile, together with the class lock in getInstance, makes every caller get the same
         * single instance.
         */
        @Volatile private var getSetApiRepository: GetSetApiRepository? = null
        private var remoteRepository = GetSetApiRemoteRepository
        fun getInstance(): GetSetApiRepository = synchronized(GetSetApiRepository::class.java) {
            getSetApiRepository ?: GetSetApiRepository()
                .also { getSetApiRepository = it }
        }
    }

    /**
     * Whatever the log call returns is dropped and replaced with true; a failed call still reaches
     * the subscriber as an error.
     */
    fun appLog(serviceKey: String, shopCode: String, userId: String): Single<Boolean>? {
        return remoteRepository.appLog(serviceKey, shopCode, userId)
            ?.subscribeOn(Schedulers.io())
            ?.flatMap {
                Single.just(true)
            }
    }

    fun getCrawlingInfo(
        authKey: String,
        shopCode: String,
        userId: String,
        libVersion: String,
        mapper: GetMallMapper
    ): Single<GetMallEntity>? {
        return remoteRepository.getCrawlingInfo(authKey, shopCode, userId, libVersion)
            ?.subscribeOn(Schedulers.io())
            ?.map {
                // A missing body is parsed as "{}", so Gson returns a GetMall with default fields
                // instead of null, and that object goes to the mapper.
                val body = it.body()?.string() ?: "{}"

                Gson().fromJson(body, GetMall::class.java)
            }
            ?.flatMap {
                Single.just(mapper.mapFromEntity(it))
            }
    }

    fun setCrawlingInfo(
        url: String,
        gzipData: String,
        adId: String,
        mallDivId: String,
        mapper: SetMallMapper
    ): Single<String>? {
        val set = SetCrawlingEntity()

        set.data = gzipData
        set.adId = adId
        set.shopLoginId = mallDivId

        return remoteRepository.setCrawlingInfo(url, set)
            ?.subscribeOn(Schedulers.io())
            ?.map {
                Log.e("TAG", "URL : $url")
                // A missing body becomes a fallback JSON with a FAILED status and an empty
                // orderLists, so callers parse the same shape either way.
                val r = it.body()?.string() ?: "{\"resultStatus\":\"FAILED\",\"orderLists\":[]}"
                r
            }
            ?.flatMap {
                Single.just(it)
            }
    }

    /**
     * Uses the same parsing as the keyed overload, but the request goes to a full URL given by the
     * caller.
     */
    fun getCrawlingInfo(
        url: String,
        mapper: GetMallMapper
    ): Single<GetMallEntity>? {
        return remoteRepository.getCrawlingInfo(url)
            ?.subscribeOn(Schedulers.io())
            ?.map {
                Log.e("TAG", "URL : $url")
                val body = it.body()?.string() ?: "{}"

                Gson().fromJson(body, GetMall::class.java)
            }
            ?.flatMap {
                Single.just(mapper.mapFromEntity(it))
            }
    }

    fun setCrawlingInfo(
        shopCode: String,
        authKey: String,
        appUserId: String,
        userUid: String,
        serviceKey: String,
        adId: String,
        mallDivId: String,
        orderDetailUrlCount: String,
        gzipData: String,
        mapper: SetMallMapper
    ): Single<String>? {
        val set = SetCrawlingEntity()

        set.data = gzipData
        set.shopLoginId = mallDivId
        set.adId = adId

        // Besides the caller's keys, the fixed values "real" and "4" are sent in the two positions
        // after serviceKey.
        return remoteRepository.setCrawlingInfo(
            shopCode,
            authKey,
            appUserId,
            userUid,
            serviceKey,
            "real",
            "4",
            orderDetailUrlCount,
            set)
            ?.subscribeOn(Schedulers.io())
            ?.map {
                val r = it.body()?.string() ?: "{\"resultStatus\":\"FAILED\",\"orderLists\":[]}"
                r
            }
            ?.flatMap {
                Single.just(it)
            }
    }
}
