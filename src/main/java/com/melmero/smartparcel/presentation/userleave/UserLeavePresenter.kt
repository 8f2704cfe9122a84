/*
 * Sits between the user-leave view and UserLeaveModel: SMS requests and account drops go to the
 * model, while failure, completion and loading callbacks go to the view if it still exists. The
 * view is weakly held, so those callbacks do nothing after it has been collected.
 */
package com.melmero.smartparcel.presentation.userleave

import android.content.Context
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.domain.UserLeaveModel
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import java.lang.ref.WeakReference

class UserLeavePresenter(
    userLeaveView: UserLeaveContract.View
) : UserLeaveContract.Presentation, UserLeaveContract.ActivityNavigation {

    /**
     * Built from the constructor parameter, not the field; the view must have a non-null context
     * here, or construction throws NullPointerException.
     */
    private val userLeaveModel =
            UserLeaveModel(this, AppApiUsecase(MobileInfoRepository.getInstance(userLeaveView.context!!)))
    private val userLeaveView: WeakReference<UserLeaveContract.View> =
        WeakReference(userLeaveView)

    override fun failedLeave(failType: Int) {
        userLeaveView.get()?.failedLeave(failType)
    }

    override fun getContext(): Context? {
        val view = userLeaveView.get()
        if (view == null) {
            return null
        }

        return view.context
    }

    override fun onStop() {
        userLeaveModel.onStop()
    }

    override fun doLeave(phoneNum: String, authNo: String) {
        // The phone number and auth number go to accountDrop as given, with no checks here.
        userLeaveModel.accountDrop(phoneNum, authNo)
    }

    override fun completeLeave() {
        userLeaveView.get()?.completeLeave()
    }

    override fun sendSMS(phoneNum: String) {
        userLeaveModel.sendSMS(phoneNum)
    }

    override fun sendSMSFailed() {
        userLeaveView.get()?.sendSMSFailed()
    }

    override fun hideLoadingView() {
        userLeaveView.get()?.hideLoadingView()
    }

    override fun showLoadingView() {
        userLeaveView.get()?.showLoadingView()
    }
}
