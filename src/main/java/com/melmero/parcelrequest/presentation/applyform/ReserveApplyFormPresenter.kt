/*
 * Validates a parcel reservation form, sends it through a use case, stores each successful order
 * locally and publishes it on a shared event bus, then can save the sender and receiver addresses.
 * Network and database work runs on the IO scheduler, and view updates run on the main thread. A
 * second flow checks whether a zip code returns delivery data before filling the view with user
 * info. Every subscription goes into one CompositeDisposable, which dispose() clears.
 */
package com.melmero.parcelrequest.presentation.applyform

import android.content.Context

import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.parcelrequest.dao.FAddressDBAdapter
import com.melmero.parcelrequest.domain.model.InputUserInfoModel
import com.melmero.parcelrequest.domain.model.ReserveRequestModel
import com.melmero.parcelrequest.domain.model.ReserveResponseModel
import com.melmero.parcelrequest.domain.usecase.InsertReserveDataUseCase
import com.melmero.parcelrequest.domain.usecase.RequestReserveUseCase
import com.melmero.parcelrequest.domain.usecase.SearchAddressDataUseCase
import com.melmero.parcelrequest.util.CommonFunction
import com.melmero.parcelrequest.util.FirebaseAnalyticsUtils

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ReserveApplyFormPresenter(private val view: ReserveApplyFormContract.View,
                                private val context: Context,
                                private val requestReserveUseCase: RequestReserveUseCase,
                                private val insertReserveDataUseCase: InsertReserveDataUseCase,
                                private val searchAddressDataUseCase: SearchAddressDataUseCase,
                                private val fAddressDBAdapter: FAddressDBAdapter
) : ReserveApplyFormContract.Presenter {

    /**
     * Holds every subscription made here. Once dispose() runs, RxJava disposes anything added
     * later right away.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Builds the address row with id -1 and the phone in two slots. The two address parts are
     * joined with a space for two fields, so "Main St" and "Apt 2" become "Main St Apt 2". On the
     * IO thread it opens the adapter and inserts only when checkDuplication reports no match.
     */
    private fun addUserInfo(name: String, address1: String, address2: String, zipCode: String, phone: String, payType: String?, company: String)  {
        val disposable = Single.create<InputUserInfoModel> {
            val model = InputUserInfoModel(
                    -1,
                    name,
                    zipCode,
                    address1.plus(" $address2"),
                    address1,
                    address2,
                    phone,
                    phone,
                    null,
                    address1.plus(" $address2"),
                    payType,
                    company,
                    null
            )

            it.onSuccess(model)
        }.subscribeOn(Schedulers.io())
                .subscribe({
                    val model = it
                    fAddressDBAdapter.open()

                    if (!fAddressDBAdapter.checkDuplication(model)) {
                        fAddressDBAdapter.insertItem(model, 1)
                    }

                }, {
                    it.printStackTrace()
                })

        compositeDisposable.add(disposable)
    }

    /**
     * Sums one per null or empty value across the ten required sender and receiver fields. A
     * missing rcvZip and a missing sndTelNum give 2, and any non-zero result rejects the form.
     */
    private fun emptyCheck(model: ReserveRequestModel): Int {
        var count = 0

        count += count(model.sndZip)
        count += count(model.sndAddress1)
        count += count(model.sndAddress2)
        count += count(model.sndName)
        count += count(model.sndTelNum)
        count += count(model.rcvZip)
        count += count(model.rcvAddress1)
        count += count(model.rcvAddress2)
        count += count(model.rcvName)
        count += count(model.rcvTelNum)

        return count
    }

    override fun requestReserve(type: Int, model: ReserveRequestModel,
                                saveSenderAddress: Boolean, saveReceiverAddress: Boolean) {
        val emptyCount = emptyCheck(model)

        if (emptyCount != 0) {
            view.closeProgressBar()
            view.showErrorDialog(context.getString(R.string.empty_info_error))
            return
        }

        // Type 2 always reserves exactly one box, whatever the form held.
        if (type == 2) {
            model.boxCount = "1"
        }

        // The box count sets how many response entries are read. A null boxCount means 1.
        val count = model.boxCount?.toInt() ?: 1
        // Reassigned inside flatMapObservable so that later stages can index into the server's
        // list. It must therefore hold at least count entries.
        var response = ArrayList<ReserveResponseModel>()
        var successCount = 0

        val userId = com.melmero.commonlibrary.CommonFunction.getUserId(context)
        val phoneNo = com.melmero.commonlibrary.CommonFunction.getPhoneNo(context)
        // If the use case returns null, the safe-call chain subscribes to nothing.
        requestReserveUseCase(model, type, userId, phoneNo)?.subscribeOn(Schedulers.io())
                ?.flatMapObservable {
                    response = it
                    // Emits indices 0 until count, one per box, so each response entry is handled
                    // separately.
                    Observable.range(0, count)
                }?.observeOn(AndroidSchedulers.mainThread())?.map {
                    val response = response

                    // A failed entry is reported with code "60", and its server message is shown.
                    // A null or empty message falls back to request_failed. The index is still
                    // emitted, and the filter below drops it.
                    if ("Y" != response[it].result) {
                        ErrorRepository.getInstance()?.sendError(userId, "60", "", "",
                                "code: ${response[it].errCode}, message: ${response[it].errorMessage}", phoneNo)

                        val message = if (response[it].errorMessage.isNullOrEmpty()) {
                            context.getString(R.string.request_failed)
                        } else {
                            response[it].errorMessage
                        } ?: context.getString(R.string.request_failed)

                        view.closeProgressBar()
                        view.showErrorDialog(message)
                    }

                    it
                }?.filter {
                    "Y" == response[it].result
                }?.observeOn(Schedulers.io())?.map {
                    // On the IO thread, the same model is stamped for each successful index with
                    // its order number, local time, level (0 for type 1, otherwise 3) and company
                    // code. It is then stored.
                    val response = response
                    model.ordNum = response[it].ordNum
                    val registerDate = System.currentTimeMillis()
                    model.regDateForLocal = registerDate.toString()
                    model.level = if (type == 1) 0 else 3
                    model.company = when (type) {
                        1 -> "1"
                        2 -> "2"
                        else -> null
                    }

                    val result = insertReserveDataUseCase(model)

                    // The list event is published only when the local insert succeeded. The pickup
                    // date is passed only for type 1.
                    if (result) {
                        CommonRxBus.publish(CommonRxEvent.ReserveDataForParcelList(
                                model.productName ?: "",
                                model.ordNum ?: "",
                                CommonFunction.getPIC_YMD(registerDate) ?: "",
                                if (type == 1) model.picDate ?: "" else "",
                                model.level!!
                        ))
                    }

                    it
                }?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
                    // One analytics event is sent per successful box, named by the reservation
                    // type.
                    when (type) {
                        1 -> sendEventName("성공_한진택배")
                        2 -> sendEventName("성공_CU편의점택배")
                    }

                    // successCount only grows on the main thread, once per successful box. The
                    // completion screen and the address saving run only when every box succeeded.
                    // With count 3 and one failure, the total stops at 2 and this block never
                    // runs.
                    if (count == ++successCount) {
                        // 한진택배일때만 예약날짜를 넘겨준다.
                        view.goReserveCompleteActivity(if (type == 1) model.picDate else null)

                        // The pay type is kept only for type 2, and the type number is stored as
                        // the company.
                        if (saveSenderAddress) {
                            addUserInfo(model.sndName ?: "", model.sndAddress1
                                    ?: "", model.sndAddress2 ?: "",
                                    model.sndZip ?: "", model.sndTelNum?: "", if (type == 2) model.payTypeCU else null, type.toString())
                        }

                        if (saveReceiverAddress) {
                            addUserInfo(model.rcvName ?: "", model.rcvAddress1
                                    ?: "", model.rcvAddress2 ?: "",
                                    model.rcvZip ?: "", model.rcvTelNum?: "", if (type == 2) model.payTypeCU else null, type.toString())
                        }
                    }
                }, {
                    // A stream error, including a failure from the insert stage, is reported with
                    // code "60". The progress bar is closed and a generic failure dialog is shown.
                    it.printStackTrace()
                    ErrorRepository.getInstance()?.sendError(userId, "60", "", "",
                            "onError: ${it.message ?: ""}", phoneNo)

                    view.closeProgressBar()
                    view.showErrorDialog(context.getString(R.string.request_failed))
                }, {

                })?.let { compositeDisposable.add(it) }
    }

    /**
     * Does nothing when the zip code is null. Otherwise it searches with the zip and 1, and shows
     * a no-delivery guide when the result data is null or empty. If data comes back, it passes the
     * user's details to the view with null text replaced by empty strings and company defaulting
     * to "2".
     */
    override fun searchAddress(type: Int, info: InputUserInfoModel) {
        val zipCode = info.userZipcode ?: return
        val address = searchAddressDataUseCase(zipCode, 1)
        address?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    val addressResponse = it

                    if (addressResponse.data.isNullOrEmpty()) {
                        view.showErrorDialog(context.getString(R.string.address_no_deliver_guide))
                        return@subscribe
                    }

                    view.setUserInfo(type, info.userName ?: "", info.userAddr1 ?: "", info.userAddr2 ?: "",
                            info.userZipcode, info.userPhone1 ?: "", info.company ?: "2", null, true)
                }, {
                    it.printStackTrace()
                    // A lookup failure shows the default network error instead of the delivery
                    // guide.
                    view.showErrorDialog(context.getString(R.string.network_error_default))
                })?.let { compositeDisposable.add(it) }
    }


    /**
     * Returns 1 for a null or empty value, so emptyCheck can total missing fields.
     */
    private fun count(str: String?): Int {
        return if (str.isNullOrEmpty()) 1 else 0
    }

    private fun sendEventName(eventName: String) {
        FirebaseAnalyticsUtils.sendEventName(context, eventName)
    }

    /**
     * Cancels all pending requests and database writes started by this presenter.
     */
    override fun dispose() {
        compositeDisposable.dispose()
    }
}
