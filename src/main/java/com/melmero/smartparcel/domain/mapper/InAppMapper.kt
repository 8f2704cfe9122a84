/*
 * Converts between InAppEntity and InAppInfoModel in both directions with a Gson round trip: the
 * source is written to JSON and that JSON is read back as the other type, matching fields by name.
 */
package com.melmero.smartparcel.domain.mapper

import com.google.gson.Gson
import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.smartparcel.data.model.InAppEntity
import com.melmero.smartparcel.domain.model.InAppInfoModel

class InAppMapper : Mapper<InAppEntity, InAppInfoModel> {
    override fun mapFromEntity(type: InAppEntity): InAppInfoModel {
        val json = Gson().toJson(type)
        return Gson().fromJson(json, InAppInfoModel::class.java)
    }

    override fun mapToEntity(type: InAppInfoModel): InAppEntity {
        val json = Gson().toJson(type)
        return Gson().fromJson(json, InAppEntity::class.java)
    }
}
