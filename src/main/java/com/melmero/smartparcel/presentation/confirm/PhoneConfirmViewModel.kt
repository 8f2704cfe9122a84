/*
 * Runs the phone-confirmation steps of checking the user, sending an SMS code, verifying it and
 * registering a new user. It reports each outcome through its own LiveData. Each request comes
 * from AppApiUsecase, is observed on the main thread so the private MutableLiveData can be set
 * with .value, and is added to one CompositeDisposable that onCleared disposes. checkAuthUser
 * picks the next event from the server code and, for code 1000, stores the user id. successVerify
 * later publishes that id unless given another.
 */
package com.melmero.smartparcel.presentation.confirm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmero.log.SLog
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.domain.usecase.eclub.EclubConnectCheckUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

class PhoneConfirmViewModel(private val appApiUseCase: AppApiUsecase, private val eclubUseCase: EclubConnectCheckUseCase) : ViewModel() {

    /**
     * Gathers every subscription made below so onCleared can cancel those still pending when the
     * ViewModel is cleared.
     */
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()

    // dialog for birthday setting
    private val _birthDialogModel = MutableLiveData<BirthDialogModel>()
    val birthDialogModel : LiveData<BirthDialogModel>
        get() = _birthDialogModel

    // failure code of the auth user check; empty also when adding the new user fails
    private val _checkAuthFailCode = MutableLiveData<String>()
    val checkAuthFailCode : LiveData<String>
        get() = _checkAuthFailCode

    // go to the auth web page.
    private val _goAuthWeb = MutableLiveData<String>()
    val goAuthWeb : LiveData<String>
        get() = _goAuthWeb

    // to send sms authentication
    private val _sendSMS = MutableLiveData<String>()
    val sendSMS : LiveData<String>
        get() = _sendSMS

    // leave user date to check.
    private val _userLeaveDate = MutableLiveData<String>()
    val userLeaveDate : LiveData<String>
        get() = _userLeaveDate

    // when failed to contact sms sending.
    private val _sendSMSFailed = MutableLiveData<Boolean>()
    val sendSMSFailed : LiveData<Boolean>
        get() = _sendSMSFailed

    private val _verifySuccess = MutableLiveData<String>()
    val verifySuccess : LiveData<String>
        get() = _verifySuccess

    private val _verifyFailed = MutableLiveData<Boolean>()
    val verifyFailed : LiveData<Boolean>
        get() = _verifyFailed

    private val _onCompleteUserId = MutableLiveData<String>()
    val onCompleteUserId : LiveData<String>
        get() = _onCompleteUserId

    // finish activity
    private val _onFinishActivity = MutableLiveData<Boolean>()
    val onFinishActivity : LiveData<Boolean>
        get() = _onFinishActivity

    private val _existEmoney = MutableLiveData<Boolean>()
    val existEmoney : LiveData<Boolean>
        get() = _existEmoney

    /**
     * Set only by checkAuthUser's 1000 branch, to an empty string if the response has no id.
     * successVerify falls back to it when called without a userId.
     */
    private var userID: String = ""

    fun addNewUser(registrationId: String, phoneNum: String, deviceId: String, appVersion: String, gender: String, birthDay: String, ci: String) {
        SLog.e("++onCompleteConfirm - addNewUser++")

        // A null return from the use case means no request is made and no event is posted.
        appApiUseCase.addNewUser(registrationId, phoneNum, deviceId, appVersion, gender, birthDay, ci)?.let {
            it.observeOn(AndroidSchedulers.mainThread())?.apply {

                subscribe({ value-> // success!
                    SLog.d(value).apply {
                        // Only success closes the screen; the returned value is just logged.
                        _onFinishActivity.value = true
                    }

                }, {error-> // failed!

                    return@subscribe  error.printStackTrace().apply {
                        // A failed request posts an empty fail code, as checkAuthUser's does, so the
                        // screen shows the network error and stays open.
                        _checkAuthFailCode.value = ""
                    }

                }, { // The repository turns a failed or refused request into no user id.
                    _checkAuthFailCode.value = ""
                })?.run {
                    compositeDisposable.add(this)
                }
            }
        }
    }

