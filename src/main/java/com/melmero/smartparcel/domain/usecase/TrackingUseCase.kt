/*
 * Fetches parcel tracking data and keeps the local parcel and tracking tables in step with it. For
 * each carrier, RemoteConfigUtil decides whether a ParcelCrawler or hamaRepository supplies the
 * TrackingInfo. On any failure the code reports an error through errorRepository and falls back to
 * the tracking JSON already cached for that parcel. The latest status is derived from the last
 * tracking detail, the full info is stored as Gson JSON with insertTracking, and
 * updateShippingStatus rewrites the parcel row; zipTracking then maps rows to ParcelInfo through
 * ParcelMapper. The class holds no mutable state of its own; the other methods pass calls through
 * to the injected repositories or build a short URL request.
 */
package com.melmero.smartparcel.domain.usecase

import app.db.PurchaseDao
import com.google.gson.GsonBuilder
import com.melmero.commonlibrary.RemoteConfigUtil
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commons.resolver.model.TrackingInfo
import com.melmero.commons.resolver.model.impl.TrackingInfoAndroidImpl
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.db.MessageDataRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.db.message.MessageEntity
import com.melmero.smartparcel.db.parcel.ParcelEntity
import com.melmero.smartparcel.domain.ParcelCrawler
import com.melmero.smartparcel.domain.ParcelCrawlerRepository
import com.melmero.smartparcel.domain.mapper.ParcelMapper
import com.melmero.smartparcel.domain.mapper.ShortUrlMapper
import com.melmero.smartparcel.domain.model.ShortUrlModel
import com.melmero.smartparcel.domain.model.TrackingDataModel
import com.melmero.smartparcel.domain.model.TrackingStatus
import com.melmero.smartparcel.parcel.ParcelInfo
import com.melmero.smartparcel.util.CommonFunction
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * hamaRepository, errorRepository and parcelCrawlerRepository may be null. With hamaRepository
 * null and the crawler disabled for a carrier, the getTrackingInfo variants return null instead of
 * a stream. Error reports are skipped when errorRepository is null.
 */
