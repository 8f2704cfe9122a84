/*
 * Backs a parcel input and edit screen: it loads a stored parcel into the view, turns pasted or
 * shared text into carrier and invoice fields, and checks invoice formats. It also inserts, edits
 * and permanently deletes parcels. Insert and edit chains first check the local database for a
 * duplicate invoice and carrier pair, then write locally, register or update the invoice through
 * HamaRepository, and fetch tracking status before calling showTrackingView. The private fields
 * act as a cache: setInputData and the insert and update chains fill it, and getInputResultData
 * and the navigation calls read it. Every RxJava subscription is added to compositeDisposable, so
 * release() ends all pending work at once.
 */
package com.melmero.smartparcel.domain

import com.melmero.commonlibrary.Observablevararg
import com.melmero.commonlibrary.RemoteConfigUtil
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.CoreDataRepository
import com.melmero.commonlibrary.http.SlackRepository
import com.melmero.commonlibrary.http.core.ParcelServiceWrapper
import com.melmero.commons.resolver.model.TrackingInfo
import com.melmero.log.SLog
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.db.parcel.ParcelEntity
import com.melmero.smartparcel.domain.model.RecentDeletionModel
import com.melmero.smartparcel.domain.model.TrackingStatus
import com.melmero.smartparcel.domain.usecase.TrackingUseCase
import com.melmero.smartparcel.presentation.input.InputContract
import com.melmero.smartparcel.resolver.FunnelWrapper
import com.melmero.smartparcel.util.CommonFunction

import callback.ResultCallback

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.util.regex.Pattern

/**
 * activityNavigation supplies the Context and receives every UI call, such as dialogs, snackbars,
 * progress and navigation; trackingUseCase computes tracking status after an invoice is
 * registered.
 */
class InputModel(private val activityNavigation: InputContract.ActivityNavigation, private val trackingUseCase: TrackingUseCase) {
    /**
     * company, invoice, shoppingCompany and parcelName are written inside the insert and update
     * chains, sometimes on an IO thread, and read in their main-thread subscribers when building
     * showTrackingView.
     */
    private var company: String? = null
    private var invoice: String? = null
    private var shoppingCompany: String? = null
    private var parcelName: String? = null
    /**
     * Set only by setInputData from its showRateView argument; showTrackingView receives "N" when
     * it is still null.
     */
    private var originSippingCompleted: String? = null
    /**
     * purchaseInfo and requestDate are only stored by setInputData and passed through unchanged to
     * showTrackingView.
     */
    private var purchaseInfo: PurchaseInfo? = null
    private var requestDate: String? = null
    /**
     * Set to the current date on insert, or on an update that changes the invoice or carrier;
     * otherwise showTrackingView falls back to the current date.
     */
    private var regDate: String? = null
    /**
     * Collects the subscription of every chain started here, so release() can cancel them
     * together.
     */
    private var compositeDisposable = CompositeDisposable()
    /**
     * Snackbar text for any failed save or update chain.
     */
    private val DATA_SAVED_FAILED_MESSAGE = "데이터 저장에 실패하였습니다. 잠시 후 다시 시도해주세요."
    /**
     * Snackbar text used when a non-deleted parcel with the same invoice and carrier already
     * exists.
     */
    private val DATA_ALREADY_EXIST = "이미 동일한 상품이 등록되어 있습니다."

    /**
     * Replaces each null cached value with "" and passes them in a fixed order: shopping company,
     * carrier, invoice, name, then the stored showRateView value.
     */
    fun getInputResultData(callback: ResultCallback) {
        callback.onResult(shoppingCompany ?: "", company ?: "", invoice ?: "", parcelName ?: "", originSippingCompleted ?: "")
    }

