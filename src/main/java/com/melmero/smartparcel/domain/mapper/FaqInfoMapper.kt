/*
 * Treats a JSON string as the stored form of FaqInfoModel: Gson parses the string into a model and
 * serializes a model back into a string.
 */
package com.melmero.smartparcel.domain.mapper

import com.google.gson.Gson
import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.smartparcel.domain.model.FaqInfoModel

class FaqInfoMapper: Mapper<String, FaqInfoModel> {
    override fun mapFromEntity(type: String): FaqInfoModel {
        return Gson().fromJson(type, FaqInfoModel::class.java)
    }

    override fun mapToEntity(type: FaqInfoModel): String {
        return Gson().toJson(type)
    }
}