    fun checkAuthUser(phoneNumber: String) {
        appApiUseCase.checkAuthUser(phoneNumber)?.let { single ->
            single.observeOn(AndroidSchedulers.mainThread())?.apply {
                subscribe({ value->
                    SLog.e("authUser : $value")

                    // Each code posts exactly one event: 0000 opens the auth web page, 1000 the
                    // birthday dialog, 2000 the SMS step, 3000 the leave date. Any other code goes
                    // to checkAuthFailCode, and a null code goes there as an empty string.
                    when (value.code) {
                        "0000" -> {
                            _goAuthWeb.value = phoneNumber
                        }

                        "1000" -> {
                            userID = value.data?.userid ?: ""

                            val year = value.data?.year ?: ""
                            val birthday = value.data?.birthday ?: ""
                            val sex: String = value.data?.sex ?: ""
                            val ci: String = value.data?.ci ?: ""

                            // birthday is read as MMDD, so "0915" gives month "09" and day "15".
                            // Any other length, including empty, leaves both blank in the dialog.
                            val month = if (birthday.length == 4) birthday.substring(0, 2) else ""
                            val day = if (birthday.length == 4) birthday.substring(2, 4) else ""

                            val model = BirthDialogModel(phoneNumber, ci, sex, year, month, day)

                            _birthDialogModel.value = model
                        }

                        "2000" -> {
                            _sendSMS.value = phoneNumber
                        }

                        "3000" -> {
                            _userLeaveDate.value = value.data?.withdraw_dt ?: ""
                        }

                        else -> {
                            _checkAuthFailCode.value = value.code ?: ""
                        }
                    }

                }, {error->

                    return@subscribe  error.printStackTrace().apply {
                        // A transport error posts an empty fail code, the same value a response
                        // with a null code produces.
                        _checkAuthFailCode.value = ""
                    }
                })?.let {
                    compositeDisposable.add(it)
                }
            }
        }


    }

    fun checkEmoneyUser(userId: String, phoneNum: String) {
        _existEmoney.value = true
    }

    fun checkVerify(phoneNumber: String, authNumber: String) {
        // A false result and an error both post verifyFailed as true. Only a true result reaches
        // successVerify, with the default userId.
        appApiUseCase.verifyAuthNumber(phoneNumber, authNumber)?.run {
            observeOn(AndroidSchedulers.mainThread())?.run {
                subscribe({ succeed ->
                    if (succeed)
                        successVerify(phoneNumber)
                    else
                        _verifyFailed.value = true
                }, { err ->
                    SLog.e(err.message.toString())
                    _verifyFailed.value = true
                })?.run {
                    compositeDisposable.add(this)
                }
            }
        }
    }

    override fun onCleared() {
        // Disposing first cancels outstanding requests so their callbacks cannot post to LiveData
        // after clearing.
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun sendSms(phoneNumber: String) {
        appApiUseCase.requestAuthNumber("", phoneNumber)?.run {
            // Turns the returned count into a failure flag. "" or "0" gives true, while "1" or any
            // other value gives false, so sendSMSFailed posts false.
            map { count ->
                (count.isEmpty()) || (count == "0")
            }?.run {
                observeOn(AndroidSchedulers.mainThread())?.run {
                    subscribe({ smsFailed ->
                        _sendSMSFailed.value = smsFailed
                    }, { err ->
                        SLog.e(err.message.toString())
                        err.printStackTrace()
                        // A failed request is reported the same way as a zero count.
                        _sendSMSFailed.value = true
                    })?.run {
                        compositeDisposable.add(this)
                    }
                }
            }
        }
    }

    /**
     * With the default empty userId, the stored userID is posted instead. For example, after a
     * 1000 response carrying userid "u1", successVerify(phone) posts phone and then "u1".
     */
    fun successVerify(phoneNumber: String, userId: String = "") {
        // verifySuccess is set before onCompleteUserId, so its observers are notified first.
        _verifySuccess.value = phoneNumber
        _onCompleteUserId.value = if(userId.isEmpty()) userID else userId
    }
}
