package com.melmero.parcelrequest.presentation.addressinfo

import com.melmero.parcelrequest.domain.model.InputUserInfoModel

interface AddressInfoContract {
    interface View {
        fun showFormatErrorDialog()
        fun finishCallback()
    }

    interface Presenter {
        fun addInfo(info: InputUserInfoModel)
        fun updateInfo(info: InputUserInfoModel)
        fun deleteInfo(info: InputUserInfoModel)
        fun destroy()
    }
}
