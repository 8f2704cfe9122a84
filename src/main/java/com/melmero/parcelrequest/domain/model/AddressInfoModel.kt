/*
 * Holds one address lookup result, read by Gson from JSON keys such as full_jibun and full, and
 * Parcelable so it can travel in Intents or Bundles.
 */
package com.melmero.parcelrequest.domain.model

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressInfoModel(
    @Expose
    @SerializedName("full_jibun")
    var fullJibun: String? = "",            //지번주소
    @Expose
    @SerializedName("code")
    var code: String? = "",                 //우편번호
    @Expose
    @SerializedName("use")
    var use: Boolean? = false,              //정상여부
    @Expose
    @SerializedName("dong")
    var dong: String? = "",                 //읍면동
    @Expose
    @SerializedName("gu")
    var gu: String? = "",                   //시군구
    @Expose
    @SerializedName("prcju")
    var prcju: String? = "",
    @Expose
    @SerializedName("si")
    var si: String? = "",                   //시/도
    @Expose
    @SerializedName("ri")
    var ri: String? = "",                   //리
    @Expose
    @SerializedName("full")
    var fullRoad: String? = "",             //도로명주소
    @Expose
    @SerializedName("rgn")
    var rgn: String? = "",
    var isShimmer: Boolean = false
) : Parcelable