    /**
     * Does nothing at all, not even initView, unless parcelIndex is non-null and at least 0; for
     * example, null or -1 leaves the view untouched.
     */
    fun setInputData(parcelDatabaseRepository: ParcelDatabaseRepository, trackingDatabaseRepository: TrackingDatabaseRepository, parcelIndex: Long?, isTrackingView: Boolean?, purchaseInfo: PurchaseInfo?, showRateView: String?, requestDate: String?) {
        if (parcelIndex != null && parcelIndex > -1) {
            this.purchaseInfo = purchaseInfo
            originSippingCompleted = showRateView
            this.requestDate = requestDate

            // Reads the parcel on an IO thread and fills in a missing display name before
            // rendering on the main thread.
            compositeDisposable.add(parcelDatabaseRepository.getParcelToObservable(parcelIndex)
                .subscribeOn(Schedulers.io())
                .map { parcelEntity ->
                    val trackingInfo = activityNavigation.getContext()?.let { CommonFunction.getTrackingInfofromJson(trackingDatabaseRepository.getTrackingJson(parcelEntity.index ?: -1, parcelEntity.parcelCompany
                        ?: "", parcelEntity.invoice ?: "")) }
                    SLog.e("trackingInfoJson : $trackingInfo")
                    var parcelName = parcelEntity.parcelName ?: ""
                    // An empty stored name falls back to the tracked item name, so a parcel stored
                    // as "" shows trackingInfo.itemName, or stays "" if neither exists.
                    if (parcelName.length == 0) {
                        parcelName = trackingInfo?.itemName ?: ""
                    }
                    parcelEntity.parcelName = parcelName
                    parcelEntity
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { parcelEntity ->
                        SLog.e("parcelIndex : $parcelEntity")
                        // The carrier code is turned into a display name only when it is
                        // non-empty; otherwise an empty name is shown.
                        val companyName = if(parcelEntity.parcelCompany != null && parcelEntity.parcelCompany?.isNotEmpty() == true) CommonFunction.convertCodetoParcelCompanyName(activityNavigation.getContext(), parcelEntity.parcelCompany) else ""
                        // Null fields become "", except isUnipass, which defaults to false, and
                        // isReceive, which defaults to true.
                        activityNavigation.initView(parcelEntity.parcelDate ?: "", parcelEntity.parcelName ?: "", parcelEntity.shoppingCompany
                            ?: "", parcelEntity.invoice ?: "", parcelEntity.parcelCompany ?: "", companyName, parcelEntity.isUnipass ?: false, parcelEntity.memo ?: "",  parcelEntity.isReceive
                            ?: true)
                    },
                    {
                        // Any load error still initializes the view, using initView's no-argument
                        // form.
                        activityNavigation.initView()
                    }
                )
            )
        }
    }

    /**
     * Calls the callback exactly once and synchronously; when parsing yields nothing or no
     * carrier, it passes "" for every string and false for the international flag.
     */
    fun doSmsParsing(funnelWrapper: FunnelWrapper, clipboardText: String, callback: ResultCallback) {
        var company = ""
        var companyName = ""
        var invoice = ""
        var estimate = ""
        var isIntlParcel = false

        val funneledData = funnelWrapper.getSmsParsing(clipboardText)
        if (funneledData != null && funneledData.miningCompany != null) {
            company = funneledData.miningCompany.parcel.code
            companyName = funneledData.miningCompany.parcel.name
            invoice = funneledData.invoiceNumber
            // A parsed result without an estimate reports "".
            estimate = funneledData.estimate ?: ""
            isIntlParcel = funneledData.miningCompany.parcel.international
        }
        callback.onResult(company, companyName, invoice, estimate, isIntlParcel)
    }

    /**
     * 택배사 사용가능여부 Check
     */
    fun enableParcelCompany(parcelComapanyCode: String): Boolean {
        // Needs a non-null Context, because the !! throws if the screen has none.
        val parcelCompany = ParcelServiceWrapper.getParcelCompany(activityNavigation.getContext()!!, parcelComapanyCode)
        // Both flags must be true; a carrier that is unknown (null), disabled, or not trackable
        // returns false.
        if (parcelCompany?.use == true && parcelCompany?.tracking == true) {
            return true
        } else {
            return false
        }
    }

