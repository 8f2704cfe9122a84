/*
 * Bridges the in-app purchase view and InAppModel. View requests (getIAP, checkIAP, addIAP and
 * onStop) go to the model, while the remaining overrides pass their arguments straight to the
 * view. The view is held only weakly, so each relay to it is skipped once the view has been
 * collected. The model is created lazily on first use, and it wires AppApiUsecase with the mobile
 * info, in-app and shared preference repositories.
 */
package com.melmero.smartparcel.presentation.inapp

import android.content.Context
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.data.InAppRepository
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.data.SharedPreferencesRepository
import com.melmero.smartparcel.domain.InAppModel
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import java.lang.ref.WeakReference

class InAppPresenter(view: InAppContract.View) : InAppContract.Presenter,
    InAppContract.ActivityNavigation {
    private val inAppView = WeakReference(view)
    /**
     * Built on first access; the application context must be a SmartParcel, since the cast throws
     * otherwise. Calling onStop before any other request still constructs it.
     */
    private val inAppModel by lazy {
        val sharedPreferencesRepository =
            SharedPreferencesRepository((view.context.applicationContext as SmartParcel).alarmPreferences)
        InAppModel(
            this,
            AppApiUsecase(
                MobileInfoRepository.getInstance(view.context),
                InAppRepository.getInstance(),
                sharedPreferencesRepository
            )
        )
    }

    override fun goToPurhcaseProcess(itemName: String) {
        inAppView.get()?.goToPurhcaseProcess(itemName)
    }

    override fun getIAP(restore: Boolean) {
        inAppModel.getIAP(restore)
    }

    override fun checkIAP(itemName: String) {
        inAppModel.checkIAP(itemName)
    }

    override fun addIAP(paymentdt: String, i: Int, orderno: String, productId: String) {
        inAppModel.addIAP(paymentdt, i, orderno, productId)
    }

    /**
     * Unlike the other relays, this asserts that the view is still reachable and throws if it was
     * collected.
     */
    override fun getContext(): Context = inAppView.get()!!.context

    override fun saveInAppInfo(
        orderNo: String,
        purchaseDate: String,
        limitpurchaseDate: String,
        inAppUseDate: String
    ) {
        inAppView.get()?.saveInAppInfo(orderNo,purchaseDate,limitpurchaseDate,inAppUseDate)
    }

    override fun restorePopup() {
        inAppView.get()?.restorePopup()
    }

    override fun failedGetInAppInfo() {
        inAppView.get()?.failedGetInAppInfo()
    }

    override fun failedAddInAppInfo() {
        inAppView.get()?.failedAddInAppInfo()
    }

    override fun onStop() {
        inAppModel.stop()
    }

    override fun successGetInAppInfo(success:Boolean, has:Boolean, descript:String, event:String, expiredt:String,isFirstCheck:Boolean) {
        inAppView.get()?.successGetInAppInfo(success,has,descript,event,expiredt,isFirstCheck)
    }

    override fun successAddInAppInfo(productId: String) {
        inAppView.get()?.successAddInAppInfo(productId)
    }
}
