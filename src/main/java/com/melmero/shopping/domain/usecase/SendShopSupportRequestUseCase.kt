/*
 * Forwards a shop support request to the repository; when no repository was supplied, the call
 * returns null instead of a Single.
 */
package com.melmero.shopping.domain.usecase

import com.melmero.shopping.domain.ShopRequestRepository

import io.reactivex.Single

class SendShopSupportRequestUseCase(private val shopDiaryShopRequestRepository: ShopRequestRepository?) {
    operator fun invoke(userId: String, shopName: String, shopUrl: String, status: Int): Single<Boolean>? {
        return shopDiaryShopRequestRepository?.sendShopRequest(userId, shopName, shopUrl, status)
    }
}
