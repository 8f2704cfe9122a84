/*
 * Records purchases as temporarily deleted, on the server first and then in the local purchase
 * database. Each PurchaseInfo becomes a DiaryRecentDeletionModel for deleteDiaryTemporarily, and
 * the same purchase is mapped to an entity for deletePurchaseTemporarily along with a timestamp
 * taken after the server responds. The list entry point builds the models through
 * makeRecentDeletionModel. The single-item entry point builds one model inline with the same
 * rules. Neither entry point touches the local database until the server call has completed
 * without an error.
 */
package com.melmero.shopping.domain.usecase

import com.melmero.commonlibrary.CommonFunction
import com.melmero.shopping.data.ShoppingDiaryDataRepository
import com.melmero.shopping.domain.model.DiaryRecentDeletionModel
import com.melmero.shopping.domain.model.PurchaseEntityMapper
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.db.PurchaseDatabaseRepository
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Both repositories are injected, and the class keeps no state between calls, so one instance can
 * serve repeated invocations.
 */
class DeletePurchaseTemporarilyUseCase(
        private val hamaRepository: ShoppingDiaryDataRepository,
        private val purchaseDatabaseRepository: PurchaseDatabaseRepository
) {
    /**
     * Converts flags to "Y"/"N". deleteStatus is "P" when deleteDate is set, else "N".
     * productNum fills both itemNum and productNum. A null list yields an empty list.
     */
    private fun makeRecentDeletionModel(purchases: ArrayList<PurchaseInfo>?, userId: String): ArrayList<DiaryRecentDeletionModel> {
        val tempDeletionPurchases = ArrayList<DiaryRecentDeletionModel>()
        purchases?.forEach {
            val isCoupon = if(it.isCoupon) "Y" else "N"
            val isCancel = if(it.isCancel) "Y" else "N"
            val isComplete = if(it.isComplete) "Y" else "N"
            val isNonTracking = if(it.isNonTracking) "Y" else "N"
            val isDirectTracking = if(it.isDirectTracking) "Y" else "N"
            // A deleteDate of null or "" both give "N", and any other text gives "P".
            val deleteStatus = if(it.deleteDate.isNullOrEmpty()) "N" else "P"

            tempDeletionPurchases.add(
                DiaryRecentDeletionModel(
                        userId = userId, itemNum = it.productNum,
                        orderNo = it.orderNo, purchaseDate = it.purchaseDate,
                        option = it.orderOption, shopCode = it.shop,
                        shopName = it.shopName, status = it.status,
                        productNum = it.productNum, invoice = it.invoice,
                        isCoupon = isCoupon, isComplete = isComplete, isCancel = isCancel,
                        isNonTracking = isNonTracking, isDirectTracking = isDirectTracking,
                        deleteStatus = deleteStatus
                )
            )
        }
        return tempDeletionPurchases
    }

    /**
     * The server deletion runs first, and local rows are marked only when it reports true.
     */
    operator fun invoke(purchases: ArrayList<PurchaseInfo>?, userId: String): Single<Boolean> {
        // Single.just runs makeRecentDeletionModel when invoke is called, not at subscription, so
        // the models reflect the purchases as they were at that moment.
        return Single.just(makeRecentDeletionModel(purchases, userId))
            .flatMap {
                hamaRepository.deleteDiaryTemporarily(it)
            }
            .flatMap {
                // When the server returns false, the local database is left untouched.
                if (!it) {
                    Single.just(false)
                } else {
                    // One timestamp is shared by every row in the batch.
                    val date = CommonFunction.getCurrentDate("yyyy/MM/dd HH:mm:ss")
                    // concatMapSingle updates one row at a time in list order. A failed row
                    // becomes false through onErrorReturnItem instead of an error. Because all
                    // stops at the first false, rows after a failed one are not marked. For
                    // example, with rows A, B and C, if B fails then C is never updated and the
                    // result is false.
                    Observable.fromIterable(purchases)
                            .map { info ->
                                PurchaseEntityMapper.mapToEntity(info)
                            }
                            .concatMapSingle { entity ->
                                purchaseDatabaseRepository.deletePurchaseTemporarily(entity, date)
                                        .onErrorReturnItem(false)
                            }
                            .all {
                                // Emits true only if every row succeeded, and an empty input
                                // yields true.
                                it
                            }
                }
            }
    }

    /**
     * Unlike the list variant, the server's boolean is ignored: the local row is marked whatever
     * it returns, and errors reach the subscriber.
     */
    operator fun invoke(purchaseInfo: PurchaseInfo, userId: String) : Single<Boolean> {
        // Unlike the list variant, the model is built at subscription time, and an exception
        // thrown here reaches the subscriber as an error.
        return Single.create<ArrayList<DiaryRecentDeletionModel>> {
            val tempDeletionPurchases = ArrayList<DiaryRecentDeletionModel>()

            val isCoupon = if(purchaseInfo.isCoupon) "Y" else "N"
            val isCancel = if(purchaseInfo.isCancel) "Y" else "N"
            val isComplete = if(purchaseInfo.isComplete) "Y" else "N"
            val isNonTracking = if(purchaseInfo.isNonTracking) "Y" else "N"
            val isDirectTracking = if(purchaseInfo.isDirectTracking) "Y" else "N"
            val deleteStatus = if(purchaseInfo.deleteDate.isNullOrEmpty()) "N" else "P"

            tempDeletionPurchases.add(
                    DiaryRecentDeletionModel(
                            userId = userId, itemNum = purchaseInfo.productNum,
                            orderNo = purchaseInfo.orderNo, purchaseDate = purchaseInfo.purchaseDate,
                            option = purchaseInfo.orderOption, shopCode = purchaseInfo.shop,
                            shopName = purchaseInfo.shopName, status = purchaseInfo.status,
                            productNum = purchaseInfo.productNum, invoice = purchaseInfo.invoice,
                            isCoupon = isCoupon, isComplete = isComplete, isCancel = isCancel,
                            isNonTracking = isNonTracking, isDirectTracking = isDirectTracking,
                            deleteStatus = deleteStatus
                    )
            )
            // Always a single-element list.
            it.onSuccess(tempDeletionPurchases)
        }.flatMap {
            hamaRepository.deleteDiaryTemporarily(it)
        }.map {
            // The server's boolean is discarded, and the entity is mapped from the captured
            // purchaseInfo.
            PurchaseEntityMapper.mapToEntity(purchaseInfo)
        }.flatMap {
            // The timestamp uses a 24-hour clock, and it is taken only after the server call has
            // succeeded. The emitted result is the local repository's boolean.
            val date = CommonFunction.getCurrentDate("yyyy/MM/dd HH:mm:ss")
            purchaseDatabaseRepository.deletePurchaseTemporarily(it, date)
        }
    }
}
