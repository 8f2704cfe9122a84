/*
 * Runs the support request use case off the main thread and publishes its outcome as a Boolean
 * LiveData. The chain subscribes on io, observes on main, and keeps each subscription in a
 * CompositeDisposable so onCleared can cancel it.
 */
package com.melmero.shopping.presentation.shoplist

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmero.shopping.domain.usecase.SendShopSupportRequestUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ShopDiarySupportVm(val usecase: SendShopSupportRequestUseCase) :
    ViewModel() {

    private val compositeDisposable = CompositeDisposable()

    private val _sendSupportResult = MutableLiveData<Boolean>()
    val sendSupportResult: LiveData<Boolean> = _sendSupportResult

    /**
     * If invoke returns null, nothing is subscribed and no result is posted.
     */
    fun sendShopSupportRequest(userId:String, mallName: String, mallUrl: String, frequency: Int) {
        usecase.invoke(userId, mallName, mallUrl, frequency)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                _sendSupportResult.postValue(it)
            }, {
                it.printStackTrace()
                // A thrown error is reported as false, so observers handle it like a failed send.
                _sendSupportResult.postValue(false)
            })
            ?.let { compositeDisposable.add(it) }
    }

    override fun onCleared() {
        // Disposes pending requests, so no result is posted after the ViewModel is cleared.
        compositeDisposable.clear()
        super.onCleared()
    }
}
