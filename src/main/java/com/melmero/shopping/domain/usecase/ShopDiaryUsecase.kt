/*
 * Serves the shopping diary screens by putting the local purchase table, preference flags and
 * server repositories behind single calls, most of which return RxJava Singles. Permanent
 * deletion, temporary deletion and restore share one path. A purchase list is turned into deletion
 * models and sent to the server repository. Local rows are then changed one by one, and the first
 * failed row ends the chain with false. Optional repositories default to null, so several methods
 * return null or a fallback value instead of running. Preference reads fall back to false, zero or
 * an empty string.
 */
package com.melmero.shopping.domain.usecase

import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.http.AdvertisementRepository
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.http.advertisement.AdvertisementEntity
import com.melmero.log.SLog
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.data.LargeImageRepository
import com.melmero.shopping.data.ShoppingDiaryDataRepository
import com.melmero.shopping.domain.ShopRequestRepository
import com.melmero.shopping.domain.model.DiaryRecentDeletionModel
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.db.GiftDatabaseRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.PurchaseDatabaseRepository
import com.melmero.smartparcel.db.parcel.ParcelEntity
import app.db.PurchaseDao
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Only the two non-null parameters must be supplied; leaving any other one null turns off the
 * methods that read it.
 */
class ShopDiaryUsecase(
    private val purchaseDBAdapter: PurchaseDao,
    private val giftDatabaseRepository: GiftDatabaseRepository? = null,
    private val hamaRepository: ShoppingDiaryDataRepository? = null,
    private val errorRepository: ErrorRepository? = null,
    private val shopDiaryPreference: AppPreferences? = null,
    private val shopDiaryShopRequestRepository: ShopRequestRepository? = null,
    private val parcelDatabaseRepository: ParcelDatabaseRepository? = null,
    private val advertisementRepository: AdvertisementRepository? = null,
    private val purchaseDatabaseRepository : PurchaseDatabaseRepository
) {

    /**
     * Returns null when LargeImageRepository has no instance. The emitted pair's first value is
     * read as a success flag and its second as the new image string. On success that string is
     * written into the caller's purchaseInfo object before any database work happens.
     */
    fun getLargeImage(purchaseInfo: PurchaseInfo): Single<Pair<*, *>>? {
        val repository = LargeImageRepository.getInstance()
        return repository?.getLargeImage(purchaseInfo.shop,purchaseInfo.productImg)?.subscribeOn(Schedulers.io())
            ?.map { pair ->
                if (pair.first as Boolean) {
                    purchaseInfo.productImg = pair.second as String
                }

                Pair(pair.first,purchaseInfo)
            }?.flatMap { pair ->
                if(pair.first as Boolean) {
                    // The stored modification flag is read first and passed into updateOriginJson
                    // together with freshly serialized JSON of the updated purchase.
                    val isModify =
                        purchaseDBAdapter.isModifiedByIdx((pair.second as PurchaseInfo).idx)

                    val jsonCount = (pair.second as PurchaseInfo).let {
                        purchaseDBAdapter.updateOriginJson(
                            it,
                            ShoppingDiaryUtils.purchaseInfoToJson(it),
                            isModify
                        )
                    }
                    // Any non-negative count is treated as success, so an update that reports zero
                    // rows still yields true.
                    Single.just(Pair(jsonCount >= 0, pair.second))
                }
                else{
                    // When no new image was found, the unchanged purchase comes back with false
                    // and the database is not touched.
                    Single.just(Pair(false, pair.second))
                }
            }
    }

    fun callUrlForAdStats(url: String): Single<Boolean>? {
        return advertisementRepository?.requestForAdStats(url)
    }

    /**
     * Without an advertisement repository, the result is AdvertisementEntity(null, false) rather
     * than an error.
     */
    fun getAdvertisementData(
        userAgent: String,
        zone: String,
        adid: String,
        cntsr: String,
        cntad: String,
        idx: Long
    ): Single<AdvertisementEntity> {
        // The lookup runs on subscribe. A missing row gives an empty item name, and that empty
        // name is still passed on to the ad request.
        return Single.create<String> {
            val rawData = purchaseDBAdapter.findRawInfoByIdx(idx)
            val itemName = rawData?.item ?: ""

            it.onSuccess(itemName)
        }
            .flatMap { item ->
                advertisementRepository?.getAdvertisementList(userAgent, zone, adid, cntsr, cntad, item)
                    ?: Single.just(AdvertisementEntity(null, false))
            }
    }

    fun getParcelList(invoice: String, companyCode: String): Single<MutableList<ParcelEntity>>? {
        return parcelDatabaseRepository?.getParcelList(invoice,companyCode)
    }

    fun getAgreePrivacy(shopCode: String): Boolean {
        // For a shop code "ABC", the key becomes "AGREE_PERSONAL_INFO_ABC"; a missing key or
        // preference object reads as false.
        val key = String.format("AGREE_PERSONAL_INFO_%s", shopCode)
        return shopDiaryPreference?.getBoolean(key, false) ?: false
    }

    fun updateCategory(purchaseInfo: PurchaseInfo): Boolean {
        return purchaseDBAdapter.resetAiCategory(purchaseInfo)
    }

    fun updateMemo(purchaseInfo: PurchaseInfo): Boolean {
        return purchaseDBAdapter.updateMemo(purchaseInfo)
    }

    fun getSecurityServiceStatus(): String {
        // Stays an empty string when the preference object is null or returns null.
        var ret = ""
        shopDiaryPreference?.getString("shop_security_status","")?.let {
            ret = it
        }

        return ret
    }

    fun isWelriDex(): Boolean {
        return shopDiaryPreference?.getBoolean("shop_at_solutions", false) ?: false
    }

    fun getSecurityDeviceCheck(): Boolean {
        return shopDiaryPreference?.getBoolean("shop_security_device_check", false) ?: false
    }

    fun test() {
        // A null cursor ends the method at once. Otherwise columns 20 and 21 of every active row
        // go to the error log, and then the cursor is closed.
        val cursor = purchaseDBAdapter.findAllActive() ?: return

        while (cursor.moveToNext()) {
            val ss = cursor.getString(20)
            val mox = cursor.getInt(21)

            SLog.e("originJson : $ss")
            SLog.e("isModify : $mox")

        }
        cursor.close()

    }

    fun getInAppResult(): Boolean {
        return shopDiaryPreference?.getBoolean("INAPP_RESULT", false) ?: false
    }

    fun getPopupCount(): Int {
        return shopDiaryPreference?.getInt("popup_count", 0) ?: 0
    }

    fun setPopupCount(count: Int) {
        shopDiaryPreference?.putInt("popup_count", count)
    }

    fun getExistInvoiceParcelList(): Single<MutableList<ParcelEntity>>? {
        return parcelDatabaseRepository?.getExistInvoiceParcelList()
    }

    fun getDirectlyShopNames(): Single<ArrayList<String>> {
        return Single.create {
            try {
                // A result that is not an ArrayList fails the cast inside the try and reaches
                // subscribers as an error.
                it.onSuccess(purchaseDBAdapter.findNoOrderNoList() as ArrayList<String>)
            } catch (e: Exception) {
                it.onError(e)
            }
        }
    }

    fun removeInvoiceInfo(idx: Long): Single<Boolean> {
        return Single.create {
            try {
                // True only when at least one row was affected; zero affected rows gives false.
                it.onSuccess(purchaseDBAdapter.clearCompanyAndInvoice(idx) > 0)
            } catch (e: Exception) {
                it.onError(e)
            }
        }
    }

    /**
     * Models are built on subscribe and sent to the server. If the server reports failure, or
     * there is no repository, the result is false and no local row is touched.
     */
    fun deletePurchasePermanently(list: ArrayList<PurchaseInfo>?, userId: String): Single<Boolean>? {
        return Single.create<ArrayList<DiaryRecentDeletionModel>> {
            it.onSuccess(makeRecentDeletionModel(list, userId))
        }
            .flatMap { model ->
                hamaRepository?.deleteDiaryPermanently(model) ?: Single.just(false)
            }
            .map { resultServer ->
                if (!resultServer) {
                    return@map false
                }
                if (list != null) {
                    // Local rows are marked only after the server call has reported success. The first
                    // failed mark stops the loop with false, and earlier marks are kept.
                    for (purchaseInfo in list) {
                        // 서버랑 싱크 완료되면 진행
                        val resultDB = purchaseInfo.let { purchaseDBAdapter.markDeleted(it) }

                        if (!resultDB) {
                            return@map false
                        }
                    }
                }
                true
            }
    }

    /**
     * A null list yields an empty list. Each boolean flag becomes "Y" or "N", and the last field
     * is "P" when a delete date is present, else "N". productNum is passed in two positions.
     */
    private fun makeRecentDeletionModel(
        list: ArrayList<PurchaseInfo>?,
        uuid: String
    ): ArrayList<DiaryRecentDeletionModel> {
        val modelList = ArrayList<DiaryRecentDeletionModel>()
        if (list != null) {
            for (p in list) {
                modelList.add(
                    DiaryRecentDeletionModel(
                        "S",
                        uuid,
                        p.productNum,
                        p.orderNo,
                        p.purchaseDate,
                        p.orderOption,
                        p.shop,
                        p.shopName,
                        p.status,
                        p.productNum,
                        p.invoice,
                        if (p.isCoupon) "Y" else "N",
                        if (p.isComplete) "Y" else "N",
                        if (p.isCancel) "Y" else "N",
                        if (p.isNonTracking) "Y" else "N",
                        if (p.isDirectTracking) "Y" else "N",
                        if (p.deleteDate.isNullOrEmpty()) "N" else "P"
                    )
                )
            }
        }
        return modelList
    }

    /**
     * 사용자가 직접 삭제한 항목 중 보관 기간이 자난 데이터들을 처리합니다.
     */
    fun deleteOldPurchaseDeletion(userId: String): Single<Boolean>? {
        // Filled inside the create block and read again in the final map, so the rows marked
        // locally are exactly those found by the cursor here.
        val deleteObj = ArrayList<PurchaseInfo>()

        return Single.create<ArrayList<PurchaseInfo>> {
            val cursor = purchaseDBAdapter.findDeleted()

            if (cursor == null) {
                it.onError(Throwable("Cursor is null"))
            } else {
                // Each row whose delete date sorts before the 15-day cutoff is rebuilt. The
                // purchase comes from the JSON in column 7, with company, memo, delete date and
                // tracking state copied on top.
                while (cursor.moveToNext()) {
                    var deleteDate = cursor.getString(19)

                    if (isValidDate(deleteDate, true)) {
                        val shopItem = ShoppingDiaryUtils.parsePurchaseInfo(
                            cursor.getString(7)
                        )

                        shopItem.company = cursor.getString(4)
                        shopItem.memo = cursor.getString(8)

                        shopItem.deleteDate = cursor.getString(19)

                        shopItem.trackingStatus =
                            ShoppingDiaryUtils.parseTrackingLastState(cursor.getString(9))
                        deleteObj.add(shopItem)
                    }
                }

                cursor.close()
                // The cursor is closed before success is emitted. The null-cursor branch emits an
                // error instead of an empty list.
                it.onSuccess(deleteObj)
            }
        }.flatMap {
            // With no expired rows, the server is not called and the result is false. So false
            // here can mean either nothing to do or a failure.
            if (it.isEmpty()) {
                SLog.d("다이어리 - 임시삭제 후 15일 지난 데이터 없음")
                Single.just(false)
            } else {
                // Only the user id goes to the server, not the collected rows; the local marks
                // below rely on the server and this scan selecting the same items.
                hamaRepository?.deleteAfter15DaysData(userId) ?: Single.just(false)
            }
        }.map { result ->
            if (result) {
                // Each collected row is marked deleted locally. The first failed mark returns
                // false, and marks made before it stay in place.
                for (info in deleteObj) {
                    val model = purchaseDBAdapter.markDeleted(info)
                    if (!model) {
                        return@map false
                    }
                }

                true
            } else false
        }
    }

    fun deletePurchaseTemporarily(list: ArrayList<PurchaseInfo>?, userId: String): Single<Boolean>? {
        // Unlike the other deletion methods, the models are built when this method is called, not
        // on subscribe.
        return Single
            .just(makeRecentDeletionModel(list, userId))
            .flatMap {
                hamaRepository?.deleteDiaryTemporarily(it)
            }.map { resultServer ->
                if (list != null) {
                    for (purchaseInfo in list) {
                        // 삭제날짜 업데이트
                        val deleteDate = CommonFunction.getCurrentDate("yyyy/MM/dd HH:mm:ss")
                        val result = purchaseDBAdapter.updateDeleteDate(
                            purchaseInfo,
                            deleteDate
                        )

                        if (!result) {
                            return@map false
                        }
                    }
                }
                true
            }
    }

    /**
     * Models are built on subscribe. After the server call emits, each row is restored locally in
     * order, and the first failed restore ends with false.
     */
    fun restorePurchase(list: ArrayList<PurchaseInfo>?, userId: String): Single<Boolean>? {
        return Single.create<ArrayList<DiaryRecentDeletionModel>> {
            it.onSuccess(makeRecentDeletionModel(list, userId))
        }
            .flatMap {
                hamaRepository?.restoreDiary(it)
            }
            .map { resultServer ->
                if (list != null) {
                    for (info in list) {
                        // 서버랑 싱크 완료되면 진행
                        val resultDB = purchaseDBAdapter.restoreDeleted(info)

                        if (!resultDB) {
                            return@map false
                        }
                    }
                }

                true
            }
    }

    /**
     * 삭제일을 15일 전 날짜와 비교합니다. except가 true이면 그보다 이전인지, 아니면 이후인지 확인합니다.
     */
    private fun isValidDate(deleteDate: String, except: Boolean = false): Boolean {
        // The cutoff is today minus 15 days as "yyyy/MM/dd". Both values are compared as plain
        // strings, and with this fixed-width format lexicographic order matches date order.
        val fifteenDay = CommonFunction.getTimetoDateString(
            ShoppingDiaryUtils.daysAgoMillis(15),
            "yyyy/MM/dd"
        )

        // A stored value with a time, on the cutoff day itself, starts with the cutoff text and is
        // longer, so it compares greater. With except true it is not counted as older; with except
        // false it counts as newer.
        return if(except) deleteDate < fifteenDay else deleteDate > fifteenDay
    }

}
