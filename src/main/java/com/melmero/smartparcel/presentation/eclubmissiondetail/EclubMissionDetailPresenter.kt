/*
 * Runs the two mission requests for the detail screen on the IO scheduler and delivers their
 * results to the view on the main thread. Each subscription goes into one CompositeDisposable, so
 * dispose cancels whatever is still pending when the screen is destroyed.
 */
package com.melmero.smartparcel.presentation.eclubmissiondetail

import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.domain.model.EclubRequestMissionLink
import com.melmero.smartparcel.domain.usecase.eclub.EclubTnkMissionDetailUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class EclubMissionDetailPresenter(
    private val view : EclubMissionDetailContract.View,
    private val eclubTnkMissionDetailUseCase: EclubTnkMissionDetailUseCase,
) : EclubMissionDetailContract.Presenter{
    /**
     * Device code sent with both the link request and the participation check.
     */
    private val DEVICE_TYPE : String = "S"

    private val compositeDisposable = CompositeDisposable()

    override fun getMissionLink(tnkAdId: Int, enrId : String, adId: String) {
        // The user id is read from stored preferences, and an empty id is sent when none is
        // stored.
        val alarmPrefs = SmartParcel().getAlarmPreferences()
        val userId = alarmPrefs.getString("USER_ID", "") ?: ""

        val data = EclubRequestMissionLink(userId, DEVICE_TYPE, tnkAdId, adId, enrId)

        val disposable = eclubTnkMissionDetailUseCase.getMissionLink(data)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.hideLottieView()

                // An empty link is handled like a failure and ends the screen through the error
                // dialog.
                if (it.isNotEmpty()) {
                    view.goMissionLink(it)
                }
                else {
                    // 디폴트 컨디션
                    view.showErrorDialog()
                }
            }, { exception ->
                exception.printStackTrace()
                // 디폴트 컨디션
                view.showErrorDialog()
            })

        compositeDisposable.add(disposable)
    }

    override fun checkParticipation(tnkAdId: Int, enrId: String, adId: String) {
        val disposable = eclubTnkMissionDetailUseCase.checkParticipation(tnkAdId, DEVICE_TYPE, enrId, adId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ isValidate ->
                view.hideLottieView()

                // True sets the button to ENABLE and false marks it COMPLETE.
                if (isValidate) {
                    view.setBtnEnable()
                }
                else {
                    view.setBtnComplete()
                }

            }, { exception ->
                exception.printStackTrace()
                // 디폴트 컨디션
                view.showErrorDialog()
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Once disposed, the composite immediately disposes any subscription added later, so this
     * presenter cannot be reused.
     */
    override fun dispose() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
