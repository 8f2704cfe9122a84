/*
 * Reads the received gift count on the IO scheduler and turns it into a display string.
 */
package com.melmero.shopping.domain.usecase

import com.melmero.smartparcel.db.GiftDatabaseRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class GetReceiveGiftCountUseCase(
    private val giftDatabaseRepository: GiftDatabaseRepository
) {
    operator fun invoke(): Single<String> {
        return giftDatabaseRepository.getGiftCount()
                .subscribeOn(Schedulers.io())
                .map {
                    // -1 becomes "0" and counts above 99 are capped, so 150 gives "+99" and 7
                    // gives "7".
                    if (it != -1) String.format("%s", if (it > 99) "+99" else it.toString())
                    else "0"
                }
    }
}
