/*
 * Backs the parcel tab screen: each public method starts one RxJava request through the injected
 * use cases or the funnel parser, and hands the outcome to the UI by posting it to a private
 * MutableLiveData exposed read-only, or, for the auth number flows, by publishing an event on
 * CommonRxBus. Subscriptions are kept in one CompositeDisposable that onCleared disposes. Failures
 * are printed, and several methods then post a fallback such as an empty string, false, an empty
 * list or an error-carrying model, so observers still get a value. No call order is enforced, but
 * some methods share targets: userId and showTrackingView are each written by two methods.
 */
package com.melmero.smartparcel.presentation.tab

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmero.commonlibrary.CombinePopupConfig
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.usecase.UserApiUseCase
import com.melmero.commons.resolver.model.FunneledData
import com.melmero.log.SLog
import com.melmero.parcelrequest.domain.model.ReserveDataModel
import com.melmero.smartparcel.domain.model.BackupInformationModel
import com.melmero.smartparcel.domain.model.InAppInfoModel
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.domain.usecase.BackupUsecase
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.presentation.dashboard.model.PopUpData
import com.melmero.smartparcel.resolver.FunnelWrapper
import com.melmero.smartparcel.util.CommonFunction
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SmartParcelTabVm(
    private val appApiUsecase: AppApiUsecase,
    private val userApiUsecase: UserApiUseCase,
    private val parcelListUsecase: ParcelListUsecase,
    private val backupUsecase: BackupUsecase,
    private val funnelWrapper: FunnelWrapper,
) : ViewModel() {
    /**
     * Holds every subscription started below; onCleared disposes it rather than clearing it, so
     * anything added after that is disposed at once.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _userId = MutableLiveData<String>()
    /**
     * Written by both getUserId and isValidDevice; isValidDevice posts an empty string on failure,
     * so observers must treat an empty id as a failed check.
     */
    val userId: LiveData<String> get() = _userId

    private val _shopsId = MutableLiveData<String>()
    val shopsId: LiveData<String> get() = _shopsId

    private val _existInvoiceList = MutableLiveData<ArrayList<Pair<String, String>>>()
    /**
     * Filled by getExistInvoiceList, which posts an empty list when the query fails.
     */
    val existInvoiceList: LiveData<ArrayList<Pair<String, String>>> get() = _existInvoiceList

    // Pair of (notice popup, event popup)
    private val _popupData = MutableLiveData<Pair<PopUpData, PopUpData>>()
    val popupData: LiveData<Pair<PopUpData, PopUpData>> get() = _popupData

    private val _inappInformation = MutableLiveData<InAppInfoModel>()
    val inappInformation: LiveData<InAppInfoModel> get() = _inappInformation

    private val _inputNewData = MutableLiveData<String>()
    val inputNewData: LiveData<String> get() = _inputNewData

    private val _showTrackingView = MutableLiveData<Long>()
    /**
     * Carries the index of a parcel to open; getParcelInfo and getRequestParcel both post to it.
     */
    val showTrackingView: LiveData<Long> get() = _showTrackingView

    private val _existRemoteData = MutableLiveData<BackupInformationModel>()
    /**
     * Receives either a backup record whose seq is 0 or above, or a fresh model that carries only
     * an errorMessage when the request fails.
     */
    val existRemoteData: LiveData<BackupInformationModel> get() = _existRemoteData

    private val _requestAuthNumberResult = MutableLiveData<String>()
    val requestAuthNumberResult: LiveData<String> get() = _requestAuthNumberResult

    private val _checkAuthNumberResult = MutableLiveData<Boolean>()
    val checkAuthNumberResult: LiveData<Boolean> get() = _checkAuthNumberResult

    private val _isNewCount = MutableLiveData<List<Boolean>>()
    /**
     * On failure getIsNewCount posts six false values, so observers can rely on that size.
     */
    val isNewCount: LiveData<List<Boolean>> get() = _isNewCount

    private val _checkClipboard = MutableLiveData<Boolean>()
    /**
     * Set to true by checkPopup only when there is neither a notice nor an event popup.
     */
    val checkClipboard: LiveData<Boolean> get() = _checkClipboard

    // Pair of (shortened company name, invoice number)
    private val _clipboardParse = MutableLiveData<Pair<String, String>>()
    val clipboardParse: LiveData<Pair<String, String>> get() = _clipboardParse

    fun getUserId(phoneNo: String, deviceId: String) {
        // Every step is a safe call: if the use case returns null, nothing is subscribed and
        // nothing is posted.
        userApiUsecase.getUserId(phoneNo)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                _userId.postValue(it)
            }, {
                it.printStackTrace()
            })
            ?.let { compositeDisposable.add(it) }
    }

    fun getShopsId(phoneNo: String, deviceId: String, adid: String) {
        // The use case takes adid first and the phone number second, the reverse of this method's
        // parameter order.
        userApiUsecase.getShopsId(adid, phoneNo)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                _shopsId.postValue(it)
            }, {
                it.printStackTrace()
            })
            ?.let { compositeDisposable.add(it) }
    }

    fun isValidDevice(userId: String, phoneNo: String, hashkey: String, ci: String) {
        // The fixed "S" is passed along with the caller's values. A successful result replaces
        // userId, and an error posts an empty string instead.
        appApiUsecase.isValidDevice(userId, phoneNo, hashkey, "S", ci)
            ?.subscribe({
                _userId.postValue(it)
            }, {
                it.printStackTrace()
                _userId.postValue("")
            })
            ?.let { compositeDisposable.add(it) }
    }

    fun updateReserveParcel(list: ArrayList<ReserveDataModel>, userId: String, phoneNo: String) {
        SLog.e("update reserve parcel")
        // Each reservation becomes its own insertReserveParcel call through flatMapSingle, so the
        // inserts may finish in any order. Any error ends the whole stream and is only printed.
        compositeDisposable.add(
            Observable.fromIterable(list).subscribeOn(Schedulers.io())
                .flatMapSingle {
                    // Null fields become empty strings, and the company code is sent only when an
                    // invoice is present; a null or empty invoice blanks the code as well.
                    parcelListUsecase.insertReserveParcel(
                        userId,
                        phoneNo,
                        it.orderNum ?: "",
                        it.reserveNum ?: "",
                        it.invoice ?: "",
                        if (it.invoice.isNullOrEmpty()) "" else it.companyCode ?: ""
                    )
                }.subscribe({
                }, {
                    it.printStackTrace()
                }, {

                })
        )
    }

    fun checkPopup(userID: String) {
        var popupData: Pair<PopUpData, PopUpData>
        // Builds up to two popups from CombinePopupConfig's notice and event data; either part is
        // null when its data is missing.
        val popupDate = CombinePopupConfig.getInstance()?.getNoticeData()
        val eventDate = CombinePopupConfig.getInstance()?.getEventData()

        val notice =
            if (popupDate == null)
                null
            else PopUpData().also {
                it.title = popupDate.getString("title")
                it.content = popupDate.getString("content")
                it.param = popupDate.getString("param")
                it.version = popupDate.getString("version")
            }
        val event =
            if (eventDate == null)
                null
            else PopUpData().also {
                it.imgUrl = eventDate.getString("imageUrl")
                it.path = eventDate.getString("path")
                it.version = eventDate.getString("version")
                // darkImageUrl is the only field read with optString; every other field uses
                // getString.
                it.darkImgUrl = eventDate.optString("darkImageUrl")
                var path = eventDate.getString("url")
                // The event url may carry a placeholder for the user id
                if (path.contains("%s")) {
                    path = String.format(path, userID)
                }
                it.param = path
            }
        if (notice == null && event == null) {
            // The value is set synchronously here rather than with postValue, so checkPopup has to
            // be called on the main thread.
            _checkClipboard.value = true
        } else {
            // A missing side is replaced by an empty PopUpData, so observers always receive a
            // complete pair.
            popupData = Pair(notice ?: PopUpData(), event ?: PopUpData())
            _popupData.postValue(popupData)
        }
    }

    fun getInAppInformation(phoneNumber: String) {
        appApiUsecase.getIAP(phoneNumber)?.subscribeOn(Schedulers.io())
            ?.subscribe({
                _inappInformation.postValue(it)
            }, { it.printStackTrace() })
            ?.let { compositeDisposable.add(it) }
    }

    fun getParseSmsMessage(data: FunneledData?, msg: String) {
        // Posts the raw message only when no parcel with the same company code, invoice and shop
        // company code exists yet. Null data does nothing.
        if (data != null) {
            val strCompany = data.miningCompany.parcel.code
            // The shop company is optional; an empty code is used when it is absent.
            val strShopCompany = if (data.shopCompany != null) data.shopCompany.code else ""
            compositeDisposable.add(
                parcelListUsecase.isExistParcelInfo(
                    strCompany,
                    data.invoiceNumber, strShopCompany
                )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if (!it) {
                            _inputNewData.postValue(msg)
                        }

                    }, {
                        it.printStackTrace()
                    })
            )
        }
    }

    fun getParcelInfo(
        invoice: String,
        company: String,
        companyName: String,
        name: String,
        userId: String,
        phoneNo: String,
        insertAction: String
    ) {
        // Either opens an existing parcel or creates one. When the lookup by invoice and company
        // returns rows, the first row's index is posted and the filter ends the chain. Otherwise
        // insertParcel runs with mostly empty fields and the current date.
        compositeDisposable.add(
            parcelListUsecase.getParcelInfo(invoice, company)
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    if (it.isNotEmpty()) {
                        // This posting happens inside the filter as a side effect; the filter then
                        // returns false, so nothing is inserted.
                        _showTrackingView.postValue(it[0].parcelIdx.toLong())
                    }
                    it.isEmpty()
                }.flatMapSingle {
                    parcelListUsecase.insertParcel(
                        name,
                        company,
                        "",
                        invoice,
                        "",
                        "",
                        CommonFunction.getCurrentDate(),
                        true,
                        "",
                        "",
                        insertAction,
                        companyName,
                        "",
                        false,
                        "",
                        userId,
                        phoneNo
                    )
                }
                .filter {
                    // Only results of 0 or above are posted, so a negative insert result produces
                    // no tracking view.
                    it > -1
                }.subscribe({
                    _showTrackingView.postValue(it)
                }, {
                    it.printStackTrace()
                })
        )
    }

    fun getRequestParcel(orderNo: String) {
        // Posts the first matching parcel's index for the order number. An empty result is
        // filtered out and posts nothing.
        compositeDisposable.add(
            parcelListUsecase.getRequestParcel(orderNo)
                .observeOn(AndroidSchedulers.mainThread())
                .filter {
                    it.isNotEmpty()
                }
                .subscribe({ list ->
                    _showTrackingView.postValue(list[0].parcelIdx.toLong())
                }, {
                    it.printStackTrace()
                })
        )
    }

    fun requestAuthNumber(userId: String, phoneNo: String) {
        appApiUsecase.requestAuthNumber(
            userId, phoneNo
        )?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            // Results go out on CommonRxBus rather than LiveData. A failure is published as an
            // empty string, so listeners never see the error itself.
            CommonRxBus.publish(CommonRxEvent.RequestAuthNumberFinished(it))
        }, {
            it.printStackTrace()
            CommonRxBus.publish(CommonRxEvent.RequestAuthNumberFinished(""))
        })?.let { compositeDisposable.add(it) }
    }

    fun checkAuthNumber(authNumber: String, phoneNo: String) {
        // The use case takes the phone number first, the reverse of this method's parameter order.
        // A failure is published as false.
        appApiUsecase.verifyAuthNumber(
            phoneNo, authNumber
        )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            CommonRxBus.publish(CommonRxEvent.CheckAuthNumberFinished(it))
        }, {
            it.printStackTrace()
            CommonRxBus.publish(CommonRxEvent.CheckAuthNumberFinished(false))
        })?.let { compositeDisposable.add(it) }
    }

    fun existRemoteBackupData(userId: String, phoneNo: String) {
        backupUsecase.getRemoteBackupInformation(userId, phoneNo)
            ?.filter {
                SLog.e("it : $it")
                // A null seq counts as -1: a record with seq 0 passes, while a null or negative
                // seq is dropped and nothing is posted.
                if ((it.seq ?: -1) > -1) {
                    return@filter true
                } else {
                    return@filter false
                }

            }
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                _existRemoteData.postValue(it)
            }, {
                it.printStackTrace()
                // The error case posts a fresh model whose errorMessage holds the exception
                // message, or an empty string when there is none.
                _existRemoteData.postValue(BackupInformationModel().also { backupInformationModel ->
                    backupInformationModel.errorMessage = it.message ?: ""
                })
            })
            ?.let { compositeDisposable.add(it) }
    }

    fun getExistInvoiceList() {
        compositeDisposable.add(
            parcelListUsecase.getExistInvoiceList()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _existInvoiceList.postValue(it)
                }, {
                    it.printStackTrace()
                    // The empty list lets observers tell a failed query apart from a query that
                    // was never run.
                    _existInvoiceList.postValue(arrayListOf())
                })
        )
    }

    fun getIsNewCount() {
        val compositeDisposable = parcelListUsecase.getNewCount()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                _isNewCount.postValue(it)
            }, {
                it.printStackTrace()
                _isNewCount.postValue(listOf(false, false, false, false, false, false))
            })
        // The local val above shadows the field, so this. is needed to add the subscription to the
        // shared CompositeDisposable.
        this.compositeDisposable.add(compositeDisposable)
    }

    override fun onCleared() {
        // Disposing before super.onCleared stops pending callbacks from posting to LiveData once
        // the ViewModel is gone.
        compositeDisposable.dispose()
        super.onCleared()
    }

    fun parseClipboardText(clipboardText: String) {
        // Empty text returns at once without posting, so _clipboardParse keeps its previous value.
        if (clipboardText.isEmpty()) {
            return
        }

        compositeDisposable.add(
            Single.fromCallable {
                var parcelInfo: FunneledData? = null
                // Parsing runs inside fromCallable, so with subscribeOn(io) it happens off the
                // main thread. A text that does not parse yields a Triple of empty strings.
                parcelInfo = funnelWrapper.getSmsParsing(clipboardText)
                return@fromCallable Triple(
                    parcelInfo?.miningCompany?.parcel?.name ?: "",
                    parcelInfo?.invoiceNumber ?: "",
                    parcelInfo?.miningCompany?.parcel?.code ?: ""
                )
            }
                .subscribeOn(Schedulers.io())
                .map {
                    // The existence check runs synchronously inside map, still on the io thread,
                    // keyed by company code then invoice. A parcel that is already saved posts
                    // ("", "") instead of a suggestion.
                    if (parcelListUsecase.isExistParcel(
                            it.third,
                            it.second
                        )
                    ) {
                        return@map Pair("", "")
                    }
                    val parcelName =
                        if (it.first.length > 15) it.first.substring(0, 15) + "..." else it.first
                    return@map Pair(parcelName, it.second)
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ result ->
                    _clipboardParse.postValue(result)
                }, {
                    it.printStackTrace()
                    // A failure posts the same ("", "") as an existing parcel, so observers see
                    // both cases identically.
                    _clipboardParse.postValue(Pair("", ""))
                })
        )
    }

}
