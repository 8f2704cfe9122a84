package com.melmero.parcelrequest.data.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 택배 접수 요청에 사용되는 오브젝트
 * [userId] 고객번호
 * [courierCode] 배송사 코드
 * [ordNum] 주문번호
 * [dlv] 배송타입
 * [picDate] 픽업날짜
 * [sndTelNum] 보내는분 전화번호
 * [sndName] 보내는분 이름
 * [sndZip] 보내는분 우편번호
 * [sndAddress1] 보내는분 주소
 * [productCountInBox] 내품수량
 * [productName] 내품명
 * [price] 운임
 * [rcvName] 받는분이름
 * [rcvTelNum] 받는분전화번호
 * [rcvZip] 받는분우편번호
 * [rcvAddress1] 받는분주소
 * [rcvAddress2] 받는분상세주소
 * [productEtc] 배달시요청사항
 * [smsYN] 주문단계문자안내여부
 * */
data class ReserveRequestEntity(
        @Expose
        @SerializedName("user_ID") var userId: String?,

        @Expose
        @SerializedName("courierCode") var courierCode: String?,

        @Expose
        @SerializedName("device") var device: String? = "S",

        @Expose
        @SerializedName("ord_NUM") var ordNum: String?,

        @Expose
        @SerializedName("dlv_DIV") var dlv: String?,

        @Expose
        @SerializedName("pic_YMD") var picDate: String?,


        // 보내는분
        @Expose
        @SerializedName("snd_TEL") var sndTelNum: String?,

        @Expose
        @SerializedName("snd_HPH") var sndHPH: String?,

        @Expose
        @SerializedName("snd_NAM") var sndName: String?,

        @Expose
        @SerializedName("snd_ZIP") var sndZip: String?,

        @Expose
        @SerializedName("snd_AD1") var sndAddress1: String?,

        @Expose
        @SerializedName("snd_AD2") var sndAddress2: String?,


        // 정보
        @Expose
        @SerializedName("god_INF") var productType: String?,

        @Expose
        @SerializedName("snd_CNT") var productCountInBox: String?,

        @Expose
        @SerializedName("god_NAM") var productName: String?,

        @Expose
        @SerializedName("god_PRC") var price: String?,


        // 받는분
        @Expose
        @SerializedName("rcv_NAM") var rcvName: String?,

        @Expose
        @SerializedName("rcv_TEL") var rcvTelNum: String?,

        @Expose
        @SerializedName("rcv_HPH") var rcvHPH: String?,

        @Expose
        @SerializedName("rcv_ZIP") var rcvZip: String?,

        @Expose
        @SerializedName("rcv_AD1") var rcvAddress1: String?,

        @Expose
        @SerializedName("rcv_AD2") var rcvAddress2: String?,

        // 배송요청사항
        @Expose
        @SerializedName("dlv_MSG") var productEtc: String?,

        @Expose
        @SerializedName("sms_YN") var smsYN: String?,

        @Expose
        @SerializedName("pay_GBN") var payTypeCU: String?,
        @Expose
        @SerializedName("weg_INF") var weightInfo: String?,
        @Expose
        @SerializedName("box_QTY") var boxCount: String?,
        @Expose
        @SerializedName("box_TYP") var boxType: String?,
        @Expose
        @SerializedName("pay_CON") var payTypeHJ: String?,

        // 직렬화 대상 아님
        var company: String? = ""
)
