/*
 * Declares the view and presenter sides of a screen that lists temporarily deleted records of
 * three kinds: parcels, shopping diary purchases and reservations. Each kind can be fetched,
 * restored or permanently deleted.
 */
package com.melmero.smartparcel.presentation.recentdeletion

import com.melmero.parcelrequest.domain.model.ReserveDataModel
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.parcel.ParcelInfo

import java.util.ArrayList

interface RecentDeletionContract {

    interface View {
        /**
         * Every call from the shown presenter leaves isDataChanged at its default of false and
         * passes only the list.
         */
        fun setParcelAdapter(data: ArrayList<ParcelInfo>, isDataChanged: Boolean = false)

        fun setDiaryAdapter(data: ArrayList<PurchaseInfo>, isDataChanged: Boolean = false)

        fun setReserveAdapter(data: ArrayList<ReserveDataModel>, isDataChanged: Boolean = false)

        fun finishActionMode()

        fun showDialog(message: String)
    }

    interface Presenter {
        fun getParcelDeletionData()

        fun getDiaryDeletionData()

        fun getReserveDeletionData()

        fun restoreParcelData(data: ArrayList<ParcelInfo>)

        fun restoreDiaryData(data: ArrayList<PurchaseInfo>)

        fun restoreReserveData(data: ArrayList<ReserveDataModel>)

        fun deleteParcelData(data: ArrayList<ParcelInfo>)

        fun deleteDiaryData(data: ArrayList<PurchaseInfo>)

        fun deleteReserveData(data: ArrayList<ReserveDataModel>)

        fun deleteOldData()

        /**
         * Ends all subscriptions the presenter holds. Call it when the view goes away.
         */
        fun dispose()
    }
}
