/*
 * Parcel-list screen state, exposed as LiveData and filled by RxJava requests to three use cases.
 * Each public method starts one request, most of them on the io scheduler with results observed on
 * the main thread. The result goes into a private MutableLiveData whose read-only view the screen
 * observes. Every subscription is added to one shared CompositeDisposable, which onCleared clears.
 * Error handlers either post a fallback value (false, an empty list, null) or only print the stack
 * trace and leave the LiveData unchanged.
 */
package com.melmero.smartparcel.presentation.parcellist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmero.log.SLog
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.domain.usecase.TrackingUseCase
import com.melmero.smartparcel.parcel.ParcelInfo

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class MainParcelListVm(
    private val parcelListUsecase: ParcelListUsecase,
    private val trackingUseCase: TrackingUseCase,
    private val shopLoginUseCase: ShopLoginUseCase
) : ViewModel() {
    fun deleteData(list : ArrayList<ParcelInfo>, userId :String){
        // The use case may return null. The safe calls then skip subscribing, so deleteSuccess is
        // not updated at all.
        parcelListUsecase.deleteParcelTemporarily(list, userId)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { success ->
                _deleteSuccess.postValue(success)
            },
            { throwable ->
                throwable.printStackTrace()
                // A failure is posted as false, the same value as an unsuccessful delete, so
                // observers cannot tell the two apart.
                _deleteSuccess.postValue(false)
            }
        )?.apply {
            compositeDisposable.add(this)
        }
    }

    val connectedShopList: LiveData<ArrayList<String>>
        get() = _connectedShopList
    private val _connectedShopList = MutableLiveData<ArrayList<String>>()
    fun getConnectedShops(){
        shopLoginUseCase.getConnectedShops().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                { shopList ->
                    _connectedShopList.postValue(shopList)
                },
                { throwable ->
                    throwable.printStackTrace()
                    // On error an empty list is posted, so observers see the same result as having
                    // no connected shops.
                    _connectedShopList.postValue(ArrayList())
                }
            ).apply {
                compositeDisposable.add(this)
            }
    }

    private val _isNewCount = MutableLiveData<List<Boolean>>()
    fun isNewCount(): LiveData<List<Boolean>> = _isNewCount
    fun getIsNewCount(){
        parcelListUsecase.getNewCount().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { isNewList ->
                    _isNewCount.postValue(isNewList)
                },
                {throwable ->
                    throwable.printStackTrace()
                    // The fallback is six false flags, so the observer still receives a list
                    // instead of nothing.
                    _isNewCount.postValue(arrayOf(false, false, false, false, false, false).toList())
                }
            ).apply {
                compositeDisposable.add(this)
            }
    }

    /**
     * Holds every subscription this class creates. It is disposed together in onCleared so that no
     * callback posts after the ViewModel is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    // 최근 배송상태 가져오기
    val lastStatus: LiveData<String>
        get() = _lastStatus
    private val _lastStatus = MutableLiveData<String>()
    fun getLastTrackingStatus(
        parcelIdx: Long,
        parcelCompany: String,
        invoice: String,
        shoppingCompany: String,
        shippingComplete: String
    ) {
        trackingUseCase.getLastTrackingStatus(
            parcelIdx,
            parcelCompany,
            invoice,
            shoppingCompany,
            shippingComplete,
            )
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    _lastStatus.postValue(it)
                },
                {
                    // Errors are only printed, so lastStatus keeps whatever value it had before.
                    it.printStackTrace()
                }
            ).apply {
                compositeDisposable.add(this)
            }
    }

    // 상세 배송 정보
    val showTrackingView: LiveData<ParcelInfo?>
        get() = _showTrackingView
    private val _showTrackingView = MutableLiveData<ParcelInfo?>()
    fun getParcelInfo(idx: Long) {
        // No subscribeOn is applied here, unlike refreshItem. The subscription therefore happens
        // on the calling thread unless the use case's source sets its own scheduler.
        parcelListUsecase.getParcelInfo(idx).observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _showTrackingView.postValue(it)
                },
                {
                    it.printStackTrace()
                    // Null is posted on failure so the observer knows there is no detail to show.
                    _showTrackingView.postValue(null)
                }
            ).apply {
                compositeDisposable.add(this)
            }
    }

    // 탭 아이템 리스트
    val tabList: LiveData<ArrayList<String>>
        get() = _tabList
    private val _tabList = MutableLiveData<ArrayList<String>>()


    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    // 선택된 아이템을 새로고침
    val refreshItem : LiveData<ParcelInfo>
        get() = _refreshItem
    private val _refreshItem = MutableLiveData<ParcelInfo>()
    /**
     * Makes the same use case call as getParcelInfo, but posts to refreshItem and ignores errors.
     * A failed refresh leaves the previous item in place.
     */
    fun refreshItem(parcelIdx: Long) {
        parcelListUsecase.getParcelInfo(parcelIdx).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(
                {
                    _refreshItem.postValue(it)
                },
                {
                    it.printStackTrace()
                }
            ).apply {
                compositeDisposable.add(this)
            }
    }

    // 삭제 성공 여부
    val deleteSuccess: LiveData<Boolean>
        get() = _deleteSuccess
    private val _deleteSuccess = MutableLiveData<Boolean>()

    // 배송완료 업데이트 결과
    val updateStateComplete: LiveData<Boolean>
        get() = _updateStateComplete
    private val _updateStateComplete = MutableLiveData<Boolean>()
    fun updateComplete(list: ArrayList<ParcelInfo>) {
        // Each item becomes one Single. When either the company or the number is null or empty,
        // the index-and-order-number update is used; otherwise the company-and-number update is
        // used. For example, in three items where only the second lacks parcelCompany, item two
        // uses parcelIdx. flatMapSingle runs these updates concurrently, and their individual
        // results are ignored.
        Observable.fromIterable(list)
            .flatMapSingle { item ->
                if (item.parcelCompany.isNullOrEmpty() || item.parcelNumber.isNullOrEmpty()) parcelListUsecase.updateStateComplete(
                    item.parcelIdx.toLong(),
                    item.parcelOrderNo
                )
                else parcelListUsecase.updateStateComplete(
                    item.parcelCompany!!,
                    item.parcelNumber!!,
                    item.parcelShoppingCompany
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {},
                {
                    it.printStackTrace()
                    // The first failing update ends the stream and posts false. Updates still
                    // pending are disposed rather than awaited.
                    _updateStateComplete.postValue(false)
                },
                {
                    // Completion fires only after every Single has succeeded. For an empty list it
                    // fires at once, so true is posted.
                    _updateStateComplete.postValue(true)
                }
            )
            .apply {
                compositeDisposable.add(this)
            }
    }

    // 읽음 상태 모두 업데이트
    val updateIsNew: LiveData<Boolean>
        get() = _updateIsNew
    private val _updateIsNew = MutableLiveData<Boolean>()
    fun updateIsNew() {
        // Collects the result across all emissions. For example, emissions true, false, true
        // finish with false posted. A stream that completes without emitting posts true.
        var result = true
        parcelListUsecase.updateAllIsShown().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { success ->
                    SLog.e("update $success")
                    // Any single false makes the final result false, and later true values cannot
                    // reset it.
                    if(!success) result = false
                },
                { throwable ->
                    throwable.printStackTrace()
                    _updateIsNew.postValue(false)
                },
                {
                    _updateIsNew.postValue(result)
                }
            ).apply {
                compositeDisposable.add(this)
            }
    }

    // 읽음 처리가 끝난 아이템의 idx
    val finishUpdateIsShown : LiveData<Long>
        get() = _finishUpdateIsShown
    private val _finishUpdateIsShown = MutableLiveData<Long>()
    fun updateIsShown(idx : Long) {
        // No observeOn is used. postValue hands the value to the main thread itself, so posting
        // from the io thread works.
        parcelListUsecase.updateIsShown(idx).subscribeOn(Schedulers.io())
            .subscribe(
            { resultShow ->
                if(resultShow){
                    // Only a successful result is posted. A false result or an error gives
                    // observers no signal for this idx.
                    _finishUpdateIsShown.postValue(idx)
                }
            },
            { throwable ->
                throwable.printStackTrace()
            }
        ).apply {
            compositeDisposable.add(this)
        }
    }

    fun loadTabList() {
        // These are the base tabs, always present in this order.
        val list = arrayListOf(
            "전체",
            "배송전",
            "배송중",
            "배송완료",
            "직접배송"
        )
        parcelListUsecase.getPegSize().subscribeOn(Schedulers.io())
            .map {
                // When the peg size is positive, one extra tab is inserted at index 1, so five
                // tabs become six. For example, a size of 2 puts that label second, just after the
                // first entry.
                if(it>0) list.add(1, "고정")
                list
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _ ->
                    _tabList.postValue(list)
                },
                { throwable ->
                    throwable.printStackTrace()
                    // On error the base five-tab list is still posted, without the extra tab.
                    _tabList.postValue(list)
                }
            )
            .apply {
                compositeDisposable.add(this)
            }
    }
}