    /**
     * Returns false when there is no Context or the carrier code is not found.
     */
    fun isValidInvoice(coreDataRepository: CoreDataRepository, invoice: String, parcelCompanyCode: String): Boolean {
        val parcelCompany = activityNavigation.getContext()?.let { coreDataRepository.getParcel(it, parcelCompanyCode) }
            ?: return false

        // International carriers skip every length and pattern check and are always accepted.
        if (parcelCompany.international) {
            return true
        } else {
            // Domestic carriers must be both trackable and in use. The invoice length must equal
            // one of the allowed lengths, and then the carrier regex must find a match. For
            // example, with lengths [10, 12], a 12-character invoice reaches the regex, while an
            // 11-character one is never tested.
            if (parcelCompany.tracking && parcelCompany.use) {
                val lengthList = parcelCompany.lengths ?: ArrayList()
                val checkRegex = parcelCompany.regex
                for (length in lengthList) {
                    if (length != null && invoice.length == length) {
                        // The pattern is compiled again for each allowed length that matches the
                        // invoice length.
                        val pattern = Pattern.compile(checkRegex)
                        val matcher = pattern.matcher(invoice)
                        matcher.reset()

                        var find = false
                        // The loop only records whether at least one match exists, so a partial
                        // match anywhere in the invoice is enough.
                        while (matcher.find()) {
                            find = true
                        }
                        if (find) {
                            return true
                        }
                    }
                }
            }
        }

        // Reached when the lengths list is null or empty, no length fits, no match is found, or
        // the carrier is disabled.
        return false
    }

