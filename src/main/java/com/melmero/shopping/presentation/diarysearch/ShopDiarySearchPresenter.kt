/*
 * Searches the stored purchase entries for text in one chosen field and gives the matches to the
 * view. getDiarySearchList loads the whole purchase list through PurchaseInfoUseCase on an IO
 * thread, filters it with checkContains and delivers the result on the main thread. On failure the
 * view gets an empty list and an error dialog. Every subscription is held in one
 * CompositeDisposable, which dispose releases.
 */
package com.melmero.shopping.presentation.diarysearch

import android.content.Context
import com.melmero.commonlibrary.R
import com.melmero.shopping.domain.usecase.PurchaseInfoUseCase
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.db.PurchaseDatabaseRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ShopDiarySearchPresenter(
    private val context: Context,
    private val view: ShopDiarySearchContract.View
): ShopDiarySearchContract.Presenter {
    private val purchaseInfoUseCase: PurchaseInfoUseCase =
        PurchaseInfoUseCase(PurchaseDatabaseRepository(context))
    private val compositeDisposable = CompositeDisposable()
    /**
     * These constants are the checkType values: 0 searches the product name, 1 the order option
     * and 2 the memo.
     */
    private var TYPE_PRODUCT_NAME = 0
    private val TYPE_OPTION = 1
    private val TYPE_MEMO = 2

    /**
     * Returns true when the chosen field equals or contains searchText. A null field or an unknown
     * checkType gives false. For example, with type 0 an item named "blue shirt" matches "shirt".
     * An empty searchText matches every non-null field, because contains of an empty string is
     * true.
     */
    private fun checkContains(checkType: Int, searchText:String, item: PurchaseInfo) : Boolean {
        when {
            checkType == TYPE_PRODUCT_NAME -> {
                if (item.item == searchText) {
                    return true
                } else if (item.item?.contains(searchText) == true) {
                    return true
                }
            }
            checkType == TYPE_OPTION -> {
                if (item.orderOption == searchText) {
                    return true
                } else if (item.orderOption?.contains(searchText) == true) {
                    return true
                }
            }
            checkType == TYPE_MEMO -> {
                if (item.memo == searchText) {
                    return true
                } else if (item.memo?.contains(searchText) == true) {
                    return true
                }
            }

        }
        return false
    }

    override fun getDiarySearchList(checkType: Int, searchText: String) {
        compositeDisposable.add(purchaseInfoUseCase.getPurchaseAllList("00", -1)
            .subscribeOn(Schedulers.io())
            .map {
                var searchList = it
                // An empty source list goes through as it is, without filtering.
                if (it.isEmpty().not()) {
                    searchList = ArrayList(it.filter {
                        checkContains(checkType, searchText, it)
                    })
                }
                return@map searchList
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.setDiarySearchAdapter(it)
            }, {
                it.printStackTrace()
                // The view is given an empty list, so no earlier results stay on screen beside the
                // error dialog.
                val emptyList = ArrayList<PurchaseInfo>()
                view.setDiarySearchAdapter(emptyList)
                val message = context.getString(R.string.search_list_error)
                view.showDialog(message)
            }))
    }

    override fun dispose() {
        // After this call the composite disposes any subscription added to it at once, so later
        // searches from this presenter never deliver results.
        compositeDisposable.dispose()
    }
}
