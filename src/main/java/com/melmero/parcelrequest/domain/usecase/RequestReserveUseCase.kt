/*
 * Expands one reservation model into one request per box and sends the whole list to the
 * repository in a single call. The list is built inside Single.create and flatMapped into
 * requestReserve, so nothing runs until subscription. requestCount selects one of two ways of
 * filling the shared model; any other value produces an empty list, which is still sent.
 */
package com.melmero.parcelrequest.domain.usecase

import com.melmero.parcelrequest.domain.ReserveRepository
import com.melmero.parcelrequest.domain.model.ReserveRequestModel
import com.melmero.parcelrequest.domain.model.ReserveResponseModel
import com.melmero.parcelrequest.util.CommonFunction

import io.reactivex.Single

class RequestReserveUseCase(
    private val reserveRepository: ReserveRepository
) {
    operator fun invoke(
        model: ReserveRequestModel,
        requestCount: Int,
        userId: String,
        phoneNumber: String
    ): Single<ArrayList<ReserveResponseModel>> = Single.create<ArrayList<ReserveRequestModel>> {
        // A missing box count means one request. A non-numeric value makes toInt throw, and
        // Single.create reports that as an error.
        val boxCount = model.boxCount ?: "1"
        val requestList = ArrayList<ReserveRequestModel>()
        // The loop bound is fixed here, so setting boxCount inside the loop does not change how
        // many requests are built.
        for (requestIndex in 0 until boxCount.toInt()) {
            val timeKey = System.currentTimeMillis()
            when (requestCount) {
                1 -> {
                    // The phone number must have at least four characters, or substring throws.
                    val sndPhone = phoneNumber.substring(phoneNumber.length - 4)
                    // For a phone ending in 1234 and index 0, this is "st1234" followed by the
                    // millisecond digits and then "0". The index keeps keys distinct when several
                    // boxes share the same millisecond.
                    val ordNum =
                        "st" + sndPhone + timeKey + requestIndex

                    // The caller's model is changed in place, and a copy is stored, so each list
                    // entry keeps its own ordNum.
                    model.apply {
                        this.boxCount = "1"
                        dlv = "E"
                        boxTypeHJ = "E"
                        payTypeHJ = "PP"
                        sndHPH = model.sndTelNum
                        rcvHPH = model.rcvTelNum
                        this.userId = userId
                        this.ordNum = ordNum
                    }
                    requestList.add(model.copy())
                }

                2 -> {
                    val pic_YMD = CommonFunction.getPIC_YMD(timeKey)
                    model.apply {
                        // weightInfo is defaulted to "5" only when it is null; an existing value
                        // is kept.
                        if (weightInfo == null) {
                            weightInfo = "5"
                        }
                        smsYN = "N"
                        this.userId = userId
                        sndHPH = null
                        this.boxCount = null
                        rcvHPH = null
                        picDate = pic_YMD
                    }
                    requestList.add(model.copy())
                }
            }
        }
        it.onSuccess(requestList)
    }.run {
        flatMap {
            reserveRepository.requestReserve(it, requestCount)
        }
    }
}
