/*
 * Defines payload types nested in RxEvent, each holding only its constructor values. The data
 * classes compare and hash by field, while field-less ones such as AuthFinish compare by identity,
 * so they are told apart by type.
 */
package com.melmero.smartparcel.util

import com.melmero.parcelrequest.domain.model.ReserveDataModel
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.parcel.ParcelInfo

import java.util.ArrayList
import java.util.Date

class RxEvent {

    data class AuthComplete(val complete: Boolean)
    data class SplashFinsih(val boolean: Boolean)

    class AuthFinish

    data class AccountDrop(val boolean: Boolean)
    data class CompletedSMSAuthWeb(val complete: Boolean, val phoneNum: String?)

    data class ShowCalendarDialog(val dateList: ArrayList<Date>)
    data class ChangeCalendarMonth(val year: Int, val month: Int)

    data class SearchItemClick(val parcelInfo : ParcelInfo?)
    class ClosePermission

    /**
     * All properties are nullable vars with defaults, so it can be built without arguments; index
     * starts at -1, text at empty strings. Since equals and hashCode read these vars, changing one
     * after storing the object in a hash set or map breaks lookup.
     */
    data class ShowTrackingView(
        var index: Long? = -1,
        var parcelCompany: String? = "",
        var shoppingCompany: String? = "",
        var invoice: String? = "",
        var shippingComplete: String? = "",
        var parcelName: String? = "",
        var productNo: String? = "",
        var orderNo: String? = "",
        var purchaseInfo: PurchaseInfo? = null,
        var parcelDate : String? = "",
        var visitDate : String? = "",
        var productName : String? = "",
        var pegDate : String? = ""
    )

    data class NotiSettingDialog(val check : Boolean, val startTime: String, val endTime: String)
    data class AlertTypeSettingDialog(val type: String)
    data class AppThemeSettingDialog(val type: Int)
    data class UserWithdrawConfirm(val confirm : Boolean)

    class EnuriTermsFinish
    data class GetEnuriId(val id: String, val nickName: String, val existRecord: Boolean, val regDate: String)
    class ReloadEnuriAccount
    data class ExistEmoney(val exist: Boolean)
    data class GoTabFromRecommendActivity(val tab: Int)

    data class PushNotiSettingValue( val type : Int, val hour : Int, val minute : Int )

    /**
     * The list is kept by reference, so later changes to the caller's list show through here.
     */
    data class UpdateReserveParcel(val list: ArrayList<ReserveDataModel>)

    class AlarmAccessFinished
}
