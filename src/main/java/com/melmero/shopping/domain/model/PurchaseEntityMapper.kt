/*
 * Converts between PurchaseEntity and PurchaseInfo by writing one to JSON with Gson and parsing
 * that JSON as the other type, so fields carry over by matching serialized names.
 */
package com.melmero.shopping.domain.model

import com.google.gson.Gson
import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.db.purchase.PurchaseEntity

object PurchaseEntityMapper : Mapper<PurchaseEntity, PurchaseInfo> {
    override fun mapFromEntity(type: PurchaseEntity): PurchaseInfo {
        // A field with no same-named counterpart in the target class is dropped.
        var temp = Gson().toJson(type)
        return Gson().fromJson<PurchaseInfo>(temp, PurchaseInfo::class.java)
    }
    override fun mapToEntity(type: PurchaseInfo): PurchaseEntity {
        var temp = Gson().toJson(type)
        return Gson().fromJson<PurchaseEntity>(temp, PurchaseEntity::class.java)
    }
}
