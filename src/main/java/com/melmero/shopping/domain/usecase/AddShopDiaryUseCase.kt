/*
 * Sends one purchase to the shopping diary repository and reduces the reply to a success flag plus
 * message. A null check runs at subscription, then the remote add runs, then the reply's "result"
 * field is read. Failures are reported through the optional error repository before becoming a
 * false pair.
 */
package com.melmero.shopping.domain.usecase

import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.shopping.data.ShoppingDiaryDataRepository
import com.melmero.shopping.model.PurchaseInfo
import io.reactivex.Single

class AddShopDiaryUseCase(
    private val hamaRepository: ShoppingDiaryDataRepository,
    private val errorRepository: ErrorRepository?
) {
    /**
     * Never emits an error: every failure, including a null purchaseInfo, becomes
     * Pair(false, message).
     */
    operator fun invoke(userId: String, phoneNo: String, purchaseInfo: PurchaseInfo?, serviceKey: String) : Single<Pair<Boolean, String>> {
        // fromCallable delays the null check until subscription, so the IllegalArgumentException
        // goes down the chain to onErrorReturn instead of being thrown from invoke.
        return Single.fromCallable {
            if (purchaseInfo == null) {
                throw IllegalArgumentException("purchaseInfo is null")
            }
            purchaseInfo
        }.flatMap {
            // Arguments are positional and must follow addShopDiary's parameter order; productNum
            // and expireDate each fill two slots, and several slots take fixed literals.
            hamaRepository.addShopDiary(
                userId,
                phoneNo,
                it.shop,
                it.shopName,
                it.addPrdNo,
                it.purchaseDate,
                it.orderNo,
                it.category,
                it.status,
                it.item,
                it.numberOfProduct,
                it.price,
                it.productImg,
                it.productNum,
                it.productNum,
                it.orderOption,
                it.orderDetail,
                it.packNo,
                it.company,
                it.companyName,
                it.invoice,
                it.emodelNo,
                "N",
                it.seller,
                it.payMethod,
                it.memo,
                false,
                false,
                it.isNonTracking,
                it.isDirectTracking,
                false,
                it.brand,
                it.expireDate,
                it.expireDate,
                "",
                serviceKey,
                it.itemDetail
            )
        }.map { response ->
            var errorMessage = "success"
            // A result that is neither "Y" nor "N" gives Pair(false, "success") with nothing
            // reported.
            val isSuccess = response.getString("result") == "Y"
            // Only an explicit "N" result is reported as an error
            if (response.getString("result") == "N") {
                val error = response.getString("error")
                errorMessage = response.getString("message")
                // Code "10" is also used in onErrorReturn, so both failure routes report under the
                // same code.
                errorRepository?.sendError(userId, "10", "", "", "error : $error\nmessage : $errorMessage", phoneNo)
            }
            return@map Pair(isSuccess, errorMessage)
        }.onErrorReturn {
            it.printStackTrace()
            errorRepository?.sendError(userId, "10", "", "", it.message ?: "", phoneNo)
            return@onErrorReturn Pair(false, it.message ?: "")
        }
    }
}
