/*
 * Runs the enabled-visit-date use case on the io scheduler and delivers the outcome to the view on
 * the main thread. On success, the list goes to setAdapter; on failure, the view shows an error
 * dialog and receives an empty list. Only the latest subscription is kept, and dispose cancels it.
 */
package com.melmero.parcelrequest.presentation.visitdate

import com.melmero.parcelrequest.domain.usecase.GetEnableVisitDateUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class VisitDatePresenter(
    private val view: VisitDateContract.View,
    private val getEnableVisitDateUseCase: GetEnableVisitDateUseCase
) : VisitDateContract.Presenter {

    private var disposable: Disposable? = null
    private val HANJIN_CODE = "05"

    override fun getVisitDate(versionName: String) {
        getEnableVisitDateUseCase(
            HANJIN_CODE, "S", versionName
        )
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                view.setAdapter(it)
            }, {
                it.printStackTrace()
                view.showErrorDialog()
                view.setAdapter(ArrayList())
            })
            ?.let { disposable = it }
    }

    override fun dispose() {
        disposable?.dispose()
    }
}
