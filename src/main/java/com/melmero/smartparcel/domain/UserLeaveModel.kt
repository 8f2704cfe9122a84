/*
 * Handles account withdrawal. sendSMS asks for a code for the stored user id. accountDrop first
 * disconnects every linked shop account and then deletes the app account through
 * accountDropForApp. Results reach the screen through navigation, using failedLeave codes 2 and 3.
 * Requests share one CompositeDisposable, which is recreated after onStop disposes it.
 */
package com.melmero.smartparcel.domain

import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.chameleon.utils.ChameleonApiHelper
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.presentation.userleave.UserLeaveContract
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class UserLeaveModel(val navigation: UserLeaveContract.ActivityNavigation, val apiUsecase : AppApiUsecase) {

    /**
     * Read once when the model is built. A null or empty stored USER_ID becomes an empty string.
     */
    private val userId : String = SmartParcel().alarmPreferences.getString("USER_ID", "").let { if(it.isNullOrEmpty()) "" else it }

    private var disposableStore: CompositeDisposable? = null
    private val compositeDisposable: CompositeDisposable
        get() {
            if (disposableStore == null || disposableStore?.isDisposed == true)
                disposableStore = CompositeDisposable()
            return disposableStore!!
        }

    private fun accountDropForApp(phoneNum: String, authNo: String) {
        add(apiUsecase.deleteUser(phoneNum, authNo)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // "0" or "" gives failedLeave(2), "1" gives completeLeave and "2" gives
                // failedLeave(3). Any other value calls nothing.
                when(it) {
                    "0", "" -> navigation.failedLeave(2)
                    "1" -> { // 탈퇴 성공
                        navigation.completeLeave()
                    }

                    "2" -> navigation.failedLeave(3) // 탈퇴 실패
                }
            }, {
                SLog.e(it.message.toString())
                navigation.failedLeave(2)
            })
        )
    }

    /**
     * Collects column 0 of every stored account and closes the cursor before any request. A null
     * cursor fails at once with code 2.
     */
    fun accountDrop(phoneNum: String, authNo: String) {
        val cd = ShoppingDiaryManager.getAccountDBAdapter()?.fetchAllAccounts()
        if(cd == null) { navigation.failedLeave(2) ; return }

        val lists = arrayListOf<String>()
        if(cd.count > 0) {
            while(cd.moveToNext()) {
                lists.add(cd.getString(0))
            }
        }
        cd.close()

        // Disconnects each account on the io scheduler. The first error calls failedLeave(2) and
        // skips the deletion. accountDropForApp runs only once all disconnects complete, or at
        // once for an empty list.
        add(Observable.fromIterable(lists)
            .subscribeOn(Schedulers.io())
            .flatMapSingle{ ChameleonApiHelper().disconnectShop(userId, it) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { it.printStackTrace(); navigation.failedLeave(2) }, { accountDropForApp(phoneNum, authNo) })
        )
    }

    fun onStop(){
        if(!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

    fun sendSMS(phoneNum: String) {
        add(apiUsecase.requestAuthNumber(userId, phoneNum)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                if (it.isNullOrEmpty() || it == "0") {
                    navigation.sendSMSFailed()
                }
            }, {
                SLog.e(it.message.toString())
                navigation.sendSMSFailed()
            })
        )
    }

    private fun add(disposable: Disposable?){
        disposable?.let {
            compositeDisposable.add(it)
        }
    }
}
