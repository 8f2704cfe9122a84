package com.melmero.parcelrequest.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ReserveDataModel(

    //기능접수성공여부
    @Expose @SerializedName("complete") val result:String? = null,
    //기능접수성공시배송번호
    @Expose @SerializedName("orderNum") val orderNum: String? = null,
    //예약번호
    @Expose @SerializedName("reserveNum") val reserveNum: String? = null,
    //운송장번호
    @Expose @SerializedName("invoice") val invoice: String? = null,
    //예약상태
    @Expose @SerializedName("status") val status: Int? = null,
    //택배사코드
    @Expose @SerializedName("companyCode") val companyCode: String? = null,
    //수거방문일자
    @Expose @SerializedName("requestDate") val visitDate: String? = null,
    //접수일자
    @Expose @SerializedName("registerDate") val regDate: String? = null,
    //삭제일자
    @Expose @SerializedName("deleteDate") val deleteDate: String? = null,
    //예약접수자에게 문자수신 : Y,N
    @Expose @SerializedName("smsYN") val smsYN: String? = null,
    //물품명
    @Expose @SerializedName("goodsName") val productName: String? = null,
    //물품가격
    @Expose @SerializedName("goodsPrice") val productPrice: String? = null,
    //물품수량
    @Expose @SerializedName("goodsAmount") val productCount: String? = null,
    //물품종류
    @Expose @SerializedName("goodsType") val productType: String? = null,
    //운임구분
    @Expose @SerializedName("paymentType") val payType: String? = null,
    //물품무게
    @Expose @SerializedName("packageWeight") val productWeight: String? = null,
    //보내는 분
    @Expose @SerializedName("senderName") val sendUserName: String? = null,
    //보내는 분 연락처
    @Expose @SerializedName("senderTel") val sendUserPhone1: String? = null,
    //보내는 분 입력 주소
    @Expose @SerializedName("senderAddress") val sendUserAddr1: String? = null,
    //보내는 분 입력 주소 상세
    @Expose @SerializedName("senderAddressDetail") val sendUserAddr2: String? = null,
    //보내는 분 우편번호
    @Expose @SerializedName("senderZipCode") val sendUserZipCode: String? = null,
    //받는 분
    @Expose @SerializedName("receiverName") val receiveUserName: String? = null,
    //받는 분 연락처
    @Expose @SerializedName("receiverTel") val receiveUserPhone1: String? = null,
    //받는 분 입력 주소
    @Expose @SerializedName("receiverAddress") val receiveUserAddr1: String? = null,
    //받는 분 입력 주소 상세
    @Expose @SerializedName("receiverAddressDetail") val receiveUserAddr2: String? = null,
    //받는 분 우편번호
    @Expose @SerializedName("receiverZipCode") val receiveUserZipCode: String? = null,
    //extra
    @Expose val regDateForHJ: Long? = null,
    var isExistParcelList: Boolean = false
)
