/*
 * Holds one list row: a title, a viewType, and its data as JSON that the caller decodes with the
 * parse method fitting viewType, since none of them checks it.
 */
package com.melmero.parcelrequest.domain.model

import com.google.gson.Gson

data class ApplyAdapterModel(
    var title: String? = "",
    var jsonString: String? = "",
    var viewType: ViewType? = null
) {
    /**
     * Each case carries a fixed Int, 0 to 7.
     */
    enum class ViewType(val type: Int) {
        COMPANY(0), PRODUCT(1), BOXCOUNT(2), SENDER(3), RECEIVER(4), VISITDATE(5), TERMS_SERVICE(6), TERMS_PERSONAL_INFO(7)
    }

    fun parseInputProductInfo(): InputProductInfoModel? {
        // Null or empty JSON returns null before Gson runs.
        if (jsonString.isNullOrEmpty()) return null
        return Gson().fromJson(jsonString, InputProductInfoModel::class.java)
    }

    fun parseInputUserInfo(): InputUserInfoModel? {
        if (jsonString.isNullOrEmpty()) return null
        return Gson().fromJson(jsonString, InputUserInfoModel::class.java)
    }

    fun parseVisitDateModel(): VisitDateModel? {
        if (jsonString.isNullOrEmpty()) return null
        return Gson().fromJson(jsonString, VisitDateModel::class.java)
    }
}
