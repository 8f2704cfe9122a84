/*
 * Backs the dashboard screen. Each public check or get method starts one RxJava request through a
 * use case, usually on the io scheduler, and publishes the result into a private MutableLiveData
 * that a getter exposes as read-only LiveData. Errors print their stack trace, and the method then
 * posts a fallback such as an empty list, an empty Triple, "-1" or null. Parcel lists from
 * checkOnWayParcels and getBoardList are filtered, ordered by the private sort and handed to
 * checkConnectedShops, which adds the connected shop names before posting. When a nullable use
 * case reached through a safe call is null, the method subscribes to nothing and posts nothing.
 */
package com.melmero.smartparcel.presentation.dashboard

import android.text.TextUtils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.parcelrequest.domain.usecase.GetReserveListUseCase
import com.melmero.shopping.commons.EventBoxTextComparator
import com.melmero.shopping.domain.usecase.IsSuccessLastLoginUseCase
import com.melmero.shopping.domain.usecase.PurchaseInfoUseCase
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.domain.usecase.NoticeUsecase
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.domain.usecase.TrackingUseCase
import com.melmero.smartparcel.domain.usecase.eclub.EclubConnectCheckUseCase
import com.melmero.smartparcel.domain.usecase.shopevent.ShoppingEventAPIUseCase
import com.melmero.smartparcel.domain.usecase.shopevent.ShoppingEventComponentUseCase
import com.melmero.smartparcel.domain.usecase.shopevent.ShoppingEventControlUseCase
import com.melmero.smartparcel.parcel.ParcelInfo
import com.melmero.smartparcel.presentation.dashboard.model.NoticeData
import com.melmero.smartparcel.presentation.dashboard.model.OnWayAccountData
import com.melmero.smartparcel.presentation.dashboard.model.ReserveData
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Collections
import java.util.concurrent.TimeUnit

