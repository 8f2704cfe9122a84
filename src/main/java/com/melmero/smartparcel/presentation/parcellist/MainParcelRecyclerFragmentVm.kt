/*
 * Loads parcel lists for several list views from the parcel use cases, filters each stream and
 * publishes the results through LiveData as month-sectioned lists, or as an empty or ungrouped
 * list when a stream fails. Most loaders collect emitted parcels into a local list and sort it
 * newest first by parcelDate. mappingDate then groups the parcels by month, and makeSectionList
 * orders the months newest first and puts a title row before each month's items. getZipTracking
 * instead refreshes single rows of a list already on screen and reports each refreshed parcel one
 * at a time. Every subscription goes into one CompositeDisposable, which onCleared clears.
 */
package com.melmero.smartparcel.presentation.parcellist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmero.commonlibrary.CommonFunction
import com.melmero.log.SLog
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.domain.usecase.TrackingUseCase
import com.melmero.smartparcel.parcel.ParcelInfo

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.Collections
import java.util.Comparator
import java.util.LinkedHashMap
import java.util.concurrent.TimeUnit

class MainParcelRecyclerFragmentVm(
    private val parcelListUsecase: ParcelListUsecase,
    private val trackingUseCase: TrackingUseCase
) : ViewModel() {
    /**
     * Holds every subscription started by the loaders so that onCleared can stop all of them at
     * once.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Each list LiveData carries the flat adapter list: a title row for each month, followed by
     * that month's parcels.
     */
    private val _allList = MutableLiveData<ArrayList<ParcelInfo>>()
    private val _pegParcelList = MutableLiveData<ArrayList<ParcelInfo>>()
    private val _newOrderList = MutableLiveData<ArrayList<ParcelInfo>>()
    private val _onWayParcelList = MutableLiveData<ArrayList<ParcelInfo>>()
    private val _directTrackingParcelList = MutableLiveData<ArrayList<ParcelInfo>>()
    private val _completedList = MutableLiveData<ArrayList<ParcelInfo>>()

    private val _test = MutableLiveData<Int>()

    /**
     * Receives one refreshed parcel at a time from getZipTracking; listIndex tells the observer
     * which row to replace.
     */
    private val _trackingCompleted = MutableLiveData<ParcelInfo>()
    private val _zipTrackingCompleted = MutableLiveData<Boolean>()

    /**
     * Sorts the month keys newest first and flattens the map into a title row plus its items for
     * each month, so the result is longer than the input by one row per month.
     */
    private fun makeSectionList(orderDateList: Map<String, ArrayList<ParcelInfo>>): ArrayList<ParcelInfo> {
        val listData = ArrayList<ParcelInfo>()

        // key 값을 가져와 날짜 순서대로 데이터 정렬
        val list: List<String> = ArrayList(orderDateList.keys)
        // Keys are parsed back with the same month pattern that mappingDate produced; a later
        // month returns -1, so it sorts before an earlier one.
        Collections.sort(list, Comparator<String> { s1, s2 ->
            val date1 = CommonFunction.getFomattedDate(s1, "yyyy년 MM월")
            val date2 = CommonFunction.getFomattedDate(s2, "yyyy년 MM월")

            return@Comparator if (date1 == date2) 0 else (if (date1.after(date2)) -1 else 1)
        })

        // 날짜 + 아이템 순서로 배열 생성
        for (key in list) {
            // info 생성, DATE 설정
            val info = ParcelInfo()
            // The title row reuses parcelDate to carry the month label rather than a day.
            info.setIsTitle(true)
            info.parcelDate = key
            listData.add(info)

            // DATE 매칭 아이템 추가
            val item = orderDateList.get(key)
            // Keys come from the map itself, so the lookup normally finds a list; if it did not,
            // the title row would already have been added without items.
            if(item == null) continue
            listData.addAll(item)
        }

        return listData
    }


    /**
     * Groups parcels under a month label converted from their yyyy/MM/dd parcelDate; within a
     * month the parcels keep the order of the input list, which is why callers sort before
     * grouping.
     */
    private fun mappingDate(parcelList: ArrayList<ParcelInfo>): Map<String, ArrayList<ParcelInfo>> {
        val orderDateByMonth = LinkedHashMap<String, ArrayList<ParcelInfo>>()

        // parcelList를 Order Day 기준으로 새로 생성
        for (contents in parcelList) {
            val parcelDate = contents.parcelDate
            val orderDay = CommonFunction.convertDate(parcelDate, "yyyy/MM/dd", "yyyy년 MM월")

            if (orderDateByMonth[orderDay] == null) {
                val newList = ArrayList<ParcelInfo>()
                newList.add(contents)

                orderDateByMonth[orderDay] = newList
            } else {
                val list = orderDateByMonth[orderDay]
                if(list == null) continue
                list.add(contents)
                orderDateByMonth[orderDay] = list
            }
        }

        return orderDateByMonth
    }

    /**
     * Keeps only parcels that are not marked "C", are not cancelled and have a trackingDetail
     * level above 1, then publishes them sectioned by month.
     */
    fun checkOnWayParcels(
        isFullTracking: Boolean,
        parcelViewType: Int,
        userId: String,
        phoneNo: String
    ) {
        val list = ArrayList<ParcelInfo>()
        val checkOnWayParcels =
            parcelListUsecase.checkOnWayParcelsWithoutZipTracking(
                isFullTracking,
                parcelViewType,
                userId,
                phoneNo
            )
        // If the use case returns null, nothing is subscribed and the LiveData keeps its previous
        // value.
        checkOnWayParcels?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            {
                if (it.parcelComplete != "C") {
                    if (it.purchaseInfo?.isCancel != true) {
                        if (it.trackingDetail != null && it.trackingDetail.level.toInt() > 1) {
                            list.add(it)
                        }
                    }
                }
            },
            {
                it.printStackTrace()
                _onWayParcelList.postValue(ArrayList<ParcelInfo>())
            },
            {
                if (list.size > 1) {
                    // compareValues(b, a) sorts descending; because yyyy/MM/dd strings compare in
                    // date order, the newest parcel comes first, and a null parcelDate goes to the
                    // end.
                    list.sortWith(Comparator { a, b -> compareValues(b.parcelDate, a.parcelDate) })
                }
                val orderDateByMonth = mappingDate(list)
                val listData = makeSectionList(orderDateByMonth)
                _onWayParcelList.postValue(listData)
            }
        )?.also { disposable -> compositeDisposable.add(disposable) }
    }

    fun getAllList(): LiveData<ArrayList<ParcelInfo>> = _allList
    fun getCompletedList(): LiveData<ArrayList<ParcelInfo>> = _completedList
    /**
     * No sort runs before grouping here, so parcels within a month keep the order in which the use
     * case delivered them.
     */
    fun getDirectTrackingParcels(parcelViewType: Int) {
        parcelListUsecase.getDirectTrackingParcels(parcelViewType)
            .map { mappingDate(it) }
            .map { makeSectionList(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _directTrackingParcelList.postValue(it) },
                { _directTrackingParcelList.postValue(ArrayList<ParcelInfo>()) }
            ).also { compositeDisposable.add(it) }
    }

    fun getNewOrderList(): LiveData<ArrayList<ParcelInfo>> = _newOrderList
    /**
     * Runs zipTracking on the peg parcels on the io scheduler and drops cancelled results. On
     * error it posts what was collected so far, ungrouped and without title rows.
     */
    fun getPegList(userId: String, phoneNo: String) {
        val parcels = arrayListOf<ParcelInfo>()

        parcelListUsecase.getPegParcelList()
            ?.subscribeOn(Schedulers.io())
            ?.flatMapObservable {
                trackingUseCase.zipTracking(userId, phoneNo, it)
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    if (it.purchaseInfo?.isCancel != true) {
                        parcels.add(it)
                    }
                },
                {
                    it.printStackTrace()
                    _pegParcelList.postValue(parcels)
                },
                {
                    val parcelsGroupByMonth = mappingDate(parcels)
                    _pegParcelList.postValue(makeSectionList(parcelsGroupByMonth))
                }
            )
            ?.also {
                compositeDisposable.add(it)
            }
    }

    /**
     * parcelList is the sectioned list on screen, so listIndex counts title rows too. The same
     * instances are mutated, which means the isFake flag appears on the displayed rows.
     */
    fun getZipTracking(parcelList: ArrayList<ParcelInfo>, userId: String, phoneNo: String) {
        // 추가 필요한 Parcel 골라내기
        val needTracking = ArrayList<ParcelInfo>()
        for ((index, parcel) in parcelList.withIndex()) {
            if (!parcel.isTitle
                && parcel.parcelComplete != "Y" && parcel.parcelComplete != "C"
                && !parcel.isMore
                && parcel.isInfo() <= 0
            ) {
                // Marks the row as pending until its tracking result arrives; the flag is cleared
                // again in onNext.
                parcel.setIsFake(true)
                parcel.listIndex = index
                needTracking.add(parcel)
            }
        }
        SLog.e("parcelList.size : " + needTracking.size)

        Single.just(needTracking)
            .subscribeOn(Schedulers.io())
            .flatMapObservable {
                trackingUseCase.zipTracking(userId, phoneNo, it)
            }
            .concatMap {
                // concatMap waits for each delayed item before taking the next, so results arrive
                // at least 50 ms apart, and ten parcels take at least 500 ms.
                Observable.just(it).delay(50, TimeUnit.MILLISECONDS)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    SLog.e("++getZipTracking : " + it.listIndex)
                    it.setIsFake(false)
                    // setValue rather than postValue, so that each result is delivered on its own;
                    // this is valid because observeOn has already moved delivery to the main
                    // thread.
                    _trackingCompleted.setValue(it)
                },
                { it.printStackTrace() },
                { SLog.e("_zipTrackingCompleted") }
            ).also {
                compositeDisposable.add(it)
            }
    }

    /**
     * Keeps every parcel that is not cancelled, whatever its delivery state, then sorts it and
     * sections it by month.
     */
    fun getAllList(parcelViewType: Int, userId: String, phoneNo: String) {
        val list = ArrayList<ParcelInfo>()
        val zipTrackings = parcelListUsecase.getAllListWithoutZipTracking(parcelViewType, userId, phoneNo)
        zipTrackings?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    // 취소 항목 제거
                    if (it.purchaseInfo?.isCancel != true) {
                        list.add(it)
                    }
                },
                {
                    it.printStackTrace()
                    _allList.postValue(ArrayList<ParcelInfo>())
                },
                {
                    if (list.size > 1) {
                        list.sortWith(Comparator { a, b -> compareValues(b.parcelDate, a.parcelDate) })
                    }
                    val parcelsGroupByMonth = mappingDate(list)
                    _allList.postValue(makeSectionList(parcelsGroupByMonth))
                }
            )?.also { disposable -> compositeDisposable.add(disposable) }
    }

    /**
     * Like getDirectTrackingParcels, the grouping runs on whatever thread the use case emits on,
     * and errors publish an empty list.
     */
    fun getCompletedList(parcelViewType: Int) {
        parcelListUsecase.getCompletedList(parcelViewType)
            .map { mappingDate(it) }.map { makeSectionList(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _completedList.postValue(it) },
                { _completedList.postValue(ArrayList<ParcelInfo>()) }
            ).also { disposable -> compositeDisposable.add(disposable) }
    }

    /**
     * New-order parcels are added to list unfiltered through the map side effect. Only the
     * in-transit stream goes through the filter below, so an error in either source replaces both
     * with an empty list.
     */
    fun getNewOrderList(
        isFullTracking: Boolean,
        parcelViewType: Int,
        userId: String,
        phoneNo: String
    ) {
        // 주문등록과 배송중을 하나로 합쳐서 표출
        val list = ArrayList<ParcelInfo>()
        parcelListUsecase.getNewOrderList(parcelViewType)
            .map { list.addAll(it) }
            .flatMapObservable {
                parcelListUsecase.checkOnWayParcelsWithoutZipTracking(
                    isFullTracking,
                    parcelViewType,
                    userId,
                    phoneNo
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    // 기본 Filter
                    if (it.parcelComplete == "C" || it.purchaseInfo?.isCancel == true || it.trackingDetail != null && it.trackingDetail.level.toInt() >= 2) {
                        // The && binds tighter than ||, so a parcel is skipped when it is "C",
                        // when it is cancelled, or when it has a trackingDetail level of 2 or
                        // more; this is the complement of checkOnWayParcels' level check.
                        return@subscribe
                    }
                    list.add(it)
                },
                {
                    it.printStackTrace()
                    _newOrderList.postValue(ArrayList<ParcelInfo>())
                },
                {
                    if (list.size > 1) {
                        list.sortWith(Comparator { a, b -> compareValues(b.parcelDate, a.parcelDate) })
                    }
                    val parcelsGroupByMonth = mappingDate(list)
                    _newOrderList.postValue(makeSectionList(parcelsGroupByMonth))
                }
            )?.also {
                compositeDisposable.add(it)
            }
    }

    fun getDirectTrackingParcelList(): LiveData<ArrayList<ParcelInfo>> = _directTrackingParcelList
    fun getOnWayParcelList(): LiveData<ArrayList<ParcelInfo>> = _onWayParcelList
    fun getPegParcelList(): LiveData<ArrayList<ParcelInfo>> = _pegParcelList
    fun getTest(): LiveData<Int> = _test
    fun getTrackingCompleted(): LiveData<ParcelInfo> = _trackingCompleted
    fun getZipTrackingCompleted(): LiveData<Boolean> = _zipTrackingCompleted

    override fun onCleared() {
        // clear() disposes every pending subscription so no callback posts after the ViewModel is
        // gone, and it leaves the container usable.
        compositeDisposable.clear()
        super.onCleared()
    }
}
