/*
 * Runs the parcel reservation screen. Each public method except getCompanyDescription starts a
 * reactive chain, and its results or dialogs reach the view. Cancel and delete first call a
 * reservation use case. They change the local parcel store only when that call returns true;
 * otherwise the sentinel -2 passes down the chain so the subscriber can show retry-later. A
 * successful cancel or removal publishes a refresh event on the common bus, and a loaded reserve
 * list is published on the app bus as well as sent to the view. Every subscription goes into one
 * CompositeDisposable, including the extra updateIsNew call that getParcelInfo starts.
 */
package com.melmero.smartparcel.presentation.parcelreserve

import android.content.Context

import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.RequestConfig
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.log.SLog
import com.melmero.parcelrequest.domain.usecase.CancelReserveUseCase
import com.melmero.parcelrequest.domain.usecase.GetAddressListUseCase
import com.melmero.parcelrequest.domain.usecase.GetReserveListUseCase
import com.melmero.parcelrequest.domain.usecase.ReserveDeleteUseCase
import com.melmero.smartparcel.domain.model.TrackingDataModel
import com.melmero.smartparcel.domain.usecase.ParcelListUsecase
import com.melmero.smartparcel.util.RxBus
import com.melmero.smartparcel.util.RxEvent

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ReservePresenter(
    private val view: ReserveContract.View,
    private val context: Context,
    private val parcelUsecase: ParcelListUsecase,
    private val getReserveListUseCase: GetReserveListUseCase,
    private val cancelReserveUseCase: CancelReserveUseCase,
    private val reserveDeleteUseCase: ReserveDeleteUseCase,
    private val getAddressListUseCase: GetAddressListUseCase
) : ReserveContract.Presenter {

    private var userId: String? = null
    /**
     * Holds every subscription this presenter starts, so they can all be disposed together.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Company code passed to RequestConfig.getDescription in getCompanyDescription.
     */
    private val HANJIN = "05"
    private val CU = "46"

    override fun cancelData(
        productName: String,
        orderNum: String,
        regDate: String,
        visitDate: String
    ) {
        // The chain is null-safe: if the use case returns null, nothing subscribes and no dialog
        // appears. When the cancel succeeds, the reservation is copied into the parcel list as an
        // empty invoice with state 1.
        cancelReserveUseCase(orderNum)?.subscribeOn(Schedulers.io())
            ?.flatMap {
                if (it) {
                    parcelUsecase.insertEmptyInvoiceFromReserve(
                        productName,
                        orderNum,
                        regDate,
                        visitDate,
                        1
                    )
                } else {
                    // -2 marks a cancel the server refused
                    Single.just(-2L)
                }
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // -2L can only come from the refused branch above, so any other value means the
                // local insert finished.
                if (it == -2L) {
                    view.showDialog(context.getString(R.string.retry_later))
                } else {
                    view.showDialog(context.getString(R.string.reserve_cancel_success))
                    // The refresh is published only on success, so a refused cancel leaves the
                    // list as it was.
                    CommonRxBus.publish(CommonRxEvent.RefreshReserveList())
                }
                SLog.d("Update Reserve data to ParcelList $it")
            }, {
                it.printStackTrace()
                // Thrown errors, from either the cancel call or the insert, get a failure dialog,
                // not the retry-later one.
                view.showDialog(context.getString(R.string.reserve_cancel_failed))
            })?.also {
                compositeDisposable.add(it)
            }
    }

    override fun deleteData(orderNum: String, company: String) {
        // This follows the same pattern as cancelData: the local reserve row is removed only after
        // the server removal returns true.
        reserveDeleteUseCase.removeData(orderNum, company)?.subscribeOn(Schedulers.io())
            ?.flatMap {
                if (it) {
                    parcelUsecase.deleteReserveData(orderNum)
                } else {
                    // -2 marks a removal the server refused
                    Single.just(-2)
                }
            }
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                SLog.d("Delete Reserve data to ParcelList $it")
                // The sentinel is compared as an Int to match Single.just(-2) in the refused
                // branch.
                if (it == -2) {
                    view.showDialog(context.getString(R.string.retry_later))
                } else {
                    CommonRxBus.publish(CommonRxEvent.RefreshReserveList())
                    view.showDialog(context.getString(R.string.reserve_remove_success))
                }
            }, {
                it.printStackTrace()
                view.showDialog(context.getString(R.string.reserve_remove_failed))
            })?.also {
                compositeDisposable.add(it)
            }
    }

    override fun getAddressList() {
        // No subscribeOn is applied, so the upstream work runs wherever the use case's Single
        // schedules it.
        getAddressListUseCase().observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                view.setAddressAdapter(it)
            }, {
                it.printStackTrace()
                view.showDialog(context.getString(R.string.address_fail))
                // On failure the adapter gets an empty list, so the view is still populated and is
                // not left waiting.
                view.setAddressAdapter(arrayListOf())
            }).also {
                compositeDisposable.add(it)
            }
    }

    override fun getCompanyDescription() {
        val instance = RequestConfig.getInstance()
        // A missing config instance or a missing description both become an empty string before
        // reaching the view.
        val hanjinDescription = instance?.getDescription(HANJIN) ?: ""
        val cuDescription = instance?.getDescription(CU) ?: ""
        view.setCompanyCard(hanjinDescription, cuDescription)
    }

    override fun getParcelInfo(orderNo: String) {
        parcelUsecase.getRequestParcel(orderNo)
            .subscribeOn(Schedulers.io())
            .filter {
                SLog.e("Reserve Presenter getParcelInfo : $it")
                // An empty result stops the chain here without emitting anything, so no tracking
                // screen opens and no error is logged.
                it.isNotEmpty()
            }.map {
                val info = it[0]
                // This starts a separate subscription that marks the parcel as shown in the store;
                // the local copy is also set to "N".
                updateIsNew(info.parcelIdx.toLong())
                info.parcelNew = "N"
                // Statuses R, RC and O get a title of the reservation prefix followed by the
                // product name; other statuses keep parcelName.
                val title = if (info.parcelComplete == "R"
                    || info.parcelComplete == "RC"
                    || info.parcelComplete == "O"
                ) {
                    "[택배예약] ${info.parcelProduct}"
                } else {
                    info.parcelName
                }

                // For example, status "R" gives parcelDate, "O" gives parcelCompleteDate, and any
                // other status gives an empty visit date.
                val updateTime = when (info.parcelComplete) {
                    "R", "RC" -> {
                        info.parcelDate
                    }
                    "O" -> {
                        info.parcelCompleteDate
                    }
                    else -> {
                        ""
                    }
                }
                TrackingDataModel(
                    idx = info.parcelIdx,
                    parcelName = title,
                    parcelCompany = info.parcelCompany,
                    shoppingCompany = info.parcelShoppingCompany,
                    parcelProduct = info.parcelProduct,
                    parcelNumber = info.parcelNumber,
                    shippingComplete = info.parcelComplete,
                    productNum = info.parcelProductCode,
                    orderNum = info.parcelOrderNo,
                    purchaseInfo = info.purchaseInfo,
                    parcelDate = info.parcelDate,
                    completeDate = info.parcelCompleteDate,
                    requestVisitDate = updateTime,
                    pegDate = info.pegDate,
                    isUnipass = info.isUnipass
                )
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { infoData ->
                    view.startTrackingActivity(infoData)
                },
                {
                    // Errors are only printed, so the view gets no feedback when the lookup fails.
                    it.printStackTrace()
                }
            ).also {
                compositeDisposable.add(it)
            }
    }

    override fun getReserveList(userId: String) {
        this.userId = userId
        // The map runs on the io scheduler, so the per-item isExistParcelInfo lookups stay off the
        // main thread.
        getReserveListUseCase.invoke(userId)?.subscribeOn(Schedulers.io())
            ?.map { arrayList ->
                arrayList.forEach {
                    val invoiceNum = it.invoice
                    val companyCode = it.companyCode
                    // An item is flagged only when both the invoice and the company code are
                    // non-empty and that pair already exists in the parcel list. Items are changed
                    // in place and the same list is returned.
                    if (invoiceNum != null && invoiceNum.isNotEmpty()
                        && !(companyCode == null || companyCode.isEmpty())
                        && parcelUsecase.isExistParcelInfo(companyCode, invoiceNum)) {
                        it.isExistParcelList = true
                    }
                }
                arrayList
            }?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // Other screens on the app bus get the flagged list before this view's adapter is
                // updated.
                RxBus.publish(RxEvent.UpdateReserveParcel(it))
                view.setReserveListAdapter(it)
            }, {
                it.printStackTrace()
                // On failure the adapter is given an empty list.
                view.setReserveListAdapter(arrayListOf())
            })?.also {
                compositeDisposable.add(it)
            }
    }

    override fun insertToParcelList(
        productName: String,
        orderNum: String,
        regDate: String,
        visitDate: String,
        state: Int
    ) {
        // The state value comes from the caller, whereas cancelData always inserts with state 1.
        val single = parcelUsecase.insertEmptyInvoiceFromReserve(
            productName,
            orderNum,
            regDate,
            visitDate,
            state
        )
        val metaSingle = single?.subscribeOn(Schedulers.io())
        // There is no observeOn because the result is only logged and never touches the view.
        metaSingle?.subscribe({
            SLog.d("Insert Reserve data to ParcelList $it")
        }, {
            it.printStackTrace()
            SLog.d("Insert Reserve data to ParcelList Error")
        })?.also {
            compositeDisposable.add(it)
        }
    }

    override fun updateIsNew(parcelIdx: Long) {
        // Fire-and-forget: success is ignored and errors are only printed.
        parcelUsecase.updateIsShown(parcelIdx)
            .subscribeOn(Schedulers.io())
            .subscribe(
                {

                },
                {
                    it.printStackTrace()
                }
            ).also {
                compositeDisposable.add(it)
            }
    }
}
