/*
 * Wraps the parcel-tracking server calls in RxJava streams, through HamaRemoteRepository. The
 * streams add, update, delete, restore and look up invoices and log push receipts, and each turns
 * its HTTP reply into a TrackingInfo, an Observablevararg result, an id or a Boolean flag.
 * Requests are built from caller arguments, the reply body is read once as JSON, and in many
 * methods fixed placeholder JSON takes over when that body is null. Most chains end in
 * onErrorReturn, so failures arrive as a failure value rather than an error, and several also
 * report the failure through ErrorRepository. Some add and update variants write the outcome to
 * ParcelDatabaseRepository by row id.
 */
package com.melmero.smartparcel.data

import android.content.Context

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.melmero.commonlibrary.Observablevararg
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.commons.resolver.model.TrackingInfo
import com.melmero.log.SLog
import com.melmero.smartparcel.data.hama.HamaRemoteRepository
import com.melmero.smartparcel.data.model.DeleteInvoiceEntity
import com.melmero.smartparcel.data.model.InvoiceEntity
import com.melmero.smartparcel.data.model.PushReceiverLogEntity
import com.melmero.smartparcel.data.model.RecentDeletionEntity
import com.melmero.smartparcel.data.model.ShortUrlEntity
import com.melmero.smartparcel.data.model.TrackingInfoEntity
import com.melmero.smartparcel.data.model.UpdateInvoiceEntity
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.parcel.ParcelEntity
import com.melmero.smartparcel.domain.mapper.HamaListTrackingInfoDeserializer
import com.melmero.smartparcel.domain.mapper.HamaTrackingInfoDeserializer
import com.melmero.smartparcel.domain.model.InvoiceModel
import com.melmero.smartparcel.domain.model.RecentDeletionModel
import com.melmero.smartparcel.domain.model.ShortUrlModel

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.schedulers.Schedulers

import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Response


/**
 * Only reachable through getInstance() because the constructor is private; instances hold no
 * fields, and every method reaches the server through the companion's hamaRemoteRespository.
 */
class HamaRepository private constructor(){

    companion object {
        @Volatile private var mInstance: HamaRepository? = null
        /**
         * Holds HamaRemoteRepository itself, referenced as an object, and every network call in
         * this class goes through it.
         */
        private var hamaRemoteRespository = HamaRemoteRepository

        /**
         * Takes the class lock on every call, so concurrent first calls still produce one
         * instance; the first call creates and stores it, and later calls return the stored one.
         */
        fun getInstance(): HamaRepository {
            return synchronized(HamaRepository::class.java){
                mInstance?:com.melmero.smartparcel.data.HamaRepository().also { mInstance = it }
            }
        }

        /**
         * Works like handleAddInvoiceResponse except that it obtains ParcelDatabaseRepository from
         * the context itself. On a non-empty parsed list it marks row id as added and emits a
         * PARCEL result carrying the first TrackingInfo. Otherwise it reports code "00" with the
         * raw JSON and emits PARCEL_FAILD.
         */
        private fun handleAddInvoiceResponseWithContext(
            defaultReturnJSON: String,
            context: Context,
            id: Long,
            userId: String,
            comCode: String?,
            invoice: String?,
            phone: String,
            originComCode: String?,
            responseBody: Response<ResponseBody>?
        ): SingleSource<Observablevararg> {
            // A null Response, or a null body as Retrofit gives for non-2xx replies, makes the
            // caller's placeholder JSON stand in for the reply; string() consumes the body, so it
            // is read only here.
            val json = responseBody?.body()?.string() ?: defaultReturnJSON
            // The adapter is registered for the raw List type, and fromJson below asks for exactly
            // that type, so HamaListTrackingInfoDeserializer decides how the array becomes
            // TrackingInfo objects.
            val gson = GsonBuilder().registerTypeAdapter(MutableList::class.java, HamaListTrackingInfoDeserializer()).create()
            val trackingInfos: MutableList<TrackingInfo>? = gson.fromJson<MutableList<TrackingInfo>>(json, MutableList::class.java)

            SLog.e("trackingInfos : ${trackingInfos}")

            // Only the first element is used even when the server returns several; a null or empty
            // list counts as failure.
            return if (null != trackingInfos && trackingInfos.size > 0) {
                // Obtained from the context on each successful reply, so no repository has to be
                // kept by this class.
                val parcelDatabaseRepository = ParcelDatabaseRepository.getInstance(context)
                // The row is marked before the result is emitted, so subscribers already see the
                // updated status when they receive PARCEL.
                parcelDatabaseRepository.updateSuccessAddInvoiceStatus(id)
                val result = Observablevararg()
                result.type = Observablevararg.TYPE.PARCEL
                result.param = trackingInfos[0]
                // param2 and param4 keep the caller's codes as given, not the code that was sent:
                // comCode "133" goes out as "145", but param4 still holds "133".
                result.param2 = originComCode
                result.param3 = id
                result.param4 = comCode
                Single.just(result)
            } else {
                // The raw JSON goes into the report so the server's reply text is kept; null
                // company codes and invoices are sent as empty strings.
                ErrorRepository.getInstance()
                    ?.sendError(userId, "00", comCode ?: "", invoice ?: "", json, phone)
                val result = Observablevararg()
                result.type = Observablevararg.TYPE.PARCEL_FAILD
                Single.just(result)
            }
        }

        /**
         * Same decision as handleAddInvoiceResponseWithContext, but it writes through the
         * repository instance handed in by the caller instead of fetching one from a context.
         */
        private fun handleAddInvoiceResponse(
            defaultReturnJSON: String,
            parcelDatabaseRepository: ParcelDatabaseRepository,
            id: Long,
            userId: String,
            comCode: String?,
            invoice: String?,
            phone: String,
            originComCode: String?,
            responseBody: Response<ResponseBody>?
        ): SingleSource<Observablevararg> {
            val json = responseBody?.body()?.string() ?: defaultReturnJSON
            val gson = GsonBuilder().registerTypeAdapter(MutableList::class.java, HamaListTrackingInfoDeserializer()).create()
            val trackingInfos: MutableList<TrackingInfo>? = gson.fromJson<MutableList<TrackingInfo>>(json, MutableList::class.java)

            SLog.e("trackingInfos : ${trackingInfos}")

            return if (null != trackingInfos && trackingInfos.size > 0) {
                parcelDatabaseRepository.updateSuccessAddInvoiceStatus(id)
                val result = Observablevararg()
                result.type = Observablevararg.TYPE.PARCEL
                result.param = trackingInfos[0]
                result.param2 = originComCode
                result.param3 = id
                result.param4 = comCode
                Single.just(result)
            } else {
                ErrorRepository.getInstance()?.sendError(userId, "00", comCode?:"", invoice?:"", json, phone)
                val result = Observablevararg()
                result.type = Observablevararg.TYPE.PARCEL_FAILD
                Single.just(result)
            }
        }
    }

