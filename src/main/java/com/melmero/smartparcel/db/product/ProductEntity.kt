/*
 * Room row describing a product with its shipping and shop details; every column is nullable.
 */
package com.melmero.smartparcel.db.product

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room fills index on insert; parcelIndex starts at -1.
 */
@Entity(tableName = "Product")
data class ProductEntity (
    @PrimaryKey(autoGenerate = true)
    var index: Long? = null,

    var parcelCompany: String? = null,
    var invoice: String? = null,
    var shoppingCompany: String? = null,
    var productNo: String? = null,
    var name: String? = null,
    var imageUrl: String? = null,
    var infoUrl: String? = null,
    var price: String? = null,
    var memo: String? = null,
    var parcelIndex: Long? = -1
)
