/*
 * Sets an order item's category through the repository and turns the reply into a Boolean: any
 * emitted value is logged and becomes true, and any error becomes false.
 */
package com.melmero.shopping.domain.usecase

import com.melmero.log.SLog
import com.melmero.shopping.domain.ShopDiaryHamaRepository

import io.reactivex.Single

class SetCategoryUseCase(private val shopDiaryHamaRepository: ShopDiaryHamaRepository) {
    operator fun invoke(
        userId: String,
        orderNo: String,
        itemCode: String,
        orderOption: String,
        category: String
    ) : Single<Boolean>? {
        // Returns null when the repository returns no Single.
        return shopDiaryHamaRepository.setCategory(userId, orderNo, itemCode, orderOption, category)?.map {
            SLog.e("shopDiaryHamaRepository : $it")
            true
        }?.onErrorReturnItem(false)
    }
}
