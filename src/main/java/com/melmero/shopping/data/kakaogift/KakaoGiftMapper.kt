/*
 * Converts domain models to data entities and database gifts to domain gift info by serializing
 * with Gson and parsing into the target type. Fields are matched by serialized name, so fields
 * without a counterpart are not set.
 */
package com.melmero.shopping.data.kakaogift

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melmero.shopping.data.model.GiftNotiInfoRequestEntity
import com.melmero.shopping.data.model.SetGiftNotiEntity
import com.melmero.shopping.domain.model.GiftNotiInfoRequestModel
import com.melmero.shopping.domain.model.GiftNotiRequestModel
import com.melmero.shopping.domain.model.KakaoGiftInfo
import com.melmero.smartparcel.db.gift.GiftEntity

object KakaoGiftMapper {
    fun mapToGiftNotiInfoEntity(data: GiftNotiInfoRequestModel): GiftNotiInfoRequestEntity {
        // A new Gson is built on each call; no state is shared between calls.
        val gson = Gson()
        return gson.fromJson(gson.toJson(data), GiftNotiInfoRequestEntity::class.java)
    }

    fun mapToGiftNotiEntity(data: GiftNotiRequestModel): SetGiftNotiEntity {
        val gson = Gson()
        return gson.fromJson(gson.toJson(data), SetGiftNotiEntity::class.java)
    }

    fun mapToGiftInfo(list: List<GiftEntity>): ArrayList<KakaoGiftInfo> {
        val gson = Gson()
        // The TypeToken keeps the element type, which is erased at runtime; without it Gson would
        // build a list of maps.
        return gson.fromJson<ArrayList<KakaoGiftInfo>>(
            gson.toJson(list),
            object : TypeToken<ArrayList<KakaoGiftInfo>>() {
            }.type
        )
    }
}
