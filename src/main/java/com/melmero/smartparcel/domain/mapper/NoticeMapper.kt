/*
 * Converts NoticeEntity to NoticeModel and back through JSON: Gson writes the source object to a
 * string and reads it into the target class, so same-named fields carry over.
 */
package com.melmero.smartparcel.domain.mapper

import com.google.gson.Gson
import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.smartparcel.data.model.NoticeEntity
import com.melmero.smartparcel.domain.model.NoticeModel

class NoticeMapper : Mapper<NoticeEntity, NoticeModel> {
    override fun mapFromEntity(type: NoticeEntity): NoticeModel {
        val json = Gson().toJson(type)
        return Gson().fromJson(json, NoticeModel::class.java)
    }

    override fun mapToEntity(type: NoticeModel): NoticeEntity {
        val json = Gson().toJson(type)
        return Gson().fromJson(json, NoticeEntity::class.java)
    }
}