    /**
     * Adds one invoice without touching the local database; the reply is only turned into a PARCEL
     * or PARCEL_FAILD result. It uses map rather than flatMap because the result is built inline
     * instead of through a handler returning a SingleSource.
     */
    fun addInvoice(itemName: String?, comCode: String?, invoice: String?, originComCode: String?, id: Long, userId: String, phone: String, checkMelmeRo: Boolean, isCustom: Boolean): Single<Observablevararg>? {
        SLog.e("++addInvoice without context++")
        val invoiceList = ArrayList<InvoiceEntity.InvoiceInfo>()
        val invoiceInfo = InvoiceEntity.InvoiceInfo()
        // Company code "133" is sent as "145"; every other code, including null, is sent
        // unchanged.
        invoiceInfo.code = if (comCode == "133") "145" else comCode
        invoiceInfo.invoice = invoice
        if ( isCustom ) {
            invoiceInfo.custom = "Y" // 기기에 수동으로 등록하는 여부(사용:Y, 미사용은 null)
        }
        invoiceInfo.itemName = itemName
        // shopDiary carries the checkMelmeRo flag exactly as passed.
        invoiceInfo.shopDiary = checkMelmeRo
        invoiceList.add(invoiceInfo)

        val invoiceEntity: InvoiceEntity = InvoiceEntity()
        invoiceEntity.userId = userId
        // Every invoice, tracking, update, delete and push-log entity built in this class sets
        // userRGB to "S".
        invoiceEntity.userRGB = "S"
        invoiceEntity.phone = phone
        invoiceEntity.invoice = invoiceList
        SLog.e("++addInvoice : ${invoiceEntity}")

        // Subscribed on the io scheduler; the ?. chain yields null when addInvoiceList returns
        // null, hence the nullable return type.
        return hamaRemoteRespository.addInvoiceList(invoiceEntity)?.subscribeOn(Schedulers.io())?.map { responseBody ->
            val tmpJSON = "[{\"result\":\"N\",\"senderName\":\"\",\"receiverName\":\"\",\"itemName\":\"\",\"invoiceNo\":\"\",\"receiverAddr\":\"\",\"orderNumber\":\"\",\"adUrl\":\"\",\"estimate\":\"\",\"level\":0,\"complete\":false,\"itemImage\":\"\",\"trackingDetails\":[]}]"
            val defaultReturnJSON = tmpJSON
            // The placeholder is a one-element array whose entry has result "N", so a null body is
            // parsed rather than throwing; what it becomes depends on
            // HamaListTrackingInfoDeserializer.
            val json = responseBody?.body()?.string() ?: defaultReturnJSON
            val gson = GsonBuilder().registerTypeAdapter(MutableList::class.java, HamaListTrackingInfoDeserializer()).create()
            val trackingInfos = gson.fromJson<MutableList<TrackingInfo>>(json, MutableList::class.java)

            SLog.e("trackingInfos : $trackingInfos")

            val result = Observablevararg()
            if ( null != trackingInfos && trackingInfos.size > 0 ) {
                result.type = Observablevararg.TYPE.PARCEL
                result.param = trackingInfos[0]
                result.param2 = originComCode
                result.param3 = id
                result.param4 = comCode
            } else {
                // Reported with code "00" and the raw JSON; neither branch writes to the database.
                ErrorRepository.getInstance()?.sendError(userId, "00", comCode?:"", invoice?:"", json, phone)
                result.type = Observablevararg.TYPE.PARCEL_FAILD
            }
            result
        }?.onErrorReturn {
            it.printStackTrace()
            ErrorRepository.getInstance()?.sendError(userId, "00", comCode?:"", invoice?:"", it.toString(), phone)
            val result = Observablevararg()
            result.type = Observablevararg.TYPE.PARCEL_FAILD
            result
        }
    }

