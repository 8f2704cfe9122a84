/*
 * Turns diary operations from the domain layer into calls on
 * `ShoppingDiaryHamaRemoteDataRepository` and reduces each raw response to a value the caller can
 * use directly. Each method builds or converts a request entity, calls the remote side and parses
 * the body as JSON. It then maps that JSON to a Boolean, a string, a `JSONObject` or an HTTP code,
 * and most chains replace failures with a fixed fallback. Some chains subscribe on
 * `Schedulers.io()`. The deletion and restore chains add no scheduler here and run wherever the
 * caller subscribes. One instance is shared through `getInstance`.
 */
package com.melmero.shopping.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melmero.log.SLog
import com.melmero.shopping.data.hama.ShoppingDiaryHamaRemoteDataRepository
import com.melmero.shopping.data.model.CategoryEntity
import com.melmero.shopping.data.model.DiaryRecentDeletionEntity
import com.melmero.shopping.data.model.ShoppingHamaRequestEntity
import com.melmero.shopping.domain.ShopDiaryHamaRepository
import com.melmero.shopping.domain.model.DiaryRecentDeletionModel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONObject
import java.io.File

class ShoppingDiaryDataRepository : ShopDiaryHamaRepository {

    companion object {
        @Volatile
        private var mInstance: ShoppingDiaryDataRepository? = null

        private var shoppingDiaryHamaRemoteDataRepository = ShoppingDiaryHamaRemoteDataRepository

        /**
         * Creates the instance on the first call only, under a lock on the class object. Every
         * later call returns the same object.
         */
        fun getInstance(): ShoppingDiaryDataRepository {
            return synchronized(ShoppingDiaryDataRepository::class.java) {
                mInstance ?: ShoppingDiaryDataRepository().also {
                    mInstance = it
                }
            }
        }
    }

    /**
     * No error handler is attached, so a failed call or a null body (the `map` returns null)
     * reaches the subscriber as an error.
     */
    override fun getShodaNotice(currentVersion: String): Single<String>? {
        val os = "S"
        return shoppingDiaryHamaRemoteDataRepository.getShodaNotice(currentVersion, os)
                ?.subscribeOn(Schedulers.io())
                ?.map { response -> response.body()?.string() }
    }

