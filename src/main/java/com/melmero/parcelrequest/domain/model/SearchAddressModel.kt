/*
 * Gson-mapped address search reply holding a nullable list of AddressInfoModel under the JSON key
 * data, the total_count and count integers, a has flag and an errormsg text, each nullable.
 */
package com.melmero.parcelrequest.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SearchAddressModel(
    @Expose
    @SerializedName("data")
    val `data`: ArrayList<AddressInfoModel>? = null,
    @Expose
    @SerializedName("total_count")
    val totalCount: Int? = 0,
    @Expose
    @SerializedName("count")
    val count: Int? = 0,
    @Expose
    @SerializedName("has")
    val has: Boolean? = null,
    @Expose
    @SerializedName("errormsg")
    val errorMsg: String? = null
) {
}
