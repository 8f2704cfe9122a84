/*
 * Wraps the shopping event repository calls, and each method reports its failure with its own code
 * (130 to 133) plus the error message. errorRepository may be null, in which case nothing is
 * reported.
 */
package com.melmero.smartparcel.domain.usecase.shopevent

import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.smartparcel.domain.ShoppingEventAPIRepository
import io.reactivex.Single
import java.util.ArrayList

class ShoppingEventAPIUseCase(private val shoppingEventRepository: ShoppingEventAPIRepository, private val errorRepository: ErrorRepository?) {

    /**
     * This is the only method here that recovers. An error becomes the value "-1" instead of
     * reaching the subscriber. A null repository result still yields null.
     */
    fun checkParticipatingConnectEvent(userId: String, phoneNo: String, eventDate: String): Single<String>? = shoppingEventRepository.getParticipateShop(userId, eventDate)?.onErrorReturn {
        it.printStackTrace()
        errorRepository?.sendError(userId, "131", "", "", it.message ?: "", phoneNo)
        "-1"
    }

    /**
     * doOnError reports and then lets the error through, so the subscriber still sees it.
     */
    fun checkParticipatingCrawlingEvent(userId: String, phoneNo: String, eventDate: String): Single<Boolean>? = shoppingEventRepository.checkParticipatingShopCrawling(userId, eventDate)?.doOnError {
        it.printStackTrace()
        errorRepository?.sendError(userId, "132", "", "", it.message ?: "", phoneNo)
    }

    fun checkPrizeEvent(userId: String, phoneNo: String): Single<Boolean>? = shoppingEventRepository.checkPrizeEvent(userId)?.doOnError {
        it.printStackTrace()
        errorRepository?.sendError(userId, "133", "", "", it.message ?: "", phoneNo)
    }

    /**
     * A null repository result is replaced by a failing Single. This method therefore always
     * returns a non-null Single, and that case is also reported under 130.
     */
    fun getConnectiveShops(userId: String, phoneNo: String): Single<ArrayList<String>> = (shoppingEventRepository.enableEventShopList(userId) ?: Single.error(Throwable("shoppingEventRepository.enableEventShopList is null"))).doOnError {
        it.printStackTrace()
        errorRepository?.sendError(userId, "130", "", "", it.message ?: "", phoneNo)
    }
}
