/*
 * Connects the notification screen to NotiBoxUsecase. Each request builds a Single from the use
 * case with device code "S", subscribes on the IO scheduler and delivers the result on the main
 * thread. Results reach the view through setAdapter or showDialog. Subscriptions are kept in one
 * CompositeDisposable that dispose() clears; RxJava disposes any subscription added to it after
 * that point straight away.
 */
package com.melmero.smartparcel.presentation.dashboardnotibox

import android.content.Context
import com.melmero.commonlibrary.R
import com.melmero.smartparcel.data.NotiBoxDataRepository
import com.melmero.smartparcel.domain.NotiBoxRepository
import com.melmero.smartparcel.domain.model.NotiBoxModel
import com.melmero.smartparcel.domain.usecase.NotiBoxUsecase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class NotiBoxPresenter(private val view: NotiBoxContract.View): NotiBoxContract.Presenter {

    private val repository : NotiBoxRepository = NotiBoxDataRepository()
    private val useCase: NotiBoxUsecase = NotiBoxUsecase(repository)

    private val compositeDisposable = CompositeDisposable()

    private val DEVICE = "S"

    /**
     * Only the success value is delayed by 700 ms, because Single.delay passes errors through
     * without waiting.
     */
    override fun getNotiData(userId: String, context: Context) {
        val single: Single<ArrayList<NotiBoxModel>>? = useCase.getNotiDataList(userId, DEVICE)
                ?.delay(700L, TimeUnit.MILLISECONDS)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
        // If the use case returns null, nothing is subscribed and the view gets no callback.
        val disposable: Disposable? = single?.subscribe({ list->
            view.setAdapter(list)
        },{
            // A failure shows the network error dialog and then reports an empty list, which hides
            // the placeholder list and shows the subtitle.
            it.printStackTrace()
            view.showDialog(context.getString(R.string.network_error_default))
            view.setAdapter(arrayListOf())
        })
        // Tracked so that dispose() cancels a request still running when the activity is
        // destroyed.
        disposable?.let { compositeDisposable.add(it) }
    }

    override fun clearNotiData(userId: String, context: Context) {
        val single: Single<Boolean>? = useCase.clearNotiData(userId, DEVICE)
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
        val disposable: Disposable? = single?.subscribe({
            // True means the server cleared the data, so the view receives an empty list. False
            // shows the same network error as a thrown error and leaves the list as it is.
            if(it){
                view.setAdapter(arrayListOf())
            } else {
                view.showDialog(context.getString(R.string.network_error_default))
            }
        },{
            it.printStackTrace()
            view.showDialog(context.getString(R.string.network_error_default))
        })
        disposable?.let { compositeDisposable.add(it) }
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }
}
