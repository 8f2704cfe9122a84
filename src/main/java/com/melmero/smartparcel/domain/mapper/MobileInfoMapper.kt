/*
 * Maps MobileInfoEntity to MobileInfoModel and back by serializing the source object to JSON with
 * Gson and parsing the result as the target class, so fields carry over by matching serialized
 * names.
 */
package com.melmero.smartparcel.domain.mapper

import com.google.gson.Gson
import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.smartparcel.data.model.MobileInfoEntity
import com.melmero.smartparcel.domain.model.MobileInfoModel

class MobileInfoMapper : Mapper<MobileInfoEntity, MobileInfoModel> {
    override fun mapFromEntity(type: MobileInfoEntity): MobileInfoModel {
        val json = Gson().toJson(type)
        return Gson().fromJson(json, MobileInfoModel::class.java)
    }

    override fun mapToEntity(type: MobileInfoModel): MobileInfoEntity {
        val json = Gson().toJson(type)
        return Gson().fromJson(json, MobileInfoEntity::class.java)
    }
}
