package com.melmero.smartparcel.db.shopping

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The shop a funneled message names, by code and name (as commons.shopping.model.ShopDiaryCompany).
 */
@Parcelize
data class ShopDiaryCompanyEntity(
        var code: String? = null,
        var name: String? = null
) : Parcelable
