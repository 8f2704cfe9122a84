/*
 * Runs the phone-number verification screen. checkAuthUser sends the number to the server and
 * turns the result code into one navigation action. sendSms asks for an SMS code, and checkAuth
 * checks it. On success, onCompleteConfirm marks the tutorial done, saves the user id captured by
 * checkAuthUser and registers the device through addNewUser. A run of consecutive "N" results is
 * counted in the "parcelalarm" preferences, and all subscriptions share one CompositeDisposable
 * that onStop clears.
 */
package com.melmero.smartparcel.domain

import android.content.Context
import com.melmero.commonlibrary.CommonFunction
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.presentation.confirm.PhoneConfirmContract
import com.melmero.smartparcel.ui.NewParcelJoinActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import preferences.AppPreferences

class PhoneConfirmModel(val navigation: PhoneConfirmContract.ActivityNavigation, val apiUsecase : AppApiUsecase) {

    /**
     * Backing store for compositeDisposable. The getter makes a new CompositeDisposable whenever
     * this is null or already disposed, so requests added after onStop are kept rather than
     * disposed at once.
     */
    private var disposableStore: CompositeDisposable? = null
    private val compositeDisposable: CompositeDisposable
        get() {
            if (disposableStore == null || disposableStore?.isDisposed == true)
                disposableStore = CompositeDisposable()
            return disposableStore!!
        }

    /**
     * Preferences key counting how many "N" results checkAuthUser has seen in a row.
     */
    private val AUTH_CHECK_FAIL_COUNT = "auth_check_fail_count"
    /**
     * Set only by the "1000" branch of checkAuthUser and read by onCompleteConfirm, so a user id
     * is saved only if that branch ran first.
     */
    private var userID : String ?= null


    private fun getAuthFailCount() : Int {
        val context = navigation.getContext() ?: return 0
        val pref = context.getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
        return pref.getInt(AUTH_CHECK_FAIL_COUNT, 0)
    }

    /**
     * Adds one to the stored count, or writes 0 when reset is true, and does nothing without a
     * context. The apply() call updates the in-memory preferences at once, so getAuthFailCount
     * sees the new value straight away.
     */
    private fun saveAuthFailCount(reset : Boolean = false) {
        val context = navigation.getContext() ?: return
        val pref = context.getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
        val authFailCount = if (!reset) pref.getInt(AUTH_CHECK_FAIL_COUNT, 0) + 1 else 0
        pref.edit().putInt(AUTH_CHECK_FAIL_COUNT, authFailCount).apply()
    }

