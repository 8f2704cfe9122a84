/*
 * Passes mission participation checks and mission link requests straight to the eclub repository;
 * unlike the other eclub use cases here, it takes userId as an Int and sends no error reports.
 */
package com.melmero.smartparcel.domain.usecase.eclub

import com.melmero.smartparcel.domain.EclubRepository
import com.melmero.smartparcel.domain.model.EclubRequestMissionLink
import io.reactivex.Single

class EclubTnkMissionDetailUseCase(private val eclubRepository: EclubRepository) {
    fun checkParticipation(userId: Int, userGb: String, enrId: String, adId: String): Single<Boolean> {
        return eclubRepository.checkParticipation(userId, userGb, enrId, adId)
    }

    fun getMissionLink(data: EclubRequestMissionLink): Single<String> {
        return eclubRepository.getMissionLink(data)
    }
}
