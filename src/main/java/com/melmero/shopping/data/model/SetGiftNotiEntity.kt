package com.melmero.shopping.data.model

import com.google.gson.annotations.Expose

/** 선물정보 SET */
data class SetGiftNotiEntity(
    @Expose
    val userId: String?,
    @Expose
    val userRGB: String?,
    @Expose
    val userTel : String?,
    @Expose
    val kakaoPushExp: Int? = null,
    @Expose
    val kakaoPushDest: Int? = null
)
