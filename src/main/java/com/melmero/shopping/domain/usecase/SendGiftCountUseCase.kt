/*
 * Counts the non-gift purchases from a fixed chart query and formats the count as a badge string.
 */
package com.melmero.shopping.domain.usecase

import com.melmero.shopping.domain.model.PurchaseEntityMapper
import com.melmero.smartparcel.db.PurchaseDatabaseRepository

import io.reactivex.Observable

class SendGiftCountUseCase(
    private val purchaseDatabaseRepository: PurchaseDatabaseRepository) {

    /**
     * Queries with the fixed arguments 0 and "52".
     */
    operator fun invoke() = purchaseDatabaseRepository.selectPurchaseChartInfo(0, "52")
        .flatMapObservable { Observable.fromIterable(it) }
        .map(PurchaseEntityMapper::mapFromEntity)
        .toList()
        .map { list ->
            val count = list.count {
                // Only entries that are non-null and not gifts are counted.
                it != null && it.isGift.not()
            }
            val txt = if (count != -1) {
                // Counts above 99 show as "+99", so 120 gives "+99" and 7 gives "7".
                String.format("%s", if (count > 99) "+99" else "$count")
            } else {
                "0"
            }
            txt
        }

}
