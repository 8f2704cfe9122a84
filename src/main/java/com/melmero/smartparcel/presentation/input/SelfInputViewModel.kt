/*
 * Drives a screen where a parcel invoice is entered or edited by hand. User actions become Rx
 * chains over the parcel and tracking use cases, and their outcomes reach the view through
 * LiveData. Every chain is added to compositeDisposable, which onCleared disposes. Duplicate
 * checks go through getParcelEntity(invoice, company). A stored match with a deleteDate raises a
 * dialog, any other match raises DATA_ALREADY_EXIST, and only an empty result lets an insert or
 * invoice change go ahead. tempInputData is shared state: setInputData stores the request and
 * purchase context, the update paths store company and invoice, and ShowTrackingViewData and
 * resultData read them back.
 */
package com.melmero.smartparcel.presentation.input

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melmero.commonlibrary.Observablevararg
import com.melmero.commonlibrary.RemoteConfigUtil
import com.melmero.commonlibrary.http.SlackRepository
import com.melmero.commonlibrary.http.core.ParcelServiceWrapper
import com.melmero.commons.resolver.model.TrackingInfo
import com.melmero.log.SLog
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.db.parcel.ParcelEntity
import com.melmero.smartparcel.domain.model.RecentDeletionModel
import com.melmero.smartparcel.domain.model.TrackingStatus
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.domain.usecase.TrackingUseCase
import com.melmero.smartparcel.presentation.input.model.ClipboardData
import com.melmero.smartparcel.presentation.input.model.InitViewData
import com.melmero.smartparcel.presentation.input.model.SharedFunnelData
import com.melmero.smartparcel.presentation.input.model.ShowDialogData
import com.melmero.smartparcel.presentation.input.model.ShowTrackingViewData
import com.melmero.smartparcel.presentation.input.model.SnackbarType
import com.melmero.smartparcel.presentation.input.model.TempInputData
import com.melmero.smartparcel.resolver.FunnelWrapper
import com.melmero.smartparcel.util.CommonFunction

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Holds one screen's state. application is kept for resolving company names through CommonFunction
 * and ParcelServiceWrapper.
 */