    /**
     * Before using this function, you have to make sure db should be opened
     */
    fun addInvoice(parcelDatabaseRepository: ParcelDatabaseRepository, itemName: String?, comCode: String?, invoice: String?, originComCode: String?, id: Long, userId: String, phone: String, checkMelmeRo: Boolean, isCustom: Boolean): Single<Observablevararg>? {
        // Builds the same request as the other full overloads but hands the reply to
        // handleAddInvoiceResponse, which marks row id in the given repository on success. A
        // failed call is reported and becomes PARCEL_FAILD without any row being written.
        val invoiceList = ArrayList<InvoiceEntity.InvoiceInfo>()
        val invoiceInfo = InvoiceEntity.InvoiceInfo()
        invoiceInfo.code = if (comCode == "133") "145" else comCode
        invoiceInfo.invoice = invoice
        if ( isCustom ) {
            invoiceInfo.custom = "Y" // 기기에 수동으로 등록하는 여부(사용:Y, 미사용은 null)
        }
        invoiceInfo.itemName = itemName
        invoiceInfo.shopDiary = checkMelmeRo
        invoiceList.add(invoiceInfo)

        val invoiceEntity: InvoiceEntity = InvoiceEntity()
        invoiceEntity.userId = userId
        invoiceEntity.userRGB = "S"
        invoiceEntity.phone = phone
        invoiceEntity.invoice = invoiceList
        SLog.e("++addInvoice : ${invoiceEntity}")

        // flatMap is needed because the handler returns a SingleSource rather than a plain value.
        return hamaRemoteRespository.addInvoiceList(invoiceEntity)?.subscribeOn(Schedulers.io())?.flatMap { responseBody ->
            val tmpJSON = "[{\"result\":\"N\",\"senderName\":\"\",\"receiverName\":\"\",\"itemName\":\"\",\"invoiceNo\":\"\",\"receiverAddr\":\"\",\"orderNumber\":\"\",\"adUrl\":\"\",\"estimate\":\"\",\"level\":0,\"complete\":false,\"itemImage\":\"\",\"trackingDetails\":[]}]"
            val defaultReturnJSON = tmpJSON
            handleAddInvoiceResponse(defaultReturnJSON, parcelDatabaseRepository, id, userId, comCode, invoice, phone, originComCode, responseBody)
        }
            ?.onErrorReturn {
                ErrorRepository.getInstance()?.sendError(userId, "00", comCode?:"", invoice?:"", it.toString(), phone)
                val result = Observablevararg()
                result.type = Observablevararg.TYPE.PARCEL_FAILD
                result
            }
    }

    /**
     * Looks up one invoice by company code and number through the keyed endpoint. Failures never
     * reach the subscriber, because onErrorReturn substitutes a placeholder TrackingInfo whose
     * result is "N" and whose invoiceNo is num.
     */
    fun getTrackingInfo(code: String,
                        num: String): Observable<TrackingInfo>? {
        SLog.e("++getTrackingInfo++")
        SLog.e("++getTrackingInfo code : $code")
        SLog.e("++getTrackingInfo num : $num")

        // num is written into invoiceNo so that even the fallback object names the invoice that
        // was asked for; num "1234" gives invoiceNo "1234".
        val defaultJSONResult = "{\"result\":\"N\",\"senderName\":\"\",\"receiverName\":\"\",\"itemName\":\"\",\"invoiceNo\":\"$num\",\"receiverAddr\":\"\",\"orderNumber\":\"\",\"adUrl\":\"\",\"estimate\":\"\",\"level\":0,\"complete\":false,\"itemImage\":\"\",\"trackingDetails\":[]}"
        // Same "133" to "145" remap used when adding invoices.
        val parcelCompany = if (code == "133")  "145" else code
        val authKey = "YOUR_API_KEY"
        val logKey = "android"
        return (hamaRemoteRespository.getTrackingInfo(parcelCompany, num,
            authKey, logKey))?.subscribeOn(Schedulers.io())?.flatMap { responseBody ->

            val defaultReturnJSON = defaultJSONResult
            // A null body falls back to the placeholder, so a non-2xx reply yields the result "N"
            // object instead of an error.
            val json = responseBody.body()?.string() ?: defaultReturnJSON
            SLog.e("++getTrackingInfo json : $json")
            Observable.just(GsonBuilder().registerTypeAdapter(TrackingInfo::class.java, HamaTrackingInfoDeserializer()).create().fromJson(json, TrackingInfo::class.java))

        }?.onErrorReturn {
            // Parses the same placeholder used for a null body, so a thrown error and an empty
            // reply look alike to the caller.
            val trackingInfo = GsonBuilder().registerTypeAdapter(TrackingInfo::class.java, HamaTrackingInfoDeserializer()).create().fromJson(defaultJSONResult, TrackingInfo::class.java)
            SLog.e("++getTrackingInfo trackingInfo : $trackingInfo")
            trackingInfo
        }
    }

