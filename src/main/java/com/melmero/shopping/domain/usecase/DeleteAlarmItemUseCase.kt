/*
 * Deletes the stored alarm item for a shop code by passing it straight to the purchase database
 * repository.
 */
package com.melmero.shopping.domain.usecase

import com.melmero.smartparcel.db.PurchaseDatabaseRepository

class DeleteAlarmItemUseCase(
    private val purchaseDatabaseRepository: PurchaseDatabaseRepository
) {
    operator fun invoke(shopCode: String) {
        purchaseDatabaseRepository.deleteAlarmItem(shopCode)
    }
}
