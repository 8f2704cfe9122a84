/*
 * Drives the splash screen's startup work and reports each outcome through the navigation
 * callbacks it is given. convertAccountDB migrates auto-login accounts under a three-second timer.
 * convertRoom copies the old parcel and tracking tables into the repository-backed database and
 * then removes duplicate parcels. getInformation chains mobile info, remote config and the splash
 * image before signalling sync success. Work runs on the io scheduler, results are delivered on
 * the main thread, and subscriptions made through add share one CompositeDisposable that onStop
 * disposes and add recreates lazily.
 */
package com.melmero.smartparcel.domain

import android.database.Cursor
import android.os.Message
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.Observablevararg
import com.melmero.commonlibrary.RemoteConfigUtil
import com.melmero.commonlibrary.SplashConfig
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.http.entity.CommonLogInfo
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.safelogin.PartnerInfo
import com.melmero.shopping.safelogin.SafeLoginManager
import com.melmero.shopping.utils.ShoppingDataLoader
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.data.MobileInfoRepository
import com.melmero.smartparcel.data.RoomApiRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.db.parcel.ParcelEntity
import com.melmero.smartparcel.db.tracking.TrackingEntity
import com.melmero.smartparcel.domain.mapper.MobileInfoMapper
import com.melmero.smartparcel.domain.model.MobileInfoModel
import com.melmero.smartparcel.domain.model.MobileInfoSaver
import com.melmero.smartparcel.parcel.ParcelDao
import com.melmero.smartparcel.presentation.splash.SplashContract
import com.melmero.smartparcel.tracking.TrackingInfoStore
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.TimeUnit

/**
 * Keeps no data beyond its subscriptions; every outcome goes to activityNavigation, whose
 * getContext may return null.
 */
class SplashModel(val activityNavigation: SplashContract.ActivityNavigation) {

    /**
     * Timer from convertAccountDB, kept outside the composite so the conversion handlers can
     * cancel it before it reports failure.
     */
    private var disposable: Disposable? = null
    /**
     * Created lazily by getCompositeDisposable, but read directly in convertAccountDB and
     * doConvertRoom, where it stays null until some add call has created it.
     */
    private var compositeDisposable: CompositeDisposable? = null

    /**
     * Reports true when the migration stream completes, and false on error or when three seconds
     * pass first; the completion and error handlers dispose the timer so its false result no
     * longer arrives.
     */
    fun convertAccountDB() {
        // The one-shot Single fires after 3000 ms on the main thread whether it succeeds or
        // errors, so it acts as a timeout.
        disposable = Single
                .just("")
                .delay(3000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { _, _ ->
                    activityNavigation.convertAccountDBComplete(false)
                }

        // This local name shadows the field, so the handlers below reach the timer through
        // this.disposable.
        val disposable = convertWelriDexUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { _ -> },
                        { throwable ->
                            if(this.disposable != null && !this.disposable!!.isDisposed)
                                this.disposable!!.dispose()
                            throwable.printStackTrace()
                            activityNavigation.convertAccountDBComplete(false)
                        },
                        {
                            if(this.disposable != null && !this.disposable!!.isDisposed)
                                this.disposable!!.dispose()
                            activityNavigation.convertAccountDBComplete(true)
                        }
                )

        // Added only if a composite already exists, because the field is used directly here rather
        // than through add.
        compositeDisposable?.add(disposable)
    }