    /**
     * Runs the duplicate check, then the local insert, HamaRepository registration and a
     * last-status computation. The progress dialog is hidden and navigation happens only once the
     * chain ends.
     */
    fun insertParcelInformation(parcelDatabaseRepository: ParcelDatabaseRepository, userId: String, phoneNo: String, originInvoice: String, originParcelCompany: String, invoice: String, parcelComapany: String, isUnipass: Boolean, memo: String, parcelName: String, estimate: String, isReceive: Boolean) {

        compositeDisposable.add(parcelDatabaseRepository.getParcelList(invoice, parcelComapany)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                SLog.e("it : $it")
                // -1 means no parcel with this invoice and carrier exists, so the insert may go
                // ahead.
                if (it.isEmpty()) {
                    return@map -1L
                }else {
                    // A duplicate with a non-empty deleteDate is a soft-deleted row, so a dialog
                    // is offered for it; a live duplicate only gets a snackbar.
                    if (it[0].deleteDate != null && it[0].deleteDate?.isNotEmpty() == true) {
                        var isNew = "N"
                        if (it[0].isNew) {
                            isNew = "Y"
                        }
                        // isNew is sent as "Y" or "N", together with the fixed state "P", which
                        // deleteParcelPermanently later passes on as deleteState.
                        activityNavigation.showDialog(it[0].index, it[0].invoice ?: "", it[0].parcelCompany ?: "", isNew, "P")
                    }else {
                        activityNavigation.showSnackBar(DATA_ALREADY_EXIST)
                    }
                    // Emitting the existing index makes the next step skip the insert.
                    return@map it[0].index
                }
            }
            .observeOn(Schedulers.io())
            .flatMap {
                // The meaning flips here: an existing index turns into -1 (nothing inserted),
                // while -1 triggers the insert, whose new row index flows on.
                if (it!! > -1L) {
                    Single.just(-1L)
                }else {
                    // The cache is filled before inserting so that the subscriber can navigate
                    // with these values.
                    company = parcelComapany
                    this.invoice = invoice
                    this.parcelName = parcelName
                    if (RemoteConfigUtil.getInstance().isReportUser(userId)) {
                        SlackRepository.getInstance()?.sendReport("userId : $userId \nparcelName : ${parcelName} \nparcelComapany : ${parcelComapany} \ninvoice : ${invoice} \nisReceive : ${isReceive}")
                    }
                    val companyName = CommonFunction.convertCodetoParcelCompanyName(activityNavigation.getContext()!!, parcelComapany)
                    regDate = CommonFunction.getCurrentDate()
                    // Writes the parcel with the current date, the given name, estimate and flags,
                    // and empty strings for the remaining fields.
                    parcelDatabaseRepository.insertParcel(parcelName, parcelComapany, "", invoice, "", estimate, CommonFunction.getCurrentDate(), isReceive, "", "", "수동등록", companyName, "", isUnipass, memo)
                }
            }
            .flatMap {
                // Only a newly inserted row is registered with HamaRepository; the skip path emits
                // an empty Observablevararg.
                if (it!! > -1L) {
                    HamaRepository.getInstance()?.addInvoice(activityNavigation.getContext()!!, parcelName, parcelComapany, invoice, "", it, userId, phoneNo, false, isUnipass)
                }
                else {
                    Single.just(Observablevararg())
                }
            }
            .map {
                // When the result passes isNotNull, its three params are read as tracking info,
                // last tracking time and parcel index. getLastTrackingStatus is called only for
                // its effects, and its return value is dropped. The step emits the index, or -1.
                var parcelIndex = -1L
                if (it.isNotNull()) {
                    val trackingInfo = it.param as TrackingInfo?
                    val lastTrackingTime = it.param2 as String
                    parcelIndex = it.param3 as Long
                    val completeYN = trackingInfo?.completeYN ?: "N"
                    trackingUseCase.getLastTrackingStatus(parcelComapany, invoice, completeYN, lastTrackingTime, trackingInfo, parcelIndex)
                }
                return@map parcelIndex
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    SLog.d("insertParcel result : $result")
                    // The progress dialog is hidden on both the success and the error path.
                    activityNavigation.hideProgressDialog()
                    // Only a real insert refreshes the lists and navigates; the duplicate path has
                    // already shown a dialog or snackbar.
                    if(result > -1L) {
                        CommonRxBus.publish(CommonRxEvent.RefreshData(-1))
                        activityNavigation.showTrackingView(result, company, shoppingCompany, invoice, originSippingCompleted ?: "N", parcelName, purchaseInfo, regDate ?: CommonFunction.getCurrentDate(), requestDate ?: "")
                    }
                },
                { throwable->
                    SLog.d("updateParcel Throwable : $throwable")
                    activityNavigation.hideProgressDialog()
                    // Any error anywhere in the chain, including a database or server failure,
                    // ends up here.
                    activityNavigation.showSnackBar(DATA_SAVED_FAILED_MESSAGE)
                }
            )
        )
    }

    /**
     * Parses the shared text with a new FunnelWrapper. If a carrier code is found and no matching
     * parcel is stored, it prefills the screen; otherwise it does nothing.
     */
    fun setSharedData(parcelDatabaseRepository: ParcelDatabaseRepository, sharedData: String) {
        val funneledData = FunnelWrapper(activityNavigation.getContext()).getSmsParsing(sharedData)

        if (funneledData != null) {
            SLog.e("funneledData : $funneledData")
            // Text without a non-empty carrier code is ignored without any message.
            if (funneledData.miningCompany != null && funneledData.miningCompany?.parcel?.code?.isNotEmpty() == true) {
                val parcelComapany = funneledData.miningCompany.parcel?.code ?: ""
                val shoppingComapany = funneledData.shopCompany?.code ?: ""
                val invoiceNumber = funneledData.invoiceNumber

                // Existence is checked by carrier, invoice and shopping company together.
                compositeDisposable.add(parcelDatabaseRepository.isExistParcelInfo(parcelComapany, invoiceNumber, shoppingComapany)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { result ->
                            if(!result) {
                                // The carrier code is turned into a display name, which needs a
                                // non-null Context.
                                val parcelCompanyName = ParcelServiceWrapper.getStrName(activityNavigation.getContext()!!, parcelComapany)
                                val memo = funneledData.refineMemo?.memo ?: ""
                                val estimate = funneledData.estimate ?: ""

                                activityNavigation.showSharedData(invoiceNumber, parcelCompanyName, memo, estimate)
                            }
                        },
                        { throwable ->
                            SLog.d("isExistParcelInfo Throwable : $throwable")
                        }
                    )
                )
            }
        }
    }

    /**
     * Edits the invoice or carrier of an existing parcel. It checks for duplicates, updates the
     * parcel and tracking rows, updates the server record and re-fetches tracking. Sentinels carry
     * a skip through each stage: a null index, 2, -1 and "O".
     */
    fun updateParcelInformation(parcelDatabaseRepository: ParcelDatabaseRepository, trackingDatabaseRepository: TrackingDatabaseRepository, hamaRepository: HamaRepository, parcelIndex: Long, userId: String, phoneNo: String, originInvoice: String, originParcelCompany: String, invoice: String, parcelComapany: String, isUnipass: Boolean, memo: String, parcelName: String, isReceive: Boolean) {

        // Indices below 0 fail at once, without any database access.
        if (parcelIndex <= -1L) {
            activityNavigation.hideProgressDialog()
            activityNavigation.showSnackBar(DATA_SAVED_FAILED_MESSAGE)
            return
        }
        // Captured by the chain; set to true only after the server update succeeds, so the last
        // map can tell a real update from a skip.
        var isUpdated = false

        compositeDisposable.add(parcelDatabaseRepository.getParcelList(invoice, parcelComapany)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                if (it.isNotEmpty()) {
                    if (it[0].deleteDate != null && it[0].deleteDate?.isNotEmpty() == true) {
                        var isNew = "N"
                        if (it[0].isNew) {
                            isNew = "Y"
                        }
                        activityNavigation.showDialog(it[0].index, it[0].invoice ?: "", it[0].parcelCompany
                            ?: "", isNew, "P")
                    }
                    else {
                        activityNavigation.showSnackBar(DATA_ALREADY_EXIST)
                    }
                    // false means another parcel already holds the target invoice and carrier, so
                    // the edit stops.
                    return@map false
                }
                else {
                    return@map true
                }
            }
            .observeOn(Schedulers.io())
            .flatMap {
                if (it) {
                    parcelDatabaseRepository.getParcelToObservable(parcelIndex)
                }
                else {
                    // An empty ParcelEntity has a null index, which the later steps treat as -1
                    // and skip.
                    Single.just(ParcelEntity())
                }
            }
            .map { parcelEntity ->
                if (parcelEntity.index ?: -1L > -1L) {
                    company = parcelComapany
                    this.invoice = invoice
                    shoppingCompany = parcelEntity.shoppingCompany
                    this.parcelName = parcelName

                    parcelEntity.isUnipass = isUnipass
                    parcelEntity.memo = memo
                    parcelEntity.parcelName = parcelName
                    parcelEntity.parcelCompany = parcelComapany
                    parcelEntity.invoice = invoice
                    parcelEntity.isReceive = isReceive

                    // Changing the invoice or carrier resets parcelDate and regDate to now and
                    // clears successAddInvoice; an edit to the memo or name alone keeps them.
                    if (originInvoice != invoice || originParcelCompany != parcelComapany) {
                        parcelEntity.parcelDate = CommonFunction.getCurrentDate()
                        regDate = CommonFunction.getCurrentDate()
                        parcelEntity.successAddInvoice = false
                    }
                }
                return@map parcelEntity
            }
            .flatMap {
                // Only a loaded entity is written; 2 marks the skip path for the next map.
                if (it.index ?: -1L > -1L) {
                    if (RemoteConfigUtil.getInstance().isReportUser(userId)) {
                        SlackRepository.getInstance()?.sendReport("userId : $userId \nit : ${it.parcelName} \nparcelComapany : ${it.parcelCompany} \ninvoice : ${it.invoice} \nisReceive : ${it.isReceive}")
                    }
                    parcelDatabaseRepository.updateParcelToObservable(it)
                }
                else {
                    Single.just(2)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // An update count of 0 shows the failure snackbar, and the skip marker 2 stops
                // silently; both emit false.
                if (it == 0) {
                    activityNavigation.showSnackBar(DATA_SAVED_FAILED_MESSAGE)
                    return@map false
                }else if (it != 2) {
                    return@map true
                }else {
                    return@map false
                }
            }
            .observeOn(Schedulers.io())
            .flatMap {
                if (!it) {
                    Single.just(-1)
                }else {
                    // Points the parcel's tracking rows at the new invoice and at the carrier
                    // cached just before.
                    trackingDatabaseRepository.updateTrackingToObservable(parcelIndex, invoice, company)
                }
            }
            .flatMap {
                if (it > -1) {
                    // Sends both the original and the new carrier and invoice so the server record
                    // can be replaced.
                    hamaRepository.updateInvoice(activityNavigation.getContext()!!, originParcelCompany, originInvoice, company, invoice, parcelIndex, userId, phoneNo, isUnipass, parcelName)
                }else {
                    Single.just(-1L)
                }
            }
            .flatMapObservable {
                // Builds a minimal entity with only the index, carrier and invoice, used to
                // request tracking.
                val parcelEntity = ParcelEntity()
                parcelEntity.index = parcelIndex
                parcelEntity.parcelCompany = company
                parcelEntity.invoice = invoice
                if (it > -1L) {
                    isUpdated = true
                    return@flatMapObservable trackingUseCase.getTrackingInfo(parcelComapany, invoice, userId, phoneNo, parcelEntity)
                }else {
                    return@flatMapObservable Observable.just(TrackingStatus(parcelEntity, null))
                }
            }
            .map {
                // "O" is the marker for no navigation, and it is emitted whenever the server
                // update was skipped.
                if (!isUpdated) {
                    return@map "O"
                }
                // Unless the tracking result itself is "O", the last tracking status is computed
                // and becomes the value the subscriber checks.
                if (it.trackingInfo?.result ?: "" != "O") {
                    return@map trackingUseCase.getLastTrackingStatus(company!!, invoice, "N", shoppingCompany ?: "", it.trackingInfo, parcelIndex)
                }else {
                    return@map "O"
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    SLog.e("it : $it")
                    activityNavigation.hideProgressDialog()
                    // Navigates only for a non-null status other than "O".
                    if (it != null && it != "O") {
                        CommonRxBus.publish(CommonRxEvent.RefreshData(-1))
                        activityNavigation.showTrackingView(parcelIndex, company ?: "", shoppingCompany ?: "", invoice, originSippingCompleted ?: "N", parcelName, purchaseInfo, regDate ?: CommonFunction.getCurrentDate(), requestDate ?: "")
                    }
                },
                { throwable ->
                    SLog.d("updateParcel Throwable : $throwable")
                    activityNavigation.hideProgressDialog()
                    activityNavigation.showSnackBar(DATA_SAVED_FAILED_MESSAGE)
                }
            )
        )
    }

    /**
     * Lighter edit that keeps the stored invoice and carrier: it updates the flags, memo and name
     * without a duplicate check, then sends the unchanged carrier and invoice as both old and new
     * values to HamaRepository.
     */
    fun updateParcelInformation(parcelDatabaseRepository: ParcelDatabaseRepository, hamaRepository: HamaRepository, parcelIndex: Long, userId: String, phoneNo: String, isUnipass: Boolean, memo: String, parcelName: String, isReceive: Boolean) {

        if (parcelIndex <= -1L) {
            activityNavigation.hideProgressDialog()
            activityNavigation.showSnackBar(DATA_SAVED_FAILED_MESSAGE)
            return
        }

        compositeDisposable.add(parcelDatabaseRepository.getParcelToObservable(parcelIndex)
            .subscribeOn(Schedulers.io())
            .map { parcelEntity ->

                this.company = parcelEntity.parcelCompany
                // The cache is taken from the stored row, not from the arguments, because the
                // invoice and carrier do not change here.
                this.invoice = parcelEntity.invoice
                this.shoppingCompany = parcelEntity.shoppingCompany
                this.parcelName = parcelName

                parcelEntity.isUnipass = isUnipass
                parcelEntity.memo = memo
                parcelEntity.parcelName = parcelName
                parcelEntity.isReceive = isReceive

                if (RemoteConfigUtil.getInstance().isReportUser(userId)) {
                    SlackRepository.getInstance()?.sendReport("userId : $userId \nit : ${parcelEntity.parcelName} \nparcelComapany : ${parcelEntity.parcelCompany} \ninvoice : ${parcelEntity.invoice} \nisReceive : ${parcelEntity.isReceive}")
                }
                return@map parcelEntity

            }
            .flatMap {
                parcelDatabaseRepository.updateParcelToObservable(it)
            }
            .flatMap {
                // The server is updated only when the local update changed at least one row;
                // otherwise -1 is emitted.
                if (it > 0) {
                    hamaRepository.updateInvoice(activityNavigation.getContext()!!, company, invoice, company, invoice, parcelIndex, userId, phoneNo, isUnipass, parcelName)
                }else {
                    Single.just(-1L)
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                // -1, from the local or the server step, shows the failure snackbar and stops
                // navigation.
                if (it == -1L) {
                    activityNavigation.showSnackBar(DATA_SAVED_FAILED_MESSAGE)
                    return@map false
                }
                else {
                    return@map true
                }
            }
            .subscribe(
                {
                    activityNavigation.hideProgressDialog()
                    if (it) {
                        CommonRxBus.publish(CommonRxEvent.RefreshData(-1))
                        // The stored invoice may be null, so "" is passed in that case.
                        activityNavigation.showTrackingView(parcelIndex, company ?: "", shoppingCompany ?: "", invoice ?: "", originSippingCompleted ?: "N", parcelName, purchaseInfo, regDate ?: CommonFunction.getCurrentDate(), requestDate ?: "")
                    }
                },
                { throwable ->
                    SLog.d("updateParcel Throwable : $throwable")
                    activityNavigation.hideProgressDialog()
                    activityNavigation.showSnackBar(DATA_SAVED_FAILED_MESSAGE)
                }
            )
        )
    }

    /**
     * Deletes one parcel first on the server and then in the local database. retrySaveParcel is
     * asked for only when the local delete reports a value of 0 or more.
     */
    fun deleteParcelPermanently(parcelDatabaseRepository: ParcelDatabaseRepository, hamaRepository: HamaRepository, parcelIndex: Long?, invoice: String, parcelCompany: String, isNew: String, deleteState: String, userId: String) {
        // This local compositeDisposable holds the chain's Disposable and hides the field of the
        // same name, which is reached further down through this.
        val compositeDisposable = Single.create<ArrayList<RecentDeletionModel>> {
            it.onSuccess(ArrayList<RecentDeletionModel>().apply {
                add(RecentDeletionModel(invoice = invoice, userId = userId, parcelCompany = parcelCompany, isNew = isNew, deleteState = deleteState))
            })
        }
        .subscribeOn(Schedulers.io())
        .flatMap {
            // A null Single from HamaRepository is treated as false.
            hamaRepository.deleteParcelPermanently(it) ?: Single.just(false)
        }
            .flatMap {
                SLog.d("직접입력화면 서버 완전삭제 : $it")
                // The server result is only logged; the local delete runs whatever it was, and a
                // null index becomes -1.
                parcelDatabaseRepository.deleteParcel(parcelIndex ?: -1)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it > -1L) {
                        // Lets the screen repeat the save now that the soft-deleted duplicate is
                        // gone.
                        activityNavigation.retrySaveParcel()
                    }else {
                        activityNavigation.showSnackBar("잠시 후 다시 시도하세요.")
                    }
                    SLog.d("직접입력화면 로컬 완전삭제 : $it")
                },
                {
                    it.printStackTrace()
                    SLog.d("직접입력화면 완전삭제 에러")
                    activityNavigation.showSnackBar("잠시 후 다시 시도하세요.")
                }
            )

        // Registered with the shared container so that release() also cancels this deletion.
        this.compositeDisposable.add(compositeDisposable)
    }

    /**
     * Disposes once; after that, RxJava disposes anything added to the container right away, so
     * chains started later never run.
     */
    fun release() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }
}
