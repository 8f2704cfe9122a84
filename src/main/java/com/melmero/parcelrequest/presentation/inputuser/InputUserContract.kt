/*
 * Declares the view and presenter contract for entering user info, covering recent entries,
 * adding, updating and deleting InputUserInfoModel entries, phone number validation and address
 * search, with view callbacks for latest-info buttons, filling fields and address errors.
 */
package com.melmero.parcelrequest.presentation.inputuser

import com.melmero.parcelrequest.domain.model.InputUserInfoModel

import java.util.ArrayList

interface InputUserContract {
    interface View {
        fun makeLatestInfoButton(list: ArrayList<InputUserInfoModel>)
        fun setUserData(info: InputUserInfoModel)
        fun showAddressErrorDialog()
    }

    interface Presenter {
        fun updateInfo(model: InputUserInfoModel, update: Boolean = false)
        fun addInfo(model: InputUserInfoModel, target: Int, isFromSaved: Boolean = false)
        fun deleteInfo(model: InputUserInfoModel)
        fun getLatelyData()
        fun isValidPhoneNumber(phoneNumber: String): Boolean
        fun dispose()
        fun searchAddress(model: InputUserInfoModel)
    }
}
