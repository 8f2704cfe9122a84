/*
 * Cancels a reservation through the repository and passes its Boolean result through unchanged.
 * When that result is true, it first updates the matching favorite database row by order number.
 */
package com.melmero.parcelrequest.domain.usecase

import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.parcelrequest.domain.ReserveRepository

import io.reactivex.Single

class CancelReserveUseCase(
    private val reserveRepository: ReserveRepository,
    private val favoriteDBAdapter: RequestFavoriteDBAdapter?) {

    /**
     * Returns null when the repository gives back no Single.
     */
    operator fun invoke(ordNo: String): Single<Boolean>? {
        return reserveRepository.cancelData(ordNo)
            ?.map {
                if (it) {
                    // The adapter is opened and closed around the single update. A null adapter
                    // skips all three calls.
                    favoriteDBAdapter?.open()
                    favoriteDBAdapter?.updateItem(ordNo, 1)
                    favoriteDBAdapter?.close()
                }
                it
            }
    }
}
