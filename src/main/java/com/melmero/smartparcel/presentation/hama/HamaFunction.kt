/*
 * Copies parcels and their tracking rows from an older cursor-based store into the
 * repository-backed database, and turns fetched TrackingInfo into stored status. convertRoom walks
 * every old parcel row, inserts it, re-registers unfinished invoices through HamaRepository, then
 * copies that parcel's tracking rows under the new id; the "DB_CONVERT" preference is the shared
 * flag that stops reruns. getTrackingInfo fetches tracking from HamaRepository, stores the
 * estimate and, for one shopping company code, merges cached product data. The three last-status
 * methods share one algorithm: build a "time_kind" status string, store the info as JSON through
 * getTrackingInfotoJson, then update the parcel's shipping status.
 */
package com.melmero.smartparcel.presentation.hama

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.Observablevararg
import com.melmero.commonlibrary.http.entity.CommonLogInfo
import com.melmero.commons.resolver.model.TrackingInfo
import com.melmero.commons.resolver.model.impl.ProductInfoImpl
import com.melmero.log.SLog
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.data.RoomApiRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.ProductDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.db.parcel.ParcelEntity
import com.melmero.smartparcel.db.tracking.TrackingEntity
import com.melmero.smartparcel.domain.mapper.HamaTrackingInfoDeserializer
import com.melmero.smartparcel.parcel.ParcelDao
import com.melmero.smartparcel.tracking.TrackingInfoStore
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.schedulers.Schedulers

/**
 * The constructor is private, so the class is only reached through its companion members.
 */
class HamaFunction private constructor() {

