/*
 * Passes the mission list request straight through from the repository and adds a side effect that
 * reports any stream error under code 109. The error itself still propagates, and a null Single
 * from the repository yields null.
 */
package com.melmero.smartparcel.domain.usecase.eclub

import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.smartparcel.domain.EclubRepository
import com.melmero.smartparcel.domain.model.EclubMissionListModel
import io.reactivex.Single

class GetTnkMissionListUseCase(
    private val eclubRepository: EclubRepository,
    private val errorRepository: ErrorRepository
) {
    private val TNK_AD_LIST_FAIL = "109"

    operator fun invoke(userId: String, userGb: String, adId: String, shopMallCode: Int, phoneNum: String): Single<EclubMissionListModel>? = eclubRepository.getMissionList(
        userId,
        userGb,
        adId,
        shopMallCode
    ).run {
        // A null error message is reported as "Unknown error".
        this?.doOnError {
            errorRepository.sendError(
                userId,
                TNK_AD_LIST_FAIL,
                "",
                "",
                it.message ?: "Unknown error",
                phoneNum
            )
        }
    }
}
