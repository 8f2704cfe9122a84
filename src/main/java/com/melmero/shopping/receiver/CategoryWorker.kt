/*
 * A WorkManager coroutine worker that uploads stored purchases to the shopping diary server and
 * then fills in categories for the ones that had none. doWork reads purchase indexes and AI
 * settings from its input data and blocks on one RxJava chain. The chain saves every purchase,
 * asks the AI service to categorize the uncategorized ones, writes the answers to the local
 * database, and then uploads them through SetCategoryUseCase. purchaseList links the steps: it is
 * cleared first, filled while saving, and read by the AI request only after every save has
 * finished.
 */
package com.melmero.shopping.receiver

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melmero.commonlibrary.http.AiDataRepository
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.usecase.AiUseCase
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.data.ShoppingDiaryDataRepository
import com.melmero.shopping.domain.usecase.SetCategoryUseCase
import com.melmero.shopping.model.PurchaseInfo
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CategoryWorker(context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params) {

    /**
     * Purchases whose category is null or empty, gathered during the save step as the items to
     * send to the AI service.
     */
    private val purchaseList = ArrayList<PurchaseInfo>()

    companion object {
        // Queues an uncategorized purchase, then uploads it. A result of "N" and a thrown error
        // are both reported to ErrorRepository with code "10", and either way the Single emits
        // true. This way one failed upload does not fail the merged chain in doWork.
        private fun saveShopDiary(categoryWorker: CategoryWorker, userId: String, phoneNo: String, shopLoginId: String, serviceKey: String, purchaseInfo: PurchaseInfo): Single<Boolean>? {
            if (purchaseInfo.category.isNullOrEmpty()) {
                categoryWorker.purchaseList.add(purchaseInfo)
            }

            // The repository takes the coupon flag as "Y" or "N".
            val coupon = if (purchaseInfo.isCoupon) "Y" else "N"

            return ShoppingDiaryDataRepository.getInstance()!!.addShopDiary(userId, phoneNo, purchaseInfo.shop, purchaseInfo.shopName, purchaseInfo.addPrdNo, purchaseInfo.purchaseDate, purchaseInfo.orderNo, purchaseInfo.category, purchaseInfo.status, purchaseInfo.item, purchaseInfo.numberOfProduct, purchaseInfo.price, purchaseInfo.productImg, purchaseInfo.productNum, purchaseInfo.productNum, purchaseInfo.orderOption, purchaseInfo.orderDetail, purchaseInfo.packNo, purchaseInfo.company, purchaseInfo.companyName, purchaseInfo.invoice, purchaseInfo.emodelNo, coupon, purchaseInfo.seller, purchaseInfo.payMethod, purchaseInfo.memo, purchaseInfo.isComplete, purchaseInfo.isCancel, purchaseInfo.isNonTracking, purchaseInfo.isDirectTracking, purchaseInfo.isGift, purchaseInfo.brand, purchaseInfo.expireDate, purchaseInfo.expireDate, shopLoginId, serviceKey, purchaseInfo.itemDetail)?.map { jsonObject ->
                SLog.d("addShopDiary 완료 : $jsonObject")

                // If "result" is missing, getString throws, and the onErrorReturn below reports
                // that error instead.
                if (jsonObject.getString("result") == "N") {
                    val error = jsonObject.optString("error")
                    val message = jsonObject.optString("message")

                    ErrorRepository.getInstance()?.sendError(userId, "10", "", "", "error : $error\nmessage : $message", phoneNo)
                }

                true
            }?.onErrorReturn { throwable: Throwable ->
                throwable.printStackTrace()

                ErrorRepository.getInstance()?.sendError(userId, "10", "", "", throwable.message ?: "", phoneNo)

                true
            }
        }

        // Returns (purchase idx, category code) pairs from the AI service. It returns an empty
        // list when the filter is off, nothing was queued, or any AI setting is null or empty. The
        // item list fills the %s in aiPrompt, or stands alone if aiPrompt is null. For example,
        // two purchases give "[{12,Socks}, {15,Mug}]".
        private fun requestAiCategories(enableFilter: Boolean, categoryWorker: CategoryWorker, aiPrompt: String?, aiUrl: String?, aiProvider: String?, aiModel: String?, responseRegExp: String?, responseDataRegExp: String?, list: List<Any?>): Single<ArrayList<Pair<Long, String>>> {
            return if (enableFilter) {
                if (categoryWorker.purchaseList.isEmpty()) {
                    return Single.just(ArrayList())
                }

                val itemList = categoryWorker.purchaseList.map { "{${it.idx},${it.item.trim()}}" }
                SLog.e("list size : ${itemList.size}")
                val userPrompt = String.format("${aiPrompt ?: "%s"}", itemList)
                SLog.e("prompt : $userPrompt")

                if (!aiUrl.isNullOrEmpty() && userPrompt.isNotEmpty() && !aiProvider.isNullOrEmpty() && !aiModel.isNullOrEmpty() && !responseRegExp.isNullOrEmpty() && !responseDataRegExp.isNullOrEmpty()) {
                    AiUseCase(AiDataRepository()).getResponse(aiUrl ?: "", userPrompt, aiProvider ?: "", aiModel ?: "", responseRegExp ?: "", responseDataRegExp ?: "") ?: Single.just(ArrayList())
                } else {
                    Single.just(ArrayList())
                }
            } else {
                Single.just(ArrayList())
            }
        }

        // Converts each category code to a name and stores it with updateAiCategory, one io-thread
        // Single per pair. mergeDelayError lets every update run before any error surfaces. An
        // empty input yields an empty list.
        private fun categorizeItems(categoryWorker: CategoryWorker, categoryList: ArrayList<Pair<Long, String>>): Single<List<PurchaseInfo>> {
            SLog.e("purchaseList : ${categoryWorker.purchaseList.size} -> categoryList : ${categoryList.size}")

            val singleList = categoryList.map { item ->
                Single.fromCallable { ShoppingDiaryManager.getPurchaseDBAdapter().updateAiCategory(item.first.toLong(), ShoppingDiaryUtils.categoryCodeToName(item.second)) }.subscribeOn(Schedulers.io())
            }

            return Single.mergeDelayError(singleList).toList().map { it }
        }

        // Uploads each purchase's category, keyed by order number, product number and option. A
        // null userId is sent as an empty string.
        private fun setCategories(userId: String?, list: List<PurchaseInfo>): Single<List<Boolean>> {
            val singleList = list.map { purchaseInfo ->
                SetCategoryUseCase(ShoppingDiaryDataRepository.getInstance()!!).invoke(userId ?: "",
                                                                                       purchaseInfo.orderNo,
                                                                                       purchaseInfo.productNum,
                                                                                       purchaseInfo.orderOption,
                                                                                       purchaseInfo.category
                )?.subscribeOn(Schedulers.io())
            }

            return Single.mergeDelayError(singleList).toList()
        }

        // Blocking database read; the caller wraps it in fromCallable on the io scheduler.
        private fun findPurchaseInfo(purchaseId: Long): PurchaseInfo {
            return ShoppingDiaryManager.getPurchaseDBAdapter().findPurchaseByIdx(purchaseId)
        }
    }

    /**
     * Each element of the merged list in doWork is this save outcome.
     */
    private fun fetchPurchaseInfoSingle(purchaseId: Long, userId: String, phoneNo: String, shopLoginId: String, serviceKey: String): Single<Boolean> {
        return Single.fromCallable {
            findPurchaseInfo(purchaseId)
        }.subscribeOn(Schedulers.io()).flatMap { purchaseInfo -> saveShopDiary(this, userId, phoneNo, shopLoginId, serviceKey, purchaseInfo) }
    }

    override suspend fun doWork(): Result {
        return try {
            // Later steps treat purchaseList as the set to categorize, so each run starts with it
            // empty.
            purchaseList.clear()

            val userId = inputData.getString("userId")
            val phoneNo = inputData.getString("phoneNo")
            // A missing array means no purchases, and the chain then finishes with empty lists.
            val listArray: List<Long> = inputData.getLongArray("listArray")?.toList() ?: emptyList()
            val serviceKey = inputData.getString("serviceKey")
            val shopLoginId = inputData.getString("shopLoginId")
            val aiPrompt = inputData.getString("prompt")
            val aiUrl = inputData.getString("aiUrl")
            val aiProvider = inputData.getString("provider")
            val aiModel = inputData.getString("model")
            val responseRegExp = inputData.getString("regexp")
            val enableFilter = inputData.getBoolean("enableAI", false)
            val responseDataRegExp = inputData.getString("dictionaryRegexp")

            // blockingGet holds the coroutine until the chain ends and rethrows its error, which
            // the catch turns into Result.failure.
            listArray.map { purchaseId ->
                fetchPurchaseInfoSingle(purchaseId, userId ?: "", phoneNo ?: "", shopLoginId ?: "", serviceKey ?: "")
            }.let { single -> Single.mergeDelayError(single).toList().flatMap { list ->
                requestAiCategories(enableFilter, this, aiPrompt, aiUrl, aiProvider, aiModel, responseRegExp, responseDataRegExp, list)
            }.flatMap { categoryResponseList ->
                categorizeItems(this, categoryResponseList)
            }.flatMap { purchaseInfoList ->
                setCategories(userId, purchaseInfoList)
            }.blockingGet() }

            Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure()
        }
    }
}
