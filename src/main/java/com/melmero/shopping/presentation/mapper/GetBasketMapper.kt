/*
 * Converts between the presentation basket model and the domain entity by serializing the source
 * to JSON with Gson and parsing it as the target class, so fields carry over by matching JSON
 * names.
 */
package com.melmero.shopping.presentation.mapper

import com.google.gson.Gson
import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.shopping.domain.model.GetBasketCrawlingEntity
import com.melmero.shopping.presentation.getbasket.model.GetBasketCrawlingModel

class GetBasketMapper : Mapper<GetBasketCrawlingModel, GetBasketCrawlingEntity> {
    /**
     * Despite its name, this maps model to entity; a new Gson instance is built per call.
     */
    override fun mapFromEntity(type: GetBasketCrawlingModel): GetBasketCrawlingEntity {
        return Gson().fromJson(Gson().toJson(type), GetBasketCrawlingEntity::class.java)
    }

    override fun mapToEntity(type: GetBasketCrawlingEntity): GetBasketCrawlingModel {
        return Gson().fromJson(Gson().toJson(type), GetBasketCrawlingModel::class.java)
    }

}
