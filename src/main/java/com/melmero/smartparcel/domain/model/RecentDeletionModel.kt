package com.melmero.smartparcel.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class RecentDeletionModel(
    val userGb: String = "S",   // 회원 구분

    @field:Expose
    @field:SerializedName("invoice")
    val invoice: String?,       // 운송장번호

    @field:Expose
    @field:SerializedName("userId")
    val userId: String?,        // user Id

    @field:Expose
    @field:SerializedName("comCode")
    val parcelCompany: String?, // 택배사 코드

    @field:Expose
    @field:SerializedName("isNew")
    val isNew: String?,         // 새 등록 인지 아닌지에 대한 여부

    @field:Expose
    @field:SerializedName("delYn")
    val deleteState: String?,   // 삭제 또는 복원

    @field:Expose
    @field:SerializedName("parcelType")
    val parcelType: Int = 1     // 택배 종류
)
