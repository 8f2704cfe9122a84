/*
 * One row of the search list: viewType picks its layout, and only clickable rows report taps.
 */
package com.melmero.commonlibrary.presentation.parcelcompanysearch.adapter

data class CompanySearchAdapterModel(
    val companyName: String = "",
    val companyCode: String = "",
    val isInternational: Boolean = false,
    val viewType: ViewType,
    val searchCount: Int = 0,
    val clickable: Boolean = false
) {
    enum class ViewType {
        HEADER,
        COMPANY,
        DIVIDER
    }
}
