/*
 * Runs the e-money server calls for a screen and turns each reply into a callback on
 * activityNavigation. Each method takes a reactive stream from the EmoneyRepository singleton and
 * moves delivery to the Android main thread. It then branches on the reply's result code and calls
 * a success or failure method. Failures are also reported through ErrorRepository with a fixed
 * code for each operation and the navigation's phone number. Every subscription goes into one
 * CompositeDisposable, so onDestroy cancels all pending requests at once and should be called when
 * the owning screen goes away.
 */
package com.melmero.smartparcel.domain

import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.log.SLog
import com.melmero.smartparcel.data.EmoneyRepository
import com.melmero.smartparcel.domain.model.EmoneyPromotionModel
import com.melmero.smartparcel.presentation.emoney.EmoneyConnectContract
import com.melmero.smartparcel.presentation.emoney.model.PromotionEntity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * activityNavigation receives every outcome, and its phoneNumber is read each time an error is
 * reported, not stored at construction.
 */
class EmoneyConnectData(val activityNavigation: EmoneyConnectContract.ActivityNavigation) {
    /**
     * Once disposed this container stays disposed, and RxJava disposes anything added to it
     * afterwards at once, so calls made after onDestroy deliver no callbacks.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()

    fun checkEmoney(userId: String, enrId : String, userData : String) {
        // If getInstance() returns null the safe-call chain yields null, so no request is made and
        // neither a success nor a failure callback fires.
        val disposable : Disposable? = EmoneyRepository.getInstance()?.checkEmoney(userId, enrId, userData)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({emoneyModel ->
                    SLog.e("checkEmoney : $emoneyModel")
                    // Only "Y" and "N" are matched; any other result code, including null, is just
                    // logged and produces no callback.
                    when(emoneyModel.result){
                        "Y" -> {
                            // A missing emoney value is passed on as an empty string rather than
                            // null.
                            activityNavigation.checkEmoneySuccess(emoneyModel.emoney?: "")
                        }
                        "N" -> {
                            // Code "105" is used both for a server-side "N" reply and for a
                            // transport error; the string template prints a null error or message
                            // as the text "null".
                            ErrorRepository.getInstance().sendError(userId, "105", "", "", "error : ${emoneyModel.error}, message : ${emoneyModel.message}", activityNavigation.phoneNumber)
                            activityNavigation.checkEmoneyFailed("checkEmoney Failed : ${emoneyModel.error}", emoneyModel.message ?: "")
                        }
                    }
                },{e ->
                    SLog.e("checkEmoney Error : $e")
                    // The error branch reports only the throwable's message, or an empty string
                    // when it has none.
                    ErrorRepository.getInstance().sendError(userId, "105", "", "", e.message ?: "", activityNavigation.phoneNumber)
                    activityNavigation.checkEmoneyFailed("checkEmoney failed", e.message ?: "")
                })
        disposable?.let { compositeDisposable.add(it) }
    }

    fun existCI(userId: String) {
        // The existence flag is handed to the receiver unchanged, together with the userId it was
        // checked for; there is no result-code branching here.
        val disposable : Disposable? = EmoneyRepository.getInstance()?.existCi( userId)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({exist ->
                    activityNavigation.existCI(exist, userId)
                },{
                    // Code "100" identifies existCI failures in the error reports.
                    ErrorRepository.getInstance().sendError(userId, "100", "", "", it.message ?: "", activityNavigation.phoneNumber)
                    activityNavigation.existCIFailed("exictCI failed", it.message ?: "")
                })
        disposable?.let { compositeDisposable.add(it) }
    }

    /**
     * fragmentView plays no part in the request; it is only echoed back to getPromotionListSuccess
     * so the receiver can tell which view asked.
     */
    fun getPromotionList(fragmentView : Boolean, userId: String, appVersion: String, osVersion: String, mapper: Mapper<ArrayList<EmoneyPromotionModel.Promotion>, ArrayList<PromotionEntity>>) {
        val disposable : Disposable? = EmoneyRepository.getInstance()?.getPromotionList( userId, appVersion, osVersion)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    SLog.d("getPromotionList $it")
                    // In RxJava 2 an exception thrown by the mapper, the cast or the callback
                    // inside onNext is routed to the error lambda below, so it also ends as a
                    // "106" report.
                    activityNavigation.getPromotionListSuccess(fragmentView, mapper.mapFromEntity(it.data) as ArrayList<PromotionEntity>)
                },{e ->
                    SLog.d("getPromotionList Error $e")
                    ErrorRepository.getInstance().sendError(userId, "106", "", "", e.message ?: "", activityNavigation.phoneNumber)
                    // Promotion failures go through getRuletteUrlFailed, the same callback that
                    // getRoletteUrl uses, so that receiver handles both operations.
                    activityNavigation.getRuletteUrlFailed("getPromotionList Error", e.message ?: "")
                })

        disposable?.let { compositeDisposable.add(it) }
    }

    fun getRoletteUrl(userId: String, enrId: String, userData: String) {
        val disposable : Disposable? = EmoneyRepository.getInstance()?.getRoletteUrl( userId, enrId, userData)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    SLog.d("getRoletteUrl $it")
                    // Unlike checkEmoney, any result other than "Y" counts as failure here,
                    // including an unknown or null code.
                    when(it.result){
                        "Y" -> {
                            activityNavigation.getRuletteUrlSuccess(it.url?: "")
                        }
                        else -> {
                            // Code "108" covers both a non-"Y" reply and a transport error;
                            // orEmpty turns a null message into an empty string.
                            ErrorRepository.getInstance().sendError(userId, "108", "", "", it.message.orEmpty(), activityNavigation.phoneNumber)
                            activityNavigation.getRuletteUrlFailed("getRoletteUrl Failed : ${it.error}", it.message ?: "")
                        }
                    }
                },{e ->
                    ErrorRepository.getInstance().sendError(userId, "108", "", "", e.message ?: "", activityNavigation.phoneNumber)
                    SLog.d("getRoletteUrl Error $e")
                    activityNavigation.getRuletteUrlFailed("getRoletteUrl failed", e.message ?: "")
                })
        disposable?.let { compositeDisposable.add(it) }
    }

    fun getSignUrl(userId: String, userData: String) {
        val disposable : Disposable? = EmoneyRepository.getInstance()?.getSignUrl( userId, userData)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    SLog.d("getSignUrl $it")
                    // Four codes are handled: "D" means the user is already linked, "Y" opens the
                    // returned url, "N" is a reported failure, and "C" only shows the message. Any
                    // other code gives no callback.
                    when(it.result){
                        "D" -> {
                            activityNavigation.isDuplicationUser(it.enrId ?: "", it.enrName ?: "", it.regTime ?: "")
                        }
                        "Y" -> {
                            activityNavigation.goToWeb(it.url ?: "")
                        }
                        "N" -> {
                            ErrorRepository.getInstance().sendError(userId, "101", "", "", it.message.orEmpty(), activityNavigation.phoneNumber)
                            activityNavigation.getSignUrlFailed("getSignUrl Failed : ${it.error}", it.message ?: "")
                        }
                        "C" -> {
                            // A "C" reply is shown to the user without sending an error report.
                            activityNavigation.showDialog(it.message ?: "")
                        }
                    }
                },{it ->
                    SLog.d("getSignUrl Error $it")
                    ErrorRepository.getInstance().sendError(userId, "101", "", "", it.message ?: "", activityNavigation.phoneNumber)
                    activityNavigation.getSignUrlFailed("getSignUrl failed", it.message ?: "")
                })
        disposable?.let { compositeDisposable.add(it) }
    }

    fun getUserHistory(userId: String) {
        SLog.d("getUserHistory userId : $userId")
        val disposable : Disposable? = EmoneyRepository.getInstance()?.getUserSyncHistory( userId)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                    SLog.d("getUserHistory : $it")
                    // The codes match getSignUrl, but "Y" and "N" both can lead to
                    // getUserInfoSuccess, with its first argument telling whether the account is
                    // active.
                    when(it.result){
                        "D" -> {
                            activityNavigation.isDuplicationUser(it.enrId ?: "", it.enrName ?: "", it.regTime ?: "")
                        }
                        "Y" -> {
                            // The first argument equals activeYn == "Y"; the two calls differ in
                            // nothing else.
                            if(it.activeYn == "Y") {
                                activityNavigation.getUserInfoSuccess(true, it.enrId ?: "", it.enrName ?: "", it.activeYn ?: "", it.regTime ?: "", it.cancelTime ?: "")
                            }else {
                                activityNavigation.getUserInfoSuccess(false, it.enrId ?: "", it.enrName ?: "", it.activeYn ?: "", it.regTime ?: "", it.cancelTime ?: "")
                            }
                        }
                        "N" -> {
                            when {
                                // An "N" reply is a real failure only when error is not "00" and
                                // activeYn is not "P". For example, error "12" with activeYn "N"
                                // reports "103" and fails. Error "00" with activeYn "N", or error
                                // "12" with activeYn "P", is treated as an inactive success.
                                it.error != "00" && it.activeYn != "P" -> {
                                    ErrorRepository.getInstance().sendError(userId, "103", "", "", "error : ${it.error}, message : ${it.message}", activityNavigation.phoneNumber)
                                    activityNavigation.getUserInfoFailed("getUserHistory failed : ${it.error}", it.message ?: "")
                                }
                                else -> {
                                    activityNavigation.getUserInfoSuccess(false, it.enrId ?: "", it.enrName ?: "", it.activeYn ?: "", it.regTime ?: "", it.cancelTime ?: "")
                                }
                            }
                        }
                        "C" -> {
                            activityNavigation.showDialog(it.message ?: "")
                        }
                    }
                },{it ->
                    ErrorRepository.getInstance().sendError(userId, "103", "", "", it.message ?: "", activityNavigation.phoneNumber)
                    SLog.e("getUserHistory Error : $it")
                    activityNavigation.getUserInfoFailed("getUserHistory failed", it.message ?: "")
                })
        disposable?.let { compositeDisposable.add(it) }
    }

    /**
     * The isDisposed check avoids a second dispose; after this, the object should not be used for
     * new requests.
     */
    fun onDestroy() {
        if (!compositeDisposable.isDisposed) {
            compositeDisposable.dispose()
        }
    }

    /**
     * Sends the e-money account link for userId; on success the receiver gets back the values that
     * were submitted, not values read from the reply.
     */
    fun sendEnuriAccount(
        userId: String,
        enrId : String,
        enrNickName : String,
        userData: String,
        regDate : String
    ) {
        val disposable : Disposable? = EmoneyRepository.getInstance()?.sendEmoneyUserSyncHistory( userId, enrId, enrNickName, userData, regDate)
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({emoneyUserModel->
                    SLog.e("sendEnuriAccount : $emoneyUserModel")
                    // Only "Y" and "N" are matched; any other result code ends in just the log
                    // line above.
                    when(emoneyUserModel.result){
                        "Y" -> {
                            activityNavigation.sendEnuriAccountSuccess(
                                enrId,
                                enrNickName,
                                regDate
                            )
                        }
                        "N" -> {
                            ErrorRepository.getInstance().sendError(userId, "102", "", "", emoneyUserModel.message.orEmpty(), activityNavigation.phoneNumber)
                            // A failure hands every submitted value back, including userData, so
                            // the receiver can repeat the same request.
                            activityNavigation.sendEnuriAccountFailed(
                                "sendEnuriAccount Failed", emoneyUserModel.message ?: "",
                                enrId,
                                enrNickName,
                                userData,
                                regDate
                            )
                        }
                    }
                },{e->
                    SLog.e("sendEnuriAccount Error : $e")
                    // Code "102" marks account-link failures, both server-reported and transport
                    // errors.
                    ErrorRepository.getInstance().sendError(userId, "102", "", "", e.message ?: "", activityNavigation.phoneNumber)
                    activityNavigation.sendEnuriAccountFailed(
                        "sendEnuriAccount Failed", e.message ?: "",
                        enrId,
                        enrNickName,
                        userData,
                        regDate
                    )
                })
        disposable?.let { compositeDisposable.add(it) }
    }
}
