/*
 * Wraps the repository's sign-in URL request so that failures are reported under code 101, while
 * the Single still delivers the original model or error. A null Single from the repository makes
 * invoke return null.
 */
package com.melmero.smartparcel.domain.usecase.eclub

import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.smartparcel.domain.EclubRepository
import com.melmero.smartparcel.domain.model.EmoneyUserModel
import io.reactivex.Single

class GetSignInUrlUseCase(
    private val eclubRepository: EclubRepository,
    private val errorRepository: ErrorRepository
) {
    private val GET_SIGN_FAIL = "101"

    operator fun invoke(userId: String, userData: String, phoneNum: String): Single<EmoneyUserModel>? = eclubRepository.getSignUrl(userId, userData).run {
        val get = this?.map {
            // A result of "N" is only reported. The model is still passed through unchanged, so
            // callers must check result themselves.
            if (it.result == "N") {
                errorRepository.sendError(
                    userId,
                    GET_SIGN_FAIL,
                    "",
                    "",
                    "error : ${it.error}, message : ${it.message}",
                    phoneNum
                )
            }
            it
        }
        // doOnError only reports the error. The error still reaches the subscriber, and this chain
        // is the value returned from run.
        get?.doOnError {
            it.printStackTrace()
            errorRepository.sendError(
                userId,
                GET_SIGN_FAIL,
                "",
                "",
                "error : ${Unit}, message : ${it.message}",
                phoneNum
            )
        }
    }
}
