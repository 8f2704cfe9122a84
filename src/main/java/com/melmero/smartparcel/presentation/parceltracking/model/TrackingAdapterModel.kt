package com.melmero.smartparcel.presentation.parceltracking.model

import com.melmero.commons.resolver.model.TrackingDetail

/**
 * list can be reassigned; the other lists are fixed references whose contents stay mutable.
 */
data class TrackingAdapterModel(
    // 배송 정보 리스트 (TrackingDetail 리스트)
    var list: ArrayList<TrackingDetail> = arrayListOf(),
    val isShowList: ArrayList<Boolean> = arrayListOf(),
    val isShowCountList: ArrayList<Boolean> = arrayListOf(),
    // 구매 일자
    val purchaseDate: String = "",
    // 수령인 데이터
    val recipientData: String = ""
)
