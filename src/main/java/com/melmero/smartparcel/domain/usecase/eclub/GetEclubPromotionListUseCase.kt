/*
 * Fetches the eclub promotion list for the given user, userGb, app version and OS version, and if
 * the Single fails, passes code "106" with the error message to errorRepository.sendError.
 */
package com.melmero.smartparcel.domain.usecase.eclub

import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.smartparcel.domain.EclubRepository
import com.melmero.smartparcel.domain.model.EclubPromotionModel
import io.reactivex.Single
import java.util.ArrayList

class GetEclubPromotionListUseCase(
    private val eclubRepository: EclubRepository,
    private val errorRepository: ErrorRepository
) {
    private val GET_PROMO_LIST_FAIL = "106"

    /**
     * The error still reaches the subscriber after sendError; a null exception message is sent as
     * "Unknown error" rather than an empty string.
     */
    operator fun invoke(userId: String, userGb: String, appVersion: String, osVersion: String, phoneNum: String): Single<ArrayList<EclubPromotionModel>>? {
        return eclubRepository.getEclubPromotion(userId, userGb, appVersion, osVersion)
            ?.doOnError { e ->
                errorRepository.sendError(userId, GET_PROMO_LIST_FAIL, "", "", e.message ?: "Unknown error", phoneNum)
            }
    }
}
