/*
 * Implements the settings presenter with RxJava. Each request runs on the io scheduler, and its
 * result is delivered on the main thread to the view. Every subscription goes into one
 * CompositeDisposable that dispose clears. getNotiInfo stores the user id that setNotiTime later
 * sends, so notification times should be loaded before they are saved.
 */
package com.melmero.smartparcel.presentation.settingpreference

import android.content.Context
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.smartparcel.R
import com.melmero.smartparcel.data.PushNotiDataRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.domain.model.PushNotiModel
import com.melmero.smartparcel.presentation.PreferenceActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class PreferencePresenter(private val view: PreferenceContract.View): PreferenceContract.Presenter {

    /**
     * Once disposed, a CompositeDisposable disposes anything added afterwards at once, so calls
     * made after dispose never reach the view.
     */
    private val compositeDisposable = CompositeDisposable()
    private val notiRepository = PushNotiDataRepository()
    /**
     * Empty until getNotiInfo runs. setNotiTime before that sends an empty id.
     */
    private var userId = ""

    override fun distinct(userId: String, userPhone: String, context: Context) {

        // On success, the progress dialog is closed and the success dialog shown. On failure, the
        // error is also reported and the failed dialog shown.
        val disposable = ParcelDatabaseRepository.getInstance(context).distinctParcel()
                                                 .subscribeOn(Schedulers.io())
                                                 .observeOn(AndroidSchedulers.mainThread())
                                                 .subscribe({

                                     view.hideProgressDialog()
                                     view.showDialog(PreferenceActivity.Dialog.SUCCESS)
                                 }, {

                                     it.printStackTrace()
                                     view.hideProgressDialog()
                                     // Falls back to a fixed message when the exception has none.
                                     ErrorRepository.getInstance()?.sendError(userId
                                                         , "99"
                                                         , "", "", it.message ?: "db distinct exception", userPhone)
                                     view.showDialog(PreferenceActivity.Dialog.FAILED)})

        compositeDisposable.add(disposable)
    }

    override fun getNotiInfo(userId: String, context: Context) {

        this.userId = userId
        // Safe calls mean a null observable from the repository subscribes to nothing, and the
        // view gets no callback at all.
        val disposable = notiRepository.getNotiTimeInfo(userId, "S")
                                        ?.subscribeOn(Schedulers.io())
                                        ?.observeOn(AndroidSchedulers.mainThread())
                                        ?.subscribe({

                            // A null result counts as failure, the same as false.
                            if (it.result != true)
                                view.showNotiErrorDialog(context.getString(R.string.getNotiInfoError))
                            else
                                view.setNotiInfo(it)
                        }, {

                            it.printStackTrace()
                            view.showNotiErrorDialog(context.getString(R.string.getNotiInfoError))
                        })

        // Only a real subscription is tracked, because the safe-call chain above can yield null.
        if (disposable != null) compositeDisposable.add(disposable)
    }

    override fun setNotiTime(push: String, startTime: String, endTime: String, context: Context) {

        val disposable = notiRepository.setNotiTime(userId, push, startTime, endTime)
                                        ?.subscribeOn(Schedulers.io())
                                        ?.observeOn(AndroidSchedulers.mainThread())
                                        ?.subscribe({

                            if (it) {

                                // On success, the view is updated from the values just sent,
                                // without loading them again. isSave tells it this came from a
                                // save.
                                val model = PushNotiModel(true, push, startTime, endTime)
                                view.setNotiInfo(model, true)
                            }
                            else
                                view.showNotiErrorDialog(context.getString(R.string.setNotiInfoError))
                        }, {

                            it.printStackTrace()
                            view.showNotiErrorDialog(context.getString(R.string.setNotiInfoError))
                        })

        // Like getNotiInfo, a null observable leaves nothing to track or report.
        if (disposable != null) compositeDisposable.add(disposable)
    }

    override fun dispose() {

        compositeDisposable.dispose()
    }
}