    /**
     * Fetches tracking data for a stored parcel through the entity-based endpoint and passes
     * "60000" for all three timing arguments. It emits a PARCEL result with the TrackingInfo in
     * param and the ParcelEntity itself in param2, so the receiver knows which row the data
     * belongs to.
     */
    fun getTrackingInfoForFCM(entity: ParcelEntity,
                          userId: String?,
                          phone: String?): Observable<Observablevararg>?{
        // The fallback carries entity.invoice in invoiceNo, so a reply without a body still yields
        // an object tied to this parcel.
        val defaultJSONResult = "{\"result\":\"N\",\"senderName\":\"\",\"receiverName\":\"\",\"itemName\":\"\",\"invoiceNo\":\"" + entity.invoice + "\",\"receiverAddr\":\"\",\"orderNumber\":\"\",\"adUrl\":\"\",\"estimate\":\"\",\"level\":0,\"complete\":false,\"itemImage\":\"\",\"trackingDetails\":[]}"
        // Same "133" to "145" remap as the other calls, applied to the stored company code.
        val parcelCompany = if (entity.parcelCompany == "133")  "145" else entity.parcelCompany
        val trackingInfoEntity = TrackingInfoEntity().apply {
            this.comCode = parcelCompany
            this.invoice = entity.invoice
            this.userId = userId
            this.phone = phone
            this.userRGB = "S"
        }

        return (hamaRemoteRespository.getTrackingInfo(trackingInfoEntity,
            "60000",
            "60000",
            "60000")
            )?.subscribeOn(Schedulers.io())?.flatMap { responseBody ->

                val defaultReturnJSON = defaultJSONResult
                // A null body, as on non-2xx replies, produces the placeholder TrackingInfo rather
                // than an error.
                val json = responseBody.body()?.string() ?: defaultReturnJSON

                val trackingInfo = GsonBuilder().registerTypeAdapter(TrackingInfo::class.java, HamaTrackingInfoDeserializer()).create().fromJson(json, TrackingInfo::class.java)
                val result = Observablevararg()
                result.type = Observablevararg.TYPE.PARCEL
                result.param = trackingInfo
                result.param2 = entity


                return@flatMap Observable.just(result)
            }?.onErrorReturn {
                SLog.e("getTrackingInfo Exception : $it")
                // Reports code "97" with the throwable's message, then emits an Observablevararg
                // from the no-argument constructor, with no type or params set here.
                ErrorRepository.getInstance()!!.sendError(userId, "97", "", "", it.message?:"", phone)

                Observablevararg()
            }
    }

    /**
     * Entity-based lookup for a single invoice. Unlike the other lookups it has no onErrorReturn,
     * so network and parse errors reach the subscriber as errors.
     */
    fun getTrackingInfo(_searchCoCode: String?,
                        _searchNum: String?,
                        userId: String?,
                        phone: String?,
                        isFirstTimeToFind: Boolean? = false): Observable<TrackingInfo>? {
        SLog.e("++getTrackingInfo++")
        SLog.e("++getTrackingInfo code : $_searchCoCode")
        SLog.e("++getTrackingInfo num : $_searchNum")

        val defaultJSONResult = "{\"result\":\"N\",\"senderName\":\"\",\"receiverName\":\"\",\"itemName\":\"\",\"invoiceNo\":\"" + _searchNum + "\",\"receiverAddr\":\"\",\"orderNumber\":\"\",\"adUrl\":\"\",\"estimate\":\"\",\"level\":0,\"complete\":false,\"itemImage\":\"\",\"trackingDetails\":[]}"
        val parcelCompany = if (_searchCoCode == "133")  "145" else _searchCoCode
        val trackingInfoEntity = TrackingInfoEntity().apply {
            this.comCode = parcelCompany
            this.invoice = _searchNum
            this.userId = userId
            this.phone = phone
            this.userRGB = "S"
        }
        // A first lookup passes "2000" to all three timing arguments; later lookups, or a null
        // flag, pass "60000", since only an explicit true selects the short value.
        val timeDelay = if ( isFirstTimeToFind == true ) "2000" else "60000"

        return (hamaRemoteRespository.getTrackingInfo(trackingInfoEntity,
            timeDelay,
            timeDelay,
            timeDelay)
            )?.subscribeOn(Schedulers.io())?.flatMap { responseBody ->

                val defaultReturnJSON = defaultJSONResult
                val json = responseBody.body()?.string() ?: defaultReturnJSON
                SLog.e("++getTrackingInfo json : $json")

                // Parsed before the status check so that result can be overwritten below on the
                // same object.
                val trackingInfo = GsonBuilder().registerTypeAdapter(TrackingInfo::class.java, HamaTrackingInfoDeserializer()).create().fromJson(json, TrackingInfo::class.java)
                // Any status other than 200 overwrites result with the code and message; a 404
                // "Not Found" reply gives "response code : 404 error message : Not Found". For
                // non-2xx statuses the other fields come from the placeholder, because Retrofit
                // gives no body then.
                if (responseBody.code() != 200) {
                    trackingInfo.result = "response code : " + responseBody.code() + " error message : " + responseBody.message()
                }

                return@flatMap Observable.just(trackingInfo)
            }
    }

