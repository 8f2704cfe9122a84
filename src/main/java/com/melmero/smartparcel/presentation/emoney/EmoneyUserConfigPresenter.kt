/*
 * Runs the unlink request on an RxJava io thread and reports the outcome to the view. A true
 * result from the use case becomes releaseSuccess, while a false result or an error becomes
 * releaseFaild with fixed messages. Subscriptions are collected so onDestroy can cancel any still
 * pending.
 */
package com.melmero.smartparcel.presentation.emoney

import com.melmero.smartparcel.domain.usecase.eclub.UnlinkEclubUseCase

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference

class EmoneyUserConfigPresenter(
    private val userConfigView: EmoneyUserConfigContract.View,
    private val unlinkEclubUseCase: UnlinkEclubUseCase
) :
    EmoneyUserConfigContract.Presenter, EmoneyUserConfigContract.ActivityNavigation {

    private val compositeDisposable = CompositeDisposable()

    /**
     * Every callback reaches the view through this weak reference and is skipped if it returns
     * null.
     */
    private val view = WeakReference(userConfigView)

    override fun releaseFaild(error: String, message: String) {
        view.get()?.releaseFaild(error, message)
    }

    override fun releaseUser(userId: String, enrId: String, userData: String, phoneNum: String) {
        // The use case may return null, in which case nothing is subscribed and the view gets
        // neither success nor failure.
        val disposable = unlinkEclubUseCase(userId, enrId, userData, phoneNum)
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({
                // The emitted Boolean decides the outcome, so a false value is reported the same
                // way as an error.
                if(it) view.get()?.releaseSuccess()
                else{
                    view.get()?.releaseFaild("release Failed", "Failed to unlink eclub")
                }
            },{
                it.printStackTrace()
                view.get()?.releaseFaild("release Failed", "Failed to unlink eclub")
            })

        // Added to the composite so onDestroy can cancel it; after disposal, RxJava disposes any
        // newly added subscription at once.
        disposable?.let{compositeDisposable.add(it)}
    }

    override fun getPhoneNumber(): String = view.get()?.getPhoneNumber() ?: ""

    override fun onDestroy() {
        compositeDisposable.dispose()
    }

    override fun releaseSuccess() {
        view.get()?.releaseSuccess()
    }
}
