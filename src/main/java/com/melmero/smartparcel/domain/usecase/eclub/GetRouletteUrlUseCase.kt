/*
 * Gets a roulette URL from the eclub repository and reduces the response to a plain string,
 * passing failed responses and errors to errorRepository.sendError with code "108".
 */
package com.melmero.smartparcel.domain.usecase.eclub

import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.smartparcel.domain.EclubRepository
import io.reactivex.Single

class GetRouletteUrlUseCase(
    private val eclubRepository: EclubRepository,
    private val errorRepository: ErrorRepository
) {
    private val ROULETTE_FAIL = "108"

    operator fun invoke(userId: String, enrId: String, userData: String, phoneNum: String): Single<String>? {
        return eclubRepository.getRoletteUrl(userId, enrId, userData)
            ?.map {
                // An empty string stands for both a missing URL and a non-"Y" result; in the
                // latter case a null message is sent as the text "null".
                if (it.result == "Y") {
                    it.url ?: ""
                } else {
                    errorRepository.sendError(userId, ROULETTE_FAIL, "", "", "${it.message}", phoneNum)
                    ""
                }
            }
            ?.doOnError { e ->
                errorRepository.sendError(userId, ROULETTE_FAIL, "", "", e.message ?: "", phoneNum)
            }
    }
}
