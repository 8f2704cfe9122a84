/*
 * Fires a referral promotion request for the user when EventConfig marks them as a referral event
 * user, and ignores both the result and any error. The pending request is kept in a lazily
 * recreated CompositeDisposable that onStop clears.
 */
package com.melmero.smartparcel.domain

import com.melmero.commonlibrary.EventConfig
import com.melmero.commonlibrary.http.PromotionRepository

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class NavigationDrawerModel {

    private var compositeDisposable: CompositeDisposable? = null
    private val disposables: CompositeDisposable
        get() {
            if (compositeDisposable == null || compositeDisposable!!.isDisposed) {
                compositeDisposable = CompositeDisposable()
            }
            return compositeDisposable!!
        }

    fun recommandPromotion(userId: String, phoneNo: String) {
        EventConfig.getInstance()?.let {
            // A null EventConfig, or a user outside the referral event, means no request is sent.
            if (it.isReferEventUser()) {
                val disposable = PromotionRepository.getInstance()
                        ?.recommandPromotion(userId, phoneNo)
                        ?.subscribe( { }, { })
                add(disposable)
            }
        }
    }

    private fun add(disposable: Disposable?) {
        disposable?.let {
            disposables.add(disposable)
        }
    }

    fun onStop() {
        // Clearing cancels an in-flight request but leaves the container usable.
        disposables.clear()
    }
}
