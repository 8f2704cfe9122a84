/*
 * Requests the latest notice from the repository, passing a new NoticeMapper and the fixed "S"
 * argument on every call.
 */
package com.melmero.smartparcel.domain.usecase

import com.melmero.smartparcel.domain.NoticeRepository
import com.melmero.smartparcel.domain.mapper.NoticeMapper
import com.melmero.smartparcel.domain.model.NoticeModel
import io.reactivex.Single

class NoticeUsecase(
    private val noticeRepository: NoticeRepository
) {
    fun getLastestNoticeTitle(): Single<NoticeModel> {
        return noticeRepository.getLatestNotice(NoticeMapper(), "S")
    }
}
