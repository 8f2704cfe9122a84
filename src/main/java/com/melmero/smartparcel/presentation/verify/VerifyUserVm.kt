/*
 * Drives the phone-based sign-in and verification flow. It looks up a phone number's account
 * status, requests and checks SMS codes, requests and confirms identity verification, and uploads
 * a new user. Each public method subscribes to a stream from AppApiUsecase and turns the result,
 * delivered on the main thread, into a value on one LiveData that the screen observes. Lookups and
 * SMS requests go into compositeDisposable; SMS checks, identity confirmation and user upload go
 * into authCompositeDisposable, which can be cleared on its own. destroy clears both.
 */
package com.melmero.smartparcel.presentation.verify

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmero.log.SLog
import com.melmero.smartparcel.domain.model.AuthUserModel
import com.melmero.smartparcel.domain.model.RequestVerifyIdentityModel
import com.melmero.smartparcel.domain.model.VerifyAuthSmsModel
import com.melmero.smartparcel.domain.model.VerifyIdentityModel
import com.melmero.smartparcel.domain.model.VerifyRequestSMSModel
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.presentation.confirm.BirthDialogModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class VerifyUserVm(val appApiUsecase: AppApiUsecase) : ViewModel() {
    /**
     * On success, name, birthDate (dashes removed), ci and gender ("M" or "F") are filled and
     * errorCode stays 0. On failure only errorCode is set and the strings keep their empty
     * defaults.
     */
    data class IdentityVerifySuccessData(
        val name: String = "", //검증 성공한 이름
        val birthDate: String = "",
        val ci: String = "",
        val gender: String = "",
        val errorCode: Int = 0
    )

    /** 공통 **/
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Kept apart from compositeDisposable so that disposeAuthCompositeDisposable can cancel
     * pending verification and upload calls while leaving lookups and SMS requests running.
     */
    private val authCompositeDisposable: CompositeDisposable = CompositeDisposable()

    /** 신규고객 생년월일 정보 querying **/
    private val _birthDayModel = MutableLiveData<BirthDialogModel>()
    /**
     * Emitted only for lookup code "1000", carrying the stored birth data, ci and user id of an
     * existing user.
     */
    val birthDayModel: LiveData<BirthDialogModel> get() = _birthDayModel

    private val _goToAuth = MutableLiveData<String>()
    val goToAuth: LiveData<String> get() = _goToAuth

    private val _sendSMS = MutableLiveData<String>()
    val sendSMS: LiveData<String> get() = _sendSMS

    private val _userLeaveDate = MutableLiveData<String>()
    val userLeaveDate: LiveData<String> get() = _userLeaveDate

    private val _checkAuthFailCode = MutableLiveData<String>()
    val checkAuthFailCode: LiveData<String> get() = _checkAuthFailCode

    private val _authCode = MutableLiveData<String>()
    val authCode: LiveData<String> get () = _authCode

    /** 본인인증 SMS 검증 결과 **/
    private val _successSMSAuth = MutableLiveData<Pair<Boolean, Boolean>>()
    val successSMSAuth: LiveData<Pair<Boolean, Boolean>> get () = _successSMSAuth

    /** 새출범 - 회원가입 시 정보 업로드 끝났을 때 **/
    private val _finishAddUser = MutableLiveData<String>()
    val finishAddUser: LiveData<String> get() = _finishAddUser


    //핸드폰 번호 받았을때
    fun checkAuthType(phoneNo: String) {
        // No subscribeOn is applied here, so the request runs on whatever scheduler the returned
        // stream already uses. If the use case returns null, nothing is subscribed and no LiveData
        // fires.
        val disposable: Disposable? = appApiUsecase.checkAuthUser(
            phoneNo
        )?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ authUser ->
            SLog.e("authUser : $authUser")
            // Each result code sets exactly one LiveData. Any other code, including a null one,
            // goes to checkAuthFailCode, with null becoming an empty string.
            when (authUser.code) {
                "0000" -> {
                    _goToAuth.value = phoneNo
                }
                "1000" -> {
                    // 기존 유저인 경우
                    val birthYear = authUser.data?.year ?: ""
                    val birthday = authUser.data?.birthday ?: ""
                    val gender = authUser.data?.sex ?: ""
                    val ci = authUser.data?.ci ?: ""

                    // birthday is read as MMDD. For example, "0315" gives month "03" and day "15".
                    // Any length other than 4, including an empty or missing value, leaves both
                    // month and day empty.
                    val birthMonth = when {
                        birthday.length == 4 -> {
                            birthday.substring(0,2)
                        }
                        else -> ""
                    }

                    val birthDay = when {
                        birthday.length == 4 -> {
                            birthday.substring(2,4)
                        }
                        else -> ""
                    }

                    val userId = authUser.data?.userid ?: ""
                    val model = BirthDialogModel(phoneNo, ci, gender, birthYear, birthMonth, birthDay, userId)
                    _birthDayModel.value = model
                }
                "2000" -> {
                    //SMS 전송을 해서 로그인하도록 유도
                    _sendSMS.value = phoneNo
                }
                "3000" -> {
                    // 탈퇴일이 넣어지는 부분
                    _userLeaveDate.value = authUser.data?.withdraw_dt ?: ""
                }
                else -> {
                    _checkAuthFailCode.value = authUser.code ?: ""
                }
            }
        },{
            it.printStackTrace()
            // A failed request also posts an empty string, so observers see the same value as for
            // a null result code.
            _checkAuthFailCode.value = ""
        })
        disposable?.let{
            compositeDisposable.add(it)
        }
    }

    /**
     * clear disposes the held subscriptions but keeps both containers usable, so methods called
     * after destroy still subscribe and are tracked.
     */
    fun destroy(){
        compositeDisposable.clear()
        authCompositeDisposable.clear()
    }


    //인증 문자 요청
    fun requestSMS(userId: String, phoneNo: String){
        SLog.e("++requestSMS++")
        SLog.e("userId : $userId, phoneNo : $phoneNo")
        val disposable: Disposable? = appApiUsecase.requestAuthSMS(userId, phoneNo)?.subscribeOn(
            Schedulers.io())?.map{
                return@map it
        }?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            SLog.e("requestSMS result : $it")
            // An empty string marks a failed request, as set in the error branch below.
            _authCode.value = it.authCode
        }, {
            SLog.e(it.message.toString())
            it.printStackTrace()
            _authCode.value = ""
        })
        disposable?.let{
            compositeDisposable.add(it)
        }
    }


    fun requestVerifyIdentity(phoneNo: String, name: String, identityNumber: String, operator: String){
        val disposable: Disposable? = appApiUsecase.requestVerifyIdentity(phoneNo, name, identityNumber, operator)?.subscribeOn(Schedulers.io())?.map {
            return@map it
        }?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            // The first value works as a status: 200 with the verification code on success, the
            // server's errorCode with its message on refusal, and 400 with the exception message
            // when the call throws.
            if(it.isSuccess){
                _requestIdentity.value = Pair(200, it.verificationCode)
            } else {
                _requestIdentity.value = Pair( it.errorCode, it.errorMsg)
            }
        }, {
            SLog.e(it.message.toString())
            it.printStackTrace()
            _requestIdentity.value = Pair(400, it.message ?: "")
        })
        disposable?.let{
            compositeDisposable.add(it)
        }
    }

    fun verifyAuthSMS(userId: String, phoneNo: String, authCode: String){
        val disposable: Disposable? = appApiUsecase.verifyAuthSMS(userId, phoneNo, authCode)?.subscribeOn(
            Schedulers.io())?.map {
            return@map it
        }?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            // The first value means the code matched; the second means the call itself succeeded.
            // (true, true) is a match, (false, true) is a wrong code, and (false, false) is a
            // refused call or an exception.
            if(it.isSuccess && it.result){
                _successSMSAuth.value = Pair(true, true)
            } else if(it.isSuccess && !it.result){
                _successSMSAuth.value = Pair(false, true)
            } else {
                _successSMSAuth.value = Pair(false, false)
            }
        }, {
            SLog.e(it.message.toString())
            it.printStackTrace()
            _successSMSAuth.value = Pair(false, false)
        })
        disposable?.let{
            authCompositeDisposable.add(it)
        }
    }

    fun verifyIndentity(userTel: String, verificationCode: String, smsOpt: String){
        val disposable: Disposable? = appApiUsecase.verifyIdentity(userTel, verificationCode, smsOpt)?.subscribeOn(
            Schedulers.io())?.map {
            return@map it
        }?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            if(it.isSuccess){
                // Only "MALE" maps to "M". Every other value, including null, maps to "F".
                val gender = when(it.gender) {
                    "MALE" -> "M"
                    else -> "F"
                }
                // Dashes are removed from the birth date, so "1990-03-15" becomes "19900315".
                _verifyIdentity.value = Pair(true, IdentityVerifySuccessData(it.name, it.birthDate.replace("-", ""), it.ci, gender))
            } else {
                _verifyIdentity.value = Pair(false, IdentityVerifySuccessData(errorCode = it.errorCode))
            }
        }, {
            SLog.e(it.message.toString())
            it.printStackTrace()
            // An exception is reported as errorCode 500, so observers can tell it apart from a
            // code the server returned.
            _verifyIdentity.value = Pair(false, IdentityVerifySuccessData(errorCode = 500))
        })
        disposable?.let{
            authCompositeDisposable.add(it)
        }
    }


    /**
     * Cancels only the SMS check, identity confirmation and user upload calls. The container stays
     * usable for later calls.
     */
    fun disposeAuthCompositeDisposable(){
        authCompositeDisposable.clear()
    }


    /**
     * Though declared after the methods that write it, this property is initialised during
     * construction, before any method can run.
     */
    private val _requestIdentity = MutableLiveData<Pair<Int, String?>>()
    val requestIdentity: LiveData<Pair<Int, String?>> get() = _requestIdentity

    private val _verifyIdentity = MutableLiveData<Pair<Boolean, IdentityVerifySuccessData>>()
    val verifyIdentity: LiveData<Pair<Boolean, IdentityVerifySuccessData>> get() = _verifyIdentity

    fun addNewUser(registrationId: String,
                   phoneNum: String,
                   deviceId: String,
                   appVersion: String,
                   gender: String,
                   birthDay: String,
                   ci: String){
        SLog.e("++onCompleteConfirm - addNewUser++")
        // Added to authCompositeDisposable, so disposeAuthCompositeDisposable also cancels an
        // upload in progress and finishAddUser then never fires for it.
        val disposable = appApiUsecase.addNewUser(
            registrationId,
            phoneNum,
            deviceId,
            appVersion,
            gender,
            birthDay,
            ci
        )?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            SLog.d(it)
            // finishAddUser carries the new user's ID, or an empty one on error or on no ID, so
            // observers move on either way.
            _finishAddUser.value = it
        }, {
            it.printStackTrace()
            _finishAddUser.value = ""
        }, { // The repository turns a failed or refused request into no user id.
            _finishAddUser.value = ""
        })
        disposable?.let {
            authCompositeDisposable.add(it)
        }
    }

}
