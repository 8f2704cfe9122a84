/*
 * Wraps the remote reserve calls in Singles. The fetch parses the response body as a JSON object
 * and returns its "data" array. Delete and cancel pass the raw body text through.
 */
package com.melmero.parcelrequest.data.history.remote

import com.melmero.parcelrequest.data.api.ReserveAPI
import com.melmero.parcelrequest.data.history.GetReserveDataSource
import io.reactivex.Single
import org.json.JSONArray
import org.json.JSONObject

/**
 * Each call returns null when ReserveAPI.getInstance() or its mAPI is null, so callers must handle
 * a null Single.
 */
object GetReserveRemoteRepository : GetReserveDataSource {

    /**
     * Any failure in the chain turns into an empty JSONArray, so subscribers never see an error.
     * That covers a null body (a null map result), invalid JSON or a missing "data" key.
     */
    override fun getReserveData(userId: String, phoneNo: String): Single<JSONArray>? = ReserveAPI.getInstance()
        ?.mAPI?.getReserveData(userId)?.map { it.body()?.string() }?.map { JSONObject(it) }?.map { it.getJSONArray("data") }?.onErrorReturn { JSONArray() }

    /**
     * A null body becomes an empty string; unlike the fetch, errors reach the subscriber.
     */
    override fun deleteReserveData(ordNo: String, company: String): Single<String>? = ReserveAPI.getInstance()
        ?.mAPI?.deleteReserveData(ordNo, company)?.flatMap { Single.just(it.body()?.string().orEmpty()) }

    override fun cancelReserveData(ordNo: String, company: String): Single<String>? = ReserveAPI.getInstance()
        ?.mAPI?.cancelReserve(ordNo, company)?.flatMap { Single.just(it.body()?.string().orEmpty()) }
}