    /**
     * Copies every argument into a `ShopDiary` nested in a `ShoppingHamaRequestEntity` and sends
     * it. The reply is emitted as parsed JSON.
     */
    override fun addShopDiary(
            userId: String,
            phone: String,
            shop: String?,
            shopName: String?,
            addPrdNo: String?,
            purchaseDate: String?,
            orderNo: String?,
            category: String?,
            status: String?,
            item: String?,
            numberOfProduct: String?,
            price: String?,
            itemImg: String?,
            goodsCode: String?,
            productNum: String?,
            orderOption: String?,
            orderDetail: String?,
            packNo: String?,
            comCode: String?,
            comName: String?,
            invoice: String?,
            emodelNo: String?,
            couponYN: String?,
            seller: String?,
            payMethod: String?,
            memo: String?,
            complete: Boolean?,
            cancel: Boolean?,
            nonTracking: Boolean?,
            directTracking: Boolean?,
            gift: Boolean?,
            couponBrand: String?,
            couponExpireDate: String?,
            couponDestExpireDate: String?,
            shopLoginId: String?,
            shodaServiceKey: String?,
            itemDetail: String?

    ): Single<JSONObject>? {

        val entity = ShoppingHamaRequestEntity()
        entity.phone = phone
        entity.userRGB = "S"
        entity.userId = userId

        val sd = ShoppingHamaRequestEntity.ShopDiary()
        sd.shop = shop
        sd.shopName = shopName
        sd.addPrdNo = addPrdNo
        sd.purchaseDate = purchaseDate
        sd.orderNo = orderNo
        sd.category = category
        sd.status = status
        sd.item = item
        sd.numberOfProduct = numberOfProduct
        sd.price = price
        sd.itemImg = itemImg
        sd.itemDetail = itemDetail
        sd.goodsCode = goodsCode
        sd.productNum = productNum
        sd.orderOption = orderOption
        sd.orderDetail = orderDetail
        sd.packNo = packNo
        sd.comCode = comCode
        sd.comName = comName
        sd.invoice = invoice
        sd.emodelNo = emodelNo
        sd.couponYN = couponYN
        sd.seller = seller
        sd.payMethod = payMethod
        sd.memo = memo
        sd.isComplete = complete
        sd.isCancel = cancel
        sd.isNonTracking = nonTracking
        sd.isDirectTracking = directTracking
        sd.isGift = gift
        sd.couponBrand = couponBrand
        sd.shopLoginId = shopLoginId
        // At most one expiry date is set. With `couponYN` "Y" only `couponExpireDate` is set. With
        // any other value and a null or empty invoice, only `couponDestExpireDate` is set. A null
        // date becomes "". With an invoice present and no coupon, neither is set.
        if(couponYN == "Y"){
            // 상품권 영수증 일때
            sd.couponExpireDate = couponExpireDate ?: ""
        }else if(invoice.isNullOrEmpty()){
            // 운송장 번호가 없는 주문건일때
            sd.couponDestExpireDate = couponDestExpireDate ?: ""
        }

        sd.shodaServiceKey = shodaServiceKey

        // `giftStatus` is only set for shop "52" when `gift` is exactly true.
        if(shop == "52" && gift == true){
            // gift true ==> 선물일 때

            // 현재 주문 상태를 찾는다 ==> cancel: 취소 여부, complete: 배송 완료 여부
            // null일 경우 둘다 false
            // 취소 여부 false -> 배송 완료 여부 false ==> 배송 중
            // 취소 여부 false -> 배송 완료 여부 true  ==> 배송 완료
            // 취소 여부 true                         ==> 취소
            var giftStatus = "Y"
            // Worked cases: cancel true gives "C" whatever `complete` is. Cancel false with
            // complete true gives "Y". Cancel false with complete null or false gives "U".
            if(cancel == true) {
                giftStatus = "C"
            }else if(complete != true){
                giftStatus = "U"
            }

            sd.giftStatus = giftStatus
        }

        entity.shopDiary = sd

        SLog.e("entity : $entity")

        // A null body is replaced by a fixed JSON whose `result` is "N". Any other failure,
        // including malformed JSON, emits an empty `JSONObject`, so callers must allow for
        // `result` being absent.
        return shoppingDiaryHamaRemoteDataRepository.addShopDiary(entity)
                ?.subscribeOn(Schedulers.io())
                ?.map { response ->
                    val body = response.body()?.string() ?: "{\"result\":\"N\", \"error\":\"\", \"message\":\"default message\"}"
                    SLog.e("response : $body")

                    JSONObject(body)
                }
                ?.onErrorReturnItem(JSONObject())
    }

    /**
     * `itemCode` is written to both `itemNum` and `itemCode`. The raw body string is emitted, and
     * with no error handler a null body or failed call reaches the subscriber as an error.
     */
    override fun setCategory(userId: String, orderNo: String, itemCode: String,
                             orderOption: String, category: String): Single<String>? {
        return CategoryEntity().let {
                    it.userId = userId
                    it.orderNo = orderNo
                    it.itemNum = itemCode
                    it.itemCode = itemCode
                    it.orderOption = orderOption
                    it.category = category

                    shoppingDiaryHamaRemoteDataRepository.setCategory(it)
                    ?.subscribeOn(Schedulers.io())
                    ?.map { response -> response.body()?.string() }
                }
    }

    /**
     * Serializes the list to JSON with Gson and parses it back. The returned list is a new list
     * built from that JSON, not the caller's list.
     */
    private fun mapToDiaryDeletionEntity(data: ArrayList<DiaryRecentDeletionModel>): ArrayList<DiaryRecentDeletionEntity> {
        val gson = Gson()
        val json = gson.toJson(data)
        val typeToken = object : TypeToken<ArrayList<DiaryRecentDeletionModel>>() {}.type

        return gson.fromJson(json, typeToken)
    }

