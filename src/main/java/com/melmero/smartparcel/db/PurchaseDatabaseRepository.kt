/*
 * Exposes the purchase database to RxJava by wrapping a single PurchaseDBAdapter in Single
 * sources, so each adapter call runs only when the Single is subscribed, on whatever scheduler the
 * caller chooses. Simple reads and writes go through Single.fromCallable and emit the adapter's
 * return value as is. List queries use Single.create to walk a cursor, parse column 7 as
 * PurchaseEntity JSON with Gson, close the cursor, and then emit the list. Every Single shares the
 * one adapter, which is opened during construction.
 */
package com.melmero.smartparcel.db

import android.content.Context

import com.google.gson.GsonBuilder
import com.google.gson.JsonParser
import com.melmero.smartparcel.db.common.PurchaseDBAdapter
import com.melmero.smartparcel.db.purchase.CouponEntity
import com.melmero.smartparcel.db.purchase.MessageEntity
import com.melmero.smartparcel.db.purchase.PurchaseEntity

import io.reactivex.Single

class PurchaseDatabaseRepository(context: Context) {

    /**
     * The adapter is opened immediately through also, so every method can query it without a
     * separate open step; nothing in this class closes it.
     */
    private var purchaseDAO = PurchaseDBAdapter(context).also {
        it.open()
    }

    /**
     * In RxJava 2, fromCallable emits a NullPointerException error rather than a success when the
     * callable returns null, so a null from the adapter reaches subscribers as an error.
     */
    fun getOldestDate() = Single.fromCallable {
        return@fromCallable purchaseDAO?.getOldestDate()
    }

    fun deleteInvoiceInfo(index: Long) = Single.fromCallable {
        return@fromCallable purchaseDAO?.deleteInvoiceInfo(index)
    }

    fun updateJsonString(entity: PurchaseEntity, originJson: String, isModify: Boolean) = Single.fromCallable {
        return@fromCallable purchaseDAO?.updateJsonString(entity, originJson, isModify)
    }

    /**
     * Keeps only rows whose column 7 is non-null and whose parsed purchase is neither cancelled
     * nor a gift. For example, a row with isCancel false and isGift true is skipped.
     */
    fun selectPurchaseList(date: String, shopCode: String) = Single.create<ArrayList<PurchaseEntity>> { emitter ->
        val purchaseInfos = ArrayList<PurchaseEntity>()

        purchaseDAO?.selectPurchaseList(date, shopCode).also { cursor ->
            if (cursor != null) {
                // One Gson instance is reused for every row of this cursor.
                val gson = GsonBuilder().create()

                while (cursor.moveToNext()) {
                    // column 7 holds the purchase as JSON
                    val infoJson = cursor.getString(7) ?: continue

                    val purchaseInfo = gson.fromJson(infoJson, PurchaseEntity::class.java).apply {
                        // The row id from column 0 overwrites whatever idx the JSON produced.
                        idx = cursor.getLong(0)
                    }

                    if (!purchaseInfo.isCancel && !purchaseInfo.isGift) {
                        purchaseInfos.add(purchaseInfo)
                    }
                }
                cursor.close()
            }
        }

        // A null cursor yields an empty list rather than an error.
        emitter.onSuccess(purchaseInfos)
    }

    /**
     * Unlike selectPurchaseList, this keeps cancelled and gift rows and leaves idx as parsed. The
     * JSON is read twice: once by Gson into the entity, and once as a JsonObject so each
     * couponList element can be converted into a CouponEntity. For example, a couponList holding
     * two objects gives setCouponInfos a list of two coupons.
     */
    fun selectPurchaseChartInfo(date: String, shopCode: String) = Single.create<ArrayList<PurchaseEntity>> { emitter ->
        val purchaseInfos = ArrayList<PurchaseEntity>()

        purchaseDAO?.selectPurchaseChartInfo(date, shopCode).also { cursor ->
            val gson = GsonBuilder().create()

            // The comparison with true treats a null cursor as having no rows.
            while (cursor?.moveToNext() == true) {
                val infoJson = cursor.getString(7)
                // A null string or a value that is not an object throws here. Single.create routes
                // that exception to onError, which ends the loop without reaching close.
                val jObject = JsonParser().parse(infoJson).asJsonObject

                val purchaseInfo = gson.fromJson(infoJson, PurchaseEntity::class.java)

                if (jObject.has("couponList")) {
                    val ticketCoupons = ArrayList<CouponEntity>()

                    val couponArray = jObject.get("couponList").asJsonArray
                    for (coupon in couponArray) {
                        ticketCoupons.add(gson.fromJson(coupon.toString(), CouponEntity::class.java))
                    }
                    purchaseInfo.setCouponInfos(ticketCoupons)
                }

                purchaseInfos.add(purchaseInfo)
            }

            cursor?.close()
        }

        emitter.onSuccess(purchaseInfos)
    }

