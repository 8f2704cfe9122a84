package com.melmero.smartparcel.presentation.dashboard.model

/**
 * 픽업신청 예약내역 정보
 */
data class ReserveData(
    val companyCode: String?,   //운송사 코드
    val orderNum: String?,      //접수번호
    val reserveNum: String?,    //예약번호
    val productName: String?,   //상품명
    val receiveUserName: String?,   //수령인명
    val receiveUserPhone: String?,  //수령인 전화번호
    val receiveUserAddr: String?,   //수령인 주소
    val receiveUserDetailAddr: String?, //수령인 상세주소
    val regDate: String?,   //등록일
)
