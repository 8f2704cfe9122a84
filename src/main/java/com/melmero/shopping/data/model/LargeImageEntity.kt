/*
 * Pairs a shop code with an image URL; both must be non-null.
 */
package com.melmero.shopping.data.model

data class LargeImageEntity(
    val shopCode: String,
    val imgUrl: String
)
