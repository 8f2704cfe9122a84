/*
 * Connects the phone-confirmation screen to a PhoneConfirmModel built from the
 * MobileInfoRepository singleton and an AppApiUsecase. Requests from the screen, such as auth
 * checks, SMS sending, completion, stop and revert, are forwarded to the model. The model is
 * handed this presenter, and the navigation and result callbacks below relay to the view. The view
 * is held through a WeakReference, so each relay is skipped once the view is gone.
 */
package com.melmero.smartparcel.presentation.confirm

import android.content.Context
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.data.EclubDataRepository
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.domain.PhoneConfirmModel
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import io.reactivex.Single
import java.lang.ref.WeakReference

class PhoneConfirmPresenter(view: PhoneConfirmContract.View) : PhoneConfirmContract.Presenter, PhoneConfirmContract.ActivityNavigation {

    private val phoneConfirmModel: PhoneConfirmModel
    /**
     * Held weakly so the presenter does not keep the view alive; every use goes through get()?.
     * and does nothing after collection.
     */
    private val phoneConfirmView: WeakReference<PhoneConfirmContract.View> = WeakReference(view)


    /**
     * Runs after phoneConfirmView is assigned, because Kotlin runs property initializers and init
     * blocks in declaration order; above it, getContext() would read a null reference. The !!
     * throws if the view or its context is already null.
     */
    init {
        val appApiRepository = MobileInfoRepository.getInstance(getContext()!!)
        val appApiUseCase = AppApiUsecase(appApiRepository)
        // The model gets a reference to this presenter as well as the use case wrapping the
        // repository.
        phoneConfirmModel = PhoneConfirmModel(this, appApiUseCase)
    }

    override fun checkAuthUser(phoneNumber: String) {
        phoneConfirmModel.checkAuthUser(phoneNumber)
    }

    override fun checkEmoneyUser(): Single<Boolean>? {

        val repo = EclubDataRepository()
        val prefs = SmartParcel().getAlarmPreferences()
        val mUserId = prefs.getString("USER_ID", "")

        return null
    }

    override fun goToAuthWeb(phoneNumber: String) {
        phoneConfirmView.get()?.goToAuthWeb(phoneNumber)
    }

    override fun needSendSMS(phoneNumber: String) {
        phoneConfirmView.get()?.needSendSMS(phoneNumber)
    }

    override fun savePhoneNumber(phoneNumber: String) {
        phoneConfirmView.get()?.savePhoneNumber(phoneNumber)
    }

    override fun sendSms(phoneNumber: String) {
        phoneConfirmModel.sendSms(phoneNumber)
    }

    override fun showBirthdayDialog(phoneNumber: String, yyyy: String, mm: String, dd: String, ci: String, sex: String) {
        phoneConfirmView.get()?.showBirthdayDialog(phoneNumber, yyyy, mm, dd, ci, sex)
    }

    override fun showLeaveUserDialog(leaveDate: String) {
        phoneConfirmView.get()?.showLeaveUserDialog(leaveDate)
    }

    override fun checkAuth(phone: String, code: String) {
        phoneConfirmModel.checkAuth(phone, code)
    }

    override fun checkAuthFailed(isFailAuth: Boolean) {
        phoneConfirmView.get()?.checkAuthFailed(isFailAuth)
    }

    override fun checkFailed() {
        phoneConfirmView.get()?.checkFailed()
    }

    override fun checkSuccess() {
        phoneConfirmView.get()?.checkSuccess()
    }

    override fun confirmSuccess() {
        phoneConfirmView.get()?.confirmSuccess()
    }

    override fun emptyInformation(isEmpty: Boolean) {
        phoneConfirmView.get()?.emptyInformation(isEmpty)
    }

    /**
     * Read from the view on each call, so it returns null once the view is released; init relies
     * on it being present at construction.
     */
    override fun getContext(): Context? {
        return phoneConfirmView.get()?.getContext()
    }

    override fun onCompleteConfirm() {
        phoneConfirmModel.onCompleteConfirm()
    }

    override fun onFinish() {
        phoneConfirmView.get()?.onFinish()
    }

    /**
     * Forwarded as is; the presenter keeps no subscriptions of its own to release.
     */
    override fun onStop() {
        phoneConfirmModel.onStop()
    }

    override fun revertBackStatus() {
        phoneConfirmModel.revertBackStatus()
    }

    override fun sendSmsFailed() {
        phoneConfirmView.get()?.sendSmsFailed()
    }
}