    override fun deleteDiaryPermanently(data: ArrayList<DiaryRecentDeletionModel>): Single<Boolean>? {
        val entity = mapToDiaryDeletionEntity(data)

        // An empty or missing body makes `JSONObject("")` throw, which becomes `false`. Only
        // `result` equal to "Y" counts as success.
        return shoppingDiaryHamaRemoteDataRepository.deleteDiaryPermanently(entity)
                ?.map { response ->
                    val body = response.body()?.string() ?: ""
                    JSONObject(body)
                }
                ?.map { response -> response.has("result") && response.getString("result") == "Y" }
                ?.onErrorReturn { error ->
                    error.printStackTrace()
                    false
                }
    }

    override fun deleteDiaryTemporarily(data: ArrayList<DiaryRecentDeletionModel>): Single<Boolean>? {
        val entity = mapToDiaryDeletionEntity(data)

        SLog.e("entity : $entity")

        // Success is `result` "Y" or `errorCode` 1301. For example,
        // `{"result":"N","errorCode":1301}` yields true. A non-numeric `errorCode` makes `getInt`
        // throw, which becomes `false`.
        return shoppingDiaryHamaRemoteDataRepository.deleteDiaryTemporarily(entity)
                ?.map { response ->
                    val body = response.body()?.string() ?: ""
                    SLog.e("body : $body")

                    JSONObject(body)
                }
                ?.map { response ->
                    // errorCode 1301도 성공으로 처리
                    (response.has("result") && response.getString("result") == "Y") ||
                            (response.has("errorCode") && response.getInt("errorCode") == 1301)
                }
                ?.onErrorReturn { error ->
                    error.printStackTrace()
                    false
                }
    }

    /**
     * Not part of the repository interface. Emits the HTTP status of the response even when it is
     * not 2xx, for example 500. A thrown error, such as no connection, emits 404 instead.
     */
    fun checkUrl(url: String): Single<Int>? {
        return shoppingDiaryHamaRemoteDataRepository.checkUrl(url)
                ?.subscribeOn(Schedulers.io())
                ?.map { response -> response.code() }
                ?.onErrorReturn { error ->
                    error.printStackTrace()
                    404
                }
    }

    /**
     * Same result handling as the other deletion calls. `result` "Y" gives true, and a missing
     * body, malformed JSON or a failed call gives false.
     */
    override fun deleteAfter15DaysData(userId: String): Single<Boolean>? {
        return shoppingDiaryHamaRemoteDataRepository.deleteDiaryAfter15Days(userId)
                ?.map { response ->
                    val body = response.body()?.string() ?: ""

                    JSONObject(body)
                }
                ?.map { response -> response.has("result") && response.getString("result") == "Y" }
                ?.onErrorReturn { error ->
                    error.printStackTrace()
                    false
                }
    }

    /**
     * Same result handling as the deletion calls, applied to the converted restore entity.
     */
    override fun restoreDiary(data: ArrayList<DiaryRecentDeletionModel>): Single<Boolean>? {
        val entity = mapToDiaryDeletionEntity(data)

        return shoppingDiaryHamaRemoteDataRepository.restoreDiary(entity)
                ?.map { response ->
                    val body = response.body()?.string() ?: ""
                    JSONObject(body)
                }
                ?.map { response -> response.has("result") && response.getString("result") == "Y" }
                ?.onErrorReturn { error ->
                    error.printStackTrace()
                    false
                }
    }

    override fun uploadImage(file: File): Single<String>? {
        SLog.e(file.exists().toString())
        SLog.e(file.length().toString())
        SLog.e(file.path)

        val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
        val image = MultipartBody.Part.createFormData("image", file.name, requestFile)

        // Emits the `data` field if present, otherwise `errorMsg`. A body with neither key makes
        // `getString` throw, and the error's message is emitted instead of a field value.
        return shoppingDiaryHamaRemoteDataRepository.uploadImage(image)
                ?.subscribeOn(Schedulers.io())
                ?.map { response -> response.body()?.string() }
                ?.map { body -> JSONObject(body) }
                ?.map { obj -> if (obj.has("data")) obj.getString("data") else obj.getString("errorMsg") }
                ?.onErrorReturn { error -> error.message }

    }

}
