package com.melmero.parcelrequest.presentation.addresslist

import android.content.Context
import com.melmero.parcelrequest.domain.model.InputUserInfoModel

interface AddressListContract {
    interface View {
        fun setAdapter(list: ArrayList<InputUserInfoModel>)
    }

    interface Presenter {
        fun makeSortList(context: Context)
        fun dispose()
    }
}
