package com.melmero.parcelrequest.presentation.searchaddress

import android.content.Context
import com.melmero.parcelrequest.domain.model.AddressInfoModel

interface SearchAddressContract {
    interface View {
        fun setAddressData(data: ArrayList<AddressInfoModel>)
        fun showErrorDialog(msg: String)
    }

    interface Presenter {
        fun getAddressData(address: String, company: Int, context: Context)
        fun dispose()
    }
}
