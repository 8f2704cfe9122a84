/*
 * Stores a purchase and returns a message model: the purchase is mapped to an entity, inserted
 * through the purchase database repository, and the emitted result is mapped back.
 */
package com.melmero.shopping.domain.usecase

import com.melmero.shopping.domain.model.MessageEntityMapper
import com.melmero.shopping.domain.model.MessageModel
import com.melmero.shopping.domain.model.PurchaseEntityMapper
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.db.PurchaseDatabaseRepository
import io.reactivex.Single

class InsertPurchaseUseCase(
    private val purchaseDatabaseRepository: PurchaseDatabaseRepository
) {
    operator fun invoke(purchaseInfo: PurchaseInfo): Single<MessageModel> {
        // Mapping runs when invoke is called, before subscription, so an exception here is thrown
        // directly rather than emitted by the Single.
        val purchaseEntity = PurchaseEntityMapper.mapToEntity(purchaseInfo)
        return purchaseDatabaseRepository.insertPurchaseInfo(purchaseEntity).map {
            MessageEntityMapper.INSTANCE.mapFromEntity(it)
        }
    }
}
