package com.melmero.shopping.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/** 약관동의 여부 및 로그인 이력확인 */
data class IsTermEntity(
    @SerializedName("shopCode")
    @Expose
    var shopCode: String? = "",

    @SerializedName("shopLoginId")
    @Expose
    var shopLoginId: String? = ""
)
