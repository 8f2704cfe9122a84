/*
 * Asks the eclub repository whether the given user is a promotion user and returns its Single
 * unchanged, with no error reporting.
 */
package com.melmero.smartparcel.domain.usecase.eclub

import com.melmero.smartparcel.domain.EclubRepository
import com.melmero.smartparcel.domain.model.EclubPromotionUserModel
import io.reactivex.Single

class GetEclubPromotionUserUseCase(
    private val eclubRepository: EclubRepository
) {
    operator fun invoke(userId: String): Single<EclubPromotionUserModel> {
        return eclubRepository.isPromotionUser(userId)
    }
}
