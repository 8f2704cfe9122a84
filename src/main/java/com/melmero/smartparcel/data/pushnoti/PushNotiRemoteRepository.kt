/*
 * Reads and saves a user's push notification time settings through the push API, turning each raw
 * HTTP response into its body text.
 */
package com.melmero.smartparcel.data.pushnoti

import com.melmero.smartparcel.data.api.PushNotiApi
import io.reactivex.Single

object PushNotiRemoteRepository : PushNotiDataSource {
    override fun getNotiTimeInfo(userId: String, userGB: String): Single<String>? {
        // A null API or mAPI yields null, while a response with no body maps to an empty string
        // rather than an error.
        return PushNotiApi.getInstance()?.mAPI?.getNotiTimeInfo(userId, userGB)?.map { response ->
            response.body()?.string() ?: ""
        }
    }

    override fun setNotiTime(entity: SetNotiTimeEntity): Single<String>? {
        return PushNotiApi.getInstance()?.mAPI?.setNotiTime(entity)?.map { response ->
            response.body()?.string() ?: ""
        }
    }

}
