/*
 * Runs in-app purchase API calls through AppApiUsecase and turns each response into LiveData
 * events for the screen. getIAP and checkIAP share one private routine whose isCheck flag picks
 * the outcome: status data for getIAP, or a restore prompt or purchase request for checkIAP.
 * addIAP records a payment and, when the server reports an active item, posts both the product id
 * and fresh status. Every subscription goes into one CompositeDisposable, which onCleared disposes
 * so no callbacks arrive afterwards.
 */
package com.melmero.smartparcel.presentation.inapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmero.log.SLog
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class InAppViewModel(private val appApiUseCase: AppApiUsecase) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    private val _successGetInAppInfo = MutableLiveData<InAppInfoData>()
    private val _successAddInAppInfo = MutableLiveData<String>()
    private val _failedGetInAppInfo = MutableLiveData<Boolean>()
    private val _restorePopup = MutableLiveData<Boolean>()
    private val _goPurchaseProcess = MutableLiveData<String>()
    /**
     * The productId argument is not sent to the use case; it is only echoed through
     * successAddInAppInfo. If the use case returns null, the safe calls skip the request entirely.
     * Errors are only printed, so observers receive nothing when the call fails.
     */
    fun addIAP(userId:String,phoneNum:String, paymentdt: String, i: Int, orderno: String, productId: String) {
        // Results are observed on the main thread because setting a MutableLiveData value off it
        // throws.
        appApiUseCase.addIAP(userId, phoneNum, paymentdt, i, orderno)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                if (it.success ) {
                    if (it.data?.has == true) {
                        _successAddInAppInfo.value = productId
                        val data = InAppInfoData(
                            true, true,
                            it.data?.descript ?: "",
                            it.data?.event ?: "",
                            it.data?.expireDate ?: "", false
                        )
                        _successGetInAppInfo.value = data
                    }
                }
            }, {
                it.printStackTrace()
            })
            ?.let { compositeDisposable.add(it) }
    }

    fun getIAP(restore: Boolean,phoneNum:String) {
        getIAP(restore, false,phoneNum,"")
    }

    fun checkIAP(itemName: String,phoneNum:String) {
        getIAP(false, true,phoneNum,itemName)
    }

    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * For isCheck true, a successful response with has true sets restorePopup, and any other
     * delivered response (has false or success false) sends itemName to goPurchaseProcess. For
     * isCheck false, success and has map directly onto the first two InAppInfoData flags, with
     * restore carried in isFirstCheck. Example: success true, has false and restore true yield
     * InAppInfoData(true, false, "", "", "", true).
     */
    private fun getIAP(restore: Boolean, isCheck: Boolean, phoneNum: String, itemName: String) {
        appApiUseCase.getIAP(phoneNum, isCheck)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(
                {
                    SLog.e("getIAP: $it")
                    if (it.success) {
                        if (it.data?.has == true) {
                            if (isCheck) {
                                _restorePopup.value = true
                            } else {
                                val data = InAppInfoData(
                                    true, true,
                                    it.data?.descript ?: "",
                                    it.data?.event ?: "",
                                    it.data?.expireDate ?: "", restore
                                )
                                _successGetInAppInfo.value = data
                            }
                        } else {
                            if (isCheck) {
                                _goPurchaseProcess.value = itemName
                            } else {
                                val data = InAppInfoData(
                                    true, false, "", "",
                                    "", restore
                                )
                                _successGetInAppInfo.value = data
                            }
                        }
                    } else {
                        if (isCheck) {
                            _goPurchaseProcess.value = itemName
                        } else {
                            val data = InAppInfoData(
                                false, false, "", "",
                                "", restore
                            )
                            _successGetInAppInfo.value = data
                        }

                    }
                }, {
                    it.printStackTrace()
                    // Only stream errors reach here; a response whose success is false is handled
                    // in the branch above instead.
                    _failedGetInAppInfo.value = true
                })
            ?.let { compositeDisposable.add(it) }
    }

    val successAddInAppInfo: LiveData<String>
        get() = _successAddInAppInfo
    val successGetInAppInfo: LiveData<InAppInfoData>
        get() = _successGetInAppInfo
    val failedGetInAppInfo: LiveData<Boolean>
        get() = _failedGetInAppInfo
    val restorePopup: LiveData<Boolean>
        get() = _restorePopup
    val goPurchaseProcess: LiveData<String>
        get() = _goPurchaseProcess
}
