package com.melmero.smartparcel.ui.trackingview

import android.os.Parcelable
import com.melmero.shopping.model.PurchaseInfo
import kotlinx.parcelize.Parcelize

/**
 * The parcel that the older tracking screen (ui.TrackingActivity) shows, handed to it under
 * "TrackingViewData": its index, names, carrier code and name, invoice, shop, order, status
 * code, dates and the purchase it belongs to.
 */
@Parcelize
data class TrackingViewData(
    val parcelId: Int? = null,
    val parcelName: String? = null,
    val itemName: String? = null,
    val parcelCompany: String? = null,
    val company: String? = null,
    val invoice: String? = null,
    val shoppingCompany: String? = null,
    val orderNo: String? = null,
    val statusCode: String? = null,
    val parcelDate: String? = null,
    var pegDate: String? = null,
    var purchaseInfo: PurchaseInfo? = null
) : Parcelable
