package com.melmero.smartparcel.db.gift

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table "GiftInfo": one gift bought in a shop. Leave idx null on insert so Room assigns it.
 * status is 'U' while usable, 'Y' or 'C' once used; isGift is 1 or 0.
 */
@Entity(tableName = "GiftInfo")
data class GiftEntity(
    @PrimaryKey(autoGenerate = true)
    var idx: Long? = null,
    var purchaseIndex: Long? = null,
    var giftName: String? = null,
    var shopCode: String? = null,
    var brandName: String? = null,
    var giftPrice: String? = null,
    var giftImage: String? = null,
    var expirationDate: String? = null,
    var status: String? = null,
    var isGift: Int? = null,
    var loginId: String? = null
)