    /**
     * A true server result saves the number and continues to onCompleteConfirm. A false result or
     * an error calls checkFailed.
     */
    fun checkAuth(phoneNumber : String?, authNum : String?) {
        if (phoneNumber.isNullOrEmpty() || authNum.isNullOrEmpty()) {
            // The flag is true when the phone number is the missing field and false when only the
            // code is missing.
            navigation.emptyInformation(phoneNumber.isNullOrEmpty())
            return
        }

        // 테스트 계정은 인증번호 검증 없이 통과
        if (phoneNumber == "01000000000" && authNum == "0000") {
            checkFakeAuth(phoneNumber)
            return
        }

        add(apiUsecase.verifyAuthNumber(phoneNumber, authNum)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
            if (it) {
                navigation.checkSuccess()
                navigation.savePhoneNumber(phoneNumber)
                onCompleteConfirm()
            }
            else {
                navigation.checkFailed()
            }
            }, {
                SLog.e(it.message.toString())
                navigation.checkFailed()
            })
        )
    }

    /**
     * The map step runs on the main thread before subscribe and may rewrite the result code that
     * the when below switches on.
     */
    fun checkAuthUser(phoneNumber: String) {
        add(apiUsecase.checkAuthUser(phoneNumber)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.map {
                // Only the second and later "N" in a row stay "N". For example, a stored count of
                // 0 becomes 1 and the code is set to null, which falls to the else branch. The
                // next "N" makes the count 2, keeps "N" and calls checkAuthFailed(true). Any other
                // code resets the count to 0.
                if (it.code == "N") {
                    saveAuthFailCount()
                    if (getAuthFailCount() > 1) it.code = "N"
                    else it.code = null
                }
                else {
                    saveAuthFailCount(true)
                }
                it
            }
            ?.subscribe({
                SLog.e("authUser : " + it)
                when(it.code) {
                    "0000" -> {
                        navigation.goToAuthWeb(phoneNumber)
                    }

                    "N" -> {
                        navigation.checkAuthFailed(true)
                    }

                    "1000" -> {
                        val data = it.data
                        val year = data?.year ?: ""
                        val birthday = data?.birthday ?: ""
                        val sex = data?.sex ?: ""
                        // A four-character birthday is split into month and day, so "0315" gives
                        // "03" and "15". Any other length leaves both empty.
                        val month = if (birthday.length == 4) birthday.substring(0, 2) else ""
                        val daty = if (birthday.length == 4) birthday.substring(2, 4) else ""
                        userID = data?.userid ?: ""
                        val ci = data?.ci ?: ""
                        navigation.showBirthdayDialog(phoneNumber, year, month, daty, ci, sex)
                    }

                    "2000" -> {
                        navigation.needSendSMS(phoneNumber)
                    }

                    "3000" -> {
                        val date = it.data?.withdraw_dt ?: ""
                        navigation.showLeaveUserDialog(date)
                    }

                    else -> {
                        navigation.checkAuthFailed()
                    }
                }
            }, {
                SLog.e(it.message.toString())
                it.printStackTrace()
                navigation.checkAuthFailed()
            })
        )
    }


    fun checkFakeAuth(phoneNumber: String) {
        navigation.checkSuccess()
        navigation.savePhoneNumber(phoneNumber)
        onCompleteConfirm()
    }

    /**
     * Calls confirmSuccess only when a context exists and COMPLETE_TUTORIAL is false or unset. It
     * saves userID only if it is non-empty. A null context skips the preference reads and the
     * device registration.
     */
    fun onCompleteConfirm() {
        SLog.e("++onCompleteConfirm++")
        val context = navigation.getContext()
        AppPreferences.getInstance().tutorialCompleted = true
        AppPreferences.getInstance().showTutorial = false
        val pref = context?.getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)

        val complete = pref?.getBoolean("COMPLETE_TUTORIAL", false)
        if (complete == false) {
            SLog.e("complete : " + complete)
            navigation.confirmSuccess()
        }

        //userId 저장
        if (!userID.isNullOrEmpty()) {
            SLog.e("userID : " + userID)
            pref?.edit()?.putString("USER_ID", userID)?.apply()
            ShoppingDiaryManager.getInstance().setUserId(context, userID)
        }

        if (context != null) {
            val smartParcel = context.applicationContext as SmartParcel
            // A null or empty stored registration id is sent as an empty string.
            val currentRegId = smartParcel.getStoredRegistrationId(context).let { if(it.isNullOrEmpty()) "" else it }
            val telephonyNumber = CommonFunction.getPhoneNo(context)
            val uuid = CommonFunction.getDeviceID(context)
            val appVersion = com.melmero.smartparcel.util.CommonFunction.getApplicationVersion(context)
            val userSex = smartParcel.alarmPreferences.getString("SEX", "")?: ""
            val birthday = smartParcel.alarmPreferences.getString("BIRTHDAY", "")?: ""
            val CI = smartParcel.alarmPreferences.getString("CI", "")?: ""

            // Uses a new AppApiUsecase over MobileInfoRepository, not the injected apiUsecase.
            // Success logs the result and calls onFinish.
            add(AppApiUsecase(MobileInfoRepository.getInstance(navigation.getContext()!!)).addNewUser(
                currentRegId,
                telephonyNumber,
                uuid,
                appVersion,
                userSex,
                birthday,
                CI
            )
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    SLog.d(it)
                    navigation.onFinish()
                }, {
                    it.printStackTrace()
                    navigation.checkAuthFailed()
                }, { // a failed or refused request gives no user id
                    navigation.checkAuthFailed()
                })
            )
        }
    }

    /**
     * Disposes every pending request. A later add() gets a fresh CompositeDisposable from the
     * getter.
     */
    fun onStop() {
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

    /**
     * Clears the TERMS_20120418 flag, has NewParcelJoinActivity finish on resume and turns the
     * tutorial back on.
     */
    fun revertBackStatus() {
        val context = navigation.getContext()
        context?.getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
            .apply { this?.edit()?.remove("TERMS_20120418")?.apply() }
        NewParcelJoinActivity.setKillOnResume(true)
        AppPreferences.getInstance().showTutorial = true
    }

    /**
     * Only failure is reported, where an empty result or "0" counts as failure. A successful send
     * triggers no callback.
     */
    fun sendSms(phoneNumber: String) {
        add(apiUsecase.requestAuthNumber("", phoneNumber)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                if (it.isNullOrEmpty() || it == "0") {
                    navigation.sendSmsFailed()
                }

            }, {
                SLog.e(it.message.toString())
                navigation.sendSmsFailed()
            })
        )
    }

    private fun add(disposable : Disposable?) {
        disposable?.let {
            compositeDisposable.add(it)
        }
    }
}