class SelfInputViewModel constructor(private val application: Application,
                                     private val parcelListUseCase: ParcelListUsecase,
                                     private val trackingUseCase: TrackingUseCase,
                                     private val hamaRepository: HamaRepository,
                                     private val funnelWrapper: FunnelWrapper) : AndroidViewModel(application) {

    /**
     * Collects the subscription of every chain started below, so onCleared can cancel chains that
     * are still running.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Disposing first stops pending callbacks from writing to LiveData after the ViewModel has
     * been cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * One mutable instance that persists across calls. setInputData fills purchaseInfo,
     * requestDate and originSippingCompleted. The update paths fill company, invoice,
     * shoppingCompany and parcelName. These values are later copied into ShowTrackingViewData.
     */
    private val tempInputData = TempInputData()

    /**
     * Each private MutableLiveData below is written with .value, either after an
     * observeOn(AndroidSchedulers.mainThread()) step or directly from the caller's thread, and is
     * exposed as a read-only LiveData property.
     */
    private val _initViewData = MutableLiveData<InitViewData>()
    private val _trackingViewData = MutableLiveData<ShowTrackingViewData>()
    /**
     * Set to true only when deleteParcelPermanently reports success.
     */
    private val _retrySaveParcel = MutableLiveData<Boolean>()
    private val _sharedFunnelData = MutableLiveData<SharedFunnelData>()
    private val _clipboardData = MutableLiveData<ClipboardData>()
    private val _showDialogData = MutableLiveData<ShowDialogData>()
    private val _showSnackbar = MutableLiveData<SnackbarType>()
    /**
     * Set to true at the end of each save chain, whether it succeeds, fails or, in the
     * invoice-changing update, completes without a value.
     */
    private val _hideProgress = MutableLiveData<Boolean>()
    private val _getResultData = MutableLiveData<TempInputData>()

    val initViewData: LiveData<InitViewData>
        get() = _initViewData

    /**
     * Wraps the single parcel to delete in a one-item list on the io scheduler and hands it to the
     * use case, substituting -1 when deleteIndex is null. A true result posts retrySaveParcel. A
     * false result or any error posts SnackbarType.ETC. The parameters mirror the index, invoice,
     * company and "Y"/"N" isNew carried by ShowDialogData.
     */
    fun deleteParcelPermanently(deleteIndex: Long?, invoice: String, parcelCompany: String, isNew: String, deleteState: String, userId: String) {
        val disposable = Single.create<ArrayList<RecentDeletionModel>> { emitter ->
            val deleteItemList = ArrayList<RecentDeletionModel>()
            // isNew and deleteState pass through unchanged as strings.
            deleteItemList.add(RecentDeletionModel(invoice = invoice, userId = userId, parcelCompany = parcelCompany, isNew = isNew, deleteState = deleteState))
            emitter.onSuccess(deleteItemList)
        }.subscribeOn(Schedulers.io())
                .flatMap { deleteItemList ->
                    parcelListUseCase.deleteParcelPermanently(deleteItemList, deleteIndex
                            ?: -1)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    if (result)
                        _retrySaveParcel.value = true
                    else
                        _showSnackbar.value = SnackbarType.ETC

                    SLog.d("직접입력화면 로컬 완전삭제 : $result")
                }, {
                    it.printStackTrace()
                    SLog.d("직접입력화면 완전삭제 에러")
                    _showSnackbar.value = SnackbarType.ETC
                })

        compositeDisposable.add(disposable)
    }

    /**
     * Offers parsed clipboard text to the view only when it yields a company code, company name
     * and invoice, and no stored parcel matches them. A null parse result returns silently.
     */
    fun doSmsParsing(clipboardText: String) {
        val funneledData = funnelWrapper.getSmsParsing(clipboardText)
        if (funneledData == null) {
            return
        }
        val miningCompany = funneledData.miningCompany
        // Missing parts collapse to empty strings, and globalParcel to false, so the single
        // emptiness check below covers both null and blank values.
        val parcelCompanyCode = miningCompany?.parcel?.code ?: ""
        val parcelCompanyName = miningCompany?.parcel?.name ?: ""
        val invoice = funneledData.invoiceNumber ?: ""
        val estimate = funneledData.estimate ?: ""
        val globalParcel = miningCompany?.parcel?.international ?: false
        if (parcelCompanyCode.isNotEmpty() && parcelCompanyName.isNotEmpty() && invoice.isNotEmpty()) {
            // This lookup has no subscribeOn, so the thread it runs on is decided by the use case.
            val disposable = parcelListUseCase.getParcelEntity(invoice, parcelCompanyCode)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ info ->
                        if (info.isEmpty() || info[0].invoice != invoice ||
                                info[0].parcelCompany != parcelCompanyCode) {
                            // Posted when nothing is stored or when the first returned entity
                            // differs in invoice or company code. For example, with a stored row
                            // of invoice "123" and code "X", the same clipboard pair posts
                            // nothing.
                            _clipboardData.value = ClipboardData(parcelCompanyCode, parcelCompanyName, invoice, estimate, globalParcel)
                        }
                    }, {
                        // Errors are only printed and nothing is posted, so the view sees no
                        // change.
                        it.printStackTrace()
                    })

            compositeDisposable.add(disposable)
        }
    }

    val clipboardData: LiveData<ClipboardData>
        get() = _clipboardData

    /**
     * Runs a lookup, then an insert, then addInvoice, then tracking. The lookup maps to -1L when
     * nothing is stored, otherwise to the stored index, after posting a dialog or
     * DATA_ALREADY_EXIST. An insert runs only for -1L, and addInvoice is called with the new row
     * id. getLastTrackingStatus then runs, and the new index opens the tracking view. Between
     * stages, -1L carries "nothing to do".
     */
    fun insertParcelInformation(userId: String, phoneNo: String, invoice: String, parcelCompany: String, isUnipass: Boolean, memo: String, parcelName: String, estimate: String, isReceive: Boolean) {
        val disposable = parcelListUseCase.getParcelEntity(invoice, parcelCompany)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    SLog.e("it : ${it}")
                    // An empty lookup means no duplicate. Progress is hidden here, and -1L tells
                    // the next stage to insert.
                    if (it.isEmpty()) {
                        _hideProgress.value = true
                        return@map -1L
                    } else {
                        // A non-empty deleteDate marks the stored match as deleted. The dialog
                        // receives its index, invoice, company and isNew as "Y" or "N".
                        if (!it[0].deleteDate.isNullOrEmpty()) {
                            val isNewData = if (it[0].isNew) "Y" else "N"
                            _showDialogData.value = ShowDialogData(it[0].index, it[0].invoice
                                    ?: "", it[0].parcelCompany ?: "", isNewData)
                        } else
                            _showSnackbar.value = SnackbarType.DATA_ALREADY_EXIST
                        // A real index here makes the next stage skip the insert.
                        return@map it[0].index
                    }
                }
                .observeOn(Schedulers.io())
                .flatMap { id->
                    Single.just(id).flatMap { id ->
                        if(id > -1L) {
                            // The meaning of -1L flips at this stage: coming in it meant "insert",
                            // and going out it means "skip". For example, a stored index of 7
                            // becomes -1L, so neither insertParcel nor addInvoice runs.
                            return@flatMap Single.just(-1L)
                        }

                        // Sent only for users that RemoteConfigUtil flags. If
                        // SlackRepository.getInstance() returns null, nothing is sent and the
                        // insert continues.
                        if (RemoteConfigUtil.getInstance().isReportUser(userId)) {
                            SlackRepository.getInstance()?.sendReport("userId : $userId \nparcelName : $parcelName \nparcelComapany : $parcelCompany \ninvoice : $invoice \nisReceive : $isReceive")
                        }
                        // The value returned by convertCodetoParcelCompanyName is stored as the
                        // shopping company of the new row.
                        val shoppingCompanyCode = CommonFunction.convertCodetoParcelCompanyName(application, parcelCompany)
                        val requestDate = CommonFunction.getCurrentDate()

                        // Fields this screen does not collect are passed as empty strings. The
                        // value this Single emits is treated as the new row id by the next stage.
                        parcelListUseCase.insertParcel(parcelName, parcelCompany, "", invoice, "", estimate, requestDate, isReceive, "", "", "수동등록", shoppingCompanyCode, isUnipass, memo)
                    }
                }
                .flatMap { id ->
                    if(id == -1L) {
                        // Passes a fresh Observablevararg in place of an addInvoice result. The
                        // isNotNull() check below then decides between -1L and the inserted index.
                        Single.just(Observablevararg())
                    } else {
                        parcelListUseCase.addInvoice(parcelName, parcelCompany, invoice, "", id, userId, phoneNo, false, isUnipass)
                    }
                }
                .map {
                    if (it.isNotNull()) {
                        // addInvoice packs three values: a nullable TrackingInfo in param, a
                        // completion flag string in param2 and the inserted index in param3. A
                        // failed cast surfaces as an error and ends in DATA_SAVED_FAILED_MESSAGE.
                        val trackingInfo = it.param as TrackingInfo?
                        val completeYn = it.param2 as String
                        val insertParcelEntityIndex = it.param3 as Long
                        // With no tracking info, the result is treated as not complete ("N").
                        val trackingResult = trackingInfo?.completeYN ?: "N"
                        // The return value of getLastTrackingStatus is not used. This stage emits
                        // the inserted index.
                        trackingUseCase.getLastTrackingStatus(parcelCompany, invoice, trackingResult, completeYn, trackingInfo, insertParcelEntityIndex)
                        return@map insertParcelEntityIndex
                    } else {
                        return@map -1L
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    SLog.d("insertParcel result : $result")
                    // Progress is hidden for every result. Only a real index, not -1L, goes on to
                    // open the tracking view.
                    _hideProgress.value = true
                    if (result > -1) {
                        // A freshly inserted parcel has no shopping company, completion "N" and no
                        // purchase info. Its request date comes from whatever setInputData last
                        // stored.
                        _trackingViewData.value = ShowTrackingViewData(result, parcelCompany,
                                "", invoice, "N", parcelName, null, CommonFunction.getCurrentDate(), tempInputData.requestDate)
                    }
                }, {
                    it.printStackTrace()
                    _hideProgress.value = true
                    _showSnackbar.value = SnackbarType.DATA_SAVED_FAILED_MESSAGE
                })
        compositeDisposable.add(disposable)
    }

    /**
     * A null or negative parcelIndex means a new entry, and only a blank InitViewData is posted.
     * Otherwise the context is stored in tempInputData, the stored parcel is loaded and its fields
     * are posted. For example, -1 gives a blank form, while 5 fills the form from row 5.
     */
    fun setInputData(parcelIndex: Long?, purchaseInfo: PurchaseInfo?, originSippingCompleted: String?, requestDate: String?) {
        if (parcelIndex == null || parcelIndex <= -1) {
            _initViewData.value = InitViewData()
        } else {
            tempInputData.purchaseInfo = purchaseInfo
            tempInputData.requestDate = requestDate ?: ""
            // A missing flag defaults to "N". The first updateParcelInformation forwards it to
            // ShowTrackingViewData.
            tempInputData.originSippingCompleted = originSippingCompleted ?: "N"
            val disposable = parcelListUseCase.getParcelInfo(parcelIndex)
                    .map { index ->
                        val trackingInfo = trackingUseCase.getTrackingJsonToString(index.parcelIdx.toLong(), index.parcelCompany, index.parcelNumber)
                        SLog.e("trackingInfoJson : ${CommonFunction.getTrackingInfofromJson(trackingInfo)}")
                        return@map index
                    }.observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        SLog.e("parcelIndex : ${it}")
                        _initViewData.value = InitViewData(
                                it.parcelDate ?: "",
                                it.parcelName ?: "",
                                it.parcelShoppingCompany ?: "",
                                it.parcelNumber ?: "",
                                it.parcelCompany ?: "",
                                if (it.parcelCompany.isNullOrEmpty()) "" else CommonFunction.convertCodetoParcelCompanyName(application, it.parcelCompany),
                                it.isUnipass,
                                it.memo ?: "",
                                it.isReceive
                        )
                    }, {
                        // Errors are only printed, so the blank InitViewData posted below stays on
                        // screen.
                        it.printStackTrace()
                    })
            compositeDisposable.add(disposable)
            // Empty view state until the stored parcel info arrives
            _initViewData.value = InitViewData()
        }
    }

    /**
     * Republishes the same tempInputData instance through resultData, not a copy. Observers see
     * whatever the most recent setInputData or update call stored in it.
     */
    fun getInputResultData() {
        _getResultData.value = tempInputData
    }

    val resultData: LiveData<TempInputData>
        get() = _getResultData

    /**
     * Like doSmsParsing, but for shared text. Only a company code is required, and the existence
     * check also takes the shopping company code. If no match is stored, the company display name,
     * refined memo, invoice and estimate are posted.
     */
    fun setSharedData(sharedData: String) {
        val funneledData = funnelWrapper.getSmsParsing(sharedData)
        if (funneledData == null) {
            return
        }
        SLog.e("funneledData : $funneledData")

        val parcelCompanyCode = funneledData.miningCompany?.parcel?.code ?: ""
        if (parcelCompanyCode.isEmpty()) {
            return
        }

        val shoppingCompanyCode = funneledData.shopCompany?.code ?: ""

        // A null invoice is checked as "", while SharedFunnelData receives invoiceNumber as
        // parsed.
        val disposable = parcelListUseCase.isExistParcelInfo(parcelCompanyCode, funneledData.invoiceNumber
                ?: "", shoppingCompanyCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ isExist ->
                    if (!isExist) {
                        val parcelCompanyDesc = ParcelServiceWrapper.getStrName(application, parcelCompanyCode)
                        val memo = funneledData.refineMemo?.memo ?: ""
                        val invoiceNumber = funneledData.invoiceNumber
                        val estimate = funneledData.estimate ?: ""
                        _sharedFunnelData.value = SharedFunnelData(invoiceNumber, parcelCompanyDesc, memo, estimate)
                    }
                }, {
                    // Errors are only logged, and nothing is posted.
                    SLog.d("isExistParcelInfo Throwable : $it")
                })
        compositeDisposable.add(disposable)
    }

    val sharedFunnelData: LiveData<SharedFunnelData>
        get() = _sharedFunnelData

    val trackingViewData: LiveData<ShowTrackingViewData>
        get() = _trackingViewData

    /**
     * Edits a parcel whose invoice and company stay the same. It loads the row by index, copies
     * its identity into tempInputData, applies the editable fields and saves them. If any row
     * changed, updateInvoice then runs with the same company and invoice given as both the old and
     * the new pair.
     */
    fun updateParcelInformation(index: Long, userId: String, phoneNo: String, isUnipass: Boolean, memo : String,
                                parcelName: String,
                                isReceive: Boolean) {
        val disposable = parcelListUseCase.getParcelEntity(index)
                .map {
                    // Copied before saving so the final stage can build ShowTrackingViewData
                    // without the entity.
                    tempInputData.company = it.parcelCompany ?: ""
                    tempInputData.invoice = it.invoice ?: ""
                    tempInputData.shoppingCompany = it.shoppingCompany ?: ""
                    tempInputData.parcelName = parcelName

                    it.isUnipass = isUnipass
                    it.memo = memo
                    it.parcelName = parcelName
                    it.isReceive = isReceive
                    if (RemoteConfigUtil.getInstance().isReportUser(userId)) {
                        SlackRepository.getInstance()?.sendReport("userId : $userId \nit : ${it.parcelName} \nparcelComapany : ${it.parcelCompany} \ninvoice : ${it.invoice} \nisReceive : ${it.isReceive}")
                    }
                    it
                }
                .flatMap {
                    parcelListUseCase.updateParcelEntity(it)
                }
                .flatMap {
                    // A count above 0 means the row was saved. A count of 0 becomes -1L, which
                    // ends in DATA_SAVED_FAILED_MESSAGE.
                    if(it > 0) {
                        parcelListUseCase.updateInvoice(tempInputData.company, tempInputData.invoice, tempInputData.company, tempInputData.invoice, index, userId, phoneNo, isUnipass, parcelName)
                    }else {
                        Single.just(-1L)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _hideProgress.value = true
                    // -1L comes either from the zero-row branch above or from updateInvoice.
                    if(it == -1L) {
                        _showSnackbar.value = SnackbarType.DATA_SAVED_FAILED_MESSAGE
                    } else {
                        // Unlike the insert path, this view receives the stored shopping company,
                        // purchase info and original completion flag from tempInputData.
                        _trackingViewData.value = ShowTrackingViewData(
                                index,
                                tempInputData.company,
                                tempInputData.shoppingCompany,
                                tempInputData.invoice,
                                tempInputData.originSippingCompleted,
                                parcelName,
                                tempInputData.purchaseInfo,
                                CommonFunction.getCurrentDate(),
                                tempInputData.requestDate
                        )
                    }
                }, {
                    it.printStackTrace()
                    _hideProgress.value = true
                    _showSnackbar.value = SnackbarType.DATA_SAVED_FAILED_MESSAGE
                })
        compositeDisposable.add(disposable)
    }


    /**
     * Edits a parcel whose invoice or company may change. The new pair is checked for duplicates
     * in the same way as the insert. If it is free, the parcel's own row is loaded, updated
     * through applyParcelUpdate and saved. Tracking and the invoice are then updated, and fresh
     * tracking info sets completion and level. The tracking view opens unless the result is "O".
     */
    fun updateParcelInformation(index: Long, userId: String, phoneNo: String,
                                originInvoice: String, originParcelCompany: String,
                                invoice: String, parcelCompany: String, isUnipass: Boolean, memo : String,
                                parcelName: String, isReceive: Boolean) {

        // subscribeOn(io) keeps the lookup off the main thread. The switch to main that follows
        // lets map write to LiveData safely.
        parcelListUseCase.getParcelEntity(invoice, parcelCompany)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { entityList ->
                    val isNewInvoice = if (entityList.isEmpty()) {
                        true
                    } else {
                        // Same rule as the insert path: a deleted match raises a dialog, a live
                        // match raises DATA_ALREADY_EXIST, and both stop the edit.
                        if (!entityList[0].deleteDate.isNullOrEmpty()) {
                            val isNewData = if (entityList[0].isNew) "Y" else "N"
                            _showDialogData.value = ShowDialogData(entityList[0].index, entityList[0].invoice
                                    ?: "", entityList[0].parcelCompany ?: "", isNewData)
                        } else
                            _showSnackbar.value = SnackbarType.DATA_ALREADY_EXIST
                        false
                    }
                    isNewInvoice
                }
                .observeOn(Schedulers.io())
                .flatMap { isNewInvoice ->
                    if (isNewInvoice) {
                        parcelListUseCase.getParcelEntity(index)
                    }else {
                        // A blank ParcelEntity stands in for the duplicate case. applyParcelUpdate
                        // and the next stage act only on an index above -1.
                        Single.just(ParcelEntity())
                    }
                }
                .map { entity ->
                    return@map applyParcelUpdate(this, parcelCompany, invoice, parcelName, isUnipass, memo, isReceive, originInvoice, originParcelCompany, entity)
                }
                .flatMap {
                    // The value 2 marks "skipped" so the next map can tell it apart from a 0-row
                    // failure.
                    if(it.index?: -1L > -1L) {
                        if (RemoteConfigUtil.getInstance().isReportUser(userId)) {
                            SlackRepository.getInstance()?.sendReport("userId : $userId \nit : ${it.parcelName} \nparcelComapany : ${it.parcelCompany} \ninvoice : ${it.invoice} \nisReceive : ${it.isReceive}")
                        }
                        parcelListUseCase.updateParcelEntity(it)
                    }else {
                        Single.just(2)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // A count of 0 fails with a snackbar, and 2 stops silently. Any other count
                    // continues. For example, 1 becomes true, so updateTracking runs.
                    if (it == 0) {
                        _showSnackbar.value = SnackbarType.DATA_SAVED_FAILED_MESSAGE
                        return@map false
                    } else if (it == 2) {
                        return@map false
                    } else {
                        return@map true
                    }
                }
                .observeOn(Schedulers.io())
                .flatMap {
                    if(it)
                        // The Int from updateTracking feeds updateInvoiceForParcel. A skipped edit
                        // sends -1.
                        trackingUseCase.updateTracking(index, invoice, parcelCompany)
                    else
                        Single.just(-1)
                }
                .flatMap {
                    // Emits -1L unless the tracking result is above -1. Otherwise it moves the
                    // invoice from the original pair to the new one.
                    updateInvoiceForParcel(this, originParcelCompany, originInvoice, parcelCompany, invoice, index, userId, phoneNo, isUnipass, parcelName, it)
                }
                .filter {
                    // The filter turns the Single into a Maybe. A -1L ends it empty, so only the
                    // onComplete callback runs and hides progress.
                    return@filter it != -1L
                }
                .flatMapObservable {
                    // A minimal entity is passed to the tracking lookup. It carries only the
                    // index, the company from tempInputData and the new invoice.
                    val parcelEntity = ParcelEntity()
                    parcelEntity.index = index
                    parcelEntity.parcelCompany = tempInputData.company
                    parcelEntity.invoice = invoice

                    // After the filter, the else branch is reached only for values below -1.
                    if (it > -1L) {
                        trackingUseCase.getTrackingInfo(parcelCompany, invoice, userId, phoneNo, parcelEntity)
                    } else {
                        Observable.just(TrackingStatus(parcelEntity, null))
                    }
                }
                .map {
                    // An "O" result skips the entity update. The subscriber receives "O" and does
                    // not open the tracking view.
                    if (it.trackingInfo?.result ?: "" == "O") {
                        return@map "O"
                    }

                    // Completion and level are replaced only when tracking info supplies them.
                    // Otherwise the entity keeps its values.
                    it.entity.parcelCompleted = it.trackingInfo?.completeYN ?: it.entity.parcelCompleted
                    it.entity.level = it.trackingInfo?.level ?: it.entity.level

                    // The return value of updateParcel is not used.
                    parcelListUseCase.updateParcel(it.entity)
                    // The emitted value is the result of getLastTrackingStatus. The subscriber
                    // only compares it with null and "O".
                    return@map trackingUseCase.getLastTrackingStatus(tempInputData.company, invoice, "N", tempInputData.shoppingCompany
                            ?: "", it.trackingInfo, index)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    SLog.e("updateParcelInformation it : $it")
                    _hideProgress.value = true
                    // A null or "O" result leaves the screen in place. Progress is hidden either
                    // way.
                    if (it != null && it != "O") {
                        _trackingViewData.value = ShowTrackingViewData(
                                index,
                                tempInputData.company,
                                tempInputData.shoppingCompany,
                                invoice,
                                "N",
                                parcelName,
                                tempInputData.purchaseInfo,
                                CommonFunction.getCurrentDate(),
                                tempInputData.requestDate
                        )
                    }
                }, {
                    SLog.d("updateParcel Throwable : $it")
                    _hideProgress.value = true
                    _showSnackbar.value = SnackbarType.DATA_SAVED_FAILED_MESSAGE
                }, {
                    // Runs when the stream completes. That includes the empty case after the
                    // filter, and also follows a normal emission, so hiding progress here is
                    // repeated harmlessly.
                    _hideProgress.value = true
                })
                .run {
                    // run adds the chain's Disposable to compositeDisposable, so onCleared cancels
                    // it too.
                    compositeDisposable.add(this)
                }
    }

    val retrySaveParcel: LiveData<Boolean>
        get() = _retrySaveParcel

    val showDialogData: LiveData<ShowDialogData>
        get() = _showDialogData

    val showSnackbar: LiveData<SnackbarType>
        get() = _showSnackbar

    val hideProgress: LiveData<Boolean>
        get() = _hideProgress

    companion object {
        /**
         * Takes the ViewModel explicitly so the companion can reach its private tempInputData. It
         * acts only when the entity's index is above -1. It copies the new identity into
         * tempInputData and applies the edited fields. If the invoice or company changed,
         * parcelDate is reset to now and successAddInvoice is cleared. For example, changing the
         * invoice from "A" to "B" resets both.
         */
        private fun applyParcelUpdate(viewModel: SelfInputViewModel, parcelCompany: String, invoice: String, parcelName: String, isUnipass: Boolean, memo: String, isReceive: Boolean, originInvoice: String, originParcelCompany: String, entity: ParcelEntity): ParcelEntity {
            if(entity.index?: -1 > -1) {
                viewModel.tempInputData.company = parcelCompany
                viewModel.tempInputData.invoice = invoice
                viewModel.tempInputData.shoppingCompany = entity.shoppingCompany ?: ""
                viewModel.tempInputData.parcelName = parcelName

                entity.isUnipass = isUnipass
                entity.memo = memo
                entity.parcelName = parcelName
                entity.invoice = invoice
                entity.parcelCompany = parcelCompany
                entity.isReceive = isReceive

                if (originInvoice != invoice || originParcelCompany != parcelCompany) {
                    entity.parcelDate = CommonFunction.getCurrentDate()
                    entity.successAddInvoice = false
                }
            }
            return entity
        }

        private fun updateInvoiceForParcel(viewModel: SelfInputViewModel, originParcelCompany: String, originInvoice: String, parcelCompany: String,
                                           invoice: String, index: Long, userId: String, phoneNo: String, isUnipass: Boolean, parcelName: String, it: Int?): SingleSource<Long> {

            // A null or negative tracking result gives -1L, which the caller's filter drops. If
            // updateInvoice returns null, !! throws a NullPointerException, which reaches the
            // error callback and ends in DATA_SAVED_FAILED_MESSAGE.
            return if(it ?: -1 > -1) {
                viewModel.parcelListUseCase.updateInvoice(originParcelCompany, originInvoice, parcelCompany, invoice, index, userId, phoneNo, isUnipass, parcelName)!!
            }else {
                Single.just(-1L)
            }
        }
    }
}
