/*
 * Defines the view-presenter contract for the reservation form. The presenter searches addresses
 * for a given user type and sends reservation requests, and it reports back through the View by
 * filling user info, showing error dialogs, closing the progress bar or opening the completion
 * screen.
 */
package com.melmero.parcelrequest.presentation.applyform

import com.melmero.parcelrequest.domain.model.InputUserInfoModel
import com.melmero.parcelrequest.domain.model.ReserveRequestModel

interface ReserveApplyFormContract {

    interface View {

        /**
         * Callers may omit payType, and isBase defaults to true.
         */
        fun setUserInfo(
            userType: Int,
            name: String,
            address1: String,
            address2: String,
            zipCode: String,
            phone: String,
            company: String,
            payType: String? = null,
            isBase: Boolean = true
        )

        fun showErrorDialog(Message: String)

        /**
         * The message is optional and defaults to null.
         */
        fun goReserveCompleteActivity(message: String? = null)

        fun closeProgressBar()

    }

    interface Presenter {

        fun dispose()

        fun searchAddress(userType: Int, userInfo: InputUserInfoModel)

        fun requestReserve(
            userType: Int,
            requestModel: ReserveRequestModel,
            receiverType: Boolean,
            deliveryCheck: Boolean
        )

    }

}