    companion object {
        /**
         * Room convert Rx
         */
        fun convertRoom(context: Context?, isSupportUser : Boolean): Single<Boolean> {
            // The work runs on whatever thread subscribes, with no scheduler set here. The Single
            // errors if either old store fails to open. Otherwise it emits false when any parcel
            // or tracking insert returned -1, and true when all inserts succeeded.
            return Single.create { emitter: SingleEmitter<Boolean> ->
                CommonLogInfo.close()

                // A null context, or an application that is not SmartParcel, makes this cast throw
                // inside Single.create, and RxJava delivers that as onError.
                val app = context?.applicationContext as SmartParcel
                val isSmartSupportSyncSuccess =
                    app.alarmPreferences.getBoolean(
                        "DB_CONVERT",
                        false
                    )
                // The elvis fallback turns a null preference value into "", so sm_customer is
                // never null when passed to addInvoice and to the error reports.
                var sm_customer: String = app.alarmPreferences.getString(
                    "USER_ID",
                    ""
                ) ?: ""
                // The device phone number is read once and reused as the case_no argument for
                // every addInvoice call in the loop.
                var case_no: String = CommonFunction.getPhoneNo(context)

                // 이전 변환을 성공했다면 패스.
                if (isSmartSupportSyncSuccess && !isSupportUser) {
                    // An earlier run that set "DB_CONVERT" skips the work, unless isSupportUser is
                    // true, which forces a full re-conversion even after success.
                    emitter.onSuccess(true)
                    return@create
                }

                val parcelMigrator = ParcelDao(context)
                try {
                    // Opens the old parcel store only when it is closed. A failure ends the Single
                    // with onError before any row is read or written.
                    if (!parcelMigrator.isOpen()) parcelMigrator.open()
                }catch (e : Exception){
                    e.printStackTrace()
                    emitter.onError(e)
                    return@create
                }
                // This cursor is read to the end by the while loop below and closed after it.
                val parcelCursor = parcelMigrator.queryAllParcels()

                val trackingMigrator = TrackingInfoStore(context)
                try {
                    // The old tracking store must be open before fetchTrackingInfo runs inside the
                    // loop. Its open failure also ends the Single with onError.
                    if (!trackingMigrator.isOpen()) trackingMigrator.open()
                }catch (e : Exception){
                    e.printStackTrace()
                    emitter.onError(e)
                    return@create
                }

                val parcelRepository = ParcelDatabaseRepository.getInstance(context)
                val trackingRepository = TrackingDatabaseRepository(context)

                // Starts true and only ever flips to false. A failed insert is recorded here, and
                // the loop goes on to the remaining rows.
                var isSuccess = true
                // parcel 데이터 변환
                while (parcelCursor.moveToNext()) {

                    // Columns are read by position: 0 is the old id, used only to look up old
                    // tracking rows. Columns 11 and 12 are not read.
                    val nOldParcelId = parcelCursor.getInt(0)
                    val strParcelName = parcelCursor.getString(1)
                    val strParcelCompany = parcelCursor.getString(2)
                    val strInvoice = parcelCursor.getString(3)
                    val strDate = parcelCursor.getString(4)
                    val strNew = parcelCursor.getString(5)
                    val strCompleted = parcelCursor.getString(6)
                    val strShippingStatus =
                        parcelCursor.getString(7)
                    val strStatusChangeDate =
                        parcelCursor.getString(8)
                    val strShoppingCompany =
                        parcelCursor.getString(9)
                    val strProduct = parcelCursor.getString(10)

                    val strMsgBody = parcelCursor.getString(13)
                    val strProductNo = parcelCursor.getString(14)
                    val strEstimateDate =
                        parcelCursor.getString(15)
                    val strOrderNo = parcelCursor.getString(16)
                    val level = parcelCursor.getInt(17)
                    // Only the integer 1 counts as received. Any other stored value, 0 included,
                    // maps to false.
                    val bDeliveryStatus = parcelCursor.getInt(18) == 1
                    val modelParcelOption = parcelCursor.getString(19)
                    // 실제 Parcel Entity 적재
                    val parcel = ParcelEntity()
                    parcel.parcelName = strParcelName
                    parcel.parcelCompany = strParcelCompany
                    parcel.invoice = strInvoice
                    parcel.parcelCompleted = strCompleted
                    parcel.parcelStatus = strShippingStatus
                    parcel.parcelDate = strDate
                    // Only the exact string "Y" marks the parcel new. A null or any other value
                    // gives false.
                    if ("Y" == strNew) {
                        parcel.isNew = true
                    } else {
                        parcel.isNew = false
                    }
                    parcel.option = modelParcelOption
                    parcel.isReceive = bDeliveryStatus
                    parcel.statusChangeDate = strStatusChangeDate
                    parcel.msgBody = strMsgBody
                    parcel.estimateDate = strEstimateDate
                    parcel.shoppingCompany = strShoppingCompany
                    parcel.orderNo = strOrderNo
                    parcel.productNo = strProductNo
                    parcel.product = strProduct
                    parcel.level = level

                    // Values above -1 count as success and become the parcel's new id. -1 counts
                    // as failure, and the parcel's tracking rows are not copied.
                    val nNewParcelId = parcelRepository.insertOneParcel(parcel)
                    if (nNewParcelId > -1) {
                        //여기서 parcel 서비스등록을 한다.
                        if ("N" == parcel.parcelCompleted) {
                            // Only unfinished parcels ("N") that have both an invoice and a
                            // company are re-registered. Completed or incomplete rows are inserted
                            // without registration.
                            if (!parcel.invoice.isNullOrEmpty() && !parcel.parcelCompany.isNullOrEmpty()) {

                                // The call is fire-and-forget on the io scheduler: the migration
                                // does not wait for it. Its errors are only logged and never
                                // change isSuccess or the Single's result.
                                HamaRepository.getInstance()?.addInvoice(
                                    parcel.parcelCompany,
                                    parcel.invoice,
                                    parcel.shoppingCompany,
                                    nNewParcelId,
                                    sm_customer,
                                    case_no
                                )
                                    ?.subscribeOn(Schedulers.io())
                                    ?.subscribe(
                                        { observable: Observablevararg ->
                                            if (observable.type === Observablevararg.TYPE.PARCEL) {
                                                // The success callback reacts only to PARCEL-type
                                                // results and passes param3, cast to Long, to mark
                                                // the invoice as added.
                                                ParcelDatabaseRepository.getInstance(context)
                                                    .updateSuccessAddInvoiceStatus(
                                                        observable.param3 as Long
                                                    )
                                            }
                                        },
                                        { thrawable: Throwable? ->
                                            SLog.e(
                                                "addInvoice Thrawable : $thrawable"
                                            )
                                        })
                            }
                        }

                        // Tracking 연관 데이터 변환.
                        val cursor = trackingMigrator.fetchTrackingInfo(
                            nOldParcelId,
                            strParcelCompany,
                            strInvoice
                        )

                        if (cursor != null) { // 혹시 cursor가 null일수도 있으니...
                            // Tracking columns 1–4 and 6–9 are copied; columns 0 and 5 are not
                            // read. Each old row becomes one TrackingEntity.
                            while (cursor.moveToNext()) {
                                val strParcelCompany_Tracking =
                                    cursor.getString(1)
                                val strInvoice_Tracking =
                                    cursor.getString(2)
                                val strShoppingCompany_Tracking =
                                    cursor.getString(3)
                                val strItemName_Tracking =
                                    cursor.getString(4)
                                val strAddress_Tracking =
                                    cursor.getString(6)
                                val strTrackingJson_Tracking =
                                    cursor.getString(7)
                                val strStartedTime_Tracking =
                                    cursor.getString(8)
                                val strCompleteTime_Tracking =
                                    cursor.getString(9)

                                val entity = TrackingEntity()
                                // The tracking row is attached to the newly inserted parcel id,
                                // not the old nOldParcelId, so links follow the new table.
                                entity.parcelIndex = nNewParcelId
                                entity.parcelCompany = strParcelCompany_Tracking
                                entity.invoice = strInvoice_Tracking
                                entity.shoppingCompany = strShoppingCompany_Tracking
                                entity.item = strItemName_Tracking
                                entity.address = strAddress_Tracking
                                entity.trackingJson = strTrackingJson_Tracking
                                entity.startedDate = strStartedTime_Tracking
                                entity.completedDate = strCompleteTime_Tracking

                                val result = trackingRepository.insertOneTracking(entity)
                                // A -1L result is reported through sendRoomConvertError with empty
                                // handlers. The report's outcome is ignored and only isSuccess
                                // records the failure.
                                if (result == -1L) {
                                    RoomApiRepository.getInstance()
                                        ?.sendRoomConvertError(
                                            sm_customer,
                                            "TrackingEntity insert failed : $entity"
                                        )
                                        ?.subscribe({ },
                                            { })
                                    isSuccess = false
                                }
                            }
                            // Closed after each parcel's tracking rows, so at most one tracking
                            // cursor is open at a time.
                            cursor.close()
                        }
                    } else {
                        // Reached when insertOneParcel returned -1 or lower. The error report is
                        // fire-and-forget, like the tracking one above.
                        RoomApiRepository.getInstance()
                            ?.sendRoomConvertError(
                                sm_customer,
                                "ParcelEntity insert failed : $parcel"
                            )
                            ?.subscribe({ },
                                { })
                        isSuccess = false
                    }

                }
                parcelCursor.close()

                // The flag is set even when isSuccess is false, so a partly failed run is not
                // repeated unless isSupportUser is passed. apply() writes the flag asynchronously.
                app.alarmPreferences.edit().putBoolean(
                    "DB_CONVERT",
                    true
                ).apply()
                // The result is emitted only after both cursors are processed. The addInvoice and
                // error-report calls may still be running.
                emitter.onSuccess(isSuccess)
            }

        }

        /**
         * Empty tracking info parsed with the Hama deserializer
         */
        val emptyTrackingInfo: TrackingInfo
            get() {
                // A new Gson with the Hama deserializer is built on every access, so each read
                // returns a separate TrackingInfo that callers can change without affecting
                // others.
                val gson: Gson = GsonBuilder()
                    .registerTypeAdapter(
                        TrackingInfo::class.java,
                        HamaTrackingInfoDeserializer()
                    )
                    .create()
                // The JSON has blank text fields, level 0, complete false and an empty
                // trackingDetails array, and is parsed through HamaTrackingInfoDeserializer.
                return gson.fromJson(
                    "{\"result\":\"O\",\"senderName\":\"\",\"receiverName\":\"\",\"itemName\":\"\",\"invoiceNo\":\"\",\"receiverAddr\":\"\",\"orderNumber\":\"\",\"adUrl\":\"\",\"estimate\":\"\",\"level\":0,\"complete\":false,\"itemImage\":\"\",\"trackingDetails\":[]}",
                    TrackingInfo::class.java
                )
            }

        /**
         * This variant takes both repositories from the caller. It returns the stored status
         * string, or "" when nothing usable is in info. Example: timeString "A\nB" and kind "C\nD"
         * give "AB_CD".
         */
        fun getLastTrackingStatus(
            parcelDatabaseRepository: ParcelDatabaseRepository,
            trackingDatabaseRepository: TrackingDatabaseRepository,
            parcelCompany: String?,
            invoice: String?,
            shippingCompleted: String?,
            shoppingCompany: String?,
            info: TrackingInfo?,
            index: Long
        ): String {
            SLog.d("++getLastTrackingStatus++")
            var strRnT = ""
            // A null lastDetail also ends here, because the safe call yields null. No database
            // write happens on this path.
            if (info == null || info.lastDetail?.time == null) return ""
            // 배송추적 상태에 대한 List가 없으면 신청하지 마라
            if (info.trackingDetails?.size == 0) {
                return ""
            }


            val lastDetail = info.lastDetail
            val firstDetail = info.firstDetail
            // firstDetail is never read, but it must be non-null. Without it the method returns ""
            // and writes nothing.
            if (lastDetail != null && firstDetail != null && lastDetail.time != null) {
                strRnT = lastDetail.kind?.replace("\n", "") ?: ""
                // Debug kind Logcat
                SLog.d("***************************************************")
                SLog.d(strRnT)
                SLog.d("***************************************************")
                // Starts at "N", takes the caller's value when one is given, and becomes "Y"
                // whenever info.complete is set, whatever the caller passed.
                var nShippingCompleted: String? = "N"
                if (shippingCompleted != null) {
                    nShippingCompleted = shippingCompleted
                }
                // 배송 완료 정보가 오면 completed 상태로 바꿔줌.
                if (info.complete) {
                    nShippingCompleted = "Y"
                }
                if (!lastDetail.timeString.isNullOrEmpty()) {
                    // The newlines are removed and the time is joined to the kind with "_". With
                    // no timeString, strRnT stays the kind alone.
                    strRnT = lastDetail.timeString.replace("\n", "") +"_"+ strRnT
                }
                SLog.e("parcelCompany : $parcelCompany")
                SLog.e("invoice : $invoice")
                SLog.e("shoppingCompany : $shoppingCompany")
                SLog.e("strRnt : $strRnT")
                SLog.e("nShippingCompleted : $nShippingCompleted")
                val nJson = getTrackingInfotoJson(info)

                val nInfoLevel = info.level
                // Unlike strRnT, this keeps the raw timeString with its newlines. The fallback
                // format also puts a newline between date and time, so both paths store the same
                // two-line shape.
                var strTimestamp: String? = ""
                if (!lastDetail.timeString.isNullOrEmpty()) {
                    strTimestamp = lastDetail.timeString
                } else {
                    strTimestamp =
                        CommonFunction.getFomattedDate(lastDetail.time, "yyyy-MM-dd\nHH:mm:ss")
                }
                // The tracking JSON is inserted even when strRnT ends up empty. The fifth argument
                // is always "".
                trackingDatabaseRepository.insertTracking(
                    index,
                    parcelCompany,
                    invoice,
                    shoppingCompany,
                    "",
                    nJson
                )

                //DB에 최신 배송 정보를 저장한다.
                if (strRnT.isNotEmpty()) {
                    // Skipped only when both kind and timeString are empty. In that case the
                    // parcel row keeps its previous status, completion and level.
                    parcelDatabaseRepository.updateShippingStatus(
                        parcelCompany,
                        shoppingCompany,
                        invoice,
                        strRnT,
                        nShippingCompleted,
                        strTimestamp,
                        nInfoLevel
                    )
                }
            }
            // Holds "" only when the guard above failed or kind and timeString were both empty.
            return strRnT
        }

        /**
         * rx LastTrackingStatus
         */
        fun getLastTrackingStatusToObservable(
            context: Context,
            parcelCompany: String,
            invoice: String,
            shippingCompleted: String?,
            shoppingCompany: String,
            info: TrackingInfo?,
            index: Long
        ): Single<String> {
            // The logic matches the repository-injected getLastTrackingStatus, but the
            // repositories are created from context inside the emitter. Any exception they throw
            // reaches subscribers as onError.
            return Single.create { emitter: SingleEmitter<String> ->
                SLog.d("++getLastTrackingStatusToObservable++")

                // Each early exit emits "" rather than an error, so subscribers cannot tell
                // missing data apart from an empty status.
                if (info == null || info.lastDetail?.time == null) {
                    emitter.onSuccess("")
                    return@create
                }

                // 배송추적 상태에 대한 List가 없으면 신청하지 마라
                if (info.trackingDetails?.size == 0) {
                    emitter.onSuccess("")
                    return@create
                }

                val lastDetail = info.lastDetail
                val firstDetail = info.firstDetail
                var strRnT = ""
                // When firstDetail is null, this block is skipped and the Single still succeeds
                // with "", without any write.
                if (lastDetail != null && firstDetail != null && lastDetail.time != null) {
                    strRnT = lastDetail.kind?.replace("\n", "") ?: ""
                    // Debug kind Logcat
                    SLog.d("***************************************************")
                    SLog.d(strRnT)
                    SLog.d("***************************************************")
                    var nShippingCompleted: String? = "N"
                    if (shippingCompleted != null) {
                        nShippingCompleted = shippingCompleted
                    }
                    // 배송 완료 정보가 오면 completed 상태로 바꿔줌.
                    if (info.complete) {
                        nShippingCompleted = "Y"
                    }
                    if (!lastDetail.timeString.isNullOrEmpty()) {
                        strRnT = lastDetail.timeString.replace("\n", "") +"_"+ strRnT
                    }
                    SLog.e("parcelCompany : $parcelCompany")
                    SLog.e("invoice : $invoice")
                    SLog.e("shoppingCompany : $shoppingCompany")
                    SLog.e("strRnt : $strRnT")
                    SLog.e("nShippingCompleted : $nShippingCompleted")
                    val nJson = getTrackingInfotoJson(info)

                    val nInfoLevel = info.level
                    var strTimestamp: String? = ""
                    if (!lastDetail.timeString.isNullOrEmpty()) {
                        strTimestamp = lastDetail.timeString
                    } else {
                        strTimestamp = CommonFunction.getFomattedDate(
                            lastDetail.time,
                            "yyyy-MM-dd\nHH:mm:ss"
                        )
                    }
                    // A new TrackingDatabaseRepository is created for each subscription. The JSON
                    // row is written before the parcel status update, as in the other variants.
                    TrackingDatabaseRepository(context).insertTracking(
                        index,
                        parcelCompany,
                        invoice,
                        shoppingCompany,
                        "",
                        nJson
                    )

                    //DB에 최신 배송 정보를 저장한다.
                    if (strRnT.isNotEmpty()) {
                        // ParcelDatabaseRepository is fetched only when there is a status to
                        // write, through the same getInstance used elsewhere in this file.
                        val parcelDatabaseRepository =
                            ParcelDatabaseRepository.getInstance(context)
                        parcelDatabaseRepository.updateShippingStatus(
                            parcelCompany,
                            shoppingCompany,
                            invoice,
                            strRnT,
                            nShippingCompleted,
                            strTimestamp,
                            nInfoLevel
                        )
                    }
                }
                // Emits the same string the synchronous variants would return for the same inputs.
                emitter.onSuccess(strRnT)
            }
        }

        /**
         * get tracking info rx from hama
         *
         * @param parcelCompany   parcel company code
         * @param invoice         invoice no
         * @param shoppingCompany shopping company code
         * @param productCode     web product_code
         * @param userId          smart support user id
         * @param phoneNo         device phone no
         */
        fun getTrackingInfo(
            context: Context,
            index: Int,
            parcelCompany: String,
            invoice: String,
            shoppingCompany: String,
            productCode: String,
            userId: String?,
            phoneNo: String?
        ): Single<TrackingInfo> {

            // Fetched when getTrackingInfo is called, not when the Single is subscribed, and
            // captured by both branches for estimate updates.
            val parcelRepository = ParcelDatabaseRepository.getInstance(context)
            // 상품 정보가 필요 없을 경우
            return if (shoppingCompany != "11" || productCode.isEmpty()) {
                // The inner chain is used only for side effects: map performs the update and
                // emits. The subscribe success handler is empty. Upstream errors, and exceptions
                // thrown inside map, go to tryOnError, which does nothing once the outer Single is
                // disposed.
                Single.create { emitter: SingleEmitter<TrackingInfo> ->
                    HamaRepository.getInstance()?.getTrackingInfo(
                        parcelCompany,
                        invoice,
                        userId,
                        phoneNo
                    )?.map { info: TrackingInfo ->
                        SLog.e("getTrackingInfo TrackingInfo : $info")
                        if (!info.estimate.isNullOrEmpty()) {
                            // The estimate is stored under index, the caller's parcel id, and only
                            // when the server sent a non-empty value.
                            parcelRepository.updateEstimate(index.toLong(), info.estimate)
                        }
                        emitter.onSuccess(info)
                    }?.subscribe({ }, { e: Throwable -> emitter.tryOnError(e) })
                }
                // 상품 정보가 필요한 경우
            } else {
                // Reached only when shoppingCompany is exactly "11" and productCode is non-empty.
                // Every other combination takes the branch above.
                Single.create { emitter: SingleEmitter<TrackingInfo> ->
                    HamaRepository.getInstance()?.getTrackingInfo(parcelCompany, invoice, userId, phoneNo)
                        ?.map { info: TrackingInfo ->
                            // 상품정보가 있는경우
                            val productRepository = ProductDatabaseRepository(context)
                            // When the product is already cached, the local record replaces
                            // info.productInfo and itemImage before the info is emitted.
                            if (productRepository.isProductInfo(productCode)) {
                                val entity = productRepository.getProductEntity(productCode)
                                if (entity != null) {
                                    val gson = GsonBuilder()
                                        .create()
                                    // Values are added as JSON properties so quotes in them stay intact
                                    val json = JsonObject()
                                    json.addProperty("id", entity.productNo.toString())
                                    json.addProperty("img_url", entity.imageUrl.toString())
                                    json.addProperty("info_url", entity.infoUrl.toString())
                                    json.addProperty("item_name", entity.name.toString())
                                    // ProductInfoImpl is built by parsing a JsonObject with plain
                                    // Gson, so the property names "id", "img_url", "info_url" and
                                    // "item_name" must match that class's JSON field mapping.
                                    info.productInfo = gson.fromJson(
                                        json, ProductInfoImpl::class.java
                                    )
                                    info.itemImage = entity.imageUrl
                                }
                                // In this branch the estimate is stored only when a product entity
                                // was found. If isProductInfo is true but getProductEntity returns
                                // null, the info is emitted unchanged and no estimate is saved.
                                if (entity != null && !info.estimate.isNullOrEmpty()) {
                                    parcelRepository.updateEstimate(
                                        index.toLong(),
                                        info.estimate
                                    )
                                }
                                emitter.onSuccess(info)
                                // 갱신이 필요한경우
                            } else {
                                // With no cached product, the server's productInfo is written to
                                // the product table through updateInfo, keyed by its id. The info
                                // is emitted as received.
                                productRepository.updateInfo(
                                    info.productInfo.id,
                                    info.productInfo.img_url,
                                    info.productInfo.info_url
                                )
                                if (!info.estimate.isNullOrEmpty()
                                ) parcelRepository.updateEstimate(
                                    index.toLong(),
                                    info.estimate
                                )
                                emitter.onSuccess(info)
                            }
                        }?.subscribe({ }, { e: Throwable -> emitter.tryOnError(e) })
                }
            }
        }

        /**
         * trackinginfo to json data
         *
         * @param trackInfo trackinginfo model
         * @return String Json data
         */
        fun getTrackingInfotoJson(trackInfo: TrackingInfo): String {
            // Plain Gson without HamaTrackingInfoDeserializer, so the output follows
            // TrackingInfo's own field mapping rather than the format the deserializer reads.
            // Callers store this string as the tracking row's JSON.
            val gson = GsonBuilder()
                .create()
            val nJson = gson.toJson(trackInfo)
            SLog.d(nJson.toString())
            return nJson
        }

        /**
         * This context-based synchronous variant runs the same algorithm as the two above. It
         * creates a TrackingDatabaseRepository per call and gets the ParcelDatabaseRepository
         * instance only when a status will be written.
         */
        fun getLastTrackingStatus(
            context: Context,
            parcelCompany: String?,
            invoice: String?,
            shippingCompleted: String?,
            shoppingCompany: String?,
            info: TrackingInfo?,
            index: Long
        ): String {
            SLog.d("++getLastTrackingStatus++")
            // Returns "" without touching the database when info, its lastDetail or that detail's
            // time is missing.
            if (info == null || info.lastDetail?.time == null) return ""
            // 배송추적 상태에 대한 List가 없으면 신청하지 마라
            if (info.trackingDetails?.size == 0) {
                return ""
            }


            val lastDetail = info.lastDetail
            val firstDetail = info.firstDetail
            var strRnT = ""
            // When firstDetail is null, the method returns "" from here with no tracking or parcel
            // write.
            if (lastDetail != null && firstDetail != null && lastDetail.time != null) {
                strRnT = lastDetail.kind?.replace("\n", "") ?: ""
                // Debug kind Logcat
                SLog.d("***************************************************")
                SLog.d(strRnT)
                SLog.d("***************************************************")
                var nShippingCompleted: String? = "N"
                if (shippingCompleted != null) {
                    nShippingCompleted = shippingCompleted
                }
                // 배송 완료 정보가 오면 completed 상태로 바꿔줌.
                if (info.complete) {
                    nShippingCompleted = "Y"
                }
                if (!lastDetail.timeString.isNullOrEmpty()) {
                    // Same format as the other variants: newline-free time, "_", then newline-free
                    // kind.
                    strRnT = lastDetail.timeString.replace("\n", "") +"_"+ strRnT
                }
                SLog.e("parcelCompany : $parcelCompany")
                SLog.e("invoice : $invoice")
                SLog.e("shoppingCompany : $shoppingCompany")
                SLog.e("strRnt : $strRnT")
                SLog.e("nShippingCompleted : $nShippingCompleted")
                val nJson = getTrackingInfotoJson(info)

                val nInfoLevel = info.level
                var strTimestamp: String? = ""
                // A non-empty timeString is stored as received. Otherwise lastDetail.time is
                // formatted with a newline between date and time.
                if (!lastDetail.timeString.isNullOrEmpty()) {
                    strTimestamp = lastDetail.timeString
                } else {
                    strTimestamp = CommonFunction.getFomattedDate(
                        lastDetail.time,
                        "yyyy-MM-dd\nHH:mm:ss"
                    )
                }
                // The tracking row is written on every call that passes the checks above, even
                // when the status string is empty.
                TrackingDatabaseRepository(context).insertTracking(
                    index,
                    parcelCompany,
                    invoice,
                    shoppingCompany,
                    "",
                    nJson
                )

                //DB에 최신 배송 정보를 저장한다.
                if (strRnT.isNotEmpty()) {
                    val parcelDatabaseRepository = ParcelDatabaseRepository.getInstance(context)
                    // Completion, timestamp and level are updated together and only with a
                    // non-empty status, so a parcel is never marked "Y" without a status string.
                    parcelDatabaseRepository.updateShippingStatus(
                        parcelCompany,
                        shoppingCompany,
                        invoice,
                        strRnT,
                        nShippingCompleted,
                        strTimestamp,
                        nInfoLevel
                    )
                }
            }
            // The caller receives the status string that was written to the parcel row, or "" when
            // nothing was written there.
            return strRnT
        }
    }
}
