/*
 * Loads parcel search data through ParcelListUsecase on the RxJava io scheduler and hands each
 * result to the view on the Android main thread. Every request adds its subscription to one shared
 * CompositeDisposable, and dispose() clears all of them at once. Name and code conversions run
 * synchronously: shop data comes from the ShoppingDiaryManager map and carrier data from
 * ParcelServiceWrapper. Failures print their stack trace and are replaced by empty lists, a
 * default visibility or an error dialog, so the view always gets an answer except on the
 * fire-and-forget update path.
 */
package com.melmero.smartparcel.presentation.parcelsearch

import android.content.Context

import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.http.core.ParcelServiceWrapper
import com.melmero.log.SLog
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.parcel.ParcelInfo
import com.melmero.smartparcel.presentation.parcelsearch.model.ParcelSearchModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ParcelSearchPresenter(
    private val context: Context,
    private val view: ParcelSearchContract.View
) : ParcelSearchContract.Presenter {

    /**
     * Built once per presenter from singleton repositories and context-bound database adapters,
     * and shared by every request below.
     */
    private val parcelUseCase =
        ParcelListUsecase(
            HamaRepository.getInstance(),
            ParcelDatabaseRepository.getInstance(context),
            TrackingDatabaseRepository(context),
            ShoppingDiaryManager.getPurchaseDBAdapter(),
            ErrorRepository.getInstance(),
            RequestFavoriteDBAdapter(context)
        )

    /**
     * After dispose() the composite stays disposed, and RxJava disposes any subscription added
     * later right away, so a disposed presenter cannot start new requests.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * A searchType equal to this value selects the getParcelWithFilter call that takes no search
     * type argument.
     */
    private val TYPE_PARCEL_NAME = 0

    /**
     * A null code is looked up as "". A code with no known name yields "", which getFilterListData
     * then strips out.
     */
    private fun convertToParcelCompany(code: String?): String {
        return ParcelServiceWrapper.getStrName(context, code ?: "") ?: ""
    }

    override fun convertToParcelCompanyCode(companyName: String): String {
        return ParcelServiceWrapper.getStrCode(context, companyName) ?: ""
    }

    /**
     * Falls back to the code itself when the map has no entry for it or the entry's name is null.
     */
    private fun convertToShopName(shopCode: String): String {
        val hashMap = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()
        val model = hashMap[shopCode]
        var shopName: String = shopCode

        model?.let { shopModel ->

            shopModel.name?.let {
                shopName = it
            }
        }

        return shopName
    }

    /**
     * Reverse lookup over every map entry. If several shops share a name, firstOrNull takes the
     * first key in the map's iteration order. An unmatched name is returned unchanged, e.g. "X" →
     * "X".
     */
    override fun convertToShopCode(shopName: String): String {
        val hashMap = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()

        val shopDiary = hashMap.filterValues {
            it.name == shopName
        }

        val shopCode = shopDiary.keys.firstOrNull()

        return shopCode ?: shopName
    }

    /**
     * Branches are tested in order and the first match wins. The on-way and send-parcel labels
     * both give 2, and an unknown label gives 0, the same as "all".
     */
    override fun convertToFilterValue(filterText: String): Int {

        return when(filterText) {
            context.getString(R.string.filtering_all) -> {
                0
            }

            context.getString(R.string.filtering_receive_parcel) -> {
                1
            }

            context.getString(R.string.filtering_on_way) -> {
                2
            }

            context.getString(R.string.filtering_send_parcel) -> {
                2
            }

            context.getString(R.string.filtering_complete) -> {
                3
            }

            else -> {
                0
            }
        }
    }

    override fun getFilterListData() {

        // zip emits only after both sources succeed. If either fails, the error handler below
        // sends two empty lists instead.
        val disposable = Single.zip(
            parcelUseCase.getParcelCompanyCodeForFilter(),
            parcelUseCase.getShoppingCompanyForFilter(),
            { parcelList, shopCodeList ->
                val parcelNameList: ArrayList<String> = ArrayList(parcelList.map { convertToParcelCompany(it) })

                // Blank names come from codes with no known company. Every blank is removed.
                // "All" goes in at index 0 only when there are entries, so an empty filter
                // gets no "all" option.
                if(parcelList.isNotEmpty()) {
                    parcelNameList.removeAll { it == "" }
                    parcelNameList.add(0, context.getString(R.string.filtering_all))
                }

                val shopNameList: ArrayList<String> = ArrayList(shopCodeList.map { convertToShopName(it) })

                if(shopNameList.isNotEmpty()) {
                    // Unlike removeAll above, remove drops only the first "" entry. Example: shop
                    // codes ["a","b"] whose names are ["Shop A",""] become ["All","Shop A"].
                    shopNameList.remove("")
                    shopNameList.add(0, context.getString(R.string.filtering_all))
                }

                Pair(
                    parcelNameList,
                    shopNameList
                )
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                view.setFilterContentView(it.first, it.second)
            }, {
                it.printStackTrace()
                view.setFilterContentView(ArrayList(), ArrayList())
            })

        compositeDisposable.add(disposable)
    }

    override fun getIsSendParcelCount() {
        val disposable = parcelUseCase.isSendParcelCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe( {
                SLog.d("++ isReceiveParcelCount : $it ++")
                // The parcel type layout is shown only when the count is 0, and it is also shown
                // when the count query fails.
                view.showParcelTypeLayout(it == 0)
            }, {
                it.printStackTrace()
                view.showParcelTypeLayout(true)
            })

        compositeDisposable.add(disposable)
    }

    override fun getParcelSearchList(data: ParcelSearchModel) {
        // Both branches default a null filter to 0 for both types and to empty company and shop
        // lists, and a null search text to "". Only the else branch passes searchType through.
        val parcelSearchList: Single<ArrayList<ParcelInfo>>? = when(data.searchType) {
            TYPE_PARCEL_NAME -> {
                val receiveType = data.filter?.receiveValue ?: 0
                val completeType = data.filter?.completeValue ?: 0
                val parcelCompanyName = data.filter?.companyCode ?: arrayListOf()
                val shoppingComapnyName = data.filter?.connectedShop ?: arrayListOf()
                val keyword = data.searchText ?: ""

                parcelUseCase.getParcelWithFilter(receiveType, completeType, parcelCompanyName, shoppingComapnyName, keyword)
            }
            else -> {
                val receiveType = data.filter?.receiveValue ?: 0
                val completeType = data.filter?.completeValue ?: 0
                val parcelCompanyName = data.filter?.companyCode ?: arrayListOf()
                val shoppingComapnyName = data.filter?.connectedShop ?: arrayListOf()
                val keyword = data.searchText ?: ""

                parcelUseCase.getParcelWithFilter(receiveType, completeType, parcelCompanyName, shoppingComapnyName, keyword, data.searchType)
            }
        }

        val disposable = parcelSearchList?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe( {
            view.setParcelSearchListAdapter(it)
        }, {
            it.printStackTrace()
            // On failure the list is cleared first and then the error dialog is shown.
            view.setParcelSearchListAdapter(arrayListOf())
            view.showDialog(context.getString(R.string.search_list_error))
        })

        disposable?.let {
            compositeDisposable.add(it)
        }
    }

    override fun getShopIcon(shopName: String): String {
        val hashMap = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()
        // The display name is turned back into a code before the lookup. An unmatched name is
        // therefore used as the key itself, and a missing entry or icon yields "".
        val model = hashMap[convertToShopCode(shopName)]

        var shopIcon: String = ""
        model?.let { shopModel ->

            shopModel.newIconImg?.let {
                shopIcon = it
            }
        }

        return shopIcon
    }

    override fun setIsNewFalse(item: ParcelInfo) {
        // Fire-and-forget: no observeOn and no view callback. Errors are only printed.
        val disposable = parcelUseCase.updateIsShown(item.parcelIdx.toLong())
            .subscribeOn(Schedulers.io())
            .subscribe({},{
                it.printStackTrace()
            })

        compositeDisposable.add(disposable)
    }

    override fun setIsNewFalseAll(parcelList: ArrayList<ParcelInfo>?) {
        val disposable = parcelUseCase.updateAllIsShown()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({},{
                it.printStackTrace()
                view.showDialog(context.getString(R.string.is_new_false_error))
            },{
                // On completion a RefreshData(-1) event is published to the app-wide bus before
                // any view refresh. The view refresh is skipped for a null or empty list.
                CommonRxBus.publish(CommonRxEvent.RefreshData(-1))
                if(!parcelList.isNullOrEmpty()) view.refreshAfterAllNewFalse() // 리스트 false 반영
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Cancels every pending request so no callback reaches the view afterwards.
     */
    override fun dispose() {
        compositeDisposable.dispose()
    }
}