    /**
     * Same row handling as the date overload, but the adapter selects rows by an integer period
     * instead of a date string.
     */
    fun selectPurchaseChartInfo(period: Int, shopCode: String) = Single.create<ArrayList<PurchaseEntity>> { emitter ->
        val purchaseInfos = ArrayList<PurchaseEntity>()

        purchaseDAO?.selectPurchaseChartInfo(period, shopCode).also { cursor ->
            val gson = GsonBuilder().create()

            while (cursor?.moveToNext() == true) {
                val infoJson = cursor.getString(7)
                val jObject = JsonParser().parse(infoJson).asJsonObject

                val purchaseInfo = gson.fromJson(infoJson, PurchaseEntity::class.java)

                if (jObject.has("couponList")) {
                    val ticketCoupons = ArrayList<CouponEntity>()

                    val couponArray = jObject.get("couponList").asJsonArray
                    for (coupon in couponArray) {
                        ticketCoupons.add(gson.fromJson(coupon.toString(), CouponEntity::class.java))
                    }
                    purchaseInfo.setCouponInfos(ticketCoupons)
                }

                purchaseInfos.add(purchaseInfo)
            }

            cursor?.close()
        }

        emitter.onSuccess(purchaseInfos)
    }

    /**
     * Only gift purchases are dropped here; cancelled ones are kept. Each kept entity gets its row
     * id from column 0.
     */
    fun selectPurchaseAllInfo(code: String, period: Int) = Single.create<ArrayList<PurchaseEntity>> { emitter ->
        val purchaseInfos = ArrayList<PurchaseEntity>()

        purchaseDAO?.selectPurchaseAllInfo(code, period).also { cursor ->
            val gson = GsonBuilder().create()

            while (cursor?.moveToNext() == true) {

                // The id is read before parsing so that setIdx can apply it after the coupons are
                // attached.
                val index = cursor.getLong(0)
                val infoJson = cursor.getString(7)
                val jObject = JsonParser().parse(infoJson).asJsonObject

                val purchaseInfo = gson.fromJson(infoJson, PurchaseEntity::class.java)

                if (purchaseInfo.isGift) {
                    continue
                }

                if (jObject.has("couponList")) {
                    val ticketCoupons = ArrayList<CouponEntity>()

                    val couponArray = jObject.get("couponList").asJsonArray
                    for (coupon in couponArray) {
                        ticketCoupons.add(gson.fromJson(coupon.toString(), CouponEntity::class.java))
                    }
                    purchaseInfo.setCouponInfos(ticketCoupons)
                }

                purchaseInfo.setIdx(index)
                purchaseInfos.add(purchaseInfo)
            }

            cursor?.close()
        }

        emitter.onSuccess(purchaseInfos)
    }

    /**
     * Forwards the adapter's MessageEntity, and turns a null result into an error so subscribers
     * never receive a null success.
     */
    fun insertPurchaseInfo(purchaseEntity: PurchaseEntity) = Single.create<MessageEntity> { emitter ->
        purchaseDAO?.insertPurchaseInfo(purchaseEntity).also { result ->
            if (result == null) {
                emitter.onError(Throwable("insertPurchaseInfo is failed"))
            } else {
                emitter.onSuccess(result)
            }
        }
    }

    /**
     * Emits true when the cursor has at least one row; a null cursor counts as no existing
     * tracking info.
     */
    fun selectPreTrackingInfo(shop: String) = Single.create<Boolean> { emitter ->
        purchaseDAO?.selectPreTrackingInfo(shop).also {
            var exist = false

            if (it != null) {
                exist = it.count > 0

                // The cursor is closed once its count has been read, before the result is emitted.
                it.close()
            }

            emitter.onSuccess(exist)
        }
    }

