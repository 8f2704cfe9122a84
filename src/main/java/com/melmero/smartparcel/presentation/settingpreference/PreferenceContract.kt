/*
 * Defines the contract between the settings screen and its presenter. The view shows dialogs and
 * push-notification time info, and the presenter deduplicates stored parcels, loads and saves
 * notification times, and releases its subscriptions.
 */
package com.melmero.smartparcel.presentation.settingpreference

import android.content.Context
import com.melmero.smartparcel.domain.model.PushNotiModel
import com.melmero.smartparcel.presentation.PreferenceActivity

interface PreferenceContract {

    interface View {

        fun showDialog(state: PreferenceActivity.Dialog)
        fun hideProgressDialog()
        /**
         * isSave is true only when the info comes from a successful save, and false when it was
         * loaded.
         */
        fun setNotiInfo(notiModel: PushNotiModel, isSave: Boolean = false)
        fun showNotiErrorDialog(message: String)
    }

    interface Presenter {

        fun distinct(userId: String, userPhone: String, context: Context)
        fun getNotiInfo(userId: String, context: Context)
        fun setNotiTime(push: String, startTime: String, endTime: String, context: Context)
        /**
         * Must be called when the view goes away so pending callbacks stop reaching it.
         */
        fun dispose()
    }
}
