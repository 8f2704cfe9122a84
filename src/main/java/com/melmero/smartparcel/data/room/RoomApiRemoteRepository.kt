/*
 * Forwards a conversion-error report made of userid, usergb and data to the RoomApi client. It
 * returns that client's pending Single of the raw response without reading or checking it.
 */
package com.melmero.smartparcel.data.room

import com.melmero.smartparcel.data.api.RoomApi

import io.reactivex.Single

import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

import okhttp3.ResponseBody

import retrofit2.Response

object RoomApiRemoteRepository : RoomApiDataSource {
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun sendRoomConvertError(
        userid: String,
        usergb: String,
        data: String
    ): Single<Response<ResponseBody>>? {
        // Yields null instead of a Single when getInstance() or mAPI is null.
        return RoomApi.getInstance()?.mAPI?.sendRoomConvertError(userid, usergb, data)
    }
}
