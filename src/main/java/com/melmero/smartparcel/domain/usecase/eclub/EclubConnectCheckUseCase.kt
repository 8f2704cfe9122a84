/*
 * Wraps four eclub repository calls so that failures are also passed to errorRepository.sendError
 * with the user id, a code and the phone number. A failure is either a Single error, caught by
 * doOnError, or for three calls a response whose fields mark failure, checked inside map. Either
 * way the original value or error still reaches the subscriber; sendError runs only as a side
 * effect.
 */
package com.melmero.smartparcel.domain.usecase.eclub

import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.smartparcel.domain.EclubRepository
import com.melmero.smartparcel.domain.model.EmoneyModel
import com.melmero.smartparcel.domain.model.SendUserSyncHistoryModel
import com.melmero.smartparcel.domain.model.UserSyncHistoryModel
import io.reactivex.Single

class EclubConnectCheckUseCase(
    private val eclubRepository: EclubRepository,
    private val errorRepository: ErrorRepository,
) {
    /**
     * Each method passes its own one of these codes as the second sendError argument for all of
     * its failure reports.
     */
    private val CI_FAIL = "100"
    private val SEND_ENURI_FAIL = "102"
    private val GET_USER_HISTORY_FAIL = "103"
    private val CHECK_EMONEY_FAIL = "105"

    fun checkCI(userId: String, phoneNum: String): Single<Boolean>? {
        return eclubRepository.existCi(userId)
            ?.doOnError { e ->
                errorRepository.sendError(userId, CI_FAIL, "", "", e.message ?: "", phoneNum)
            }
    }

    fun checkEmoney(userId: String, enrId: String, userData: String, phoneNum: String): Single<EmoneyModel>? {
        return eclubRepository.checkEmoney(userId, enrId, userData)
            ?.map {
                // A response with result "N" is still emitted; only its error and message text,
                // with null shown as empty, go into the report.
                if (it.result == "N") {
                    errorRepository.sendError(userId, CHECK_EMONEY_FAIL, "", "", "error : ${it.error ?: ""}, message : ${it.message ?: ""}", phoneNum)
                }
                it
            }
            ?.doOnError { e ->
                errorRepository.sendError(userId, CHECK_EMONEY_FAIL, "", "", e.message ?: "", phoneNum)
            }
    }

    fun getUserHistory(userId: String, phoneNum: String): Single<UserSyncHistoryModel>? {
        return eclubRepository.getUserSyncHistory(userId)
            ?.map {
                // Reports only when result is "N" and either error is "00" or activeYn is "P"; any
                // other "N" response passes through without a report.
                if (it.result == "N" && (it.error == "00" || it.activeYn == "P")) {
                    errorRepository.sendError(userId, GET_USER_HISTORY_FAIL, "", "", "error : ${it.error ?: ""}, message : ${it.message ?: ""}", phoneNum)
                }
                it
            }
            ?.doOnError { e ->
                errorRepository.sendError(userId, GET_USER_HISTORY_FAIL, "", "", e.message ?: "", phoneNum)
            }
    }

    fun sendEnuriAccount(
        userId: String, enrId: String, enrName: String,
        userData: String, regDate: String, phoneNum: String
    ): Single<SendUserSyncHistoryModel>? {
        return eclubRepository.sendEmoneyUserSyncHistory(userId, enrId, enrName, userData, regDate)
            ?.map {
                if (it.result == "N") {
                    errorRepository.sendError(userId, SEND_ENURI_FAIL, "", "", "error : ${it.error ?: ""}, message : ${it.message ?: ""}", phoneNum)
                }
                it
            }
            ?.doOnError { e ->
                errorRepository.sendError(userId, SEND_ENURI_FAIL, "", "", e.message ?: "", phoneNum)
            }
    }
}