    fun deleteAlarmItem(shop: String) = Single.fromCallable {
        return@fromCallable purchaseDAO?.deleteAlarmItem(shop)
    }

    fun deleteAllAlarmItem() = Single.fromCallable {
        return@fromCallable purchaseDAO?.deleteAllAlarmItem()
    }

    fun updateTrackingStatus(entity: PurchaseEntity) = Single.fromCallable {
        return@fromCallable purchaseDAO?.updateTrackingStatus(entity)
    }

    fun updateCategoryInfo(entity: PurchaseEntity) = Single.fromCallable {
        return@fromCallable purchaseDAO?.updateCategoryInfo(entity)
    }

    /**
     * checkClosed is passed through to the adapter unchanged. As with insert, a null result
     * becomes an error.
     */
    fun updateItem(purchaseEntity: PurchaseEntity, checkClosed: Boolean) = Single.create<MessageEntity> { emitter ->
        purchaseDAO?.updateItem(purchaseEntity, checkClosed).also {
            if (it == null) {
                emitter.onError(Throwable("updateItem is failed"))
            } else {
                emitter.onSuccess(it)
            }
        }
    }

    fun getOriginPurchaseInfo(index: Long) = Single.fromCallable {
        return@fromCallable purchaseDAO?.getOriginPurchaseInfo(index)
    }

    fun restorePurchase(purchaseEntity: PurchaseEntity) = Single.fromCallable {
        return@fromCallable purchaseDAO?.restorePurchase(purchaseEntity)
    }

    fun deletePurchaseTemporarily(purchaseInfo: PurchaseEntity, deleteDate: String) = Single.fromCallable {
        return@fromCallable purchaseDAO?.deletePurchaseTemporarily(purchaseInfo, deleteDate)
    }

    fun deleteItem(purchaseInfo: PurchaseEntity) = Single.fromCallable {
        return@fromCallable purchaseDAO?.deleteItem(purchaseInfo)
    }

    fun getOptions(entity: PurchaseEntity) = Single.fromCallable {
        return@fromCallable purchaseDAO?.getOptions(entity)
    }

    fun getPurchaseInfo(index: Long) = Single.fromCallable {
        return@fromCallable purchaseDAO?.getPurchaseInfo(index)
    }

    fun isModify(index: Long) = Single.fromCallable {
        return@fromCallable purchaseDAO?.isModify(index)
    }

    fun updateMemo(entity: PurchaseEntity) = Single.fromCallable {
        return@fromCallable purchaseDAO?.updateMemo(entity)
    }

    fun getDirectlyShopNames() = Single.fromCallable {
        return@fromCallable purchaseDAO?.getDirectlyShopNames()
    }

    /**
     * Builds entities for rows the adapter reports as temporarily deleted. Here the JSON goes
     * through PurchaseEntity.getPurchaseInfoFromJson instead of Gson directly, and columns 4, 8
     * and 19 then override company, memo and deleteDate.
     */
    fun getPurchaseWithTemporaryDeletion() = Single.create<ArrayList<PurchaseEntity>> { emitter ->
        try {
            val deletionCursor = purchaseDAO?.fetchWhereTemporarilyDeletedPurchase()

            val deletionInfoList = ArrayList<PurchaseEntity>()

            deletionCursor?.also { cursor ->
                while (cursor.moveToNext()) {
                    // The apply block runs after the JSON is parsed, so the column values replace
                    // any parsed fields of the same name.
                    val purchaseInfo = PurchaseEntity.getPurchaseInfoFromJson(cursor.getString(7)).apply {
                        company = cursor.getString(4)
                        memo = cursor.getString(8)
                        deleteDate = cursor.getString(19)
                        // Column 9 holds the tracking status as its own JSON string, which is
                        // parsed separately from the purchase JSON.
                        trackingStatus = PurchaseEntity.getTrackingStatusFromJson(cursor.getString(9))
                    }
                    deletionInfoList.add(purchaseInfo)
                }
                cursor.close()
            }

            emitter.onSuccess(deletionInfoList)

        } catch (e: Exception) {
            e.printStackTrace()
            emitter.onError(e)
        }
    }
}
