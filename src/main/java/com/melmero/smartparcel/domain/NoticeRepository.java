/*
 * Declares one call that emits the latest NoticeModel of a given type, read through the supplied
 * NoticeMapper.
 */
package com.melmero.smartparcel.domain;

import com.melmero.smartparcel.domain.mapper.NoticeMapper;
import com.melmero.smartparcel.domain.model.NoticeModel;

import io.reactivex.Single;

public interface NoticeRepository {
    /*
    * mapper : 테이블 매퍼
    */
    Single<NoticeModel> getLatestNotice(NoticeMapper mapper, String noticeType);
}
