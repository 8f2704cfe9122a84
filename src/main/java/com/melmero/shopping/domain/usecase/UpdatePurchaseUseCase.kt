/*
 * Converts a PurchaseInfo to a database entity and passes it, with the toDB flag, to
 * PurchaseDatabaseRepository.updateItem. Whatever that update emits is then mapped into a
 * MessageModel through MessageEntityMapper.
 */
package com.melmero.shopping.domain.usecase

import com.melmero.shopping.domain.model.MessageEntityMapper
import com.melmero.shopping.domain.model.MessageModel
import com.melmero.shopping.domain.model.PurchaseEntityMapper
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.db.PurchaseDatabaseRepository
import io.reactivex.Single

class UpdatePurchaseUseCase(private val purchaseDatabaseRepository: PurchaseDatabaseRepository) {

    operator fun invoke(
        purchaseInfo: PurchaseInfo,
        toDB: Boolean,
    ): Single<MessageModel> {
        return purchaseDatabaseRepository.updateItem(PurchaseEntityMapper.mapToEntity(purchaseInfo), toDB)
            .map { mapper -> MessageEntityMapper.INSTANCE.mapFromEntity(mapper) }
    }
}
