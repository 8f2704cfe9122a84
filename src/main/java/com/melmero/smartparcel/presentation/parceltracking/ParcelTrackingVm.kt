/*
 * Backs the parcel tracking screen. Each public method starts one RxJava chain against the
 * injected use cases or the shopping diary purchase database, and usually does its work on the io
 * scheduler. The outcome is delivered through a private MutableLiveData, which the screen reads
 * through a matching read-only LiveData getter. Every subscription that is created goes into one
 * CompositeDisposable, and onCleared clears it so pending chains stop delivering once the
 * ViewModel is gone. Many failures are turned into a fallback value such as false, an empty string
 * or an empty model, while some are only printed. startTrackingParsing hands off to the private
 * getTrackingJsonForError when the parsing error has no message.
 */
package com.melmero.smartparcel.presentation.parceltracking

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmero.commonlibrary.http.ReportRepository
import com.melmero.commonlibrary.http.advertisement.AdvertisementEntity
import com.melmero.commons.resolver.model.TrackingDetail
import com.melmero.commons.resolver.model.TrackingInfo
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.domain.usecase.PurchaseInfoUseCase
import com.melmero.shopping.domain.usecase.ShopDiaryUsecase
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.domain.model.TrackingDataModel
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.domain.usecase.TrackingUseCase
import com.melmero.smartparcel.presentation.parceltracking.model.RelativeMsgModel
import com.melmero.smartparcel.presentation.parceltracking.model.TrackingAdapterModel
import com.melmero.smartparcel.util.CommonFunction
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * No method returns a value. Results reach the screen only through the LiveData properties below,
 * so an observer must be attached to see them.
 */
