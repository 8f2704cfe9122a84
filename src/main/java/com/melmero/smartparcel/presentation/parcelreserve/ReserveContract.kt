/*
 * Declares a presenter/view pair. Every Presenter method returns Unit, so any result must come
 * back through View methods that receive lists, company text, dialog state or tracking data.
 */
package com.melmero.smartparcel.presentation.parcelreserve

import com.melmero.parcelrequest.domain.model.InputUserInfoModel
import com.melmero.parcelrequest.domain.model.ReserveDataModel
import com.melmero.smartparcel.domain.model.TrackingDataModel

interface ReserveContract {
    interface Presenter {
        fun updateIsNew(id: Long)
        fun getReserveList(userId: String)
        fun getCompanyDescription()
        fun getParcelInfo(invoiceNumber: String)
        fun getAddressList()
        fun deleteData(invoiceNumber: String, companyCode: String)
        /**
         * Takes reserveType in addition to the fields cancelData takes. Both methods, like
         * deleteData, identify an item by invoiceNumber and companyCode.
         */
        fun insertToParcelList(invoiceNumber: String,
                               companyCode: String,
                               productName: String,
                               senderName: String,
                               reserveType: Int)
        fun cancelData(invoiceNumber: String,
                       companyCode: String,
                       productName: String,
                       senderName: String)
    }

    interface View {
        fun showDialog(state: String)
        fun setCompanyCard(companyName: String, companyDescription: String)
        /**
         * isSelectable defaults to false, so callers that omit it get a list without selection.
         */
        fun setReserveListAdapter(reserveList: ArrayList<ReserveDataModel>, isSelectable: Boolean = false)
        fun setAddressAdapter(addressList: ArrayList<InputUserInfoModel>)
        fun startTrackingActivity(trackingData: TrackingDataModel)
    }
}
