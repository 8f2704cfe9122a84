package com.melmero.parcelrequest.domain.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A pickup reservation as the screens fill it in. The JSON names are those of
 * data/entity/ReserveRequestEntity, so a Gson round trip carries it to the wire form;
 * productTypeCode, level and regDateForLocal stay on this side.
 */
@Parcelize
data class ReserveRequestModel(
    @Expose @SerializedName("user_ID") var userId: String? = null,
    @Expose @SerializedName("courierCode") var courierCode: String? = null,
    @Expose @SerializedName("device") var device: String? = "S",
    @Expose @SerializedName("ord_NUM") var ordNum: String? = null,
    @Expose @SerializedName("dlv_DIV") var dlv: String? = null,
    @Expose @SerializedName("pic_YMD") var picDate: String? = null,
    @Expose @SerializedName("snd_TEL") var sndTelNum: String? = null,
    @Expose @SerializedName("snd_HPH") var sndHPH: String? = null,
    @Expose @SerializedName("snd_NAM") var sndName: String? = null,
    @Expose @SerializedName("snd_ZIP") var sndZip: String? = null,
    @Expose @SerializedName("snd_AD1") var sndAddress1: String? = null,
    @Expose @SerializedName("snd_AD2") var sndAddress2: String? = null,
    @Expose @SerializedName("god_INF") var productType: String? = null,
    @Expose @SerializedName("snd_CNT") var productCountInBox: String? = null,
    @Expose @SerializedName("god_NAM") var productName: String? = null,
    @Expose @SerializedName("god_PRC") var price: String? = null,
    @Expose @SerializedName("rcv_NAM") var rcvName: String? = null,
    @Expose @SerializedName("rcv_TEL") var rcvTelNum: String? = null,
    @Expose @SerializedName("rcv_HPH") var rcvHPH: String? = null,
    @Expose @SerializedName("rcv_ZIP") var rcvZip: String? = null,
    @Expose @SerializedName("rcv_AD1") var rcvAddress1: String? = null,
    @Expose @SerializedName("rcv_AD2") var rcvAddress2: String? = null,
    @Expose @SerializedName("dlv_MSG") var productEtc: String? = null,
    @Expose @SerializedName("sms_YN") var smsYN: String? = null,
    @Expose @SerializedName("pay_GBN") var payTypeCU: String? = null,
    @Expose @SerializedName("weg_INF") var weightInfo: String? = null,
    @Expose @SerializedName("box_QTY") var boxCount: String? = null,
    @Expose @SerializedName("box_TYP") var boxTypeHJ: String? = null,
    @Expose @SerializedName("pay_CON") var payTypeHJ: String? = null,
    var company: String? = "",
    var productTypeCode: Int? = null,
    var level: Int = 0,
    var regDateForLocal: String? = null
) : Parcelable {

    /** The courier form of the legacy screen (FragmentRequest): one box per request. */
    constructor(userId: String?, courierCode: String?, device: String?, ordNum: String?, dlv: String?, picDate: String?,
                sndName: String?, sndTelNum: String?, sndHPH: String?, sndZip: String?, sndAddress1: String?, sndAddress2: String?,
                rcvName: String?, rcvTelNum: String?, rcvHPH: String?, rcvZip: String?, rcvAddress1: String?, rcvAddress2: String?,
                productEtc: String?, productName: String?, boxCount: String?, boxTypeHJ: String?, payTypeHJ: String?) : this(
        userId = userId, courierCode = courierCode, device = device, ordNum = ordNum, dlv = dlv, picDate = picDate,
        sndName = sndName, sndTelNum = sndTelNum, sndHPH = sndHPH, sndZip = sndZip, sndAddress1 = sndAddress1, sndAddress2 = sndAddress2,
        rcvName = rcvName, rcvTelNum = rcvTelNum, rcvHPH = rcvHPH, rcvZip = rcvZip, rcvAddress1 = rcvAddress1, rcvAddress2 = rcvAddress2,
        productEtc = productEtc, productName = productName, boxCount = boxCount, boxTypeHJ = boxTypeHJ, payTypeHJ = payTypeHJ, company = "1")

    /** The convenience-store form of the legacy screen (FragmentRequest). */
    constructor(userId: String?, courierCode: String?, dlv: String?, picDate: String?, productCountInBox: String?,
                productType: String?, price: String?, productName: String?,
                sndName: String?, sndTelNum: String?, sndZip: String?, sndAddress1: String?, sndAddress2: String?,
                rcvName: String?, rcvTelNum: String?, rcvZip: String?, rcvAddress1: String?, rcvAddress2: String?,
                smsYN: String?, payTypeCU: String?, weightInfo: String?) : this(
        userId = userId, courierCode = courierCode, dlv = dlv, picDate = picDate, productCountInBox = productCountInBox,
        productType = productType, price = price, productName = productName,
        sndName = sndName, sndTelNum = sndTelNum, sndZip = sndZip, sndAddress1 = sndAddress1, sndAddress2 = sndAddress2,
        rcvName = rcvName, rcvTelNum = rcvTelNum, rcvZip = rcvZip, rcvAddress1 = rcvAddress1, rcvAddress2 = rcvAddress2,
        smsYN = smsYN, payTypeCU = payTypeCU, weightInfo = weightInfo, company = "2")

    fun parseProductInfo(): InputProductInfoModel =
        InputProductInfoModel(productName, price, boxCount, productEtc, company?.toIntOrNull(), productTypeCode, productCountInBox, weightInfo)

    fun parseSendUserInfo(): InputUserInfoModel =
        InputUserInfoModel(-1, sndName, sndZip, null, sndAddress1, sndAddress2, sndTelNum, sndHPH, null,
            "$sndAddress1 $sndAddress2", payTypeCU, company, null)

    fun parseReceiveUserInfo(): InputUserInfoModel =
        InputUserInfoModel(-1, rcvName, rcvZip, null, rcvAddress1, rcvAddress2, rcvTelNum, rcvHPH, null,
            "$rcvAddress1 $rcvAddress2", payTypeCU, company, null)
}