    /**
     * Picks one of three paths from two flags. DB_CONVERT true with NEW_DB_DISTINCT false runs
     * only duplicate removal and then sets NEW_DB_DISTINCT. Both true reports success at once.
     * DB_CONVERT false runs the full copy, stores its result as DB_CONVERT and then removes
     * duplicates, so a first launch with both flags false shows the dialog and runs doConvertRoom.
     */
    fun convertRoom(
            localdb: ParcelDao,
            trackingDB: TrackingInfoStore,
            parcelDatabaseRepository: ParcelDatabaseRepository,
            trackingDatabaseRepository: TrackingDatabaseRepository,
            preferenceRepository: PreferenceRepository,
            repository: RoomApiRepository?,
            hamaRepository: HamaRepository
    ) {
        // Flags are read from the application's alarmPreferences, while the writes below go
        // through preferenceRepository.
        val app = activityNavigation.getContext()?.applicationContext as SmartParcel
        val convert = app.alarmPreferences.getBoolean("DB_CONVERT", false)
        val distinct = app.alarmPreferences.getBoolean("NEW_DB_DISTINCT", false)

        if(convert) {
            if(!distinct) {
                activityNavigation.showDBSyncDialog()
                add(parcelDatabaseRepository.distinctParcel()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ result ->
                        preferenceRepository.putBoolean("NEW_DB_DISTINCT", true)
                        activityNavigation.onSuccessDBSync()
                    }, { throwable ->
                        val errorRepository = ErrorRepository.getInstance()
                        val userId = preferenceRepository.getString("USER_ID", "") ?: ""
                        val phoneNo = CommonFunction.getPhoneNo(activityNavigation.getContext())
                        // Sends an error report with code "99" and a fallback message when the
                        // throwable has none, then tells the screen the sync failed.
                        errorRepository?.sendError(userId, "99", "", "", throwable.message ?: "db distinct exception", phoneNo)

                        activityNavigation.onFailedDBSync()
                    })
                )
            }else{
                activityNavigation.onSuccessDBSync()
            }

