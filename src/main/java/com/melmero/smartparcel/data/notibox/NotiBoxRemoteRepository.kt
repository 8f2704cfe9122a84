/*
 * Forwards to the NotiBoxApi singleton; each method yields null if it or its proxy is missing.
 */
package com.melmero.smartparcel.data.notibox

import io.reactivex.Single

object NotiBoxRemoteRepository: NotiBoxDataSource {

    override fun getNotiDataList(userId: String, os: String): Single<NotiBoxEntity>? {
        return NotiBoxApi.getInstance()?.mAPI?.getNotiDataList(userId, os)
    }

    override fun clearNotiData(userId: String, os: String): Single<String>? {
        return NotiBoxApi.getInstance()
            ?.mAPI
            ?.clearNotiData(userId, os)
            ?.map {
                // Reads the body as text, or an empty string when absent.
                return@map it.body()?.string() ?: ""
            }
    }

}