    /**
     * Builds a PARCEL result from the placeholder JSON with no network call and no database write.
     * The result carries the parsed placeholder plus originComCode, id and comCode, in the same
     * slots the add methods use.
     */
    fun getDefaultTrackingInfo(itemName: String?, comCode: String?, invoice: String?, originComCode: String?, id: Long, userId: String, phone: String, checkMelmeRo: Boolean, isCustom: Boolean): Single<Observablevararg>?{
        return Single.create<Observablevararg> {
            val tmpJSON = "[{\"result\":\"N\",\"senderName\":\"\",\"receiverName\":\"\",\"itemName\":\"\",\"invoiceNo\":\"\",\"receiverAddr\":\"\",\"orderNumber\":\"\",\"adUrl\":\"\",\"estimate\":\"\",\"level\":0,\"complete\":false,\"itemImage\":\"\",\"trackingDetails\":[]}]"
            val json = tmpJSON
            val gson = GsonBuilder().registerTypeAdapter(MutableList::class.java, HamaListTrackingInfoDeserializer()).create()
            val trackingInfos = gson.fromJson<MutableList<TrackingInfo>>(json, MutableList::class.java)

            SLog.e("trackingInfos : $trackingInfos")

            val result = Observablevararg()

            result.type = Observablevararg.TYPE.PARCEL
            // If the deserializer returns an empty list, this index throws inside Single.create,
            // and onErrorReturn turns that into PARCEL_FAILD.
            result.param = trackingInfos[0]
            result.param2 = originComCode
            result.param3 = id
            result.param4 = comCode

            it.onSuccess(result)
        }.onErrorReturn { it.printStackTrace(); Observablevararg(Observablevararg.TYPE.PARCEL_FAILD) }
    }

    /**
     * Sends an edit from the original code and invoice to the new ones and records the outcome in
     * local row id. A "Y" result marks the row as added; any other result or any error marks it
     * failed. The emitted value is id on every path, so callers read the outcome from the
     * database, not from the Single.
     */
    @JvmOverloads fun updateInvoice(context: Context, originalComCode: String?, originalInvoice: String?, comCode: String?, invoice: String?, id: Long, userId: String, phone: String, isCustom: Boolean, itemName: String): Single<Long>? {

        return hamaRemoteRespository.updateInvoice(with(UpdateInvoiceEntity()){
            // Inside with, the right-hand names resolve to the method parameters because locals
            // take precedence over receiver members, which is why this. is needed on the left
            // where the names clash.
            this.userId = userId
            this.userRGB = "S"
            this.phone = phone
            oriComCode = originalComCode
            oriInvoice = originalInvoice
            updateComCode = comCode
            updateInvoice = invoice
            if ( isCustom == true ) {
                custom = "Y" // 기기에 수동으로 등록하는 여부(사용:Y, 미사용은 null)
            }
            this.itemName = itemName
            // with returns its last expression, so this@with hands the filled entity to
            // updateInvoice.
            this@with
        })?.subscribeOn(Schedulers.io())?.flatMap { responseBody ->

            var tmpJSON = "{\"result\":\"N\",\"message\":\"default error\",\"error\":\"\"}"
            // body() is checked before string() is read once, because a response body can be
            // consumed only a single time; the fallback JSON has result "N", which leads to the
            // failed branch.
            if ( responseBody?.body() != null ) {
                tmpJSON = responseBody?.body()?.string() ?: tmpJSON
            }
            val json = tmpJSON
            SLog.e("updateInvoiceList json : $json")
            // A reply that is not JSON, or that lacks result, throws here and ends in
            // onErrorReturn below, which also marks the row failed.
            val js = JSONObject(json)
            val result = js.getString("result")
            val parcelDatabaseRepository = ParcelDatabaseRepository.getInstance(context)
            if ( result == "Y" ) {
                parcelDatabaseRepository.updateSuccessAddInvoiceStatus(id)
                Single.just(id)
            } else {
                parcelDatabaseRepository.updateFailedAddInvoiceStatus(id)
                Single.just(id)
            }
        }?.onErrorReturn {
            // Reported with code "01" using the original company code and invoice, not the new
            // ones.
            ErrorRepository.getInstance()?.sendError(userId, "01", originalComCode ?: "", originalInvoice ?: "", it.toString(), phone)
            ParcelDatabaseRepository.getInstance(context).updateFailedAddInvoiceStatus(id)
            SLog.e("updateInvoiceList Throwable : $it")
            id
        }
    }

