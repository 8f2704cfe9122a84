/*
 * Converts between domain promotion lists and PromotionEntity lists. It serializes the source to
 * JSON with Gson and parses the result back as the target type, so a field carries over only where
 * its JSON name matches on both sides.
 */
package com.melmero.smartparcel.presentation.emoney.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.smartparcel.domain.model.EmoneyPromotionModel

class PromotionMapper : Mapper<ArrayList<EmoneyPromotionModel.Promotion>, ArrayList<PromotionEntity>> {
    override fun mapFromEntity(type: ArrayList<EmoneyPromotionModel.Promotion>): ArrayList<PromotionEntity> {
        val gson = Gson()
        // The anonymous TypeToken keeps the ArrayList element type, which erasure would otherwise
        // hide from Gson.
        return gson.fromJson(gson.toJson(type), object : TypeToken<ArrayList<PromotionEntity>>() {}.type)
    }

    override fun mapToEntity(type: ArrayList<PromotionEntity>): ArrayList<EmoneyPromotionModel.Promotion> {
        val gson = Gson()
        return gson.fromJson(gson.toJson(type), object : TypeToken<ArrayList<EmoneyPromotionModel.Promotion>>() {}.type)
    }
}
