package com.melmero.commonlibrary.http.advertisement

import com.google.gson.annotations.SerializedName

/**
 * The ad list of one request; result is false when the server gave no data.data array.
 */
data class AdvertisementEntity(val data: ArrayList<AdData>?, val result: Boolean) {
    data class AdData(
        @SerializedName("productName") val productName: String? = null,
        @SerializedName("productPrice") val productPrice: String? = null,
        @SerializedName("productImageUrl") val productImageUrl: String? = null,
        @SerializedName("clickEventUrl") val clickEventUrl: String? = null,
        @SerializedName("custom08") val custom08: String? = null,
        @SerializedName("custom09") val custom09: String? = null
    )
}