    /**
     * Unlike the overload above, this one never touches the database; the outcome is only the flag
     * in the Pair.
     */
    fun updateInvoice(originalComCode: String?, originalInvoice: String?, comCode: String?, invoice: String?, id: Long, userId: String, phone: String, isCustom: Boolean, itemName: String): Single<Pair<Boolean, Long>>? {

        // The first element of the Pair is true only when the reply's result is "Y". Errors are
        // reported with code "01" and give false with the same id.
        return hamaRemoteRespository.updateInvoice(with(UpdateInvoiceEntity()){
            this.userId = userId
            this.userRGB = "S"
            this.phone = phone
            oriComCode = originalComCode
            oriInvoice = originalInvoice
            updateComCode = comCode
            updateInvoice = invoice
            if ( isCustom == true ) {
                custom = "Y" // 기기에 수동으로 등록하는 여부(사용:Y, 미사용은 null)
            }
            this.itemName = itemName
            this@with
        })?.subscribeOn(Schedulers.io())?.map { responseBody ->

            var tmpJSON = "{\"result\":\"N\",\"message\":\"default error\",\"error\":\"\"}"
            if ( responseBody?.body() != null ) {
                tmpJSON = responseBody?.body()?.string() ?: tmpJSON
            }
            val json = tmpJSON
            SLog.e("updateInvoiceList json : $json")
            val js = JSONObject(json)
            val result = js.getString("result")
            if ( result == "Y" ) {
                Pair(true, id)
            } else {
                Pair(false, id)
            }
        }?.onErrorReturn {
            ErrorRepository.getInstance()?.sendError(userId, "01", originalComCode ?: "", originalInvoice ?: "", it.toString(), phone)
            SLog.e("updateInvoiceList Throwable : $it")
            Pair(false, id)
        }
    }
    /**
     * Variant of addInvoice that takes a Context. Its reply goes to
     * handleAddInvoiceResponseWithContext, which opens ParcelDatabaseRepository and marks row id
     * on success. The request is built exactly as in the other full overloads.
     */
    fun addInvoice(context: Context, itemName: String?, comCode: String?, invoice: String?, originComCode: String?, id: Long, userId: String, phone: String, checkMelmeRo: Boolean, isCustom: Boolean): Single<Observablevararg>? {
        val invoiceList = ArrayList<InvoiceEntity.InvoiceInfo>()
        val invoiceInfo = InvoiceEntity.InvoiceInfo()
        invoiceInfo.code = if (comCode == "133") "145" else comCode
        invoiceInfo.invoice = invoice
        if ( isCustom == true ) {
            invoiceInfo.custom = "Y" // 기기에 수동으로 등록하는 여부(사용:Y, 미사용은 null)
        }
        invoiceInfo.itemName = itemName
        invoiceInfo.shopDiary = checkMelmeRo
        invoiceList.add(invoiceInfo)

        val invoiceEntity: InvoiceEntity = InvoiceEntity()
        invoiceEntity.userId = userId
        invoiceEntity.userRGB = "S"
        invoiceEntity.phone = phone
        invoiceEntity.invoice = invoiceList
        SLog.e("++addInvoice : ${invoiceEntity}")

        return hamaRemoteRespository.addInvoiceList(invoiceEntity)?.subscribeOn(Schedulers.io())?.flatMap { responseBody ->

            val tmpJSON = "[{\"result\":\"N\",\"senderName\":\"\",\"receiverName\":\"\",\"itemName\":\"\",\"invoiceNo\":\"\",\"receiverAddr\":\"\",\"orderNumber\":\"\",\"adUrl\":\"\",\"estimate\":\"\",\"level\":0,\"complete\":false,\"itemImage\":\"\",\"trackingDetails\":[]}]"
            val defaultReturnJSON = tmpJSON
            handleAddInvoiceResponseWithContext(defaultReturnJSON, context, id, userId, comCode, invoice, phone, originComCode, responseBody)
        }
            ?.onErrorReturn {
                ErrorRepository.getInstance()?.sendError(userId, "00", comCode?:"", invoice?:"", it.toString(), phone)
                val result = Observablevararg()
                result.type = Observablevararg.TYPE.PARCEL_FAILD
                result
            }
    }

    /**
     * Minimal add with only a company code and an invoice. No item name, custom flag or shopDiary
     * is set, and the database is not touched. The reply becomes PARCEL with the first
     * TrackingInfo, or PARCEL_FAILD.
     */
    fun addInvoice(comCode: String?, invoice: String?, originComCode: String?, id: Long, userId: String, phone: String): Single<Observablevararg>? {
        val invoiceList = ArrayList<InvoiceEntity.InvoiceInfo>()
        val invoiceInfo = InvoiceEntity.InvoiceInfo()
        invoiceInfo.code = if (comCode == "133") "145" else comCode // 배송업체 코드( 국내 한진일때 145 )
        invoiceInfo.invoice = invoice
        invoiceList.add(invoiceInfo)

        val invoiceEntity: InvoiceEntity = InvoiceEntity()
        invoiceEntity.userId = userId
        invoiceEntity.userRGB = "S"
        invoiceEntity.phone = phone
        invoiceEntity.invoice = invoiceList
        SLog.e("++addInvoice : ${invoiceEntity}")

        return (hamaRemoteRespository.addInvoiceList(invoiceEntity))?.subscribeOn(Schedulers.io())?.flatMap { responseBody ->

            val tmpJSON = "[{\"result\":\"N\",\"senderName\":\"\",\"receiverName\":\"\",\"itemName\":\"\",\"invoiceNo\":\"\",\"receiverAddr\":\"\",\"orderNumber\":\"\",\"adUrl\":\"\",\"estimate\":\"\",\"level\":0,\"complete\":false,\"itemImage\":\"\",\"trackingDetails\":[]}]"
            val json = responseBody?.body()?.string() ?: tmpJSON
            val gson = GsonBuilder().registerTypeAdapter(MutableList::class.java, HamaListTrackingInfoDeserializer()).create()
            val trackingInfos = gson.fromJson<MutableList<TrackingInfo>>(json, MutableList::class.java)

            SLog.e("trackingInfos : $trackingInfos")
            val result = Observablevararg()
            if ( trackingInfos != null && trackingInfos.size > 0 ) {
                result.type = Observablevararg.TYPE.PARCEL
                result.param = trackingInfos[0]
                result.param2 = originComCode
                result.param3 = id
                result.param4 = comCode
                Single.just(result)
            } else {
                // An empty or null parsed list is reported with code "00" and the raw JSON before
                // the failure result is emitted.
                ErrorRepository.getInstance()?.sendError(userId, "00", comCode?:"", invoice?: "", json, phone)
                result.type = Observablevararg.TYPE.PARCEL_FAILD
                Single.just(result)
            }
        }?.onErrorReturn {
            ErrorRepository.getInstance()?.sendError(userId, "00", comCode?:"", invoice?:"", it.toString(), phone)
            val result = Observablevararg()
            result.type = Observablevararg.TYPE.PARCEL_FAILD
            result
        }
    }

