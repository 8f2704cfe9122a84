/*
 * Declares the parcel search screen's contract: the View interface receives filter options, layout
 * visibility, search results, refresh requests and error messages, while the Presenter interface
 * loads that data on request and converts between display names and codes.
 */
package com.melmero.smartparcel.presentation.parcelsearch

import com.melmero.smartparcel.parcel.ParcelInfo
import com.melmero.smartparcel.presentation.parcelsearch.model.ParcelSearchModel

interface ParcelSearchContract {
    interface View {
        fun setFilterContentView(companyList: ArrayList<String>, shopList: ArrayList<String>)
        fun showParcelTypeLayout(show: Boolean)
        fun refreshAfterAllNewFalse()
        /**
         * reload defaults to false, so callers that omit it get the non-reload behaviour.
         */
        fun setParcelSearchListAdapter(parcelList: ArrayList<ParcelInfo>, reload: Boolean = false)
        fun showDialog(msg: String)

    }

    interface Presenter {
        fun getFilterListData()
        fun getIsSendParcelCount()
        fun getParcelSearchList(data: ParcelSearchModel)
        fun convertToShopCode(shopName: String): String
        fun getShopIcon(shopName: String): String
        fun setIsNewFalse(item: ParcelInfo)
        fun setIsNewFalseAll(parcelList: ArrayList<ParcelInfo>?)
        fun dispose()
        /**
         * Maps a filter label shown in the UI to the integer value used for filtering.
         */
        fun convertToFilterValue(filterText: String) : Int
        fun convertToParcelCompanyCode(companyName: String): String
    }
}
