package com.melmero.shopping.domain

import com.melmero.shopping.domain.model.DiaryRecentDeletionModel
import io.reactivex.Single
import org.json.JSONObject
import java.io.File

/**
 * The purchase diary's server side as the use cases see it.
 */
interface ShopDiaryHamaRepository {
    fun getShodaNotice(currentVersion: String): Single<String>?

    fun addShopDiary(
        userId: String, phone: String, shop: String?, shopName: String?, addPrdNo: String?, purchaseDate: String?,
        orderNo: String?, category: String?, status: String?, item: String?, numberOfProduct: String?, price: String?,
        itemImg: String?, goodsCode: String?, productNum: String?, orderOption: String?, orderDetail: String?,
        packNo: String?, comCode: String?, comName: String?, invoice: String?, emodelNo: String?, couponYN: String?,
        seller: String?, payMethod: String?, memo: String?, complete: Boolean?, cancel: Boolean?,
        nonTracking: Boolean?, directTracking: Boolean?, gift: Boolean?, couponBrand: String?,
        couponExpireDate: String?, couponDestExpireDate: String?, shopLoginId: String?, shodaServiceKey: String?,
        itemDetail: String?
    ): Single<JSONObject>?

    fun setCategory(userId: String, orderNo: String, itemCode: String, orderOption: String, category: String): Single<String>?

    fun deleteDiaryPermanently(data: ArrayList<DiaryRecentDeletionModel>): Single<Boolean>?

    fun deleteDiaryTemporarily(data: ArrayList<DiaryRecentDeletionModel>): Single<Boolean>?

    fun deleteAfter15DaysData(userId: String): Single<Boolean>?

    fun restoreDiary(data: ArrayList<DiaryRecentDeletionModel>): Single<Boolean>?

    fun uploadImage(file: File): Single<String>?
}
