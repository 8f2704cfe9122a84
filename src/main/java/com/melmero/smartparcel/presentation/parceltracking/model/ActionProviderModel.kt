/*
 * Immutable holder for parcel company, shopping company, invoice and flags. Only enableTrackingUrl
 * is non-null.
 */
package com.melmero.smartparcel.presentation.parceltracking.model

data class ActionProviderModel(
    val parcelCompany: String?,
    val shoppingCompany: String?,
    val invoice: String?,
    val isDirectTracking: Boolean?,
    val enableShare: Boolean?,
    val enableTrackingUrl: Boolean
) {

}
