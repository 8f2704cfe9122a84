/*
 * Fetches the latest notice for an OS, reads the response body as a string, parses it into
 * NoticeEntity with Gson and converts it with the mapper the caller passes in.
 */
package com.melmero.smartparcel.data

import com.google.gson.Gson
import com.melmero.smartparcel.data.model.NoticeEntity
import com.melmero.smartparcel.data.notice.NoticeRemoteRepository
import com.melmero.smartparcel.domain.NoticeRepository
import com.melmero.smartparcel.domain.mapper.NoticeMapper
import com.melmero.smartparcel.domain.model.NoticeModel
import io.reactivex.Single

class NoticeDataRepository : NoticeRepository {

    override fun getLatestNotice(mapper: NoticeMapper, os: String): Single<NoticeModel>? {
        // No error handler is attached, so network or parse failures reach the subscriber.
        return NoticeRemoteRepository.getLatestNotice(os)?.map { response ->
            return@map response.body()?.string()
        }?.map { json ->
            return@map Gson().fromJson(json, NoticeEntity::class.java)
        }?.map { entity ->
            return@map mapper.mapFromEntity(entity)
        }
    }

}
