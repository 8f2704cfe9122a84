/*
 * Sends add and remove requests for a ZZim entry through SMartDataRepository, handles each result
 * on the main thread and reports success or failure to the navigation callback; release() disposes
 * every subscription.
 */
package com.melmero.shopping.domain

import com.melmero.shopping.data.SMartDataRepository
import com.melmero.shopping.presentation.getbasketlist.GetBasketListContract
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class GetBasketListModel(private val nativation: GetBasketListContract.ActivityNavigation) {
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun addZZim(userId: String, seq: String, shopCode: String) {
        // If getInstance() or the call returns null, nothing is subscribed and no callback fires.
        val disposable: Disposable? = SMartDataRepository.getInstance()?.addZZim(userId, seq, shopCode)?.observeOn(
            AndroidSchedulers.mainThread())?.subscribe({
                // Only an exact true counts as success; any other emitted value goes to
                // failedAddZZim.
                if(it == true){
                    nativation.successAddZZim()
                }else{
                    nativation.failedAddZZim()
                }

        },{
            it.printStackTrace()
            nativation.failedAddZZim()
        })

        disposable?.let { compositeDisposable.add(it) }
    }

    fun release() {
        // After dispose(), any later add is disposed at once, so calls made after release() are
        // dropped.
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Mirrors addZZim but calls deleteZZim and reports through the remove callbacks.
     */
    fun removeZZim(userId: String, seq: String, shopCode: String) {
        val disposable: Disposable? = SMartDataRepository.getInstance()?.deleteZZim(userId, seq, shopCode)?.observeOn(
            AndroidSchedulers.mainThread())?.subscribe({
            if(it == true){
                nativation.successRemoveZZim()
            }else{
                nativation.failedRemoveZZim()
            }

        },{
            it.printStackTrace()
            nativation.failedRemoveZZim()
        })

        disposable?.let { compositeDisposable.add(it) }
    }
}