            // Returning here keeps an already converted database from being copied a second time.
            return
        }else{
            activityNavigation.showDBSyncDialog()
        }

        // Passed to doConvertRoom as the account id for invoice registration and conversion error
        // reports.
        val userId = preferenceRepository.getString("USER_ID", "") ?: ""

        // convert is always false on this path, so doConvertRoom never takes its early success
        // branch from here.
        add(
            doConvertRoom(localdb, trackingDB, parcelDatabaseRepository, trackingDatabaseRepository,
                hamaRepository, repository, CommonFunction.getPhoneNo(activityNavigation.getContext()),
                    userId, convert, false)
                .subscribeOn(Schedulers.io())
                .map {
                    // Stores the copy's overall result, so a run where any parcel or tracking
                    // insert failed writes DB_CONVERT as false.
                    preferenceRepository.putBoolean("DB_CONVERT", it)
                }
                .flatMap {
                    // Duplicate removal runs after every copy, whatever result was stored.
                    parcelDatabaseRepository.distinctParcel()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    activityNavigation.onSuccessDBSync()
                }, { throwable ->
                    val errorRepository = ErrorRepository.getInstance()
                    val userId = preferenceRepository.getString("USER_ID", "") ?: ""
                    val phoneNo = CommonFunction.getPhoneNo(activityNavigation.getContext())
                    // Covers failures from the copy, the flag write and the duplicate removal
                    // alike.
                    errorRepository?.sendError(userId, "99", "", "", throwable.message ?: "db open exception", phoneNo)

                    activityNavigation.onFailedDBSync()
                })
        )
    }

    /**
     * Each item from repository.getInformation is saved, then remote config and the splash image
     * are loaded in turn; the remote config result is not used by the next step. onSuccessSync
     * runs for every item that reaches the end, and a failure at any step goes to the one error
     * handler.
     */
    fun getInformation(
            dateOffset: Int,
            repository: MobileInfoRepository?,
            remoteConfigUtil: RemoteConfigUtil,
            splashConfig: SplashConfig?,
            isDarkMode: Boolean) {

        // Without a context nothing is loaded and the failure is reported at once.
        val context = activityNavigation.getContext() ?: run {
            activityNavigation.onFailedSync()
            return
        }

        add(
            repository?.getInformation(MobileInfoMapper())
                ?.subscribeOn(Schedulers.io())
                ?.map {
                    SLog.e("mobileInfo : $it")
                    // Saving happens on the io thread, before remote config is requested.
                    setMobileInfo(it)
                    true
                }
                ?.flatMapSingle { loadRemoteConfig(dateOffset, remoteConfigUtil) }
                ?.flatMapSingle { loadSplashImg(splashConfig, isDarkMode) ?: Single.just("") }
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.map { imgUrl ->
                    if(imgUrl.isNotEmpty())
                        // An empty url, which a missing splash config produces, skips the image
                        // but still counts as success.
                        activityNavigation.startSplashImage(imgUrl)
                    imgUrl
                }
                ?.subscribe(
                    {
                        // Runs on the main thread, after the splash image has been started.
                        ShoppingDiaryManager.getInstance().initialize(context)
                        activityNavigation.onSuccessSync()
                    },

                    {
                        SLog.e("throwable : $it")
                        val app = context.applicationContext as SmartParcel
                        val userId = app.alarmPreferences.getString("USER_ID", "") ?: ""
                        val phoneNo = CommonFunction.getPhoneNo(activityNavigation.getContext())
                        // Reports with code "98"; errors reaching here include JSON failures from
                        // loadSplashImg and anything thrown while saving mobile info.
                        ErrorRepository.getInstance()?.sendError(userId, "98", "", "", it.message ?: "getInformation exception", phoneNo)

                        activityNavigation.onFailedSync()
                    },

                    {
                    }

                )
        )
    }

    /**
     * Starts the shopping data load with a null argument only when a context is available; nothing
     * is returned or tracked.
     */
    fun getShodaData() {
        activityNavigation.getContext()?.let {
            val dataLoader = ShoppingDataLoader(it)
            dataLoader.load(null)
        }
    }

    /**
     * Adapts the callback API to a Single that emits the isUse flag, while the source type is only
     * logged. If the callback never fires, the Single never emits and getInformation waits at this
     * step.
     */
    fun loadRemoteConfig(dateOffset: Int, remoteConfigUtil: RemoteConfigUtil): Single<Boolean> {
        return Single.create { emitter ->
            remoteConfigUtil.load (dateOffset, object : RemoteConfigUtil.RemoteConfigCallback{
                override fun onFinished(isUse: Boolean, fbErSourceType: String) {
                    SLog.e("loadRemoteConfig : $fbErSourceType")
                    emitter.onSuccess(isUse)
                }
            })
        }
    }

    /**
     * Returns null when no config is given, which getInformation replaces with an empty url. The
     * fetched data is parsed as a JSON object and the dark or light key is read; getString throws
     * when the key is missing, and that becomes an error for the caller.
     */
    fun loadSplashImg(splashConfig: SplashConfig?, isDarkMode: Boolean): Single<String>? {
        return splashConfig
                ?.getSplashData()
                ?.subscribeOn(Schedulers.io())
                ?.map {
                    JSONObject(it)
                }
                ?.map {
                    SLog.d("loadSplash isDarkMode : $isDarkMode")
                    if(isDarkMode) it.getString("darkImageUrl")
                    else it.getString("imageUrl")
                }
    }

    /**
     * Disposing cancels every subscription added so far; because getCompositeDisposable replaces a
     * disposed composite, later add calls still work.
     */
    fun onStop() {
        // Called before any add, this creates a composite only to dispose it.
        if(!getCompositeDisposable().isDisposed)
            getCompositeDisposable().dispose()
    }

    private fun getCompositeDisposable(): CompositeDisposable {
        if(compositeDisposable == null || compositeDisposable!!.isDisposed)
            compositeDisposable = CompositeDisposable()
        return compositeDisposable!!
    }

    /**
     * Chains that end up null, as the null-safe calls in getInformation do when their repository
     * is absent, are dropped without any callback.
     */
    private fun add(disposable: Disposable?) {
        if(disposable == null)
            return
        getCompositeDisposable().add(disposable)
    }

    /**
     * Reads auto-login accounts; column indexes 0, 4 and 6 must match what fetchAutoLoginAccounts
     * returns. The stream completes once the rows are read, any exception becomes onError, and the
     * cursor is closed in finally.
     */
    private fun convertWelriDexUser(): Observable<Boolean> {
        return io.reactivex.Observable.create { emitter ->
            val sdb = ShoppingDiaryManager.getAccountDBAdapter()
            val mCursor: Cursor? = sdb.fetchAutoLoginAccounts()

            try {
                if(mCursor != null && mCursor.count != 0) {
                    while (mCursor.moveToNext()) {
                        val id: String = mCursor.getString(0)
                        val loginType: Int = mCursor.getInt(4)
                        val spId: String = mCursor.getString(6)

                        SLog.e("spid : $spId")

                        // Only rows with loginType 1 are looked up remotely, with a one-element
                        // list such as {"spIdList":[{"spId":"..."}]}.
                        if (loginType == 1) {
                            val spIdList = JSONArray()
                            spIdList.put(JSONObject().put("spId", spId))

                            val request = JSONObject()
                            request.put("spIdList", spIdList)

                            SLog.e("request : $request")

                            val safeLoginManager = SafeLoginManager.getInstance(activityNavigation.getContext())
                            // The lookup reports back through a callback; on arg1 == 1 the first
                            // partner's id and password overwrite the stored account, and the
                            // callback returns false.
                            safeLoginManager.getAccount(request.toString()) { msg: Message ->
                                if (msg.arg1 == 1) {
                                    val list = msg.obj as ArrayList<PartnerInfo>
                                    if (list.size > 0) {
                                        sdb.updateAccount(id, list[0].userId, list[0].userPwd, false)
                                    }
                                }

                                // Emitted whether or not the lookup succeeded.
                                emitter.onNext(true)
                                false
                            }
                        } else {
                            emitter.onNext(true)
                        }
                    }
                }

                emitter.onComplete()

            } catch (e: Exception) {
                e.printStackTrace()
                emitter.onError(e)
            } finally {
                mCursor?.close()
            }
        }
    }

    /**
     * Copies each parcel from the old store into the new parcel table, then copies that parcel's
     * tracking rows with parcelIndex set to the new row id. A failed insert is reported and clears
     * isSuccess, but the loop carries on, so the Single emits false instead of stopping at the
     * first bad row. Open failures and exceptions end it with an error.
     */
    private fun doConvertRoom(
            localdb: ParcelDao,
            trackingDB: TrackingInfoStore,
            parcelDatabaseRepository: ParcelDatabaseRepository,
            trackingDatabaseRepository: TrackingDatabaseRepository,
            hamaRepository: HamaRepository?,
            roomApiRepository: RoomApiRepository?,
            phone: String,
            apiId: String,
            convert: Boolean,
            distinct: Boolean
    ): Single<Boolean> {
        return Single.create {emitter ->
            var isSuccess = true
            var cursor: Cursor? = null

            CommonLogInfo.close()

            // Early success only when convert is set and distinct is not.
            if(convert) {
                if(!distinct) {
                    emitter.onSuccess(true)
                    return@create
                }
            }

            try {
                // Each store is opened only when it is not already open.
                if(!localdb.isOpen())
                    localdb.open()
            } catch (e:Exception) {
                e.printStackTrace()
                emitter.onError(e)
                return@create
            }

            // From here on every exit path has to close this cursor.
            cursor = localdb.queryAllParcels()

            try {
                if(!trackingDB.isOpen())
                    trackingDB.open()
            } catch (e:Exception) {
                e.printStackTrace()
                // Closed here because the finally below is not reached on this path.
                cursor?.close()
                emitter.onError(e)
                return@create
            }

            try {
            while(cursor.moveToNext()) {  // parcel entity를 돌리면서 tracking 정보도 함께 처리
                // Column indexes must match queryAllParcels; columns 11 and 12 are not copied.
                val oldRowId = cursor.getInt(0)
                val parcelName = cursor.getString(1)
                val parcelCompany = cursor.getString(2)
                val invoiceNo = cursor.getString(3)
                val parcelDate = cursor.getString(4)
                val isNew = cursor.getString(5)
                val parcelCompleted = cursor.getString(6)
                val parcelStatus = cursor.getString(7)
                val statusChangeDate = cursor.getString(8)
                val shoppingCompany = cursor.getString(9)
                val product = cursor.getString(10)
                val msgBody = cursor.getString(13)
                val productNo = cursor.getString(14)
                val estimateDate = cursor.getString(15)
                val orderNo = cursor.getString(16)
                val trackingLevel = cursor.getInt(17)
                // A stored 1 means received; any other value maps to false.
                val receive = cursor.getInt(18) == 1
                val option = cursor.getString(19)

                val dst = ParcelEntity()
                dst.apply {
                    this.parcelName = parcelName
                    this.parcelCompany = parcelCompany
                    invoice = invoiceNo
                    this.parcelCompleted = parcelCompleted
                    this.parcelStatus = parcelStatus
                    this.parcelDate = parcelDate
                    // Only the exact string Y marks the parcel as new.
                    this.isNew = "Y" == isNew
                    this.option = option
                    isReceive = receive
                    this.statusChangeDate = statusChangeDate
                    this.msgBody = msgBody
                    this.estimateDate = estimateDate
                    this.shoppingCompany = shoppingCompany
                    this.orderNo = orderNo
                    this.productNo = productNo
                    this.product = product
                    level = trackingLevel
                }

                // A negative id such as -1 means the insert failed.
                val rowId = parcelDatabaseRepository.insertOneParcel(dst)
                if(rowId > -1L) {
                    // Only unfinished parcels that have both an invoice and a company are
                    // registered for tracking.
                    if("N" == dst.parcelCompleted) {
                        if(!dst.invoice.isNullOrEmpty() && !dst.parcelCompany.isNullOrEmpty()) {
                            // Registration runs on its own subscription and is not awaited, so the
                            // Single can finish before it does; param3 is cast to Long and used as
                            // the parcel row id.
                            val disposable = hamaRepository
                                ?.addInvoice(dst.parcelCompany, dst.invoice, dst.shoppingCompany, rowId, apiId, phone)
                                ?.subscribeOn(Schedulers.io())
                                ?.subscribe({ result ->
                                    if(result.type == Observablevararg.TYPE.PARCEL) {
                                        parcelDatabaseRepository.updateSuccessAddInvoiceStatus(result.param3 as Long)
                                    }
                                }, {
                                    SLog.e("addInvoice Thrawable : $it")
                                })
                            if(disposable != null)
                                // Kept only if the composite already exists.
                                compositeDisposable?.add(disposable)
                        }
                    }

                    // The lookup uses the old row id so tracking rows follow their parcel: if old
                    // row 7 is inserted as new row 42, every tracking row found for 7 is written
                    // with parcelIndex 42.
                    val cursorSrc: Cursor? = trackingDB.fetchTrackingInfo(oldRowId, parcelCompany, invoiceNo)
                    if (cursorSrc != null) {   // 기존 rowId, 택배사, 송장번호로 tracking 조회
                        while (cursorSrc.moveToNext()) { // 조회된 tracking 정보를 하나씩 새 DB로 insert 시도
                            val carrierId = cursorSrc.getString(1)
                            val trackingNo = cursorSrc.getString(2)
                            val shop = cursorSrc.getString(3)
                            val p_name = cursorSrc.getString(4)
                            val address = cursorSrc.getString(6)
                            val trackingjson = cursorSrc.getString(7)
                            val pdatestr = cursorSrc.getString(8)
                            val completestr = cursorSrc.getString(9)

                            val entity = TrackingEntity()
                            entity.apply {
                                parcelIndex = rowId
                                this.parcelCompany = carrierId
                                invoice = trackingNo
                                this.shoppingCompany = shop
                                item = p_name
                                this.address = address
                                trackingJson = trackingjson
                                startedDate = pdatestr
                                completedDate = completestr
                            }

                            // A result of -1 marks a failed insert.
                            val isExist = trackingDatabaseRepository.insertOneTracking(entity)
                            if(isExist == -1L) {
                                // The error report is fire-and-forget, with both outcomes ignored.
                                roomApiRepository?.sendRoomConvertError(apiId, "TrackingEntity insert failed : $entity")?.subscribe({ }, { })
                                isSuccess = false
                            }
                        }

                        cursorSrc.close()
                    }
                } else {
                    roomApiRepository?.sendRoomConvertError(apiId, "ParcelEntity insert failed : $dst")?.subscribe({ }, { })
                    isSuccess = false
                }
            }

            } finally {
                // Closes the parcel cursor even when a row throws; Single.create then delivers
                // that exception as an error.
                cursor?.close()
            }
            emitter.onSuccess(isSuccess)
        }
    }

    private fun setMobileInfo(mobileInfo: MobileInfoModel) {
        // Passes the possibly null context straight to the saver.
        MobileInfoSaver().save(activityNavigation.getContext(), mobileInfo)
    }
}
