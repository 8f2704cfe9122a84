/*
 * Exposes backup and restore figures to the screen as LiveData, each fed by one fetch method that
 * runs a BackupUsecase call and posts its result. The count and local-data methods subscribe on
 * the io scheduler and observe on the main thread. On error each method prints the stack trace and
 * posts a fallback value: 0, false, or a model carrying only the error message. This lets a
 * failure reach observers as an ordinary value. Every subscription goes into one
 * CompositeDisposable, and destroy() disposes it. RxJava disposes anything added to a disposed
 * composite at once, so fetches started after destroy() never deliver.
 */
package com.melmero.smartparcel.presentation.backup

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melmero.log.SLog
import com.melmero.smartparcel.domain.model.BackupInformationModel
import com.melmero.smartparcel.domain.usecase.BackupUsecase

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BackupRestoreVm(val usecase: BackupUsecase) : ViewModel() {

    /**
     * Collects the subscriptions started by every fetch method, so destroy() can cancel them
     * together.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _accountSize = MutableLiveData<Int>()
    val accountSize: LiveData<Int>
        get() = _accountSize

    private val _purchaseCount = MutableLiveData<Int>()
    val purchaseCount: LiveData<Int>
        get() = _purchaseCount

    private val _parcelCount = MutableLiveData<Int>()
    val parcelCount: LiveData<Int>
        get() = _parcelCount

    private val _reserveCount = MutableLiveData<Int>()
    val reserveCount: LiveData<Int>
        get() = _reserveCount

    private val _addressCount = MutableLiveData<Int>()
    val addressCount: LiveData<Int>
        get() = _addressCount


    private val _existLocalData = MutableLiveData<Boolean>()
    val existLocalData: LiveData<Boolean>
        get() = _existLocalData


    /**
     * Holds either the remote backup information or, after a failure, an otherwise empty model
     * whose errorMessage is set.
     */
    private val _existRemoteData = MutableLiveData<BackupInformationModel>()
    val existRemoteData: LiveData<BackupInformationModel>
        get() = _existRemoteData

    private val _deleteRemoteData = MutableLiveData<Boolean>()
    val deleteRemoteData: LiveData<Boolean>
        get() = _deleteRemoteData


    /**
     * onCleared is not overridden here, so subscriptions stay alive until the owner calls this.
     */
    fun destroy() {
        // 모든 Rx 작업 해제
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Posting 0 on error means observers cannot tell a failed count from an empty one; the other
     * count methods follow the same pattern.
     */
    fun getAccountCount() {
        compositeDisposable.add(
            usecase.getAccountCount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _accountSize.postValue(it)
                }, {
                    it.printStackTrace()
                    _accountSize.postValue(0)
                })
        )
    }

    fun getPurchaseCount() {
        compositeDisposable.add(
            usecase.getPurchaseCount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _purchaseCount.postValue(it)
                }, {
                    it.printStackTrace()
                    _purchaseCount.postValue(0)
                })
        )
    }

    fun getParcelCount() {
        compositeDisposable.add(
            usecase.getParcelCount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _parcelCount.postValue(it)
                }, {
                    it.printStackTrace()
                    _parcelCount.postValue(0)
                })
        )
    }

    fun getReserveCount() {
        compositeDisposable.add(
            usecase.getReserveCount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _reserveCount.postValue(it)
                }, {
                    it.printStackTrace()
                    _reserveCount.postValue(0)
                })
        )
    }

    fun getAddressCount() {
        compositeDisposable.add(
            usecase.getAddressCount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _addressCount.postValue(it)
                }, {
                    it.printStackTrace()
                    _addressCount.postValue(0)
                })
        )
    }

    /**
     * A failure posts false, so an error is indistinguishable from having no local data.
     */
    fun existLocalData() {
        compositeDisposable.add(
            usecase.existLocalData().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    SLog.e("existLocalData : $it")
                    _existLocalData.postValue(it)
                }, {
                    it.printStackTrace()
                    _existLocalData.postValue(false)
                })
        )
    }


    /**
     * Unlike the count methods, no subscribeOn is applied, so the work runs on whatever scheduler
     * the use case's stream sets. If the use case returns null, nothing is subscribed, nothing is
     * posted and nothing is added to the composite.
     */
    fun existRemoteData(userId: String, phoneNo: String) {
        usecase.getRemoteBackupInformation(userId, phoneNo)?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            _existRemoteData.postValue(it)
        }, {
            it.printStackTrace()
            // A throwable with no message yields an empty errorMessage, so observers should not
            // rely on that field alone to detect failure.
            val error = BackupInformationModel()
            error.errorMessage = it.message ?: ""
            _existRemoteData.postValue(error)
        })?.let { compositeDisposable.add(it) }
    }

    /**
     * As in existRemoteData, a null from the use case skips the subscription entirely, and the
     * subscribing thread is left to the use case.
     */
    fun deleteRemoteBackup(userId: String, phoneNo: String, seq: Int) {
        // On failure false is posted, so observers of deleteRemoteData learn the delete did not succeed.
        usecase.deleteRemoteBackup(userId, phoneNo, seq)?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            _deleteRemoteData.postValue(it)
        }, {
            it.printStackTrace()
            _deleteRemoteData.postValue(false)
        })?.let { compositeDisposable.add(it) }
    }
}
