/*
 * Loads a user's purchases through the use cases, groups them into month sections and exposes the
 * result as LiveData, along with delete outcomes and connected shop names. Each load runs on the
 * io scheduler. mappingDate buckets purchases by year and month, then makeSectionList orders the
 * buckets newest first and puts a total row before each bucket's items. On failure the error is
 * printed and an empty list or false is posted instead. Every subscription is held in
 * compositeDisposable and dropped in onCleared.
 */
package com.melmero.smartparcel.presentation.purchaselist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmero.commonlibrary.CommonFunction
import com.melmero.shopping.domain.usecase.PurchaseInfoUseCase
import com.melmero.shopping.domain.usecase.ShopDiaryUsecase
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.presentation.purchaselist.adapter.PurchaseListInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.DecimalFormat
import java.util.Collections
import java.util.Comparator

class ShopDiaryPurchaseListVm(
    private val useCase : ShopDiaryUsecase,
    private val shopLoginUseCase: ShopLoginUseCase,
    private val purchaseInfoUseCase: PurchaseInfoUseCase
    ): ViewModel() {

    /**
     * Holds every running subscription so onCleared can cancel them together.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _purchaseListInfo = MutableLiveData<ArrayList<PurchaseListInfo>>()
    val purchaseListInfo: LiveData<ArrayList<PurchaseListInfo>> get() = _purchaseListInfo

    private val _deleteSuccess = MutableLiveData<Boolean>()
    val deleteSuccess: LiveData<Boolean> get() = _deleteSuccess

    private val _connectedShopList = MutableLiveData<ArrayList<String>>()
    val connectedShopList: LiveData<ArrayList<String>> get() = _connectedShopList

    fun deletePurchase(purchaseInfo:ArrayList<PurchaseInfo>, userId: String){
         // If the use case returns null, the safe-call chain stops, nothing is subscribed and
         // deleteSuccess is not updated.
         useCase.deletePurchaseTemporarily(purchaseInfo, userId)?.subscribeOn(Schedulers.io())?.observeOn(
            AndroidSchedulers.mainThread())?.subscribe({
                _deleteSuccess.postValue(it)
        },{
                it.printStackTrace()
                _deleteSuccess.postValue(false)
        })?.let {
            compositeDisposable.add(it)
        }
    }

    fun getAllPurchaseList(shopCode: String, userId: Int){
        // This overload receives the whole list at once, so grouping and sectioning run on the io
        // thread inside map. Within a month, purchases keep the order they arrive in.
        purchaseInfoUseCase.getPurchaseAllList(shopCode, userId).subscribeOn(Schedulers.io()).map {
            mappingDate(it)
        }.map {
            makeSectionList(it)
        }.observeOn(AndroidSchedulers.mainThread()).subscribe({
            _purchaseListInfo.postValue(it)
        },{
            it.printStackTrace()
            _purchaseListInfo.postValue(arrayListOf())
        }).let {
            compositeDisposable.add(it)
        }
    }

    fun getAllPurchaseList(shopCode: ArrayList<String>, userId: Int){
        // Collects the single items emitted for all the given shop codes. A fresh list on each
        // call keeps the results of overlapping calls apart.
        val list = ArrayList<PurchaseInfo>()
        purchaseInfoUseCase.getPurchaseAllList(shopCode, userId).subscribeOn(Schedulers.io()).subscribe({
            list.add(it)
        },{
            // On error, the items collected so far are discarded and an empty list is posted.
            it.printStackTrace()
            _purchaseListInfo.postValue(arrayListOf())
        },{
            // newest purchase first
            list.sortWith(Comparator { t1, t2 ->
                compareValues(t2.purchaseDate, t1.purchaseDate)
            })
            // There is no observeOn in this chain, so completion runs off the main thread, and
            // postValue is what lets it update the LiveData from there.
            _purchaseListInfo.postValue(makeSectionList(mappingDate(list)))
        }).let {
            compositeDisposable.add(it)
        }
    }

    fun getConnectedShops(){

        shopLoginUseCase.getConnectedShops().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
            _connectedShopList.postValue(it)
        },{
            it.printStackTrace()
            _connectedShopList.postValue(arrayListOf())
        }).let {
            compositeDisposable.add(it)
        }
    }

    private fun mappingDate(purchaseList: ArrayList<PurchaseInfo>): Map<String, ArrayList<PurchaseInfo>>{
        // mutableMapOf keeps insertion order, but makeSectionList re-sorts the keys, so this order
        // only matters within a month.
        val mapCategory = mutableMapOf<String, ArrayList<PurchaseInfo>>()

        purchaseList.forEach {
            // Reduces a yyyy-MM-dd purchase date to a year-month key, so every purchase from one
            // month lands in the same bucket.
            val formatedDate = CommonFunction.convertDate(it.purchaseDate, "yyyy-MM-dd", "yyyy년 MM월")
            if(mapCategory[formatedDate] == null){
                mapCategory[formatedDate] = ArrayList<PurchaseInfo>().apply {
                    add(it)
                }
            } else {
                mapCategory[formatedDate]?.add(it)
            }
        }

        return mapCategory
    }

    // Each month, newest first, gets a title row carrying the month's total price, followed by its purchases
    private fun makeSectionList(list: Map<String, ArrayList<PurchaseInfo>>): ArrayList<PurchaseListInfo>{
        val purchaseInfoList = ArrayList<PurchaseListInfo>()
        val mapKeySortList = ArrayList(list.keys)
        // Parses each key back to a date and puts later months first. Returning -1 when the first
        // date is after the second places, for example, a month-5 key ahead of a month-3 key of
        // the same year.
        Collections.sort(mapKeySortList, Comparator { date1, date2 ->
            val formattedDate1 = CommonFunction.getFomattedDate(date1, "yyyy년 MM월")
            val formattedDate2 = CommonFunction.getFomattedDate(date2, "yyyy년 MM월")
            when{
                formattedDate1 == formattedDate2 -> 0
                formattedDate1.after(formattedDate2) -> -1
                else -> 1
            }
        })
        mapKeySortList.forEach { date ->
            var totalPrice = 0
            list[date]?.forEach {
                // Strips dots, the currency suffix, commas and spaces before parsing, so "12,500"
                // with its suffix becomes 12500. A price that still won't parse adds 0.
                totalPrice += it.price.replace(".","").replace("원","").replace(",", "").trim().toIntOrNull() ?: 0
            }
            // Formats with grouping, so 1234567 becomes "1,234,567" followed by the suffix.
            val price = "${DecimalFormat("###,###").format(totalPrice)}원"

            purchaseInfoList.add(
                PurchaseListInfo(
                    PurchaseListInfo.ViewType.TITLE,
                    PurchaseInfo().apply {
                        item = date
                        this.price = price
                    }
                )
            )
            list[date]?.forEach {
                purchaseInfoList.add(
                    PurchaseListInfo(
                        PurchaseListInfo.ViewType.CONTENT,
                        it
                    )
                )
            }
        }
        return purchaseInfoList
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes pending loads so their results are not posted after the ViewModel is gone.
        compositeDisposable.clear()
    }
}
