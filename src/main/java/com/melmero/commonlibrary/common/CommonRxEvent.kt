/*
 * Defines the message types nested in CommonRxEvent, grouped by comments into login, main,
 * reserve, tracking, backup and connect areas. Each type is either a class with no properties,
 * whose type alone is the message, or a class whose constructor properties carry the payload. Data
 * classes get value-based equals, hashCode, toString and copy, while the plain classes compare by
 * identity, so two SelectInvoice objects built with the same invoice are not equal. No type here
 * holds shared state or logic.
 */
package com.melmero.commonlibrary.common

import com.melmero.commons.resolver.model.FunneledData
import java.util.ArrayList

/**
 * Serves only as a namespace: nested Kotlin classes are not inner, so CommonRxEvent.GoTab(1) can
 * be built without any CommonRxEvent instance.
 */
class CommonRxEvent {
    // Login
    data class RequestAuthNumber(val userId: String, val phoneNum: String)
    data class RequestAuthNumberFinished(val authNumber: String)
    data class CheckAuthNumber(val authNumber: String, val phoneNum: String)
    data class CheckAuthNumberFinished(val isSuccess: Boolean)
    data class CompletedSaveAccount(val id: String, val password: String)

    // Main
    data class GoTab(val tab: Int)
    /**
     * Has no properties, so only its type carries meaning; two separately created instances are
     * never equal.
     */
    class RefreshMainList
    class RefreshSmart

    class SelectParcelCode(val code: String, val parcelName: String, val isInternational: Boolean)
    class SelectInvoice(val invoice: String)
    /**
     * estimate is the only nullable property here and may be null; the other four must be
     * non-null.
     */
    class SelectClipboard(val invoice: String, val parcel: String, val parcelName: String, val estimate: String?, val isInternational: Boolean)

    // Main - Tutorial
    class TutorialCompleted

    class LoginSuccess(val cookie: String)
    /**
     * shopCode may be null.
     */
    data class GoShopDiaryList(val shopCode: String?)

    class GetIsPromotionUser
    data class ShowExtraPromotionView(val possibility: Boolean, val joinCount: Int, val point: Int)

    // Event
    data class GoEmoneyFragment(val isEventUser: Boolean)

    class CheckBannerData
    data class SetBannerData(val shopCode: String, val shopName: String, val comment: String, val point: String)

    // HappyTalk
    class GoHappyTalkActivity

    data class showAddPopup(val shopCodeList: ArrayList<String>)
    /**
     * Carries no data, unlike showAddPopup, which carries the shop code list.
     */
    class hideAddPopup

    data class ChooseCategory(val categoryName: String)

    data class ModifyMemo(val memo: String)

    data class LoadFunnelWrapper(val clipboardText: String)

    data class ParsedSMS(val data: FunneledData)

    class GetExistInvoiceList
    /**
     * The list is held by reference, so changes made to it after construction show in the event
     * and in its equals result.
     */
    data class ExistInvoiceList(val list:ArrayList<Pair<String, String>>)
    data class OnFinishedSelectedInvoice(val invoice: String, val parcelCode: String, val parcelCompanyName:String, val isInternational: Boolean, val useUnipass: Boolean)

    data class RefreshData(val position: Int)

    /** The old settings' "show parcels in progress in detail" switch (ParcelPreference), with its new state. */
    data class ChangeParcelList(val isChecked: Boolean)

    /**
     * shopCode is a list while shopName is a single string; date may be left out when
     * constructing.
     */
    data class GoPurchaseList(val shopCode: ArrayList<String>, val shopName: String, val date: String = "")
    class RemovePurchaseData

    class UpdatePurchaseData
    class RefreshReserveList
    class GoReserve
    class CancelReserve
    data class ReserveApplyComplete(val successCount: Int)
    class RefreshReserveAddress
    data class ReserveDataForParcelList(val productName: String, val orderNum: String, val regDate: String, val visitDate: String, val level: Int)
    /**
     * userType falls back to 0 when omitted, as it does in GetUserInfo.
     */
    data class GetUserAddress(val address: String, val zipCode: String, val userType:Int = 0)
    data class GetUserInfo(val idx: Int, val name: String, val address1: String, val address2: String, val zipCode: String, val phone1:String, val phone2: String, val payType: String?, val company: String, val userType: Int = 0)
    data class GetVisitDate(val visitDate: String, val visitDateText:String = "")
    data class GetReserveApplyData(val json: String)
    data class GetProductInfo(val name: String, val price: String, val etc: String,
                              @get:JvmName("getProductType") val type: String,
                              @get:JvmName("getProductTypeCode") val typeInt: Int,
                              @get:JvmName("getCountInBox") val inBox: String,
                              @get:JvmName("getCuWeightInfo") val weight: String?)
    data class GetBoxCount(val boxCount: String)

    //Remove tracking
    data class RemoveInvoiceInfo(val index:Long)
    class UpdataStatusDetailTrackingView(val index:Long)
    class UpdatePurchaseInfoInTrackingView(val index:Long)
    data class NotifyShoppingList(val url:String, val index:Int)

    //Remote Backup
    data class RemoveRemoteBackup(val seq:Int)
    class RefreshBackup
    class RefreshRestore

    data class DoCrawling(val customerId:String)
    class ReloadHangrooTerm
    /**
     * This is a plain class, so errorMsg is readable but no equals or toString is generated.
     */
    class ShowFailedUpdateTermSnackbar(val errorMsg:String)

    //Connect
    class RefreshAllShopList
    class FinishConnectView
    data class DisconnectShop(val shopCode:String)
    data class DoSmartChameleonChecker(val id: String, val pw:String, val shopCode:String)
    data class CompletedSaveAccountForSmartChameleon(val id: String, val password: String)
    // Connect - Login Complete
    class FinishedAuthSMSVerify
    class FinishTestLoginView
    class SetLoginSuccessView
}
