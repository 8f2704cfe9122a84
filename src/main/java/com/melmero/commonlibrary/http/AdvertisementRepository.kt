/*
 * Fetches advertisements and reports ad stats through AdvertisementRemoteRepository, turning raw
 * JSON strings into results that do not error downstream. getAdvertisementList strips excluded
 * keyword patterns from the query, requests the list, then uses Gson to parse the nested data.data
 * array into AdData. requestForAdStats reads a numeric result flag. Both pipelines replace any
 * failure with a false result.
 */
package com.melmero.commonlibrary.http

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melmero.commonlibrary.RemoteConfigUtil
import com.melmero.commonlibrary.http.advertisement.AdvertisementEntity
import com.melmero.commonlibrary.http.advertisement.AdvertisementRemoteRepository
import com.melmero.log.SLog
import io.reactivex.Single
import org.json.JSONArray
import org.json.JSONObject

class AdvertisementRepository {
    companion object {
        @Volatile
        private var mInstance: AdvertisementRepository? = null

        /**
         * Lazily creates the single shared instance; every call takes the class lock, so the
         * instance is created once even under concurrent calls.
         */
        fun getInstance(): AdvertisementRepository? =
            synchronized(AdvertisementRepository::class.java) {
                if (mInstance == null) {
                    mInstance = AdvertisementRepository()
                }
                mInstance
            }
    }

    private fun convertToEntity(array: JSONArray): ArrayList<AdvertisementEntity.AdData> {
        val gson = Gson()
        // The anonymous TypeToken keeps the generic element type, so Gson builds AdData objects
        // rather than plain maps.
        val type = object : TypeToken<ArrayList<AdvertisementEntity.AdData>>() {}.type
        return gson.fromJson(array.toString(), type)
    }

    fun getAdvertisementList(
        userAgent: String,
        zone: String,
        adid: String,
        cntsr: String,
        cntad: String,
        keyword: String,
    ): Single<AdvertisementEntity> =
        Single.create<String> {
            // replace every excluded keyword pattern with a blank
            var query = keyword
            // Each excluded entry is compiled as a regex, so any metacharacters in it match
            // patterns rather than literal text.
            for (exceptKeyword in RemoteConfigUtil.getInstance().getAdExceptKeyword()) {
                query = query.replace(exceptKeyword.toRegex(), " ")
            }
            it.onSuccess(query)
        }
            .flatMap {
                SLog.e("getAdvertisementList", "getAdvertisementList keyword : $it")
                // A null remote call becomes an empty string, which JSONObject rejects;
                // onErrorReturn then turns that into a false result.
                AdvertisementRemoteRepository.getAdvertisementList(
                    userAgent,
                    zone,
                    adid,
                    cntsr,
                    cntad,
                    "json",
                    it
                ) ?: Single.just("")
            }
            .map {
                JSONObject(it)
            }
            .map {
                var response: AdvertisementEntity
                // Success needs both levels, a top-level data object holding a data array, as in
                // {"data":{"data":[...]}}; any other shape gives result false.
                if (it.has("data")) {
                    val data = it.getJSONObject("data")
                    if (data.has("data")) {
                        val adData = data.getJSONArray("data")
                        response = AdvertisementEntity(data = convertToEntity(adData), result = true)
                    } else {
                        response = AdvertisementEntity(data = null, result = false)
                    }
                } else {
                    response = AdvertisementEntity(data = null, result = false)
                }
                response
            }
            .onErrorReturn {
                it.printStackTrace()
                AdvertisementEntity(data = null, result = false)
            }

    fun requestForAdStats(url: String): Single<Boolean>? =
        AdvertisementRemoteRepository.requestForAdStats(url)
            ?.map { JSONObject(it) }
            ?.map {
                var result = false
                if (it.has("result")) {
                    // Only an integer result of exactly 1 counts as success, and a missing key
                    // leaves it false.
                    result = it.getInt("result") == 1
                }
                result
            }?.onErrorReturn {
                it.printStackTrace()
                false
            }
}
