/*
 * Queries and records in-app purchase state for the stored phone number through AppApiUsecase, and
 * reports results to InAppContract.ActivityNavigation on the Android main thread. addIAP registers
 * a purchase and, when the server confirms one, reports both the added product and the current
 * purchase info. getIAP and checkIAP share one private query whose outcome depends on whether it
 * runs as a restore check. Subscriptions go into a CompositeDisposable that is created lazily and
 * that stop clears, so the model can be reused after stop.
 */
package com.melmero.smartparcel.domain

import com.melmero.commonlibrary.CommonFunction
import com.melmero.log.SLog
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.presentation.inapp.InAppContract

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class InAppModel(val navigation : InAppContract.ActivityNavigation, private val useCase: AppApiUsecase) {
    private var compositeDisposable: CompositeDisposable? = null
    /**
     * Recreates the container when it is absent or disposed, so add never hands a subscription to
     * a disposed container that would cancel it at once.
     */
    private val compositeDisposable2:CompositeDisposable
        get() {
            if (compositeDisposable == null || compositeDisposable!!.isDisposed) {
                compositeDisposable = CompositeDisposable()
            }
            return compositeDisposable!!
        }

    fun addIAP(paymentdt: String, count: Int, orderno: String, productId: String) {
        val phone = CommonFunction.getPhoneNo(navigation.context)
        val userId = CommonFunction.getUserId(navigation.context)
        // Only the phone number is checked; userId is passed on as read.
        if (phone.isNullOrEmpty()) {
            navigation.failedAddInAppInfo()
            return
        }
        // When the use case returns null the chain yields null, and add then ignores it.
        val disposable = useCase.addIAP(userId, phone, paymentdt, count, orderno)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ it1 ->
                        if (it1.success && it1.data?.has == true) {
                            // Both callbacks fire only when success is true and data.has is true;
                            // any other response, or an error, reaches no navigation callback.
                            navigation.successAddInAppInfo(productId)
                            navigation.successGetInAppInfo(true, true, it1.data?.descript ?: "", it1.data?.event ?: "", it1.data?.expireDate ?: "", false)
                        }
                }) { e ->
                    e.printStackTrace()
                }
        add(disposable)
    }

    /**
     * Runs the query in restore mode, so the result is either a restore popup or a jump into the
     * purchase flow for itemName.
     */
    fun checkIAP(itemName: String) {
        SLog.e("itemName : $itemName")
        getIAP(false, true, itemName)
    }

    /**
     * isTrue is only passed through to successGetInAppInfo as its last argument.
     */
    fun getIAP(isTrue: Boolean) {
        getIAP(isTrue, false, "")
    }

    fun saveInAppInfo(orderNo: String, purchaseDate: String, limitpurchaseDate: String, inAppUseDate: String) {
        navigation.saveInAppInfo(orderNo, purchaseDate, limitpurchaseDate, inAppUseDate)
    }

    private fun getIAP(isTrue: Boolean, isRestore: Boolean, itemName: String) {
        val phone = CommonFunction.getPhoneNo(navigation.context)
        if (phone.isNullOrEmpty()) {
            navigation.failedGetInAppInfo()
            return
        }
        val disposable = useCase.getIAP(phone)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ it1 ->
                        SLog.e(it1.toString())
                        if (it1.success) {
                            if (it1.data?.has == true) {
                                if (isRestore) {
                                    navigation.restorePopup()
                                } else {
                                    // paymentdt fills both the purchase date and the limit
                                    // purchase date, and option defaults to "0".
                                    navigation.saveInAppInfo(it1.data?.orderno ?: "", it1.data?.paymentdt ?: "", it1.data?.paymentdt ?: "", it1.data?.option ?: "0")
                                    navigation.successGetInAppInfo(true, true, it1.data?.descript ?: "", it1.data?.event ?: "", it1.data?.expireDate ?: "", isTrue)
                                }
                            } else {
                                // In restore mode, having no purchase on record sends the user to
                                // the purchase process for itemName.
                                if (isRestore) {
                                    navigation.goToPurhcaseProcess(itemName)
                                } else {
                                    navigation.successGetInAppInfo(true, false, "", "", "", isTrue)
                                }
                            }
                        } else {
                            // An unsuccessful response is handled like having no purchase, except
                            // that successGetInAppInfo gets false as its first flag.
                            if (isRestore) {
                                navigation.goToPurhcaseProcess(itemName)
                            } else {
                                navigation.successGetInAppInfo(false, false, "", "", "", isTrue)
                            }
                        }
                }) { e ->
                    SLog.e(e.message ?: "")
                    // Stream errors report failure in both modes, so a restore check that fails
                    // here never reaches the purchase process.
                    navigation.failedGetInAppInfo()
                }
        add(disposable)
    }

    private fun add(disposable: Disposable?) {
        disposable?.let {
            compositeDisposable2.add(it)
        }
    }

    fun stop() {
        // clear cancels the current subscriptions but keeps the container usable for later calls.
        compositeDisposable2.clear()
    }
}
