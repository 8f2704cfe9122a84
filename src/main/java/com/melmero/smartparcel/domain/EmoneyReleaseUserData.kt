/*
 * Sends an e-money user release request through EmoneyRepository and reports the outcome to the
 * navigation callback. A result of "Y" calls releaseSuccess. Any other result, or a stream error,
 * first sends an error report with the user id and the navigation's phone number, then calls
 * releaseFaild. Each subscription is held in one CompositeDisposable that onDestroy disposes.
 */
package com.melmero.smartparcel.domain

import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.smartparcel.data.EmoneyRepository
import com.melmero.smartparcel.presentation.emoney.EmoneyUserConfigContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class EmoneyReleaseUserData(val activityNavigation: EmoneyUserConfigContract.ActivityNavigation) {
    /**
     * Never reassigned, so once onDestroy disposes it, RxJava disposes any subscription added
     * later straight away.
     */
    private var compositeDisposable = CompositeDisposable()

    fun onDestroy() {
        if (compositeDisposable.isDisposed.not()) {
            compositeDisposable.dispose()
        }
    }

    fun releaseUser(userId: String, enrId: String, userData: String) {
        // A null repository instance makes the whole chain null, so no request is made and no
        // callback fires.
        val disposable = EmoneyRepository.getInstance()?.releaseUser(userId, enrId, userData)
                ?.subscribeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    // Only the exact string "Y" counts as success; "N", null or any other value
                    // goes to the failure branch.
                    if (it.result == "Y") {
                        activityNavigation.releaseSuccess()
                    } else {
                        ErrorRepository.getInstance()?.sendError(
                                userId,
                                "104",
                                "",
                                "",
                                "error : " + it.error + ", message : " + it.message,
                                activityNavigation.phoneNumber
                        )
                        // The title carries the server's error value, and the body falls back to
                        // an empty string when the message is null.
                        activityNavigation.releaseFaild("release Failed : " + it.error, it.message ?: "")
                    }
                }, {
                    ErrorRepository.getInstance()?.sendError(
                            userId,
                            "104",
                            "",
                            "",
                            it.message ?: "",
                            activityNavigation.phoneNumber
                    )
                    // Stream errors such as network failures get a fixed title, unlike the
                    // server-reported failure above.
                    activityNavigation.releaseFaild("release Failed", it.message ?: "")
                })

        disposable?.let {
            compositeDisposable.add(it)
        }
    }
}
