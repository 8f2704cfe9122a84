/*
 * Fetches the latest notice for one operating system by filling the {os} placeholder in the
 * configured notice URL and requesting that URL through the notice API.
 */
package com.melmero.smartparcel.data.notice

import com.melmero.commonlibrary.ApiConfig
import com.melmero.smartparcel.data.api.NoticeApi
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.Response

object NoticeRemoteRepository : NoticeDataSource() {

    override fun getLatestNotice(os: String): Single<Response<ResponseBody>>? {
        val url: String = ApiConfig.getLatestNoticeUrl().replace("{os}", os)

        // A null API instance or null mAPI makes this return null.
        return NoticeApi.getInstance()?.mAPI?.getLatestNotice(url)
    }

}