    /**
     * Sends several invoices in one request and emits the parsed list as it comes back. The codes
     * are copied without the "133" remap, and the expression body uses run so the chain is the
     * return value.
     */
    fun addInvoiceList(userId: String, phone: String, invoices: MutableList<InvoiceModel>): Single<MutableList<TrackingInfo>>? = run {
        val invoiceList = ArrayList<InvoiceEntity.InvoiceInfo>()
        invoices.forEach {
            val invoiceInfo = InvoiceEntity.InvoiceInfo()
            invoiceInfo.code = it.code
            invoiceInfo.invoice = it.invocie
            invoiceList.add(invoiceInfo)
        }

        val invoiceEntity: InvoiceEntity = InvoiceEntity()
        invoiceEntity.userId = userId
        invoiceEntity.userRGB = "S"
        invoiceEntity.phone = phone
        invoiceEntity.invoice = invoiceList

        (hamaRemoteRespository.addInvoiceList(invoiceEntity))?.subscribeOn(Schedulers.io())?.flatMap { responseBody ->

            val tmpJSON = "[{\"result\":\"N\",\"senderName\":\"\",\"receiverName\":\"\",\"itemName\":\"\",\"invoiceNo\":\"\",\"receiverAddr\":\"\",\"orderNumber\":\"\",\"adUrl\":\"\",\"estimate\":\"\",\"level\":0,\"complete\":false,\"itemImage\":\"\",\"trackingDetails\":[]}]"
            val json = responseBody?.body()?.string() ?: tmpJSON
            val gson = GsonBuilder().registerTypeAdapter(MutableList::class.java, HamaListTrackingInfoDeserializer()).create()
            // Whatever the deserializer returns is emitted, even an empty list, so callers must
            // check the entries themselves.
            Single.just(gson.fromJson<MutableList<TrackingInfo>>(json, MutableList::class.java))
        }?.onErrorReturn {
            // On any error the placeholder array is parsed and emitted, so failure yields whatever
            // the deserializer makes of that array rather than an error.
            val tmpJSON = "[{\"result\":\"N\",\"senderName\":\"\",\"receiverName\":\"\",\"itemName\":\"\",\"invoiceNo\":\"\",\"receiverAddr\":\"\",\"orderNumber\":\"\",\"adUrl\":\"\",\"estimate\":\"\",\"level\":0,\"complete\":false,\"itemImage\":\"\",\"trackingDetails\":[]}]"
            GsonBuilder().registerTypeAdapter(MutableList::class.java, HamaListTrackingInfoDeserializer()).create().fromJson<MutableList<TrackingInfo>>(tmpJSON, MutableList::class.java)
        }
    }
    /**
     * Maps the model with the caller's mapper, posts it, and emits the url field only when result
     * is "Y" and url exists, otherwise an empty string. No onErrorReturn is attached, so a null
     * body, which becomes "" and fails JSONObject parsing, reaches the subscriber as an error.
     */
    fun makeShortUrl(model: ShortUrlModel, mapper: Mapper<ShortUrlEntity, ShortUrlModel>): Single<String>? {
        return hamaRemoteRespository.makeShortUrl(mapper.mapToEntity(model))?.subscribeOn(Schedulers.io())?.let {
            it.map {
                it.body()?.string()?:""
            }.map {
                JSONObject(it)
            }.map {
                if ( it.has("result") && it.getString("result") == "Y" && it.has("url") ) {
                    it.getString("url")
                } else {
                    ""
                }
            }
        }
    }

    /**
     * Deletes one invoice on the server. A result other than "Y", and any thrown error, are
     * reported with code "02", the reply JSON or the throwable's text respectively. The Single
     * emits true on every path.
     */
    fun deleteInvoice(comCode: String?, invoice: String?, userId: String?, phone: String?): Single<Boolean>? {
        return hamaRemoteRespository.deleteInvoice(with(DeleteInvoiceEntity()){
            this.userId = userId
            this.userRGB = "S"
            this.phone = phone
            this.invoice = invoice
            this.comCode = comCode
            this@with
        })?.subscribeOn(Schedulers.io())?.flatMap {
            var tmpJSON = "{\"result\":\"N\",\"message\":\"default error\",\"error\":\"\"}"
            if ( it?.body() != null ) {
                tmpJSON = it?.body()?.string() ?: tmpJSON
            }
            val js = JSONObject(tmpJSON)
            val result = js.getString("result")
            if ( result == "Y" ) {
                Single.just(true)
            } else {
                ErrorRepository.getInstance()
                    ?.sendError(userId, "02", comCode?:"", invoice?:"", tmpJSON, phone)
                Single.just(true)
            }
        }?.onErrorReturn {
            ErrorRepository.getInstance()
                ?.sendError(userId, "02", comCode?:"", invoice?:"", it.toString(), phone)
            SLog.e("deleteInvoice Throwable : $it")
            true
        }
    }

