/*
 * Loads and saves a user's push notification time window through PushNotiDataRepository, running
 * requests on an IO thread and handing results to the view on the main thread. getNotiInfo stores
 * the user id that setNotiTime later sends, and dispose releases every subscription held in one
 * CompositeDisposable.
 */
package com.melmero.smartparcel.presentation.appsetting

import android.content.Context
import com.melmero.smartparcel.R
import com.melmero.smartparcel.data.PushNotiDataRepository
import com.melmero.smartparcel.domain.model.PushNotiModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class AppSettingPresenter(
    private val view: AppSettingContract.View
) : AppSettingContract.Presenter {

    private val compositeDisposable = CompositeDisposable()
    private val notiRepository = PushNotiDataRepository()
    /**
     * Stays empty until getNotiInfo runs, so a setNotiTime call made before that sends an empty
     * id.
     */
    private var userId = ""

    override fun getNotiInfo(userId: String, context: Context) {
        this.userId = userId
        // If the repository returns null, the chain yields null and nothing is subscribed or
        // stored.
        val disposable = notiRepository.getNotiTimeInfo(userId, "S")
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ model ->
                if(model.result == true) {
                    // Only a result of exactly true is shown; false or null goes to the error
                    // dialog.
                    view.setNotiInfo(model)
                } else {
                    view.showNotiErrorDialog(context.getString(R.string.getNotiInfoError))
                }
            }, { error ->
                error.printStackTrace()
                view.showNotiErrorDialog(context.getString(R.string.getNotiInfoError))
            })
        disposable?.let { compositeDisposable.add(it) }
    }

    override fun setNotiTime(push: String, startTime: String, endTime: String, context: Context) {
        val disposable = notiRepository.setNotiTime(userId, push, startTime, endTime)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ isSuccess ->
                if(isSuccess) {
                    // On success the view is updated from the values just sent instead of
                    // reloading them, with isSetting true marking the update as a save.
                    val model = PushNotiModel(
                        true, push, startTime, endTime
                    )
                    view.setNotiInfo(model, true)
                } else {
                    view.showNotiErrorDialog(context.getString(R.string.setNotiInfoError), true)
                }
            }, { error ->
                error.printStackTrace()
                view.showNotiErrorDialog(context.getString(R.string.setNotiInfoError), true)
            })
        disposable?.let { compositeDisposable.add(it) }
    }

    override fun dispose() {
        // After this, RxJava disposes any subscription added to the composite at once.
        compositeDisposable.dispose()
    }
}