class ParcelTrackingVm(
    private val trackingUseCase: TrackingUseCase,
    private val parcelUseCase: ParcelListUsecase,
    private val shopDiaryUseCase: ShopDiaryUsecase,
    private val appApiUsecase: AppApiUsecase,
    private val purchaseInfoUseCase: PurchaseInfoUseCase
) : ViewModel() {

    /**
     * Holds every subscription made in this class. Methods whose use case may return null add a
     * disposable only when one was actually created.
     */
    private val compositeDisposable = CompositeDisposable()

    //parcel tracking
    private val _showTrackingInfo = MutableLiveData<Pair<Boolean, String>>() //value<success, json>
    /**
     * first is true only when stored tracking JSON is non-empty and shippingComplete is "Y". In
     * that case second carries the JSON; otherwise it is an empty string.
     */
    val showTrackingInfo: LiveData<Pair<Boolean, String>> get() = _showTrackingInfo
    /**
     * Receives whatever trackingUseCase.getTrackingInfo emits during startTrackingParsing.
     */
    private val _trackingParsing =
        MutableLiveData<Pair<Boolean, TrackingInfo>>() //value<detail empty, tracking info>
    val trackingParsing: LiveData<Pair<Boolean, TrackingInfo>> get() = _trackingParsing
    /**
     * Receives the message of a failed startTrackingParsing chain, but only when that message is
     * non-empty.
     */
    private val _trackingParsingOnError = MutableLiveData<String>()
    val trackingParsingOnError: LiveData<String> get() = _trackingParsingOnError
    /**
     * Set by the error fallback with the TrackingInfo parsed from stored JSON, or with null when
     * no JSON is stored.
     */
    private val _getTrackingJsonForError = MutableLiveData<TrackingInfo>()
    val getTrackingJsonForError: LiveData<TrackingInfo> get() = _getTrackingJsonForError
    /**
     * Becomes Pair(false, null) when building the model throws, for example when a detail has
     * neither timeString nor time.
     */
    private val _trackingAdapterModel =
        MutableLiveData<Pair<Boolean, TrackingAdapterModel?>>() //value<success, TrackingAdapterModel>
    val trackingAdapterModel: LiveData<Pair<Boolean, TrackingAdapterModel?>> get() = _trackingAdapterModel
    /**
     * Set only when purchases remain after the current purchase is excluded. If none remain,
     * nothing is posted and observers keep the previous value.
     */
    private val _bundleAdapterData = MutableLiveData<ArrayList<PurchaseInfo>>()
    val bundleAdapterData: LiveData<ArrayList<PurchaseInfo>> get() = _bundleAdapterData
    private val _updatePurchaseInfo =
        MutableLiveData<PurchaseInfo>()
    val updatePurchaseInfo: LiveData<PurchaseInfo> get() = _updatePurchaseInfo
    /**
     * Posted only when pegItem succeeds, because false results are filtered out. first is
     * therefore always true when a value arrives.
     */
    private val _pegItem = MutableLiveData<Pair<Boolean, String>>() //value<success, date>
    val pegItem: LiveData<Pair<Boolean, String>> get() = _pegItem
    private val _updateStateSuccess = MutableLiveData<Boolean>()
    val updateStateSuccess: LiveData<Boolean> get() = _updateStateSuccess
    private val _deleteSuccess = MutableLiveData<Boolean>()
    val deleteSuccess: LiveData<Boolean> get() = _deleteSuccess
    private val _largeImageUrl = MutableLiveData<String>()
    val largeImageUrl: LiveData<String> get() = _largeImageUrl
    /**
     * On failure this receives a model whose idx is -2 instead of a looked-up parcel.
     */
    private val _refreshTrackingData =
        MutableLiveData<TrackingDataModel>()
    val refreshTrackingData: LiveData<TrackingDataModel> get() = _refreshTrackingData
    /**
     * Posted only when the collected name is non-empty and differs from the stored name.
     */
    private val _checkTrackingName =
        MutableLiveData<Pair<String, String>>() //value<db parcelName, collected product name>
    val checkTrackingName: LiveData<Pair<String, String>> get() = _checkTrackingName
    /**
     * Not posted on success when changedCheck is true, but the error path still posts a value.
     */
    private val _updateParcelName =
        MutableLiveData<Pair<Boolean, String>>() //value<success, parcelName>
    val updateParcelName: LiveData<Pair<Boolean, String>> get() = _updateParcelName
    private val _makeShortUrl = MutableLiveData<String>()
    val makeShortUrl: LiveData<String> get() = _makeShortUrl
    private val _relativeMessage = MutableLiveData<RelativeMsgModel>()
    val relativeMessage: LiveData<RelativeMsgModel> get() = _relativeMessage
    private val _reportSuccess = MutableLiveData<Boolean>()
    val reportSuccess: LiveData<Boolean> get() = _reportSuccess
    private val _purchaseInfo = MutableLiveData<PurchaseInfo>()
    val purchaseInfo: LiveData<PurchaseInfo> get() = _purchaseInfo

    /**
     * Only true when the response reports success and its data object is present with has set to
     * true.
     */
    private val _successAddIAP = MutableLiveData<Boolean>()
    val successAddIAP: LiveData<Boolean> get() = _successAddIAP

    /**
     * Falls back to AdvertisementEntity(null, false) when the request fails.
     */
    private val _adInfo = MutableLiveData<AdvertisementEntity>()
    val adInfo: LiveData<AdvertisementEntity> get() = _adInfo

    /**
     * Receives an empty string when the parcel lookup fails.
     */
    private val _getMemo = MutableLiveData<String>()
    val getMemo: LiveData<String> get() = _getMemo


    /**
     * clear() disposes every registered chain but leaves the container usable. Doing this before
     * super.onCleared stops late results from posting to a ViewModel that is being torn down.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Every call in this chain uses ?., so a null from addIAP skips the subscription entirely. No
     * subscribeOn is applied, so the work runs on whatever scheduler the use case supplies.
     */
    fun addIAP(userId: String, phone: String, paymentDt: String, orderNo: String) {
        val disposable = appApiUsecase.addIAP(
            userId,
            phone,
            paymentDt,
            1,
            orderNo
        )
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                // The comparison with true treats a missing data object as false rather than
                // throwing.
                _successAddIAP.postValue(it.success && it.data?.has == true)
            }, {
                it.printStackTrace()
                _successAddIAP.postValue(false)
            })
        disposable?.let { compositeDisposable.add(it) }
    }

    /**
     * Fire-and-forget: the response is only logged and no LiveData is updated.
     */
    fun callUrlForAdStats(url: String) {
        val disposable = shopDiaryUseCase.callUrlForAdStats(url)
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({ SLog.e("callAdStatsUrl : $it") }, { it.printStackTrace() })
        disposable?.let { compositeDisposable.add(it) }
    }

    /**
     * Compares the parcel name stored in the db with the collected product name
     * and posts both when they differ.
     */
    fun checkTrackingName(trackingData: TrackingDataModel, trackingInfoName: String) {
        // When trackingData.idx is null the let block is skipped, disposable stays null and
        // nothing runs. Otherwise the stored name is loaded and combined with the collected name,
        // the item is updated, and the pair passes three filters before it is posted.
        val disposable = trackingData.idx?.let { parcelIdx ->
            trackingUseCase.getParcel(parcelIdx.toLong())
                .subscribeOn(Schedulers.io())
                .map {
                    // A parcel with no stored name is compared as an empty string.
                    it.parcelName.orEmpty()
                }
                .map {
                    var name = trackingInfoName
                    // The fixed placeholder literal is treated as having no collected name, so the
                    // non-empty filter below drops it.
                    if (name == "상품명 정보 없음") {
                        name = ""
                    }
                    name.replace(".", "").replace(",", "").replace(" ", "").replace("-", "")

                    // This runs inside map on the io thread, before any filter. The item name
                    // update therefore happens on every run, even when nothing is posted
                    // afterwards.
                    trackingUseCase.updateTrackingItemName(
                        trackingData,
                        it,
                        name
                    )

                    Pair(it, name)
                }
                .filter {
                    // When getIsChangedName returns true for this idx, the chain completes without
                    // posting anything.
                    !trackingUseCase.getIsChangedName(parcelIdx.toLong())
                }
                .filter { pair ->
                    SLog.d("db parcelName : ${pair.first}")
                    SLog.d("수집 상품명 : ${pair.second}")
                    // An empty collected name, including the placeholder cleared above, ends the
                    // chain here.
                    pair.second.isNotEmpty()
                }
                .filter { pair ->
                    (trackingData.purchaseInfo == null && pair.first != pair.second)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        // The posted pair is (stored name, collected name). Reaching this point
                        // needs no linked purchaseInfo and the two names to differ.
                        _checkTrackingName.postValue(it)
                    },
                    { it.printStackTrace() }
                )
        }

        disposable?.let { composite ->
            compositeDisposable.add(composite)
        }
    }

    /**
     * Posts the use case's boolean result, or false if the call fails.
     */
    fun deleteTemporarily(idx: Long, userId: String) {
        val disposable = parcelUseCase.deleteParcelTemporarily(idx, userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _deleteSuccess.postValue(it) },
                { it.printStackTrace(); _deleteSuccess.postValue(false) }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * The literal arguments are passed through unchanged. Failures post an empty advertisement
     * entity instead of leaving adInfo unset.
     */
    fun getAdInfo(idx: Long, userAgent: String) {
        val disposable = shopDiaryUseCase.getAdvertisementData(
            userAgent,
            "10888825",
            "10888825",
            "10",
            "0",
            idx
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _adInfo.postValue(it) },
                { it.printStackTrace(); _adInfo.postValue(AdvertisementEntity(null, false)) }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * bundle item adapter에 명시된 data를 얻어오기 위함
     */
    fun getBundleAdapterData(trackingData: TrackingDataModel) {
        // Single.create runs the purchase database query on the io thread, because of subscribeOn.
        // An exception thrown inside create, such as a null parcelNumber hitting !!, reaches the
        // error consumer and is only printed. Example: purchases with idx 5, 7 and 9 and a current
        // purchase with idx 7 post [5, 9]. If the only match is 7, the second filter stops the
        // chain and nothing is posted.
        val disposable = Single.create<List<PurchaseInfo>> {
            it.onSuccess(
                ShoppingDiaryManager.getPurchaseDBAdapter().findPurchasesByInvoiceAndCompany(
                    trackingData.parcelNumber!!,
                    trackingData.parcelCompany ?: ""
                ) as List<PurchaseInfo>
            )
        }
            .subscribeOn(Schedulers.io())
            .filter { it.isNotEmpty() }
            .map { list ->
                val targetItem = trackingData.purchaseInfo ?: null
                // With no current purchaseInfo every matched purchase is kept. Otherwise only the
                // purchase with the same idx is removed.
                val tmp =
                    list.asSequence()
                        .filter { targetItem == null || it.idx != targetItem.idx }
                        .toList()
                ArrayList(tmp)
            }
            .filter { it.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _bundleAdapterData.value = it },
                { it.printStackTrace() }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * Same flow as getBundleAdapterData, but purchases are matched by shoppingCompany and orderNum
     * instead of invoice and parcel company. shoppingCompany must be non-null or the chain errors.
     */
    fun getBundleAdapterDataForDirectTracking(trackingData: TrackingDataModel) {
        val disposable = Single.create<List<PurchaseInfo>> {
            it.onSuccess(
                ShoppingDiaryManager.getPurchaseDBAdapter().findDirectTrackingPurchases(
                    trackingData.shoppingCompany!!,
                    trackingData.orderNum ?: ""
                ) as List<PurchaseInfo>
            )
        }
            .subscribeOn(Schedulers.io())
            .filter { it.isNotEmpty() }
            .map { list ->
                val targetItem = trackingData.purchaseInfo ?: null
                val tmp =
                    list.asSequence()
                        .filter { targetItem == null || it.idx != targetItem.idx }
                        .toList()
                ArrayList(tmp)
            }
            .filter { it.isNotEmpty() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _bundleAdapterData.value = it },
                { it.printStackTrace() }
            )

        compositeDisposable.add(disposable)
    }


    /**
     * Returns early without a request when info is null or has no orderNo.
     */
    fun getLargeImage(info: PurchaseInfo?) {
        val targetItem = info ?: return
        if (targetItem.orderNo.isNullOrEmpty()) return

        // Only emissions whose first element is true continue. The second element is cast to
        // PurchaseInfo, and its productImg becomes the large image URL.
        val disposable = shopDiaryUseCase.getLargeImage(targetItem)
            ?.filter { it.first as Boolean }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { _largeImageUrl.postValue((it.second as PurchaseInfo).productImg) },
                { it.printStackTrace() }
            )

        disposable?.let { compositeDisposable.add(it) }
    }

    /**
     * No subscribeOn is applied, so the lookup runs on the scheduler chosen by getParcelInfo.
     * Failures post an empty memo.
     */
    fun getMemo(parcelIdx: Int) {
        val disposable = parcelUseCase.getParcelInfo(parcelIdx.toLong())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _getMemo.postValue(it.memo) },
                { it.printStackTrace(); _getMemo.postValue("") }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * Errors are only printed, so purchaseInfo keeps its previous value on failure.
     */
    fun getPurchaseInfo(idx: Long) {
        val disposable = purchaseInfoUseCase.getPurchaseInfo(idx)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _purchaseInfo.value = it },
                { it.printStackTrace() }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * An empty result or a failure both post a model with three empty strings.
     */
    fun getRelativeMessage(parcelCompany: String, invoice: String) {
        val disposable = trackingUseCase.getRelativeMessage(parcelCompany, invoice)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it.isEmpty()) _relativeMessage.postValue(RelativeMsgModel("", "", ""))
                    else {
                        var messageDate = ""
                        var messageType = ""

                        val dbMsg = StringBuilder()
                        // Message texts are concatenated with no separator, while date and type
                        // are overwritten on each pass. Example: messages "A" (date d1, type t1)
                        // and "B" (date d2, type t2) give ("AB", d2, t2).
                        it.forEach { message ->
                            // date and type are taken from the last message
                            messageDate = message.messageDate.orEmpty()
                            dbMsg.append(message.message.orEmpty())
                            messageType = message.messageType.orEmpty()
                        }

                        _relativeMessage.postValue(
                            RelativeMsgModel(
                                dbMsg.toString(),
                                messageDate,
                                messageType
                            )
                        )
                    }
                },
                { it.printStackTrace(); _relativeMessage.postValue(RelativeMsgModel("", "", "")) }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * Details are copied and sorted ascending by timeString. Two parallel flag lists are then
     * built, index-aligned with the sorted details. If the copy or sort throws, onErrorReturn
     * substitutes an empty list, which yields a successful model with empty lists.
     */
    fun getTrackingAdapterModel(trackingInfo: TrackingInfo, shortUrl: String?) {
        val disposable = Observable.just(trackingInfo)
            .subscribeOn(Schedulers.io())
            .map { it.trackingDetails.toMutableList().apply { this.sortBy { detail -> detail.timeString } } }
            .onErrorReturn {
                ArrayList<TrackingDetail>()
            }
            .map { trackingDetailList ->
                /**
                 * historyHaveTime : whether each item is the first one of its date
                 * historyHaveSNS : whether each item of a new date shows sharing (needs a short url)
                 */

                val hasTimeSet = HashSet<String>()
                val historyHaveTime = ArrayList<Boolean>()

                val hasSnsSet = HashSet<String>()
                val historyHaveSNS = ArrayList<Boolean>()

                // Each detail's date key is the part of its timeString before the first space.
                // When timeString is empty, formatDate builds it from time instead. A detail with
                // neither throws and ends in Pair(false, null).
                for (item in trackingDetailList) {
                    //make time item for "historyHaveTime" object
                    val date = if (!item.timeString.isNullOrEmpty()) item.timeString
                    else formatDate(item.time ?: throw Exception("N"))

                    // split always returns at least one element, so tmpDate is the text before the
                    // first space, or the whole string when it has no space.
                    val tmpDate = date!!.split(" ").firstOrNull()
                        ?: throw Exception("Invalid time format: $date")

                    // Example: keys D1, D1, D2 give historyHaveTime [true, false, true], marking
                    // the first detail of each date.
                    if (!hasTimeSet.contains(tmpDate)) {
                        hasTimeSet.add(tmpDate)
                        historyHaveTime.add(true)
                    } else
                        historyHaveTime.add(false)

                    //make time item for "historyHaveSNS" object
                    val sharedDate = tmpDate
                    // A separate set keeps the same first-of-date positions. For D1, D1, D2 this
                    // gives [true, false, true] when shortUrl is non-empty, and [false, false,
                    // false] when it is empty.
                    if (!hasSnsSet.contains(sharedDate)) {
                        hasSnsSet.add(sharedDate)
                        historyHaveSNS.add(!shortUrl.isNullOrEmpty())
                    } else
                        historyHaveSNS.add(false)
                }

                // A null shortUrl and a null recipient are stored as empty strings.
                TrackingAdapterModel(
                    ArrayList(trackingDetailList),
                    historyHaveTime,
                    historyHaveSNS,
                    shortUrl.orEmpty(),
                    trackingInfo.recipient.orEmpty()
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Assigning value directly is allowed here because observeOn has moved
                    // delivery to the main thread.
                    _trackingAdapterModel.value = Pair(true, it)
                },
                {
                    it.printStackTrace()
                    _trackingAdapterModel.value = Pair(false, null)
                }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * A missing idx is sent as -1, and a missing company or number as an empty string. The use
     * case must return a non-null stream because of !!.
     */
    fun getTrackingJson(trackingData: TrackingDataModel) {
        val disposable = trackingUseCase.getTrackingJson(
            trackingData.idx?.toLong() ?: -1,
            trackingData.parcelCompany ?: "",
            trackingData.parcelNumber ?: ""
        )!!
            .subscribeOn(Schedulers.io())
            .map { jsonString ->
                SLog.d("getTrackingJson jsonString : $jsonString")
                // Both conditions are required. Stored JSON for a parcel whose shippingComplete is
                // anything other than "Y" still posts (false, "").
                if (jsonString.isNotEmpty()
                    && trackingData.shippingComplete == "Y"
                ) {
                    Pair(true, jsonString)
                } else
                    Pair(false, "")
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _showTrackingInfo.postValue(it)
                },
                {
                    it.printStackTrace()
                    SLog.d("getTrackingJsonToObservable Throwable : $it")
                    _showTrackingInfo.postValue(Pair(false, ""))
                }
            )
        compositeDisposable.add(disposable)
    }

    fun makeShortUrl(
        trackingData: TrackingDataModel,
        companyName: String,
        company: ShopDiaryCompany?,
        userId: String,
        phone: String
    ) {
        // Without both an invoice number and a parcel company, an empty URL is posted and the use
        // case is never called.
        if (trackingData.parcelNumber.isNullOrEmpty() ||
            trackingData.parcelCompany.isNullOrEmpty()
        ) {
            _makeShortUrl.postValue("")
            return
        }


        val disposable = trackingUseCase.makeShortUrl(
            trackingData,
            companyName,
            company,
            userId,
            phone
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _makeShortUrl.postValue(it) },
                { it.printStackTrace(); _makeShortUrl.postValue("") }
            )

        compositeDisposable.add(disposable)
    }

    /**
     * A false result is filtered out, so both a false result and an error leave pegItem unchanged.
     */
    fun pegItem(idx: Long, date: String) {
        val disposable = trackingUseCase.pegItem(idx, date)
            .subscribeOn(Schedulers.io())
            .filter { it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _pegItem.postValue(
                        Pair(
                            it,
                            date
                        )
                    )
                },
                { it.printStackTrace() }
            )

        compositeDisposable.add(disposable)
    }

    fun updateParcelName(
        idx: Long,
        updateParcelName: String,
        changedCheck: Boolean
    ) {
        // The name update always runs. changedCheck only decides whether a successful result is
        // posted, while errors are posted regardless.
        val disposable = trackingUseCase.updateParcelName(
            idx,
            updateParcelName
        )
            .subscribeOn(Schedulers.io())
            .filter { changedCheck.not() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _updateParcelName.postValue(Pair(it, updateParcelName))
                },
                {
                    it.printStackTrace()
                    _updateParcelName.postValue(Pair(false, updateParcelName))
                }
            )
        compositeDisposable.add(disposable)
    }

    fun updateParcelStateComplete(
        trackingData: TrackingDataModel
    ) {

        // The update method depends on the data present. Without an invoice number or parcel
        // company, the parcel is completed by idx, which must be non-null, and orderNum. Otherwise
        // it is completed by parcel company, invoice and shopping company.
        val single = if (trackingData.parcelNumber.isNullOrEmpty() ||
            trackingData.parcelCompany.isNullOrEmpty()
        ) {
            parcelUseCase.updateStateComplete(
                trackingData.idx!!.toLong(),
                trackingData.orderNum ?: ""
            )
        } else
            parcelUseCase.updateStateComplete(
                trackingData.parcelCompany!!,
                trackingData.parcelNumber!!,
                trackingData.shoppingCompany ?: ""
            )
        // The use case may return null. In that case nothing subscribes and nothing is posted.
        val disposable = single
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { _updateStateSuccess.postValue(it) },
                { it.printStackTrace(); _updateStateSuccess.postValue(false) }
            )
        disposable?.let { compositeDisposable.add(it) }
    }

    fun updatePurchaseInfo(
        purchaseInfoIdx: Long,
        trackingData: TrackingDataModel
    ) {

        // Indices of -1 or below are ignored. The return inside the let below exits the whole
        // method when the linked purchase has a different idx.
        if (purchaseInfoIdx <= -1)
            return
        trackingData.purchaseInfo?.let {
            if (it.idx != purchaseInfoIdx) return
            // Reloads the purchase by idx on the io thread. A missing row becomes an empty
            // PurchaseInfo() rather than an error.
            val disposable = Single
                .create<PurchaseInfo> { emitter ->
                    emitter.onSuccess(
                        ShoppingDiaryManager.getPurchaseDBAdapter().findPurchaseByIdx(purchaseInfoIdx)
                            ?: PurchaseInfo()
                    )
                }
                .subscribeOn(Schedulers.io())
                .map { purchaseInfo ->
                    if (trackingData.orderNum.isNullOrEmpty() ||
                        trackingData.shoppingCompany.isNullOrEmpty()
                    ) {

                        // This branch applies when orderNum or shoppingCompany is missing. If the
                        // reloaded purchase's invoice differs from the parcel number, the first
                        // purchase with the same invoice and company and no orderNo is linked
                        // instead. If no such purchase exists, trackingData.purchaseInfo keeps its
                        // earlier value.
                        if (trackingData.parcelNumber != purchaseInfo.invoice) {

                            ShoppingDiaryManager.getPurchaseDBAdapter().findPurchasesByInvoiceAndCompany(
                                trackingData.parcelNumber ?: "",
                                trackingData.parcelCompany ?: ""
                            ).filterIsInstance<PurchaseInfo>()
                                .forEach {
                                    if (it.orderNo.isNullOrEmpty()) {
                                        trackingData.purchaseInfo = it
                                        // return@map leaves only the map lambda, stopping at the
                                        // first matching purchase.
                                        return@map trackingData
                                    }
                                }
                        } else {
                            trackingData.purchaseInfo = purchaseInfo
                        }
                    } else
                        trackingData.purchaseInfo = purchaseInfo

                    // trackingData is changed in place on the io thread and passed downstream.
                    trackingData
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        val targetItem = it.purchaseInfo ?: null
                        // A purchase with idx 0 and an empty shop counts as no purchase, and null
                        // is posted instead.
                        if (targetItem != null && (targetItem.idx != 0L || targetItem.shop.isNullOrEmpty().not())
                        ) {
                            _updatePurchaseInfo.value = targetItem
                        } else {
                            _updatePurchaseInfo.value = null
                        }
                    },
                    { it.printStackTrace() }
                )
            compositeDisposable.add(disposable)
        }
    }

    fun startTrackingParsing(
        trackingData: TrackingDataModel,
        userId: String,
        phone: String
    ) {
        // A linked purchase that is direct-tracking or non-tracking and already complete throws a
        // non-empty message, which goes to trackingParsingOnError. Every other case calls
        // getTrackingInfo with the same arguments.
        val disposable = Observable.just(trackingData)
            .subscribeOn(Schedulers.io())
            .flatMap {
                val isDirectTracking = trackingData.purchaseInfo?.isDirectTracking == true
                val isNonTracking = trackingData.purchaseInfo?.isNonTracking == true

                if (isDirectTracking || isNonTracking) {
                    //direct tracking || nonTracking
                    if (trackingData.purchaseInfo?.isComplete == true) throw Exception("isComplete && (isDirectTracking or isNonTracking)")
                    else {
                        trackingUseCase.getTrackingInfo(trackingData, userId, phone)
                    }
                } else {
                    trackingUseCase.getTrackingInfo(
                        trackingData,
                        userId,
                        phone
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _trackingParsing.postValue(it) },
                {
                    it.printStackTrace()
                    // Errors without a message fall back to the stored tracking JSON. The
                    // completion flag passed along is true only when shippingComplete is "C".
                    if (it.message.isNullOrEmpty()) {
                        getTrackingJsonForError(
                            trackingData.idx?.toLong() ?: -1,
                            trackingData.parcelCompany ?: "",
                            trackingData.parcelNumber ?: "",
                            trackingData.shippingComplete == "C"
                        )
                    } else {
                        _trackingParsingOnError.postValue(it.message)
                    }
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * A new formatter is built on each call rather than shared across threads. The pattern puts a
     * single space between date and time, which the date-key split in getTrackingAdapterModel
     * relies on.
     */
    private fun formatDate(date: Date): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA).format(
            date
        )
    }

    private fun getTrackingJsonForError(
        idx: Long,
        shippingCompany: String,
        invoiceNumber: String,
        isCompleteException: Boolean
    ) {
        // Stored JSON is parsed by CommonFunction with the given shipping company. Empty or null
        // JSON posts null, and errors are only logged.
        val disposable = trackingUseCase.getTrackingJson(idx, shippingCompany, invoiceNumber)!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    val trackingInfo =
                        if (it.isNullOrEmpty().not()) CommonFunction.getTrackingInfofromJson(it, shippingCompany)
                        else null

                    if (isCompleteException) {
                        // When isCompleteException is true, level is forced to 6 on a successfully
                        // parsed result.
                        trackingInfo?.level = 6
                    }
                    _getTrackingJsonForError.postValue(trackingInfo)
                },
                {
                    it.printStackTrace()
                    SLog.d("getTrackingJsonToObservable Throwable : $it")
                }
            )

        compositeDisposable.add(disposable)
    }

    fun refreshDataFromActivityResult(
        productNum: String,
        shoppingCompany: String,
        orderNum: String
    ) {
        // The lookup result is held for 2,000 ms before it is delivered on the main thread. A
        // failure posts a model with idx -2.
        val disposable = trackingUseCase.getParcelUsingProduct(
            productNum,
            shoppingCompany,
            orderNum
        )
            .subscribeOn(Schedulers.io())
            .delay(2_000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _refreshTrackingData.postValue(it) },
                { it.printStackTrace(); _refreshTrackingData.postValue(TrackingDataModel(idx = -2)) }
            )
        compositeDisposable.add(disposable)
    }

    fun sendSMSReport(
        message: String,
        userId: String,
        phone: String,
        osVersion: String,
        appVersion: String
    ) {
        SLog.d("++sendSMSReport++")

        // When getInstance() returns null, no report is sent and reportSuccess is not updated. The
        // literal arguments are passed through unchanged.
        val disposable = ReportRepository.getInstance()?.sendReport(
            userId,
            phone,
            "2",
            "",
            "",
            osVersion,
            appVersion,
            "",
            message
        )
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                { _reportSuccess.postValue(it) },
                { it.printStackTrace(); _reportSuccess.postValue(false) }
            )
        disposable?.let { compositeDisposable.add(it) }
    }
}
