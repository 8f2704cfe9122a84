/*
 * Converts short-URL records between entity and model by serializing one to JSON with Gson and
 * parsing it as the other, so fields carry over by matching serialized names.
 */
package com.melmero.smartparcel.domain.mapper

import com.google.gson.Gson
import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.smartparcel.data.model.ShortUrlEntity
import com.melmero.smartparcel.domain.model.ShortUrlModel

class ShortUrlMapper :
    Mapper<ShortUrlEntity, ShortUrlModel> {
    override fun mapFromEntity(type: ShortUrlEntity): ShortUrlModel {
        val jsonParcelEntity = Gson().toJson(type)
        // Target fields with no matching JSON name keep Gson's defaults.
        return Gson().fromJson<ShortUrlModel>(jsonParcelEntity, ShortUrlModel::class.java)
    }

    override fun mapToEntity(type: ShortUrlModel): ShortUrlEntity {
        val jsonParcelModel = Gson().toJson(type)
        return Gson().fromJson<ShortUrlEntity>(jsonParcelModel, ShortUrlEntity::class.java)
    }
}
