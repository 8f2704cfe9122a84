/*
 * Describes one parcel search: a numeric search type, optional text, and an optional mutable
 * filter with status values, company codes and shop lists.
 */
package com.melmero.smartparcel.presentation.parcelsearch.model

import java.util.ArrayList

data class ParcelSearchModel(val searchType: Int, val searchText: String?, val filter: Filter? = null) {
    data class Filter(
            var completeValue: Int = 0,
            var receiveValue: Int = 0,
            var companyCode: ArrayList<String> = arrayListOf(),
            var connectedShop: ArrayList<String> = arrayListOf()
    )
}