    /**
     * Converts the models and sends them, emitting true only for a reply whose result is "Y". No
     * scheduler is set in this method, unlike the add and update calls.
     */
    fun deleteParcelTemporarily(data: ArrayList<RecentDeletionModel>): Single<Boolean>? {
        val dataList = mapToDeletionParcelEntity(data)
        return hamaRemoteRespository.deleteParcelTemporarily(dataList)?.map {
            // A null body becomes "", which JSONObject rejects, so it ends as false through
            // onErrorReturn.
            val responseData = it.body()?.string() ?: ""
            JSONObject(responseData)
        }?.map {
            it.has("result") && it.getString("result") == "Y"
        }?.onErrorReturn {
            it.printStackTrace()
            false
        }
    }

    /**
     * Same flow as deleteParcelTemporarily against the permanent-delete endpoint: only result "Y"
     * gives true, and an empty body or error gives false.
     */
    fun deleteParcelPermanently(data: ArrayList<RecentDeletionModel>): Single<Boolean>? {
        val dataList = mapToDeletionParcelEntity(data)
        return hamaRemoteRespository.deleteParcelPermanently(dataList)?.map {
            val responseData = it.body()?.string() ?: ""
            JSONObject(responseData)
        }?.map {
            it.has("result") && it.getString("result") == "Y"
        }?.onErrorReturn {
            it.printStackTrace()
            false
        }
    }

    /**
     * Sends only userId, with the same rules as the other deletion calls: a missing result or
     * error gives false.
     */
    fun deleteAfter15DaysData(userId: String): Single<Boolean>? {
        return hamaRemoteRespository.deleteParcelAfter15Days(userId)?.map {
            val responseData = it.body()?.string() ?: ""
            JSONObject(responseData)
        }?.map {
            it.has("result") && it.getString("result") == "Y"
        }?.onErrorReturn {
            it.printStackTrace()
            false
        }
    }

    /**
     * Restore counterpart of the deletion calls, sharing their list conversion and the rule that
     * only result "Y" gives true.
     */
    fun restoreParcel(data: ArrayList<RecentDeletionModel>): Single<Boolean>? {
        val dataList = mapToDeletionParcelEntity(data)
        return hamaRemoteRespository.restoreParcel(dataList)?.map {
            val responseData = it.body()?.string() ?: ""
            JSONObject(responseData)
        }?.map {
            it.has("result") && it.getString("result") == "Y"
        }?.onErrorReturn {
            it.printStackTrace()
            false
        }
    }

    /**
     * Logs that a push for this invoice arrived, emitting true on result "Y" and false on any
     * other result or error. A null body falls back to JSON whose result is "N", so it also gives
     * false.
     */
    fun sendReceivedPushResult(comCode: String?, invoice: String?, userId: String?, phone: String?, message: String?): Single<Boolean>? {
        return hamaRemoteRespository.pushReceiveLog(with(PushReceiverLogEntity()){
            this.comCode = comCode
            this.invoice = invoice
            this.userId = userId
            this.userRGB = "S"
            this.phone = phone
            this.message = message
            this@with
        })?.flatMap {
            val tmpJSON = "{\"result\":\"N\",\"mseeage\":\"default error\",\"error\":\"\"}"
            val js = JSONObject(it?.body()?.string() ?: tmpJSON)
            val result = js.getString("result")
            if ( result == "Y" ) {
                Single.just(true)
            } else {
                Single.just(false)
            }
        }?.onErrorReturn {
            SLog.e("addInvoiceList Throwable : $it")
            false
        }
    }

    /**
     * Sends the same receipt log, built from the parcel's company code and invoice. It emits
     * parcelEntity whether the server accepts, rejects or errors, so the caller can continue with
     * the parcel.
     */
    fun sendReceivedPushResultByPassReceiver(parcelEntity: ParcelEntity, userId: String?, phone: String?, message: String?): Single<ParcelEntity>? {
        return hamaRemoteRespository.pushReceiveLog(with(PushReceiverLogEntity()){
            this.comCode = parcelEntity.parcelCompany
            this.invoice = parcelEntity.invoice
            this.userId = userId
            this.userRGB = "S"
            this.phone = phone
            this.message = message
            this@with
        })?.flatMap {
            val tmpJSON = "{\"result\":\"N\",\"mseeage\":\"default error\",\"error\":\"\"}"
            val js = JSONObject(it?.body()?.string() ?: tmpJSON)
            val result = js.getString("result")
            if ( result == "Y" ) {
                Single.just(parcelEntity)
            } else {
                Single.just(parcelEntity)
            }
        }?.onErrorReturn {
            SLog.e("addInvoiceList Throwable : $it")
            parcelEntity
        }
    }

    /**
     * Serializes the models with Gson and parses that JSON back into a new list, the one handed to
     * the temporary-delete, permanent-delete and restore calls.
     */
    private fun mapToDeletionParcelEntity(data: ArrayList<RecentDeletionModel>): ArrayList<RecentDeletionEntity> {
        val gson = Gson()
        val json = gson.toJson(data)
        val type = object : TypeToken<ArrayList<RecentDeletionModel>>() {}.type
        return gson.fromJson(json, type)
    }
}
