/*
 * Product input, Parcelable and also read by Gson in ApplyAdapterModel, where JSON keys must match
 * these property names exactly.
 */
package com.melmero.parcelrequest.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class InputProductInfoModel(
    val productName: String?,
    val productPrice: String?,
    val productCount: String?,
    val productEtc: String?,
    val companyType: Int?,
    val productType: Int?,
    val productInCount: String?,
    val productWeight: String?
) : Parcelable
