package com.melmero.smartparcel.presentation.usermanage

import android.content.Context
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Changes the user's phone number on the server through AppApiUsecase.changeUserPhone; a result of
 * "true" is a success, anything else shows its error code.
 */
class UserManagePresenter(context: Context, private val view: UserManageContract.View) : UserManageContract.Presenter {

    private val compositeDisposable = CompositeDisposable()
    private val useCase: AppApiUsecase by lazy { AppApiUsecase(MobileInfoRepository.getInstance(context)) }

    override fun changeUserPhoneNumber(userToken: String, phoneNumber: String, authNo: String) {
        useCase.changeUserPhone(userToken, phoneNumber, authNo)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ result ->
                if (result.result == "true") view.phoneChangeSuccess()
                else view.showErrorDialog(result.errorCode?.toString() ?: "")
            }, { error ->
                error.printStackTrace()
                view.showErrorDialog("")
            })?.let { compositeDisposable.add(it) }
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }
}
