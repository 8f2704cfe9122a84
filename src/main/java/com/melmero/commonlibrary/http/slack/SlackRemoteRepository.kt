/*
 * Posts a SlackEntity through SlackAPI and wraps the raw Retrofit response in a Single. It returns
 * null, sending nothing, when SlackAPI.instance or MAPI is null.
 */
package com.melmero.commonlibrary.http.slack

import com.melmero.commonlibrary.http.api.SlackAPI
import com.melmero.commonlibrary.http.entity.SlackEntity
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

object SlackRemoteRepository : SlackDataSource {
    override fun sendSlack(slackEntity: SlackEntity): Single<Response<ResponseBody>>? {
        return SlackAPI.instance?.MAPI?.sendSlack(slackEntity)
    }
}
