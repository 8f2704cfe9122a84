/*
 * Declares the two sides of the notification time settings screen: the view shows loaded or saved
 * times and errors, and the presenter loads times, saves them and releases its work.
 */
package com.melmero.smartparcel.presentation.appsetting

import android.content.Context
import com.melmero.smartparcel.domain.model.PushNotiModel

interface AppSettingContract {
    interface View {
        fun showNotiErrorDialog(msg: String, isSetting: Boolean = false)
        fun setNotiInfo(notiModel: PushNotiModel, isSetting: Boolean = false)
    }

    interface Presenter {
        fun getNotiInfo(userId: String, context: Context)
        fun setNotiTime(push: String, startTime: String, endTime: String, context: Context)
        fun dispose()
    }
}
