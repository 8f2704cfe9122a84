/*
 * Holds a gift notification request's user fields; both kakaoPush Int fields default to null and
 * can be set later.
 */
package com.melmero.shopping.domain.model

import com.google.gson.annotations.Expose

data class GiftNotiRequestModel(
    @Expose val userId: String?,
    @Expose val userRGB: String?,
    @Expose val userTel: String?,
    @Expose var kakaoPushExp: Int?= null,
    @Expose var kakaoPushDest: Int?= null
)
