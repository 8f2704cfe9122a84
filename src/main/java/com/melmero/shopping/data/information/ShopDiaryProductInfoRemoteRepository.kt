/*
 * Fetches product info for a shop code and product number as a raw body string, or null without an
 * API instance.
 */
package com.melmero.shopping.data.information

import com.melmero.shopping.data.api.ShopDiaryProductInfoApi
import io.reactivex.Single

class ShopDiaryProductInfoRemoteRepository : ShopDiaryProductInfoDataSource {

    override fun getProductInfo(shopCode: String, productNumber: String): Single<String>? {
        return ShopDiaryProductInfoApi.getInstance()
            ?.api
            ?.getProductInfo(shopCode, productNumber)
            ?.map {
                // A missing body yields "", so callers see an empty string rather than an error.
                it.body()?.string() ?: ""
            }
    }
}
