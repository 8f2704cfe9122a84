/*
 * Runs the account-withdrawal screen: the user confirms a phone number, requests a verification
 * code by SMS, enters or auto-receives the code, and confirms the withdrawal through the
 * presenter. Observable fields in userLeaveField drive the button states and texts through data
 * binding, and the text watchers, the SMS listener, the countdown timer and showRetryView all
 * write to them. The isWaitingSMS flag, shared between the phone watcher, the send dialog and
 * showRetryView, keeps the request button off while a code is pending. After a successful
 * withdrawal, local preferences and databases are wiped, a completion screen is shown, and its
 * result closes this activity with an account-drop result.
 */
package com.melmero.smartparcel.presentation

import android.app.ActivityManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.UserLeaveBinding
import app.db.AccountDBAdapter
import app.db.PurchaseDao
import com.melmero.commonlibrary.sms.SMSBroadcast
import com.melmero.log.SLog
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.ui.BaseActionBarActivity
import com.melmero.smartparcel.R
import com.melmero.smartparcel.db.MessageDataRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.ProductDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.parcel.ParcelDao
import com.melmero.smartparcel.presentation.userleave.UserLeaveContract
import com.melmero.smartparcel.presentation.userleave.UserLeaveField
import com.melmero.smartparcel.presentation.userleave.UserLeavePresenter
import com.melmero.smartparcel.tracking.TrackingInfoStore
import app.db.NotificationDBAdapter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class UserLeaveActivity : BaseActionBarActivity(), UserLeaveContract.View {

    /**
     * Bound into the layout in onCreate, so setting its observable fields updates button
     * enablement, the request button text and the code field on screen.
     */
    var userLeaveField = UserLeaveField

    private var presenter: UserLeavePresenter? = null
    private lateinit var activityUserLiveBinding: UserLeaveBinding
    private val smsBroadcast = SMSBroadcast()
    private var smsListener : SMSBroadcast.SMSBroadcastListener? = null
    private var phoneNumer : String? = null
    /**
     * True from the moment a code is requested until showRetryView runs; while true, the phone
     * watcher never re-enables the request button.
     */
    private var isWaitingSMS = false;

    private var compositeDisposable = CompositeDisposable()
    /**
     * Holds the current countdown subscription so a new request can cancel the previous countdown
     * before starting another.
     */
    private var requestTimerDisposable: Disposable? = null

    private companion object {
        private const val SMS_RETRIEVER_SEND_PERMISSION = "com.google.android.gms.auth.api.phone.permission.SEND"
    }

    private fun getPreference() : SharedPreferences {
        return getSharedPreferences("parcelalarm", Context.MODE_PRIVATE)
    }

    private fun clearPreference(){
        getPreference().edit().clear().apply()
        AppPreferences(this).clear()
    }

    /**
     * Clears both preference stores first, then removes stored data through several repositories
     * and DAOs, then deletes three database files by name. The zipped repository deletions run
     * asynchronously on the io scheduler and are not awaited; the DAO deletions and deleteDatabase
     * calls that follow run immediately on the calling thread.
     */
    private fun removeDatabase() {
        clearPreference()
        val pdbRepository = ParcelDatabaseRepository.getInstance(this)
        val tdbRepository = TrackingDatabaseRepository(this)
        val prdbRepository = ProductDatabaseRepository(this)
        val mdbRepository = MessageDataRepository(this)

        // The zip only succeeds when all four deletions emit; any single failure goes to the error
        // handler, which only logs it.
        compositeDisposable.add(
            Single.zip(
                pdbRepository.deleteAllToObservable(),
                tdbRepository.deleteAllToObservable(),
                prdbRepository.deleteAllToObservable(),
                mdbRepository.deleteAllToObservable(),
                Function4<Boolean, Boolean, Boolean, Boolean, Boolean> { _, _, _, _ -> true }
            ).subscribeOn(Schedulers.io())
                .subscribe({

                }, {
                    SLog.e("deleteAll Throwable : $it")
                })
        )

        // Each DAO is opened, cleared and closed in turn, so no handle stays open once
        // deleteDatabase runs below.
        val parcelDao = ParcelDao(this@UserLeaveActivity).open()
        parcelDao.deleteAll()
        parcelDao.close()

        val trackingInfoStore = TrackingInfoStore(this@UserLeaveActivity).open()
        trackingInfoStore.deleteAll()
        trackingInfoStore.close()

        val notiDao = NotificationDBAdapter(this@UserLeaveActivity).open()
        notiDao.deleteAll()
        notiDao.close()

        val accountDao = AccountDBAdapter(this@UserLeaveActivity).open()
        accountDao.deleteAll()
        accountDao.close()

        val purchaseDao = PurchaseDao(this@UserLeaveActivity).open()
        purchaseDao.deleteAllPurchases()
        purchaseDao.close()

        deleteDatabase("._1")
        deleteDatabase(".notification")
        deleteDatabase(".shopcycledb")

    }

    /**
     * Exposes the activity as the Context for the presenter through the view contract.
     */
    override fun getContext(): Context {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = UserLeavePresenter(this)

        activityUserLiveBinding = DataBindingUtil.setContentView(this, R.layout.activity_user_leave)
        activityUserLiveBinding.loadingView.imageAssetsFolder = "image"

        activityUserLiveBinding.toolbar.apply {
            setToolbar(this)

            setSupportActionBar(this)
            setMyActionBar(supportActionBar)
        }

        setHomeButton()

        activityUserLiveBinding.setUserLeaveField(userLeaveField)
        userLeaveField.reqNoTxt.set("인증번호전송")
        userLeaveField.leaveBtnEnable.set(false)
        userLeaveField.reqBtnEnable.set(false)

        activityUserLiveBinding.setLoading(false)

        activityUserLiveBinding.phoneInput.apply {

            this.inputType = InputType.TYPE_CLASS_PHONE
            // The formatting watcher inserts separators, so the length checked by the next watcher
            // counts them too.
            this.addTextChangedListener(PhoneNumberFormattingTextWatcher())

            this.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Enables the request button only for more than 10 characters and only when no
                    // code is pending; for example, 11 digits formatted with two separators give
                    // 13 characters and enable it unless isWaitingSMS is set.
                    if(s != null && s.length > 10 && !isWaitingSMS) {
                        userLeaveField?.reqBtnEnable?.set(true)
                    } else {
                        userLeaveField?.reqBtnEnable?.set(false)
                    }
                }
            })
        }

        activityUserLiveBinding.nameInput.apply {
            this.inputType = InputType.TYPE_CLASS_NUMBER
            this.addTextChangedListener(object : TextWatcher{
                override fun afterTextChanged(s: Editable?) {

                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    SLog.e("count : $count")
                    // Enables the withdrawal button once the code field holds at least 5
                    // characters; deleting back to 4 disables it again.
                    if(s != null && s.length > 4) {
                        userLeaveField?.leaveBtnEnable?.set(true)
                    } else {
                        userLeaveField?.leaveBtnEnable?.set(false)
                    }

                }
            })
        }

        // Asks the user to confirm the typed number; on confirmation it requests the SMS, starts
        // the 60-second countdown and registers a receiver for the SMS Retriever broadcast.
        activityUserLiveBinding.bottomLayout.setOnClickListener {


            val dialog = AlertDialog.Builder(this).apply {
                this.setMessage(
                    "입력하신 번호가 ${activityUserLiveBinding!!.phoneInput.text}가 맞습니까?"
                )
                this.setPositiveButton("예", { dialog: DialogInterface?, which: Int ->

                    phoneNumer = activityUserLiveBinding!!.phoneInput.text.toString()

                    // The button is disabled and isWaitingSMS set together so the phone watcher
                    // cannot re-enable it during the wait.
                    userLeaveField?.reqBtnEnable?.set(false)
                    presenter?.sendSMS(phoneNumer!!)

                    isWaitingSMS = true

                    startRequestTimer()

                    // A received message is written into the code field and enables the withdrawal
                    // button, so the user need not type it.
                    smsListener = object  : SMSBroadcast.SMSBroadcastListener {
                        override fun onReceived(message: String) {
                            userLeaveField?.editConfirmNum?.set(message)
                            userLeaveField?.leaveBtnEnable?.set(true)
                        }

                        override fun onError() {

                        }

                    }

                    smsBroadcast.setSMSBroadcastListener(smsListener!!)

                    val intentFilter = IntentFilter()
                    intentFilter.addAction("com.google.android.gms.auth.api.phone.SMS_RETRIEVED")

                    // From Android 13 a runtime-registered receiver must declare whether it is
                    // exported; both branches restrict senders to holders of the SMS Retriever
                    // send permission.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        this@UserLeaveActivity.registerReceiver(smsBroadcast, intentFilter, SMS_RETRIEVER_SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
                    else
                        this@UserLeaveActivity.registerReceiver(smsBroadcast, intentFilter, SMS_RETRIEVER_SEND_PERMISSION, null)

                })


                this.setNegativeButton("아니오", { dialog: DialogInterface?, which: Int ->

                })
            }.show()

        }

        activityUserLiveBinding.topLayout.setOnClickListener {

            // Copies the typed code into the bound field before confirming, so doLeave receives
            // what the user typed even if no SMS arrived.
            userLeaveField?.editConfirmNum?.set(activityUserLiveBinding.nameInput.text?.toString())

            val dialog = AlertDialog.Builder(this).apply {
                this.setTitle("확인")
                this.setMessage("탈퇴를 계속 할까요?")
                this.setPositiveButton("예", { dialog: DialogInterface?, which: Int ->
                    showLoadingView()
                    // An empty string is sent as the phone number when no code was ever requested.
                    presenter?.doLeave(phoneNumer?:"", userLeaveField?.editConfirmNum?.get()?:"")
                })

                this.setNegativeButton("취소", { dialog: DialogInterface?, which: Int ->

                })
            }

            dialog.show()


        }

    }

    override fun onDestroy() {
        super.onDestroy()

        if(!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }

        // smsListener is only set just before registerReceiver, so a non-null listener means the
        // receiver was registered and may be unregistered.
        if(smsListener != null) {
            unregisterReceiver(smsBroadcast)
        }
    }

    override fun showLoadingView() {
        activityUserLiveBinding.setLoading(true)
    }

    override fun hideLoadingView() {
        activityUserLiveBinding.setLoading(false)
    }

    override fun sendSMSFailed() {
        showRetryView()
    }

    /**
     * On success the loading view is hidden, local data is wiped, and the completion screen is
     * started with request code 1000, which onActivityResult checks.
     */
    override fun completeLeave() {
        hideLoadingView()
        removeDatabase()

        startActivityForResult(Intent(this, AppLeaveCompleteActivity::class.java), 1000)
        overridePendingTransition(0,0)
    }

    override fun failedLeave(errorCode: Int) {
        hideLoadingView()
        showRetryView()

        var content = "회원 탈퇴에 실패하였습니다.\n재시도 후 실패시 고객센터에 문의해주세요"

        // Error code 3 selects the wrong-verification-code message; every other code shows the
        // generic failure message.
        if(errorCode == 3) {
            content = "인증번호가 틀렸습니다.\n재시도 후 실패시 고객센터에 문의해주세요"
        }

        val dialog = AlertDialog.Builder(this).apply {
            this.setMessage(content)
            this.setPositiveButton("확인", { dialog: DialogInterface?, which: Int ->

            })
        }.show()
    }

    /**
     * Kills this package's background processes, marks the result intent with account_drop set to
     * true, returns result code 600 to the caller and finishes.
     */
    private fun completedAccountDrop(){
        val manager = getSystemService(Context.ACTIVITY_SERVICE)
        if (manager is ActivityManager)
            manager.killBackgroundProcesses(packageName)

        intent.apply {
            putExtra("account_drop",true)
        }
        setResult(600, intent)

        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the completion screen's request code 1000 returning result code 1000 finishes the
        // withdrawal; any other result leaves this screen open.
        if(requestCode == 1000 && resultCode == 1000) {
            completedAccountDrop()
        }

    }

    /**
     * Resets the screen so a new code can be requested: the waiting flag is cleared, the request
     * button is enabled with resend text, and the withdrawal button is disabled.
     */
    private fun showRetryView() {
        isWaitingSMS = false
        userLeaveField.reqBtnEnable.set(true)
        userLeaveField.leaveBtnEnable.set(false)
        userLeaveField?.reqNoTxt?.set("재전송")
    }

    private fun startRequestTimer() {
        // Removing the old subscription from the CompositeDisposable also disposes it, so only one
        // countdown updates the button text at a time.
        requestTimerDisposable?.let { compositeDisposable.remove(it) }
        compositeDisposable.add(
            Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .take(61)
                .map {
                    // interval emits 0, 1, 2 and so on one second apart and take keeps 61 values,
                    // so the text counts 60 down to 0: tick 0 shows 60, tick 60 shows 0.
                    60 - it
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        userLeaveField?.reqNoTxt?.set(it.toString())
                    },
                    {
                        showRetryView()
                    },
                    {
                        // When the countdown finishes without a withdrawal, the request button
                        // returns as a resend button; an error in the timer does the same.
                        showRetryView()
                    }
                ).also { requestTimerDisposable = it }
        )
    }

}