class DashboardVm(
    private val eclubUsecase: EclubConnectCheckUseCase?,
    private val parcelListUsecase: ParcelListUsecase?,
    private val trackingUseCase: TrackingUseCase?,
    private val shopLoginUseCase: ShopLoginUseCase?,
    private val reserveUseCase: GetReserveListUseCase,
    private val noticeUsecase: NoticeUsecase,
    private val appApiUsecase: AppApiUsecase?,
    private val shoppingEventUseCase: ShoppingEventControlUseCase,
    private val isSuccessLastLoginUseCase: IsSuccessLastLoginUseCase,
    private val shoppingEventComponentUseCase: ShoppingEventComponentUseCase,
    private val shoppingEventAPIUseCase: ShoppingEventAPIUseCase,
    private val purchaseInfoUseCase: PurchaseInfoUseCase,
    private val themePref: SmartParcelThemePreference,
) : ViewModel() {

    /**
     * Every subscription is added here so that onCleared can cancel all in-flight requests
     * together.
     */
    private val compositeDisposable = CompositeDisposable()
    private val _emoney = MutableLiveData<String>()
    private val _monthlyAmount = MutableLiveData<String>()
    private val _onWayParcelList = MutableLiveData<OnWayAccountData>()
    private val _eventImgList = MutableLiveData<ArrayList<String>>()
    private val _notice = MutableLiveData<NoticeData>()
    private val _reservationList = MutableLiveData<ArrayList<ReserveData>>()
    private val _connectedShopList = MutableLiveData<ArrayList<String>>()
    private val _showTrackingView = MutableLiveData<ParcelInfo>()
    private val _trackingCompleted = MutableLiveData<ParcelInfo>()
    private val _successAddIAP = MutableLiveData<Boolean>()
    private val _updateDot = MutableLiveData<Long>()

    /**
     * Holds image URL, popup text and background colour, in that order, from getToolTipData. Three
     * empty strings mean no tooltip should be shown.
     */
    private val _shopEventData = MutableLiveData<Triple<String, String, String>>()

    fun getEmoney(): LiveData<String> = _emoney
    fun getMonthlyAmount(): LiveData<String> = _monthlyAmount
    fun getUpdateDot(): LiveData<Long> = _updateDot
    fun getOnWayParcelList(): LiveData<OnWayAccountData> = _onWayParcelList
    fun getEventImgList(): LiveData<ArrayList<String>> = _eventImgList
    fun getNotice(): LiveData<NoticeData> = _notice
    fun getReservationList(): LiveData<ArrayList<ReserveData>> = _reservationList
    fun getConnectedShopList(): LiveData<ArrayList<String>> = _connectedShopList
    fun getShowTrackingView(): LiveData<ParcelInfo> = _showTrackingView
    fun getTrackingCompleted(): LiveData<ParcelInfo> = _trackingCompleted
    fun getShopEventData(): LiveData<Triple<String, String, String>> = _shopEventData
    fun getSuccessAddIAP(): LiveData<Boolean> = _successAddIAP

    fun checkEvent() {
    }

    fun checkNotificationStorage() {
    }

    /**
     * Adds up the prices of the month's purchases that are neither cancelled nor gifts, then posts
     * the total with thousands grouping behind a "₩ " prefix. An error posts the same format for
     * 0.
     */
    fun checkMonthlyAmount(date: String) {
        val disposable = purchaseInfoUseCase.getMonthlyPurchaseInfo(date)
            .subscribeOn(Schedulers.io())
            .map { list ->
                var point = 0
                for (purchaseInfo in list) {
                    if (!purchaseInfo.isCancel && !purchaseInfo.isGift) {
                        // Dots, the unit text, commas and surrounding spaces are removed, so
                        // "12,500원" becomes "12500" and adds 12500 to the total. Any price still
                        // holding other characters is skipped rather than counted.
                        val priceString = purchaseInfo.price?.replace(".", "")?.replace("원", "")?.replace(",", "")?.trim()
                        // The empty check runs first so that an empty string never reaches
                        // Integer.parseInt, which would throw.
                        if (!priceString.isNullOrEmpty() && TextUtils.isDigitsOnly(priceString)) {
                            point += Integer.parseInt(priceString)
                        }
                    }
                }
                point
            }
            .map { "₩ " + DecimalFormat("###,###").format(it) }
            .subscribe(
                { data -> _monthlyAmount.postValue(data) },
                {
                    it.printStackTrace()
                    _monthlyAmount.postValue("₩ " + DecimalFormat("###,###").format(0))
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * The current date is sent in yyyyMMdd form. _successAddIAP becomes true only when the
     * response reports success and data.has is true. A null data, a false flag or an error all
     * post false.
     */
    fun addIAP(userId: String, phoneNo: String, itemName: String) {
        val currentDate = CommonFunction.getCurrentDate("yyyyMMdd")
        val disposable = appApiUsecase?.addIAP(userId, phoneNo, currentDate, 1, itemName)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ SLog.d("addIAP : $it")
                if (it.success && it.data?.has == true) {
                    _successAddIAP.postValue(true)
                } else {
                    _successAddIAP.postValue(false)
                }
            }, {
                it.printStackTrace()
                _successAddIAP.postValue(false)
            })
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Runs two calls in sequence: the user history decides which enrId to use, and that enrId is
     * then used to query the balance. The balance is posted with thousands grouping, for example
     * 1234567 becomes "1,234,567".
     */
    fun checkEmoney(userId: String, enrId: String, userData: String, phoneNum: String) {
        var eid = ""
        val disposable = eclubUsecase?.getUserHistory(userId, phoneNum)
            ?.subscribeOn(Schedulers.io())
            ?.flatMap {
                var currentEnrId = enrId
                // Only a history result of "Y" replaces the caller's enrId, and a null enrId in
                // that result becomes an empty string. The chosen value is kept in eid so the
                // success branch can persist it.
                if (it.result == "Y") {
                    currentEnrId = it.enrId ?: ""
                }
                eid = currentEnrId
                eclubUsecase!!.checkEmoney(userId, currentEnrId, userData, phoneNum) }
            ?.map { DecimalFormat("###,###").format(it.emoney?.toInt()) }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // The enrId is written to the alarm preferences only after the balance call
                // succeeds, and never when it is empty.
                if (eid.isNotEmpty()) {
                    SmartParcel().getAlarmPreferences().edit().putString("enrId", eid).apply()
                }
                _emoney.postValue(it ?: "0")
            }, {
                it.printStackTrace()
                // "-1" lets observers tell a failed lookup apart from a real balance, because a
                // failure in either call lands here.
                _emoney.postValue("-1")
            }
            )
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }

    fun checkNotice() {
        val disposable = noticeUsecase.getLastestNoticeTitle()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                val noticeTitle = it.noticeTitle ?: ""
                // Missing fields fall back to an empty title and -1. The error branch posts the
                // same pair, so observers see a single shape for "no notice".
                val noticeNo = it.noticeNo ?: -1
                _notice.postValue(NoticeData(noticeTitle, noticeNo))
            }, {
                it.printStackTrace()
                _notice.postValue(NoticeData("", -1))
            })
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Fetches the on-way parcels, then feeds them to zipTracking, which emits tracked parcels one
     * at a time. Parcels that pass the filter collect in tempList, and at completion they are
     * sorted and passed on with the shop names.
     */
    fun checkOnWayParcels(userId: String, phoneNo: String) {
        val tempList = ArrayList<ParcelInfo>()
        val disposable = parcelListUsecase?.checkOnWayParcels(true)
            ?.subscribeOn(Schedulers.io())
            ?.flatMapObservable { trackingUseCase?.zipTracking(userId, phoneNo, it) }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    // A parcel is kept only if it is not marked "C", is not a cancelled purchase,
                    // and has tracking detail above level 1.
                    if (it.parcelComplete != "C" && it.purchaseInfo?.isCancel != true) {
                        if (it.trackingDetail != null) {
                            if (it.trackingDetail.level.toInt() > 1) {
                                tempList.add(it)
                            }
                        }
                    }
                },
                { error ->
                    error.printStackTrace()
                    // On error, the parcels gathered so far are still passed on unsorted, so the
                    // screen shows a partial list.
                    checkConnectedShops(tempList)
                },
                {
                    // This uses the same two-pass ordering as sort(): index descending first, then
                    // date descending. Because the second pass is stable, parcels from the same
                    // day stay in descending index order.
                    Collections.sort(tempList) { info1, info2 -> if (info1?.parcelIdx == info2?.parcelIdx) 0 else if ((info1?.parcelIdx?:-1) > (info2?.parcelIdx ?: -1)) -1 else 1 }
                    Collections.sort(tempList) { info1, info2 ->
                        val date1 = CommonFunction.getFomattedDate(info1?.parcelDate, "yyyy/MM/dd")
                        val date2 = CommonFunction.getFomattedDate(info2?.parcelDate, "yyyy/MM/dd")
                        if (date1 == date2) 0 else if (date1.after(date2)) -1 else 1
                    }
                    checkConnectedShops(tempList)
                }
            )
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Loads the user's reservations, broadcasts the full list on RxBus, and posts a filtered copy
     * as ReserveData rows. An error posts an empty list.
     */
    fun checkReservation(userId: String, phoneNo: String) {
        val disposable = reserveUseCase(userId)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // The bus receives every reservation, including those the dashboard hides below,
                // before any filtering takes place.
                RxBus.publish(RxEvent.UpdateReserveParcel(it))
                val tempList = ArrayList<ReserveData>()
                for (reserve in it) {
                    val orderNo = reserve.orderNum
                    val reserveNum = reserve.reserveNum
                    val status = reserve.status
                    val companyCode = reserve.companyCode
                    val productName = reserve.productName
                    val receiveUserName = reserve.receiveUserName
                    val receiveUserPhone = reserve.receiveUserPhone1
                    val receiveAddr1 = reserve.receiveUserAddr1
                    val receiveAddr2 = reserve.receiveUserAddr2
                    val regDate = reserve.regDate
                    // Only entries whose status equals 1 are hidden. A null status compares as not
                    // equal to 1, so those entries are kept.
                    if (status?.toInt() != 1) {
                        tempList.add(
                            ReserveData(
                                companyCode,
                                orderNo,
                                reserveNum,
                                productName,
                                receiveUserName,
                                receiveUserPhone,
                                receiveAddr1,
                                receiveAddr2,
                                regDate
                            )
                        )
                    }
                }
                _reservationList.postValue(tempList)
            }, {
                it.printStackTrace()
                _reservationList.postValue(ArrayList())
            })
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Decides whether to show the shop-event tooltip. If the event is disabled, the popup is off
     * or the prize API is enabled, it hides at once. Otherwise it intersects the event's shop
     * codes with the user's eligible shops and then checks participation in the connect event and
     * the crawling event.
     */
    fun checkShopEvent(userId: String, phoneNo: String) {
        if (!shoppingEventUseCase.enableEvent || !shoppingEventUseCase.showPopup || shoppingEventUseCase.enablePrizeAPI) {
            // setValue must be called on the main thread, so this early return only works when the
            // method is called from there. The asynchronous branches use postValue.
            _shopEventData.setValue(Triple("", "", ""))
            return
        }
        val apiList = shoppingEventAPIUseCase.getConnectiveShops(userId, phoneNo)
        val connectedList = shopLoginUseCase?.shopList
        val disposable = Single.zip(apiList,
            connectedList,
            BiFunction<ArrayList<String>, List<ShopDiaryCompany>, List<String>> { apis, shops ->
                if (apis.isEmpty()) return@BiFunction ArrayList<String>()
                // Shops in use, not under construction, whose last automatic login did not succeed
                val eligibleShopCodes = shops
                    .filter { it.isUse && !it.isConstruct && (!it.isAutoLogin || !isSuccessLastLoginUseCase(it.code)) }
                    .map { it.code }
                    .toSet()
                // The result keeps the order of the API list. For example, api [A, B, C] with
                // eligible {C, A} yields [A, C].
                apis.filter { eligibleShopCodes.contains(it) }
            })
            .subscribeOn(Schedulers.io())
            .flatMap {
                if (it.isNotEmpty()) {
                    shoppingEventAPIUseCase.checkParticipatingConnectEvent(userId, phoneNo, shoppingEventUseCase.eventDate)
                } else {
                    // No eligible shop is sent down the error path on purpose, and the error
                    // handler below posts the empty Triple that hides the tooltip.
                    Single.error(Throwable("tooltip visible gone"))
                }
            }
            .flatMap {
                // An empty result from the connect-event check maps to false, which leads to
                // showing the tooltip. Only a non-empty result goes on to the crawling-event
                // check.
                if (it.isEmpty()) {
                    Single.just(false)
                } else {
                    shoppingEventAPIUseCase.checkParticipatingCrawlingEvent(userId, phoneNo, shoppingEventUseCase.eventDate)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // True means the user already takes part, so the tooltip is hidden. False
                    // builds the tooltip from the current theme.
                    if (it) {
                        _shopEventData.postValue(Triple("", "", ""))
                    } else {
                        getToolTipData()
                    }
                },
                {
                    it.printStackTrace()
                    _shopEventData.postValue(Triple("", "", ""))
                }
            )
        compositeDisposable.add(disposable)
    }

    /**
     * Builds the dashboard preview list. It loads new orders, then completed parcels (sorted at
     * once), then streams on-way parcels one by one. At completion it merges the groups as on-way,
     * then new, then completed, and keeps a short head.
     */
    fun getBoardList(userId: String, phoneNo: String) {
        val onWayList = ArrayList<ParcelInfo>()
        val newList = ArrayList<ParcelInfo>()
        val completedList = ArrayList<ParcelInfo>()
        val disposable = parcelListUsecase?.getNewOrderList(-1)
            ?.subscribeOn(Schedulers.io())
            ?.map { newList.addAll(it) }
            ?.flatMap { parcelListUsecase!!.getCompletedList(-1) }
            ?.map {
                completedList.addAll(it)
                // The completed list is sorted here, on the io thread, before any on-way parcel
                // arrives.
                sort(completedList)
            }
            ?.flatMapObservable {
                parcelListUsecase!!.checkOnWayParcelsWithoutZipTracking(true, -1, userId, phoneNo)
            }
            ?.subscribe({
                if (it.parcelComplete != "C" && it.purchaseInfo?.isCancel != true) {
                    if (it.trackingDetail != null) {
                        if (it.trackingDetail.level.toInt() > 1) {
                            onWayList.add(it)
                            // Parcels at level 2 or higher that pass the completion and cancel
                            // checks go only into onWayList. The return stops them from reaching
                            // the checks below.
                            return@subscribe
                        }
                    }
                }
                // This catches parcels at level 2 or higher that failed the filter above, so they
                // end up in neither list.
                if (it.trackingDetail != null && it.trackingDetail.level.toInt() >= 2) {
                    return@subscribe
                }
                // newList holds the new orders plus on-way parcels with no tracking detail or
                // level 1 or below. Parcels at level 2 or above that were completed ("C") or
                // cancelled were already dropped above.
                newList.add(it)
            }, { error ->
                error.printStackTrace()
                // On error, only the on-way parcels gathered so far are posted. New and completed
                // parcels are left out, and no "more" entry is added.
                checkConnectedShops(onWayList)
            },
                {
                    sort(newList)
                    sort(onWayList)
                    // The merge order fixes the display priority: sorted on-way parcels first,
                    // then sorted new orders, then completed parcels.
                    onWayList.addAll(newList)
                    onWayList.addAll(completedList)

                    // At most four parcels are shown, followed by one isMore marker whenever any
                    // parcel exists. For example, 3 on-way, 2 new and 5 completed give the 3
                    // on-way, 1 new and the marker, which is 5 rows.
                    val finalList = ArrayList(onWayList.take(4))
                    if (onWayList.size > 0) {
                        finalList.add(ParcelInfo().apply { isMore = true })
                    }
                    checkConnectedShops(finalList)
                })
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Posts the connected shop names unchanged, or an empty list on error.
     */
    fun getConnectedShops() {
        val disposable = shopLoginUseCase?.getConnectedShops()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                _connectedShopList.postValue(it)
                        }, {
                it.printStackTrace()
                _connectedShopList.postValue(ArrayList())
                })
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }

    /**
     * There is no subscribeOn here, so the work runs on whatever scheduler the use case's source
     * uses. An error posts null, so observers of _showTrackingView must accept a null ParcelInfo.
     */
    fun getParcelInfo(parcelIdx: Long) {
        val disposable = parcelListUsecase?.getParcelInfo(parcelIdx)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                _showTrackingView.postValue(it)
                        }, {
                            it.printStackTrace()
                _showTrackingView.postValue(null)
            })
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Orders parcels newest day first and, within one day, by descending parcelIdx, with a null
     * index treated as -1. The result depends on the stability of Collections.sort. For example,
     * idx 5 and idx 9 on day D and idx 7 on a later day end up as 7, 9, 5.
     */
    private fun sort(parcels: ArrayList<ParcelInfo>) {
        Collections.sort(parcels) { info1, info2 -> if (info1?.parcelIdx == info2?.parcelIdx) 0 else if ((info1?.parcelIdx?:-1) > (info2?.parcelIdx ?: -1)) -1 else 1 }
        Collections.sort(parcels) { info1, info2 ->
            val date1 = CommonFunction.getFomattedDate(info1?.parcelDate, "yyyy/MM/dd")
            val date2 = CommonFunction.getFomattedDate(info2?.parcelDate, "yyyy/MM/dd")
            if (date1 == date2) 0 else if (date1.after(date2)) -1 else 1
        }
        return
    }

    /**
     * Attaches the connected shop names to a parcel list that is already built and posts both as
     * one OnWayAccountData. The shop list is sorted in place before it is wrapped.
     */
    private fun checkConnectedShops(tempList: ArrayList<ParcelInfo>) {
        val disposable = shopLoginUseCase?.getConnectedShops()
            ?.subscribeOn(Schedulers.io())
            ?.map {
                // Shop names are ordered by EventBoxTextComparator before display. On error
                // the parcels are posted with no shop names.
                Collections.sort(it, EventBoxTextComparator())
                it
            }
            ?.map{ OnWayAccountData(tempList, it) }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                _onWayParcelList.postValue(it)
                        }, {
                it.printStackTrace()
                _onWayParcelList.postValue(OnWayAccountData(tempList, ArrayList()))
            })
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Refreshes tracking for the rows of a displayed list without rebuilding it. Each eligible row
     * is flagged fake and tagged with its position, tracked through zipTracking, and posted back
     * one row at a time on _trackingCompleted.
     */
    fun getZipTracking(list: ArrayList<ParcelInfo>, userId: String, phoneNo: String) {
        val tempList = ArrayList<ParcelInfo>()
        for ((index, parcelInfo) in list.withIndex()) {
            // Skipped rows are section titles, "more" markers, parcels marked "Y" or "C", and rows
            // with a positive isInfo. For example, a title at 0 and a marker at 5 leave rows 1 to
            // 4.
            if (!parcelInfo.isTitle && (parcelInfo.parcelComplete != "Y" && parcelInfo.parcelComplete != "C") && !parcelInfo.isMore && parcelInfo.isInfo <= 0) {
                parcelInfo.setIsFake(true)
                // listIndex records the row's position in the caller's list so that the observer
                // can replace that exact row. The ParcelInfo objects are changed in place, not
                // copied.
                parcelInfo.listIndex = index
                tempList.add(parcelInfo)
            }
        }
        SLog.e("parcelList.size : ${tempList.size}")
        // The concatMap below delays each tracked parcel by 50 ms and keeps their order, so row
        // updates reach the main thread spaced apart.
        val disposable = Single.just(tempList)
            .subscribeOn(Schedulers.io())
            .flatMapObservable { parcelInfoList ->
                trackingUseCase?.zipTracking(userId, phoneNo, parcelInfoList)
            }
            .concatMap { parcelInfo ->
                Observable.just(parcelInfo).delay(50, TimeUnit.MILLISECONDS)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                it.setIsFake(false)
                // The fake flag is cleared before posting so the row shows as a real result.
                // setValue is allowed here because delivery already runs on the main thread.
                _trackingCompleted.value = it
            }, { e ->
                e.printStackTrace()
            }, {
                SLog.e("_zipTrackingCompleted")
            })
        compositeDisposable.add(disposable)
    }

    /**
     * A fire-and-forget update. Success is ignored, and errors are only printed.
     */
    fun updateIsShown(parcelIdx: Long) {
        val disposable = parcelListUsecase?.updateIsShown(parcelIdx)
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({
            }, { e ->
                e.printStackTrace()
            })
        if (disposable != null) {
            compositeDisposable.add(disposable)
        }
    }

    /**
     * Reads the dark-mode flag once so that the image, text and colour all come from the same
     * theme variant.
     */
    private fun getToolTipData() {
        val darkMode = themePref.isDarkModeActive
        val imgUrl = shoppingEventComponentUseCase.getPointImage(darkMode)
        val text = shoppingEventComponentUseCase.getPopupText(darkMode)
        val color = shoppingEventComponentUseCase.getBackgroundColor(darkMode)
        _shopEventData.postValue(Triple(imgUrl, text, color))
    }

    override fun onCleared() {
        super.onCleared()
        // clear() disposes every pending request, so none of them posts to LiveData once the
        // ViewModel is gone.
        compositeDisposable.clear()
    }
}
