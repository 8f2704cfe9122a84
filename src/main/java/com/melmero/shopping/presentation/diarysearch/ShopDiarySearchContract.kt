/*
 * Defines the calls between the diary search screen and its presenter: results with a loading flag
 * and messages one way, search requests and disposal the other.
 */
package com.melmero.shopping.presentation.diarysearch

import com.melmero.shopping.model.PurchaseInfo

interface ShopDiarySearchContract {
    interface View {
        fun setDiarySearchAdapter(diarySearchList: ArrayList<PurchaseInfo>, isLoading: Boolean = false)
        fun showDialog(msg: String)
    }

    interface Presenter {
        fun getDiarySearchList(searchType: Int, searchText: String)
        fun dispose()
    }
}
