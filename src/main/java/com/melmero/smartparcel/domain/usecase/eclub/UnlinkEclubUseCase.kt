/*
 * Turns the repository's unlink response into a Boolean: a result of "Y" maps to true, and
 * anything else is reported under code 104 and maps to false. A null Single from the repository
 * yields null.
 */
package com.melmero.smartparcel.domain.usecase.eclub

import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.smartparcel.domain.EclubRepository
import com.melmero.smartparcel.domain.model.EmoneyReleaseModel
import io.reactivex.Single

class UnlinkEclubUseCase(
    private val eclubRepository: EclubRepository,
    private val errorRepository: ErrorRepository
) {
    private val UNLINK_FAIL = "104"

    operator fun invoke(userId: String, enrId: String, userData: String, phoneNum: String): Single<Boolean>? = eclubRepository.unlinkUser(userId, enrId, userData).run {
        this?.map {
            if (it.result == "Y") {
                true
            } else {
                // A result other than "Y" still completes normally, with false, after being
                // reported.
                errorRepository.sendError(
                    userId,
                    UNLINK_FAIL,
                    "",
                    "",
                    "error : ${it.error}, message : ${it.message}",
                    phoneNum
                )
                false
            }
        }?.doOnError {
            // Stream errors are reported and then still delivered to the subscriber, so callers
            // see either a Boolean or an error.
            it.printStackTrace()
            errorRepository.sendError(
                userId,
                UNLINK_FAIL,
                "",
                "",
                "error : ${Unit}, message : ${it.message}",
                phoneNum
            )
        }
    }
}
