/*
 * Runs the splash screen's startup work and reports each outcome through LiveData: it converts
 * saved auto-login accounts, copies parcels and tracking records from the legacy databases into
 * Room, removes duplicate parcels, and fetches mobile info, remote config and the splash image.
 * Each public method builds an RxJava chain that works on the io scheduler and delivers results on
 * the main thread. Every subscription goes into one shared CompositeDisposable, including the
 * invoice registrations started inside the Room conversion, and all of them are cancelled in
 * onCleared. getInformation's steps run strictly in order: save mobile info, load remote config,
 * then load the splash image.
 */
package com.melmero.smartparcel.presentation.splash

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.db.AccountDBAdapter
import com.melmero.commonlibrary.Observablevararg
import com.melmero.commonlibrary.RemoteConfigUtil
import com.melmero.commonlibrary.SplashConfig
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.http.entity.CommonLogInfo
import com.melmero.log.SLog
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.safelogin.PartnerInfo
import com.melmero.shopping.safelogin.SafeLoginManager
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.data.RoomApiRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.db.parcel.ParcelEntity
import com.melmero.smartparcel.db.tracking.TrackingEntity
import com.melmero.smartparcel.domain.PreferenceRepository
import com.melmero.smartparcel.domain.model.MobileInfoSaver
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.parcel.ParcelDao
import com.melmero.smartparcel.tracking.TrackingInfoStore
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class SplashViewModel(
    private val parcelListUsecase: ParcelListUsecase,
    private val appApiUseCase: AppApiUsecase,
    private val accountDBAdapter: AccountDBAdapter,
    private val safeLoginManager: SafeLoginManager,
    private val preferenceRepository: PreferenceRepository,
    private val shoppingPreference: AppPreferences) : ViewModel() {
    /**
     * Holds every subscription this view model starts, including the per-parcel addInvoice calls
     * made from doConvertRoom, so that onCleared can cancel all of them at once.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Set to true for each item that reaches the end of the getInformation chain, and to false
     * when any step in that chain fails.
     */
    private val _getInfoSuccess = MutableLiveData<Boolean>()
    val getInfoSuccess: LiveData<Boolean> get() = _getInfoSuccess

    private val _splashImage= MutableLiveData<String>()
    val splashImage: LiveData<String> get() = _splashImage

    /**
     * Written by both convertRoom and convertRoomWithHama, so observers cannot tell which of the
     * two produced a given value.
     */
    private val _successDBSync = MutableLiveData<Boolean>()
    val successDBSync: LiveData<Boolean>
    get() = _successDBSync


    /**
     * Set to false by the 3-second timer or by a conversion error, and to true when the account
     * conversion completes.
     */
    private val _convertAccount = MutableLiveData<Boolean>()
    val convertAccount: LiveData<Boolean>
        get() = _convertAccount

    /**
     * Reads the auto-login accounts. For rows whose column 4 equals 1, it asks safeLoginManager
     * for the partner account behind the row's spId and writes that user id and password back to
     * the row. The request for one row looks like {"spIdList":[{"spId":"<value>"}]}.
     */
    fun convertAccountDB() {
        SLog.e("convertAccountDB")
        // Reports failure after 3 seconds unless the conversion below finishes first and disposes this timer
        val timeoutDisposable = Single.just("").delay(3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _, _ ->
                _convertAccount.value = false
            }

        // Emits true once for each row it processes, and completes only after the row loop and
        // every outstanding lookup have finished.
        val conversionDisposable = Observable.create<Boolean> {
            var cursor: Cursor? = null
            // One for the row loop itself, plus one per safe-login lookup until its callback runs.
            val pending = AtomicInteger(1)
            try {
                cursor = accountDBAdapter.fetchAutoLoginAccounts()

                // An empty or null cursor skips the loop, so the counter drops straight from 1 to
                // 0 and the stream completes at once.
                if (cursor != null && cursor.count != 0) {
                    while (cursor.moveToNext()) {
                        // Reads the user id from column 0, the type flag from column 4 and the
                        // spId from column 6.
                        val userId = cursor.getString(0)
                        val orgType = cursor.getInt(4)
                        val spId = cursor.getString(6)
                        SLog.e("spid : "+spId)

                        if(orgType == 1) {
                            val array = JSONArray().put(JSONObject().put("spId", spId))
                            val req = JSONObject().apply { put("spIdList", array) }

                            SLog.e("request : "+req)
                            // The counter is raised before getAccount is called, so that a
                            // callback arriving quickly cannot bring the counter to zero while the
                            // loop is still running.
                            pending.incrementAndGet()
                            safeLoginManager.getAccount(req.toString()) { msg ->
                                if(msg.arg1 == 1) {
                                    // When arg1 is 1, obj is cast to a list of PartnerInfo, and
                                    // only the first entry is used to update the account.
                                    val list = msg.obj as ArrayList<PartnerInfo>
                                    if(list.size > 0) {
                                        val partnerUserId = list.get(0).userId
                                        val password = list.get(0).userPwd
                                        accountDBAdapter.updateAccount(
                                            userId,
                                            partnerUserId,
                                            password,
                                            false
                                        )
                                    }
                                }
                                // The row counts as processed whether or not the lookup succeeded
                                // or returned any partner.
                                it.onNext(true)
                                if (pending.decrementAndGet() == 0)
                                    it.onComplete()
                                false
                            }
                        } else {
                            it.onNext(true)
                        }
                    }
                }
                cursor?.close()
                // Worked example with two type-1 rows: the counter goes 1→2→3 during the loop, the
                // decrement here makes it 2, and the two callbacks then take it to 1 and 0, which
                // completes the stream.
                if (pending.decrementAndGet() == 0)
                    it.onComplete()
            } catch (e: Exception) {
                e.printStackTrace()
                cursor?.close()
                // The cursor is closed before the error is passed on. The error handler then
                // reports false.
                it.onError(e)
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({

            },{
                // The timer is cancelled so that it cannot later overwrite this result with false.
                if (!timeoutDisposable.isDisposed)
                    timeoutDisposable.dispose()
                it.printStackTrace()
                _convertAccount.value = false
            },{
                if (!timeoutDisposable.isDisposed)
                    timeoutDisposable.dispose()
                _convertAccount.value = true
            })
        compositeDisposable.add(conversionDisposable)
    }


    /**
     * Only deduplicates the parcels already in Room and does not touch the legacy databases. A
     * failure is reported through ErrorRepository with code "99" before false is posted.
     */
    fun convertRoom(userId: String, phoneNum: String) {
        SLog.e("convertRoom")
        val disposable = parcelListUsecase.distinctParcel()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _successDBSync.value = true
            }, {
                // When getInstance returns null, the report is skipped, but false is still posted.
                ErrorRepository.getInstance()?.sendError(
                    userId,
                    "99",
                    "",
                    "",
                    it.message ?: "db distinct exception",
                    phoneNum
                )
                _successDBSync.value = false
            })

        compositeDisposable.add(disposable)
    }

    /**
     * Runs the legacy-to-Room copy first and then deduplicates. The Boolean that doConvertRoom
     * produces is dropped by flatMap, so deduplication runs even when some inserts failed. Only an
     * error from either step posts false.
     */
    fun convertRoomWithHama(
        userId: String,
        phoneNum: String,
        checked: Boolean,
        localdb: ParcelDao,
        trackingDB: TrackingInfoStore,
        parcelDatabaseRepository: ParcelDatabaseRepository,
        trackingDatabaseRepository: TrackingDatabaseRepository,
        repository: RoomApiRepository?,
        hamaRepository: HamaRepository
    ) {
        SLog.e("convertRoomWithHama")
        val disposable =
            doConvertRoom(
                localdb, trackingDB, parcelDatabaseRepository, trackingDatabaseRepository, hamaRepository,
                repository, phoneNum, userId, checked
            ).subscribeOn(Schedulers.io())
                .flatMap{ parcelListUsecase.distinctParcel() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _successDBSync.value = true
                }, {
                    ErrorRepository.getInstance()?.sendError(
                        userId,
                        "99",
                        "",
                        "",
                        it.message?: "db open exception",
                        phoneNum
                    )
                    _successDBSync.value = false
                })

        compositeDisposable.add(disposable)
    }
    /**
     * index is passed to the remote config load, and isDarkMode chooses which splash image URL is
     * used.
     */
    fun getInformation(
        index: Int,
        isDarkMode: Boolean
    ) {
        SLog.e("getInformation")
        // If getInformation returns null, nothing is subscribed and neither LiveData changes.
        appApiUseCase.getInformation()
            ?.map { mobileInfo ->
                SLog.e("mobileInfo : "+mobileInfo)
                // The mobile info is saved into both preference stores before the remote config
                // load starts.
                MobileInfoSaver().save(preferenceRepository, shoppingPreference,mobileInfo)
                Unit
            }
            ?.flatMapSingle {
                loadRemoteConfig(index)
            }
            ?.flatMapSingle {
               loadSplashImg(isDarkMode)
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ imgUrl ->
                if(!imgUrl.isNullOrEmpty())
                    _splashImage.value = imgUrl

                _getInfoSuccess.value = true
            }, {
                it.printStackTrace()
                _getInfoSuccess.value = false
            }, {

            })?.let {
                compositeDisposable.add(it)
            }
    }

    override fun onCleared() {
        // Cancels every tracked chain, including invoice registrations that are still running.
        compositeDisposable.dispose()
        super.onCleared()
    }

    // Copies parcels and their tracking records from the legacy databases into Room
    private fun doConvertRoom(
        localdb: ParcelDao,
        trackingDB: TrackingInfoStore,
        parcelDatabaseRepository: ParcelDatabaseRepository,
        trackingDatabaseRepository: TrackingDatabaseRepository,
        hamaRepository: HamaRepository?,
        repository: RoomApiRepository?,
        phoneNum: String,
        userId: String,
        checked: Boolean,
        retry: Boolean = false
    ): Single<Boolean> {
        // Emits true or false to mark whether every insert succeeded. It emits an error only when
        // a legacy database cannot be opened.
        return Single.create { emit ->
            CommonLogInfo.close()
            var ok = true
            // When checked is true and this is not a retry, the legacy databases are not opened
            // and true is emitted at once.
            if (checked && !retry)
                emit.onSuccess(ok)
            else {
                try {
                    if (!localdb.isOpen())
                        localdb.open()
                } catch (e: Exception) {
                    e.printStackTrace()
                    emit.onError(e)
                    return@create
                }

                // The parcel cursor is opened only after localdb is confirmed open.
                val parcelCursor = localdb.queryAllParcels()

                try {
                    if (!trackingDB.isOpen())
                        trackingDB.open()
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The parcel cursor is already open at this point, so it must be closed here
                    // before returning.
                    parcelCursor.close()
                    emit.onError(e)
                    return@create
                }

                while (parcelCursor.moveToNext()) {
                    // Columns 11 and 12 of the legacy parcel row are not read.
                    val parcelIndex = parcelCursor.getInt(0)
                    val parcelName = parcelCursor.getString(1)
                    val parcelCompany = parcelCursor.getString(2)
                    val invoice = parcelCursor.getString(3)
                    val parcelDate = parcelCursor.getString(4)
                    val isNew = parcelCursor.getString(5)
                    val complete = parcelCursor.getString(6)
                    val parcelStatus = parcelCursor.getString(7)
                    val statusChangeDate = parcelCursor.getString(8)
                    val shoppingCompany = parcelCursor.getString(9)
                    val product = parcelCursor.getString(10)
                    val msgBody = parcelCursor.getString(13)
                    val productNo = parcelCursor.getString(14)
                    val estimateDate = parcelCursor.getString(15)
                    val orderNo = parcelCursor.getString(16)
                    val level = parcelCursor.getInt(17)
                    val isReceived = parcelCursor.getInt(18) == 1
                    val option = parcelCursor.getString(19)
                    val parcel = ParcelEntity()
                    parcel.parcelName = parcelName
                    parcel.parcelCompany = parcelCompany
                    parcel.invoice = invoice
                    parcel.parcelCompleted = complete
                    parcel.parcelStatus = parcelStatus
                    parcel.parcelDate = parcelDate
                    // Only the exact string "Y" marks a parcel as new. Any other value, including
                    // null, gives false.
                    parcel.isNew = "Y" == isNew
                    parcel.option = option
                    parcel.isReceive = isReceived
                    parcel.statusChangeDate = statusChangeDate
                    parcel.msgBody = msgBody
                    parcel.estimateDate = estimateDate
                    parcel.shoppingCompany = shoppingCompany
                    parcel.orderNo = orderNo
                    parcel.productNo = productNo
                    parcel.product = product
                    parcel.level = level

                    // A result of -1 or lower is treated as a failed insert. Otherwise the value
                    // is the Room index that the tracking rows and invoice registration are linked
                    // to.
                    var addedParcelIndex = parcelDatabaseRepository.insertOneParcel(parcel)

                    if (addedParcelIndex > -1) {
                        // Only parcels whose completed flag is "N" and that have both an invoice
                        // and a company are registered through hamaRepository.
                        if ("N" == parcel.parcelCompleted) {
                            val invoice = parcel.invoice
                            val parcelCompany = parcel.parcelCompany

                            if (!invoice.isNullOrEmpty() && !parcelCompany.isNullOrEmpty()) {
                                // The registration is fire-and-forget on the io scheduler: the
                                // Single below does not wait for it, and only its disposable is
                                // tracked.
                                hamaRepository?.addInvoice(
                                    parcel.parcelCompany,
                                    parcel.invoice,
                                    parcel.shoppingCompany,
                                    addedParcelIndex, userId, phoneNum
                                )?.subscribeOn(Schedulers.io())?.subscribe({
                                    // Only PARCEL-type results update the invoice status, with
                                    // param3 read as the Room parcel index.
                                    if (it.type == Observablevararg.TYPE.PARCEL) {
                                        parcelDatabaseRepository.updateSuccessAddInvoiceStatus(it.param3 as Long)
                                    }
                                }, {
                                    SLog.e("addInvoice Thrawable : " + it)
                                })?.let {
                                    compositeDisposable.add(it)
                                }
                            }
                        }

                        // Tracking rows are looked up by the legacy parcel index, company and
                        // invoice read from the cursor, not by the new Room index.
                        val cursor = trackingDB.fetchTrackingInfo(
                            parcelIndex,
                            parcelCompany,
                            invoice
                        )

                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                val trackingInfoParcelCompany = cursor.getString(1)
                                val trackingInfoInvoice = cursor.getString(2)
                                val trackingInfoShoppingCompany = cursor.getString(3)
                                val trackingInfoItem = cursor.getString(4)
                                val trackingInfoAddress = cursor.getString(6)
                                val trackingInfoTrackingJson = cursor.getString(7)
                                val trackingInfoStartedDate = cursor.getString(8)
                                val trackingInfoCompletedDate = cursor.getString(9)

                                val tracking = TrackingEntity()

                                // Each tracking record is re-linked to the parcel's new Room
                                // index. Columns 0 and 5 of the legacy row are not copied.
                                tracking.parcelIndex = addedParcelIndex
                                tracking.parcelCompany = trackingInfoParcelCompany
                                tracking.invoice = trackingInfoInvoice
                                tracking.shoppingCompany = trackingInfoShoppingCompany
                                tracking.item = trackingInfoItem
                                tracking.address = trackingInfoAddress
                                tracking.trackingJson = trackingInfoTrackingJson

                                tracking.startedDate = trackingInfoStartedDate
                                tracking.completedDate = trackingInfoCompletedDate

                                // A failed tracking insert is reported and marks the whole run as
                                // not ok, but copying continues with the next row.
                                if (trackingDatabaseRepository.insertOneTracking(tracking) == -1L) {
                                    repository?.sendRoomConvertError(
                                        userId,
                                        "TrackingEntity insert failed : " + tracking
                                    )?.subscribe({

                                    }, {

                                    })
                                    ok = false
                                }
                            }

                            cursor.close()
                        }
                    } else {
                        // A failed parcel insert skips that parcel's tracking rows, is reported,
                        // and marks the run as not ok. The loop then continues.
                        repository?.sendRoomConvertError(
                            userId,
                            "ParcelEntity insert failed : " + parcel
                        )?.subscribe({
                        }, {

                        })
                        ok = false
                    }
                }

                parcelCursor.close()

                // ok is false if any parcel or tracking insert failed. This is still delivered as
                // success, not as an error.
                emit.onSuccess(ok)
            }
        }
    }

    /**
     * Turns the callback-based remote config load into a Single. A failed load emits false rather
     * than an error, so getInformation still goes on to the splash image.
     */
    private fun loadRemoteConfig(index: Int): Single<Boolean> {
        SLog.e("loadRemoteConfig")
        return Single.create {
            RemoteConfigUtil.getInstance()
                .load(index, object : RemoteConfigUtil.RemoteConfigCallback {
                    override fun onFinished(success: Boolean, msg: String) {
                        SLog.e("loadRemoteConfig : "+msg)
                        it.onSuccess(success)
                    }
                })
        }
    }

    /**
     * Returns null when SplashConfig has no instance.
     */
    private fun loadSplashImg(
        isDarkMode: Boolean
    ): Single<String>? {
        SLog.e("loadSplashImg")
        return SplashConfig.getInstance()?.getSplashData()
            ?.subscribeOn(Schedulers.io())
            ?.map {
                // Text that is not valid JSON throws here, which sends the getInformation chain to
                // its error handler and posts false.
                JSONObject(it)
            }
            ?.map { json ->
                SLog.d("loadSplash isDarkMode : $isDarkMode")
                // A missing darkImageUrl or imageUrl key makes getString throw, with the same
                // outcome: the chain ends in its error handler.
                if (isDarkMode) {
                    json.getString("darkImageUrl")
                } else {
                    json.getString("imageUrl")
                }
            }
    }
}