class TrackingUseCase(private val hamaRepository: HamaRepository?,
                      private val parcelDatabaseRepository: ParcelDatabaseRepository,
                      private val trackingDatabaseRepository: TrackingDatabaseRepository,
                      private val messageDataRepository: MessageDataRepository,
                      private val purchaseDBAdapter: PurchaseDao,
                      private val errorRepository: ErrorRepository?,
                      private val parcelCrawlerRepository: ParcelCrawlerRepository?,
                      private val favoriteDBAdapter: RequestFavoriteDBAdapter) {

    /**
     * Re-derives the status line from the cached tracking JSON rather than the network, and
     * completes empty when nothing usable is cached.
     */
    fun getLastTrackingStatus(index: Long,
                      parcelCompany: String,
                      invoice: String,
                      shoppingCompany: String,
                      shippingComplete: String): Maybe<String> {
        // The lookup and the database writes triggered further down run on the io scheduler, since
        // the chain is subscribed there.
        return trackingDatabaseRepository.getTrackingJsonToObservable(index, parcelCompany, invoice)
                .subscribeOn(Schedulers.io())
                .filter { it.isNotEmpty() }
                .map { CommonFunction.getTrackingInfofromJson(it, parcelCompany) }
                .filter { it.lastDetail?.time != null }
                .filter { (it.trackingDetails?.size ?: 0) > 0 }
                .filter { it.firstDetail != null }
                .flatMap { getLastTrackingStatusToObservable(parcelCompany, invoice, shippingComplete, shoppingCompany, it, index) }
    }

    /**
     * Turns the parcel row matched by product, shop and order numbers into a TrackingDataModel.
     */
    fun getParcelUsingProduct(productNum: String, shoppingCompany: String, orderNum: String): Single<TrackingDataModel> {
        return parcelDatabaseRepository.getParcelUsingProduct(productNum, shoppingCompany, orderNum)
                .map {
                    // A row without a carrier code or invoice yields only a model built from -2,
                    // and callers must check for it rather than read the other fields.
                    if (it.parcelCompany.isNullOrEmpty() || it.invoice.isNullOrEmpty()) {
                        TrackingDataModel(-2)
                    } else {
                        TrackingDataModel(it.index?.toInt(), it.parcelName, it.parcelCompany, it.shoppingCompany, it.product, it.invoice, it.parcelCompleted, it.productNo, it.orderNo, null, it.parcelDate, null, "", null, false, false)
                    }
                }
    }

    fun getRelativeMessage(parcelCompany: String, invoice: String): Single<List<MessageEntity>> {
        return messageDataRepository.getMessageEntity(parcelCompany, invoice)
    }

    /**
     * True only when level is present and equals 0 and at least one tracking detail exists; a null
     * level yields false. The result is the Boolean half of the pairs the first getTrackingInfo
     * emits.
     */
    private fun isDetailEmpty(shippingInfo: TrackingInfo): Boolean {
        return shippingInfo.level != null && shippingInfo.level == 0 && shippingInfo.trackingDetails.size > 0
    }

    fun getIsChangedName(index: Long): Boolean {
        return parcelDatabaseRepository.isChangedName(index)
    }

    fun getParcel(index: Long): Single<ParcelEntity> {
        return parcelDatabaseRepository.getParcelToObservable(index)
    }

    /**
     * Fetches fresh tracking, stores it, and emits whether isDetailEmpty holds together with the
     * info. Errors never reach the subscriber: they are reported and replaced by cached data, or
     * by an empty TrackingInfoAndroidImpl when nothing is cached.
     */
    fun getTrackingInfo(trackingData: TrackingDataModel, userId: String, phone: String): Observable<Pair<Boolean, TrackingInfo>>? {
        // The crawler is used only when remote config enables it for this carrier code. An absent
        // carrier code is checked and sent as an empty string.
        return if (RemoteConfigUtil.getInstance().enableCrawler(trackingData.parcelCompany ?: "")) ParcelCrawler(parcelCrawlerRepository)
                .executeCrawlingProcess(
                        trackingData.parcelCompany ?: "",
                        trackingData.parcelNumber ?: "",
                        if (trackingData.isUnipass) "Y" else "N",
                        userId,
                        phone
                )
                .flatMapObservable {
                    // Order matters here. The status and the parcel row are first updated from the
                    // fetched level. Then level is forced to 6 for parcels whose shippingComplete
                    // is "Y", and the insert that follows overwrites the tracking row with JSON
                    // holding that level and the item name.
                    getLastTrackingStatus(trackingData, it)
                    if (trackingData.shippingComplete == "Y") it.level = 6
                    trackingDatabaseRepository.insertTracking(trackingData.idx?.toLong(), trackingData.parcelCompany, trackingData.parcelNumber, trackingData.shoppingCompany, it.itemName, CommonFunction.getTrackingInfotoJson(it))
                    Observable.just(Pair(isDetailEmpty(it), it))
                }
                .onErrorReturn {
                    it.printStackTrace()
                    errorRepository?.sendError(userId, "54", trackingData.parcelCompany ?: "", trackingData.parcelNumber ?: "", it.message
                            ?: "", phone)

                    // Read synchronously on the thread that delivered the error. The cached JSON
                    // is the last one stored by insertTracking for this index, carrier and
                    // invoice.
                    val trackingJson = getTrackingJsonToString(trackingData.idx?.toLong(), trackingData.parcelCompany, trackingData.parcelNumber)
                    val defaultInfo = if (trackingJson.isEmpty()) {
                        TrackingInfoAndroidImpl()
                    } else {
                        CommonFunction.getTrackingInfofromJson(trackingJson)
                    }

                    Pair(isDetailEmpty(defaultInfo), defaultInfo)
                }
            else hamaRepository?.getTrackingInfo(trackingData.parcelCompany
                    ?: "", trackingData.parcelNumber ?: "", userId, phone)
                ?.map {
                    SLog.d("trackingInfo : $it")
                    // Only result "Y" is treated as data. "N" and any other value become
                    // exceptions, so the onErrorReturn below handles them the same way as
                    // transport failures.
                    when (it.result) {
                        "Y" -> {
                            // Same write order as the crawler branch: the status update sees the
                            // fetched level, and the second insert stores level 6 for completed
                            // parcels.
                            getLastTrackingStatus(trackingData, it)
                            if (trackingData.shippingComplete == "Y") it.level = 6
                            trackingDatabaseRepository.insertTracking(trackingData.idx?.toLong(), trackingData.parcelCompany, trackingData.parcelNumber, trackingData.shoppingCompany, it.itemName, CommonFunction.getTrackingInfotoJson(it))
                            Pair(isDetailEmpty(it), it)
                        }
                        "N" -> throw Exception("JSON to Object ERROR")
                        else -> throw Exception("NETWORK ERROR : " + it.result)
                    }
                }
                ?.onErrorReturn {
                    // Same fallback as the crawler branch: it reports with the same code and reads
                    // the cached JSON by the model's index.
                    it.printStackTrace()
                    errorRepository?.sendError(userId, "54", trackingData.parcelCompany
                            ?: "", trackingData.parcelNumber ?: "", it.message ?: "", phone)

                    val trackingJson = getTrackingJsonToString(trackingData.idx?.toLong(), trackingData.parcelCompany, trackingData.parcelNumber)
                    val defaultInfo = if (trackingJson.isEmpty()) {
                        TrackingInfoAndroidImpl()
                    } else {
                        CommonFunction.getTrackingInfofromJson(trackingJson)
                    }

                    Pair(isDetailEmpty(defaultInfo), defaultInfo)
                }
    }

    /**
     * List-refresh variant that pairs a ParcelEntity with its fetched TrackingInfo and writes
     * nothing itself; zipTracking does the storing afterwards.
     */
    fun getTrackingInfo(parcelCompany: String, invoice: String, userId: String, phone: String, entity: ParcelEntity): Observable<TrackingStatus>? {
        // Remote config is checked with the parcelCompany argument, while the crawler receives the
        // entity's own carrier and invoice. Callers therefore pass values that agree with the
        // entity, as zipTracking does.
        return if (RemoteConfigUtil.getInstance().enableCrawler(parcelCompany)) ParcelCrawler(parcelCrawlerRepository)
                .executeCrawlingProcess(
                        entity.parcelCompany ?: "",
                        entity.invoice ?: "",
                        if (entity.isUnipass == true) "Y" else "N",
                        userId,
                        phone
                )
                .flatMapObservable { Observable.just(TrackingStatus(entity, it)) }
                .onErrorReturn {
                    // This branch prints no stack trace; it only reports the error and falls back
                    // to cached data keyed by the entity's index.
                    errorRepository?.sendError(userId, "54", parcelCompany, invoice, it.message
                            ?: "", phone)
                    val trackingJson = getTrackingJsonToString(entity.index, parcelCompany, invoice)
                    val defaultInfo = if (trackingJson.isEmpty()) {
                        TrackingInfoAndroidImpl()
                    } else {
                        CommonFunction.getTrackingInfofromJson(trackingJson)
                    }
                    TrackingStatus(entity, defaultInfo)
                }
            else hamaRepository?.getTrackingInfo(parcelCompany, invoice, userId, phone)
                ?.map {
                    // A "Y" result is wrapped as is; other results become exceptions handled
                    // below.
                    when (it.result) {
                        "Y" -> {
                            TrackingStatus(entity, it)
                        }
                        "N" -> throw Exception("JSON to Object ERROR")
                        else -> throw Exception("NETWORK ERROR : " + it.result)
                    }
                }
                ?.onErrorReturn {
                    // The report and the cache lookup here use the entity's own carrier and
                    // invoice rather than the method arguments.
                    it.printStackTrace()
                    errorRepository?.sendError(userId, "54", entity.parcelCompany
                            ?: "", entity.invoice ?: "", it.message ?: "", phone)
                    val trackingJson = getTrackingJsonToString(entity.index, entity.parcelCompany, entity.invoice)
                    val defaultInfo = if (trackingJson.isEmpty()) {
                        TrackingInfoAndroidImpl()
                    } else {
                        CommonFunction.getTrackingInfofromJson(trackingJson)
                    }
                    TrackingStatus(entity, defaultInfo)
                }
    }

    /**
     * Variant for ParcelInfo items, used by the second zipTracking. It only fetches and pairs the
     * item with the info, leaving all writes to the caller.
     */
    private fun getTrackingInfo(parcelCompanyCode: String, parcelNumber: String, userId: String, phoneNo: String, infoModel: ParcelInfo): Observable<Pair<ParcelInfo, TrackingInfo>>? {
        return if (RemoteConfigUtil.getInstance().enableCrawler(parcelCompanyCode)) ParcelCrawler(parcelCrawlerRepository)
                .executeCrawlingProcess(
                        parcelCompanyCode,
                        parcelNumber,
                        if (infoModel.isUnipass) "Y" else "N",
                        userId,
                        phoneNo
                )
                .flatMapObservable { Observable.just(Pair(infoModel, it)) }
                .onErrorReturn {
                    // The cache lookup uses the item's parcelIdx. Because fallbacks always emit,
                    // zipTracking still gets one pair per item.
                    errorRepository?.sendError(userId, "54", parcelCompanyCode, parcelNumber, it.message
                            ?: "", phoneNo)
                    val trackingJson = getTrackingJsonToString(infoModel.parcelIdx.toLong(), parcelCompanyCode, parcelNumber)
                    val defaultInfo = if (trackingJson.isEmpty()) {
                        TrackingInfoAndroidImpl()
                    } else {
                        CommonFunction.getTrackingInfofromJson(trackingJson)
                    }
                    Pair(infoModel, defaultInfo)
                }
            else hamaRepository?.getTrackingInfo(parcelCompanyCode, parcelNumber, userId, phoneNo)
                ?.timeout(2000, TimeUnit.MILLISECONDS)
                ?.map {
                    when (it.result) {
                        "Y" -> {
                            Pair(infoModel, it)
                        }
                        "N" -> throw Exception("JSON to Object ERROR")
                        else -> throw Exception("NETWORK ERROR : " + it.result)
                    }
                }
                ?.onErrorReturn {
                    // Besides network and result errors, this also catches the 2000 ms timeout set
                    // on the repository call. A slow response therefore yields the cached tracking
                    // instead of failing the list.
                    it.printStackTrace()
                    errorRepository?.sendError(userId, "54", infoModel.parcelCompany ?: "", infoModel.parcelNumber
                            ?: "", it.message ?: "", phoneNo)

                    val trackingJson = getTrackingJsonToString(infoModel.parcelIdx.toLong(), infoModel.parcelCompany, infoModel.parcelNumber)
                    val defaultInfo = if (trackingJson.isEmpty()) {
                        TrackingInfoAndroidImpl()
                    } else {
                        CommonFunction.getTrackingInfofromJson(trackingJson)
                    }

                    Pair(infoModel, defaultInfo)
                }
    }

    /**
     * Blocking read of the stored tracking JSON; the error fallbacks treat an empty string as
     * nothing cached.
     */
    fun getTrackingJsonToString(index: Long?, shippingCompanyCode: String?, invoice: String?): String {
        return trackingDatabaseRepository.getTrackingJson(index, shippingCompanyCode, invoice)
    }

    /**
     * Unlike getTrackingJsonToString, this returns a deferred Single and does not block.
     */
    fun getTrackingJson(index: Long, parcelCompany: String, invoice: String): Single<String>? {
        return trackingDatabaseRepository.getTrackingJsonToObservable(index, parcelCompany, invoice)
    }

    /**
     * Private twin of the public getLastTrackingStatus that reads its keys from a
     * TrackingDataModel and returns nothing. The getTrackingInfo that takes a TrackingDataModel
     * calls it before its own insert.
     */
    private fun getLastTrackingStatus(shipping: TrackingDataModel, shippingInfo: TrackingInfo?) {
        SLog.d("++TrackingUsecase - getLastTrackingStatus++")
        // No status can be derived without a first detail and a timed last detail, so nothing is
        // written in that case.
        if (shippingInfo?.firstDetail == null || shippingInfo.lastDetail == null || shippingInfo.lastDetail?.time == null) return
        // A null details list passes this check; only a present but empty list stops the update.
        if (shippingInfo.trackingDetails != null && shippingInfo.trackingDetails?.size == 0) return

        val shippingCompanyCode = shipping.parcelCompany
        val invoice = shipping.parcelNumber
        val shoppingCompany = shipping.shoppingCompany
        val shippingComplete = shipping.shippingComplete
        // A model without idx stores its tracking row under -1.
        val index = shipping.idx?.toLong() ?: -1

        var strRnt = shippingInfo.lastDetail?.kind?.replace("\n", "") ?: ""
        SLog.d("***************************************************")
        SLog.d(strRnt)
        SLog.d("***************************************************")
        // complete is "Y" when the fetched info says so. Otherwise it is the stored flag, or "N"
        // when that is null.
        val complete = if (shippingInfo.complete) "Y" else shippingComplete ?: "N"
        // Builds the status as the time string, an underscore, then the kind, with newlines
        // removed. For example, kind "K" and time string "T1\nT2" give "T1T2_K", while an empty
        // time string leaves just "K".
        if (shippingInfo.lastDetail?.timeString != null && shippingInfo.lastDetail?.timeString?.isNotEmpty() == true) strRnt = shippingInfo.lastDetail?.timeString?.replace("\n", "") + "_" + strRnt

        SLog.e("parcelCompany : $shippingCompanyCode")
        SLog.e("invoice : $invoice")
        SLog.e("shoppingCompany : $shoppingCompany")
        SLog.e("strRnt : $strRnt")
        SLog.e("nShippingCompleted : $complete")

        val trackingInfo = getTrackingInfotoJson(shippingInfo)
        val info = shippingInfo.level
        // When timeString is null or empty, lastTime keeps that null or empty value. Only when a
        // time string exists is the numeric time formatted with the two-line date pattern.
        val lastTime = if (shippingInfo.lastDetail?.timeString == null || shippingInfo.lastDetail?.timeString?.isEmpty() == true) shippingInfo.lastDetail?.timeString else com.melmero.commonlibrary.CommonFunction.getFomattedDate(shippingInfo.lastDetail?.time, "yyyy-MM-dd\nHH:mm:ss")
        // The tracking JSON is stored with an empty item name, and it is stored even when the
        // status string ends up empty.
        trackingDatabaseRepository.insertTracking(index, shippingCompanyCode, invoice, shoppingCompany, "", trackingInfo)
        // The parcel row is updated only for a non-empty status, and the update matches on
        // carrier, shop and invoice, not on the index.
        if (strRnt.isNotEmpty()) parcelDatabaseRepository.updateShippingStatus(shippingCompanyCode, shoppingCompany, invoice, strRnt, complete, lastTime, info)
    }

    /**
     * Derives the status line from shippingInfo, stores the info as JSON, updates the parcel row
     * and returns the status. It returns "" when the info lacks a first detail or a timed last
     * detail, or has an empty detail list. Runs on the caller's thread and blocks on both writes.
     */
    fun getLastTrackingStatus(shippingCompanyCode: String?, invoice: String?, shippingComplete: String?, shoppingCompany: String?, shippingInfo: TrackingInfo?, index: Long): String {
        SLog.d("++TrackingUsecase - getLastTrackingStatus++")
        if (shippingInfo?.firstDetail == null || shippingInfo.lastDetail == null || shippingInfo.lastDetail?.time == null) return ""
        if (shippingInfo.trackingDetails != null && shippingInfo.trackingDetails?.size == 0) return ""

        // Starts from the last detail's kind. A null kind gives "", so the status may still be
        // built from the time string alone; time string "T" with a null kind gives "T_".
        var strRnt = shippingInfo.lastDetail?.kind?.replace("\n", "") ?: ""
        SLog.d("***************************************************")
        SLog.d(strRnt)
        SLog.d("***************************************************")
        // Same completion rule as the private twin: the info's complete flag wins over the
        // caller's value.
        val complete = if (shippingInfo.complete) "Y" else shippingComplete ?: "N"
        if (shippingInfo.lastDetail?.timeString != null && shippingInfo.lastDetail?.timeString?.isNotEmpty() == true) strRnt = shippingInfo.lastDetail?.timeString?.replace("\n", "") + "_" + strRnt

        SLog.e("parcelCompany : $shippingCompanyCode")
        SLog.e("invoice : $invoice")
        SLog.e("shoppingCompany : $shoppingCompany")
        SLog.e("strRnt : $strRnt")
        SLog.e("nShippingCompleted : $complete")

        val trackingInfo = getTrackingInfotoJson(shippingInfo)
        val info = shippingInfo.level
        // The formatted time comes from lastDetail.time, not from the time string whose presence
        // selects it.
        val lastTime = if (shippingInfo.lastDetail?.timeString == null || shippingInfo.lastDetail?.timeString?.isEmpty() == true) shippingInfo.lastDetail?.timeString else com.melmero.commonlibrary.CommonFunction.getFomattedDate(shippingInfo.lastDetail?.time, "yyyy-MM-dd\nHH:mm:ss")
        // Both writes happen before the return, so a caller that receives the status can rely on
        // the tables already holding it.
        trackingDatabaseRepository.insertTracking(index, shippingCompanyCode, invoice, shoppingCompany, "", trackingInfo)
        if (strRnt.isNotEmpty()) parcelDatabaseRepository.updateShippingStatus(shippingCompanyCode, shoppingCompany, invoice, strRnt, complete, lastTime, info)
        return strRnt
    }

    /**
     * Wraps the blocking update so it runs only on subscription, inside the chain of the
     * Maybe-returning getLastTrackingStatus, on the io scheduler that chain subscribes on.
     */
    private fun getLastTrackingStatusToObservable(shippingCompanyCode: String, invoice: String, shippingComplete: String?, shoppingCompany: String, shippingInfo: TrackingInfo, index: Long): Maybe<String> {
        return Maybe.create<String> {
            val strReturn = getLastTrackingStatus(shippingCompanyCode, invoice, shippingComplete, shoppingCompany, shippingInfo, index)
            it.onSuccess(strReturn ?: "")
        }
    }

    fun pegItem(index: Long, date: String): Single<Boolean> {
        return parcelDatabaseRepository.pegItem(index, date)
    }

    fun updateParcelName(index: Long, updateParcelName: String): Single<Boolean> {
        // The changed-name flag is set only when the rename reported success, because && skips the
        // second call otherwise. The result is true only if that flag update also returns a value
        // above -1.
        return parcelDatabaseRepository.updateNameToObservable(index, updateParcelName)
                .map {first -> first && parcelDatabaseRepository.updateIsChangedName(index) > -1}
    }

    fun updateTracking(index: Long, parcelCompany: String, invoice: String): Single<Int> {
        return trackingDatabaseRepository.updateTrackingToObservable(index, parcelCompany, invoice)
    }

    /**
     * Fills in the tracking row's item name from the fetched data without overwriting one already
     * stored.
     */
    fun updateTrackingItemName(trackingData: TrackingDataModel, parcelName: String, trackingItemName: String) {
        // Without an index there is no row to update, so the method returns immediately.
        val index = trackingData.idx ?: return

        val tracking = trackingDatabaseRepository.getTracking(index.toLong(), trackingData.parcelCompany
                ?: "",
                trackingData.parcelNumber ?: "")

        // Writes only when no item name is stored yet and a new one is available. Stored "" with
        // new "Bag" qualifies, while a stored "Box" blocks any change.
        if ((tracking?.item ?: "").isEmpty() && trackingItemName.isNotEmpty()) {
            // The parcel's display name must be empty or already equal to the new item name;
            // otherwise nothing is written.
            if (parcelName.isEmpty() || parcelName == trackingItemName) trackingDatabaseRepository.updateTrackingItemName(index.toLong(), trackingItemName)
        }
    }

    /**
     * Refreshes every entity, stores the derived status for each, and emits one ParcelInfo per
     * entity. flatMap merges the per-item streams subscribed on the io scheduler, so emissions
     * need not keep list order.
     */
    fun zipTracking(userId: String, phoneNo: String, parcelEntities: List<ParcelEntity>): ObservableSource<ParcelInfo> {
        return Observable.fromIterable(parcelEntities)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // Parcels with completion "Y" or "C" skip the network and pass through with
                    // null info, keeping their stored state.
                    if (it.parcelCompleted == "Y" || it.parcelCompleted == "C") Observable.just(TrackingStatus(it, null)) else (getTrackingInfo(it.parcelCompany
                            ?: "", it.invoice ?: "", userId, phoneNo, it))
                }
                .map {
                    // Null info always passes this check but then fails the next one, so skipped
                    // parcels fall through to their unchanged entity. A null details list also
                    // passes, because its null size compares unequal to 0.
                    if (it.trackingInfo == null || it.trackingInfo?.trackingDetails?.size != 0) {
                        val lastDetail = it.trackingInfo?.lastDetail
                        val firstDetail = it.trackingInfo?.firstDetail

                        if (lastDetail?.time != null && firstDetail != null) {
                            var strRnt = lastDetail.kind?.replace("\n", "") ?: ""
                            SLog.d("***************************************************")
                            SLog.d(strRnt)
                            SLog.d("***************************************************")
                            // Unlike getLastTrackingStatus, the fallback completion flag here
                            // comes from the info's completeYN, not from the stored parcel.
                            val complete = if (it.trackingInfo?.complete == true) "Y" else it.trackingInfo?.completeYN ?: "N"
                            if (lastDetail.timeString != null && lastDetail.timeString?.isNotEmpty() == true) strRnt = lastDetail.timeString?.replace("\n", "") + "_" + strRnt

                            SLog.e("parcelCompany : ${it.entity.parcelCompany}")
                            SLog.e("invoice : ${it.entity.invoice}")
                            SLog.e("shoppingCompany : ${it.entity.shoppingCompany}")
                            SLog.e("strRnt : $strRnt")
                            SLog.e("nShippingCompleted : $complete")

                            val trackingInfo = it.trackingInfo
                                    ?.let { it1 -> getTrackingInfotoJson(it1) }
                            // A missing level is stored as -1.
                            val info = it.trackingInfo?.level ?: -1
                            val lastTime = if (lastDetail.timeString == null || lastDetail.timeString?.isEmpty() == true) lastDetail.timeString else com.melmero.commonlibrary.CommonFunction.getFomattedDate(lastDetail.time, "yyyy-MM-dd\nHH:mm:ss")
                            trackingDatabaseRepository.insertTracking(it.entity.index, it.entity.parcelCompany, it.entity.invoice, it.entity.shoppingCompany, "", trackingInfo)
                            // After a status update the row is read back, so the mapped ParcelInfo
                            // reflects the new status. The index falls back to -1 when absent.
                            if (strRnt.isNotEmpty()) {
                                parcelDatabaseRepository.updateShippingStatus(it.entity.parcelCompany, it.entity.shoppingCompany, it.entity.invoice, strRnt, complete, lastTime, info!!)
                                parcelDatabaseRepository.getParcel(it.entity.index ?: -1)
                            } else it.entity
                        } else it.entity
                    } else it.entity
                }.map {
                    SLog.e("zip info : ${it.index}")
                    SLog.e("zip info : ${it.invoice}")
                    // A new ParcelMapper is built for each item and given the parcel, tracking,
                    // purchase and favourite sources it needs to assemble the ParcelInfo.
                    ParcelMapper(parcelDatabaseRepository, trackingDatabaseRepository, purchaseDBAdapter, favoriteDBAdapter).mapFromEntity(it)
                }
    }

    /**
     * Same refresh as the entity variant, for ParcelInfo items. Updated results keep the input's
     * listIndex, so callers can put them back in place despite flatMap's ordering.
     */
    fun zipTracking(userId: String, phoneNo: String, parcelInfoList: ArrayList<ParcelInfo>): ObservableSource<ParcelInfo> {
        return Observable.fromIterable(parcelInfoList)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // Completed items pass through with null info and are emitted unchanged.
                    if (it.parcelComplete == "Y" || it.parcelComplete == "C") Observable.just(Pair(it, null)) else (getTrackingInfo(it.parcelCompany ?: "", it.parcelNumber
                            ?: "", userId, phoneNo, it))
                }
                .map {
                    // As in the entity variant, null info or a non-empty or null details list
                    // continues, while an empty list returns the item as it was.
                    if (it.second == null || it.second?.trackingDetails?.size != 0) {
                        val lastDetail = it.second?.lastDetail

                        // A first detail is required as well as a timed last detail. The !! cannot
                        // fail: a non-null lastDetail implies the info itself is non-null.
                        if (lastDetail?.time != null && it.second!!.firstDetail != null) {
                            var strRnt = lastDetail.kind?.replace("\n", "") ?: ""
                            SLog.d("***************************************************")
                            SLog.d(strRnt)
                            SLog.d("***************************************************")
                            val complete = if (it.second?.complete == true) "Y" else it.second?.completeYN
                                    ?: "N"
                            if (lastDetail.timeString != null && lastDetail.timeString?.isNotEmpty() == true) strRnt = lastDetail.timeString?.replace("\n", "") + "_" + strRnt

                            SLog.e("parcelCompany : ${it.first.parcelCompany}")
                            SLog.e("invoice : ${it.first.parcelNumber}")
                            SLog.e("shoppingCompany : ${it.first.parcelShoppingCompany}")
                            SLog.e("strRnt : $strRnt")
                            SLog.e("nShippingCompleted : $complete")

                            // The cast holds for the same reason, since this branch is reached
                            // only with non-null info.
                            val trackingInfo = getTrackingInfotoJson(it.second as TrackingInfo)
                            val info = it.second?.level ?: -1
                            val lastTime = if (lastDetail.timeString == null || lastDetail.timeString?.isEmpty() == true) lastDetail.timeString else com.melmero.commonlibrary.CommonFunction.getFomattedDate(lastDetail.time, "yyyy-MM-dd\nHH:mm:ss")
                            trackingDatabaseRepository.insertTracking(it.first.parcelIdx.toLong(), it.first.parcelCompany, it.first.parcelNumber, it.first.parcelShoppingCompany, "", trackingInfo)
                            // Only a non-empty status updates the parcel row; otherwise the
                            // original item is emitted, even though its tracking JSON was just
                            // stored.
                            if (strRnt.isNotEmpty()) {
                                parcelDatabaseRepository.updateShippingStatus(it.first.parcelCompany, it.first.parcelShoppingCompany, it.first.parcelNumber, strRnt, complete, lastTime, info)
                                val parcel = parcelDatabaseRepository.getParcel(it.first.parcelIdx.toLong())

                                // If the updated row cannot be read back, the input item is
                                // emitted instead.
                                if (parcel != null) {
                                    val resultInfo = ParcelMapper(parcelDatabaseRepository, trackingDatabaseRepository, purchaseDBAdapter, favoriteDBAdapter).mapFromEntity(parcel)
                                    resultInfo.listIndex = it.first.listIndex
                                    resultInfo
                                } else it.first
                            } else it.first
                        } else it.first
                    } else it.first
                }
                .onErrorReturn {
                    // onErrorReturn ends the stream. After an error a single blank ParcelInfo is
                    // emitted, and items not yet processed produce nothing.
                    it.printStackTrace()
                    ParcelInfo()
                }
    }

    /**
     * Builds a share request for the parcel, asks hamaRepository for a short URL, and emits the
     * returned string.
     */
    fun makeShortUrl(trackingData: TrackingDataModel, companyName: String, company: ShopDiaryCompany?, userId: String, phone: String): Single<String> {
        // parcelNumber and parcelCompany must be set. A null value throws as soon as the method is
        // called, before any stream exists.
        return parcelDatabaseRepository.getParcelList(trackingData.parcelNumber!!, trackingData.parcelCompany!!)
                .map {
                    // With no stored parcels the Single fails with this exception, and no request
                    // is sent.
                    if (it.isNullOrEmpty()) throw Exception("list is Null")

                    // The flag becomes "Y" if any parcel with this invoice and carrier is marked
                    // unipass, otherwise it stays "N". It is sent as custom below.
                    var unipass = "N"
                    for (item in it) {
                        if (item.isUnipass == true) {
                            unipass = "Y"
                            break
                        }
                    }
                    unipass
                }
                .map { isCustom ->
                    ShortUrlModel().apply {
                        this.userId = userId
                        this.phone = phone
                        userRGB = "S"
                        comCode = trackingData.parcelCompany!!
                        comName = companyName
                        invoice = trackingData.parcelNumber!!
                        shopCode = company?.code ?: ""
                        // A missing parcel name is replaced by a fixed placeholder text.
                        parcelName = trackingData.parcelName ?: "상품명 정보 없음"
                        shopName = trackingData.purchaseInfo?.shopName ?: ""
                        shopImage = company?.transparentLogoImg ?: ""
                        custom = isCustom
                    }
                }
                .map {
                    // Purchases are looked up by invoice only. They are attached only when some
                    // exist and the model carries purchaseInfo; otherwise data is left unset.
                    val items = purchaseDBAdapter.findPurchasesByInvoice(trackingData.parcelNumber!!)
                    if (!items.isNullOrEmpty() && trackingData.purchaseInfo != null) {
                        val itemList: ArrayList<ShortUrlModel.Data> = arrayListOf()
                        // Each purchase becomes one Data entry, copying its name, image, landing
                        // URL, option, price and purchase date.
                        for (item in items) {
                            val purchaseItem = ShortUrlModel.Data()
                            purchaseItem.itemName = item.item
                            purchaseItem.itemImage = item.productImg
                            purchaseItem.landingUrl = item.itemDetail
                            purchaseItem.optionName = item.orderOption
                            purchaseItem.price = item.price
                            purchaseItem.regDate = item.purchaseDate
                            itemList.add(purchaseItem)
                        }

                        it.data = itemList
                    }

                    it
                }
                .flatMap {
                    SLog.e("shortUrlModel : $it")
                    // The model is sent through hamaRepository with a ShortUrlMapper. Errors from
                    // the steps above reach the subscriber, since nothing in this chain recovers
                    // from them.
                    hamaRepository?.makeShortUrl(it, ShortUrlMapper())
                }
    }

    /**
     * Serializes the info with a default Gson instance, so the JSON holds the fields of the
     * runtime object, and logs it before returning.
     */
    private fun getTrackingInfotoJson(shippingInfo: TrackingInfo): String {
        val gson = GsonBuilder().create()
        val strRnt = gson.toJson(shippingInfo)
        SLog.d(strRnt.toString())
        return strRnt.toString()
    }
}
