/*
 * Groups the nullable user id, phone and userRGB values for a gift notification info request.
 */
package com.melmero.shopping.domain.model

data class GiftNotiInfoRequestModel(
    val userId: String?,
    val phone: String?,
    val userRGB: String?
)
