/*
 * Presenter for an e-money club screen. Most methods call one use case, run the returned Rx stream
 * on the IO scheduler, deliver the result on the Android main thread and map the response's result
 * code to a view callback. Every subscription goes into one CompositeDisposable, which dispose()
 * ends; in RxJava 2, anything added after that is disposed at once. checkAdId fills adId, which
 * getMissionList later sends, so a mission request made before that lookup finishes carries an
 * empty id. A tutorial flag and other string values are stored in the app's alarm preferences.
 */
package com.melmero.smartparcel.presentation.eclub

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.melmero.log.SLog
import com.melmero.smartparcel.R
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.data.EclubDataRepository
import com.melmero.smartparcel.domain.EclubRepository
import com.melmero.smartparcel.domain.model.EclubMissionListModel
import com.melmero.smartparcel.domain.model.EclubPromotionModel
import com.melmero.smartparcel.domain.model.EmoneyModel
import com.melmero.smartparcel.domain.model.EmoneyUserModel
import com.melmero.smartparcel.domain.model.SendUserSyncHistoryModel
import com.melmero.smartparcel.domain.model.UserSyncHistoryModel
import com.melmero.smartparcel.domain.usecase.eclub.EclubConnectCheckUseCase
import com.melmero.smartparcel.domain.usecase.eclub.GetEclubPromotionListUseCase
import com.melmero.smartparcel.domain.usecase.eclub.GetRouletteUrlUseCase
import com.melmero.smartparcel.domain.usecase.eclub.GetSignInUrlUseCase
import com.melmero.smartparcel.domain.usecase.eclub.GetTnkMissionListUseCase
import com.melmero.smartparcel.util.CommonFunction
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class EclubPresenter(
    private val view: EclubContract.View,
    private val eclubConnectCheckUseCase: EclubConnectCheckUseCase,
    private val eclubPromotionListUseCase: GetEclubPromotionListUseCase,
    private val getRouletteUrlUseCase: GetRouletteUrlUseCase,
    private val getSignInUrlUseCase: GetSignInUrlUseCase,
    private val getTnkMissionListUseCase: GetTnkMissionListUseCase,
    private val context: Context
) : EclubContract.Presenter {
    private val repository : EclubRepository = EclubDataRepository()
    /**
     * Holds every subscription this presenter starts, so a single dispose() call cancels pending
     * requests and stops callbacks into a view that is gone.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Sent as the device type argument to both the promotion and mission list use cases.
     */
    private val DEVICE_TYPE = "S"
    /**
     * Passed to the mission list use case as its image type argument.
     */
    private val IMAGE_TYPE = 3
    /**
     * Empty until checkAdId produces a usable id, and reset to empty whenever that lookup fails.
     */
    private var adId = ""

    /**
     * Looks up the advertising id on the IO scheduler, because getAdvertisingIdInfo blocks and may
     * not be called on the main thread, then stores the accepted id in adId on the main thread.
     */
    override fun checkAdId() {
        compositeDisposable.add(
            Observable.create<AdvertisingIdClient.Info> { subscribe ->
                try {
                    val idInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                    subscribe.onNext(idInfo)
                } catch (e : Exception) {
                    e.printStackTrace()
                    subscribe.onNext(AdvertisingIdClient.Info("", true))
                }

                // Completes after the single emission, whether it came from the real lookup or the
                // fallback.
                subscribe.onComplete()
            }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({adInfo ->
                    // An empty, zeroed or tracking-limited id is not used
                    adId = if (adInfo.id.isNullOrEmpty() || adInfo.id == "00000000-0000-0000-0000-000000000000" || adInfo.isLimitAdTrackingEnabled) {
                        ""
                    } else {
                        // The first condition already rejected a null id, so the non-null
                        // assertion holds here.
                        adInfo.id!!
                    }

                }, {e ->
                    e.printStackTrace()
                    // An error from the stream also clears adId, so getMissionList then sends an
                    // empty id.
                    adId = ""
                })
        )
    }

    override fun checkCI(userId: String, phoneNum : String) {
        // The use case may return null; the safe calls then skip subscribing, and no view callback
        // fires at all.
        eclubConnectCheckUseCase.checkCI(userId, phoneNum)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // Hides the loading animation before handing the check result and the caller's
                // userId to the view.
                view.hideLottieView()
                view.existCI(it, userId)
            }, {
                SLog.d("checkCI Error $it")
                view.showSnackbar(context.getString(R.string.emoney_join_error))
            })
            ?.let { compositeDisposable.add(it) }
    }

    override fun checkEmoney(userId: String, enrId : String, userData : String, phoneNum : String) {
        eclubConnectCheckUseCase.checkEmoney(userId, enrId, userData, phoneNum)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                SLog.e("checkEmoney : $it")
                // Only "Y" and "N" are handled; any other result code shows nothing.
                when (it.result) {
                    "Y" -> {
                        val emoney = it.emoney
                        // A null amount becomes an empty string before formatting.
                        view.checkEmoneySuccess(CommonFunction.formatNumber(emoney ?: ""))
                    }
                    "N" -> {
                        view.showSnackbar(context.getString(R.string.emoney_error))
                    }
                }
            }, {
                SLog.e("checkEmoney Error : $it")
                view.showSnackbar(context.getString(R.string.emoney_error))
            })
            ?.let { compositeDisposable.add(it) }

    }

    override fun dispose() {
        // Guards against disposing twice; after disposal the presenter's requests are cancelled
        // for good.
        if (!compositeDisposable.isDisposed)
            compositeDisposable.dispose()
    }

    override fun getEclubPromotion(userId : String, phoneNum: String) {
        val version = CommonFunction.getApplicationVersion(context)
        val osVersion = CommonFunction.getOSVersion()

        // Sends the app version and OS version read at call time, along with the fixed device
        // type.
        eclubPromotionListUseCase.invoke(userId, DEVICE_TYPE, version, osVersion, phoneNum)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ it ->
                if (it.isNullOrEmpty()) {
                    view.showSnackbar(context.getString(R.string.emoney_event_error))
                } else {
                    // Sorts the list in place by eventSeq, then by eventKey. For example, (seq 2,
                    // key a), (1, b), (1, a) becomes (1, a), (1, b), (2, a). Sorting in place
                    // requires the use case to emit a mutable list.
                    it.sortWith(compareBy<EclubPromotionModel> { it.eventSeq }.thenBy { it.eventKey })
                    view.setPromotionAdapter(it)
                }
            }, {
                it.printStackTrace()
                view.showSnackbar(context.getString(R.string.emoney_event_error))
            })
            ?.let { compositeDisposable.add(it) }
    }

    override fun getMissionList(userId: String, phoneNum: String) {
        // Uses whatever adId holds at the moment of the call, which may still be empty if
        // checkAdId has not finished.
        getTnkMissionListUseCase.invoke(userId, DEVICE_TYPE, adId, IMAGE_TYPE, phoneNum)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                view.hideLottieView()
                // A null or empty data list shows the no-mission view and skips the point total.
                if (it.data.isNullOrEmpty()) {
                    view.setNoMissionView()
                } else {
                    // A null totalPoint becomes an empty string before formatting.
                    view.setSavePoint(CommonFunction.formatNumber(it?.totalPoint?.toString() ?: ""))
                    view.setTnkAdapter(it.data)
                }
            }, {
                it.printStackTrace()
                view.showSnackbar(context.getString(R.string.emoney_mission_data_error))
            })
            ?.let { compositeDisposable.add(it) }
    }

    override fun getRouletteUrl(userId: String, enrId: String, userData: String, phoneNum: String) {
        getRouletteUrlUseCase.invoke(userId, enrId, userData, phoneNum)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                SLog.d("getRoletteUrl $it")
                // An empty URL string is treated the same as a request error.
                if (it.isEmpty()) {
                    view.showSnackbar(context.getString(R.string.emoney_event_gain_error))
                } else {
                    view.getRuletteUrlSuccess(it)
                }
            }, {
                view.showSnackbar(context.getString(R.string.emoney_event_gain_error))
            })
            ?.let { compositeDisposable.add(it) }
    }

    override fun getSignUrl(userId: String, userData: String, phoneNum: String) {
        getSignInUrlUseCase.invoke(userId, userData, phoneNum)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                SLog.d("getSignUrl $it")
                view.hideLottieView()

                // "C" shows the server message in a dialog, "D" reports an existing linked
                // account, "N" shows a join error and "Y" opens the returned URL. Other codes only
                // hide the loading view.
                when (it.result) {
                    "C" -> {
                        view.showDialog(it?.message ?: "")
                    }
                    "D" -> {
                        view.isDuplicationUser(
                            it.enrId ?: "",
                            it.enrName ?: "",
                            it.regTime ?: ""
                        )
                    }
                    "N" -> {
                        view.showSnackbar(context.getString(R.string.emoney_join_error))
                    }
                    "Y" -> {
                        view.goToWeb(it.url ?: "")
                    }
                }
            }, {
                SLog.d("getSignUrl Error $it")
                view.showSnackbar(context.getString(R.string.emoney_join_error))
            })
            ?.let { compositeDisposable.add(it) }
    }

    override fun getUserHistory(userId: String, phoneNum: String) {
        eclubConnectCheckUseCase.getUserHistory(userId, phoneNum)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                SLog.d("getUserHistory : $it")
                // Maps the history response to the view; codes other than "Y", "N", "D" and "C"
                // are ignored.
                when(it.result) {
                    "Y" -> {
                        // Only activeYn "Y" counts as active. "N", "P" or null all give false.
                        val checkYn = it.activeYn == "Y"
                        view.getUserInfoSuccess(checkYn, it.enrId ?: "", it.enrName ?: "", it.activeYn ?: "", it.regTime ?: "", it.cancelTime ?: "")
                    }
                    "N" -> {
                        // A "N" result still counts as a successful lookup with an inactive flag
                        // when error is "00" or activeYn is "P". For example, result "N", error
                        // "00", activeYn "N" calls getUserInfoSuccess(false, …). Any other "N"
                        // shows the error snackbar.
                        if(it.error == "00" || it.activeYn == "P") {
                            view.getUserInfoSuccess(false, it.enrId ?: "", it.enrName ?: "", it.activeYn ?: "", it.regTime ?: "", it.cancelTime ?: "")
                        } else {
                            view.showSnackbar(context.getString(R.string.emoney_user_history_error))
                        }
                    }
                    "D" -> {
                        view.isDuplicationUser(it.enrId ?: "", it.enrName ?: "", it.regTime ?: "")
                    }
                    "C" -> {
                        view.showDialog(it.message ?: "")
                    }
                }
            }, {
                SLog.e("getUserHistory Error : $it")
                view.showSnackbar(context.getString(R.string.emoney_user_history_error))
            })
            ?.let { compositeDisposable.add(it) }
    }

    override fun sendEnuriAccount(
        userId: String,
        enrId: String,
        enrName: String,
        userData: String,
        regDate: String,
        phoneNum: String
    ) {
        eclubConnectCheckUseCase.sendEnuriAccount(userId, enrId, enrName, userData, regDate, phoneNum)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                SLog.e("sendEnuriAccount : $it")
                when(it.result) {
                    "Y" -> {
                        // Reports success with the caller's own enrId, enrName and regDate, not
                        // values from the response.
                        view.sendEnuriAccountSuccess(enrId, enrName, regDate)
                    }
                    "N" -> {
                        // Forwards the server message together with all the account arguments, so
                        // the view has what it needs to retry the same request.
                        view.sendEnuriAccountFailed("sendEnuriAccount Failed", it.message ?: "", enrId, enrName, userData, regDate)
                    }
                }
            }, {
                SLog.e("sendEnuriAccount Error : $it")
                // The error path has the same shape, but it passes the Throwable's message instead
                // of a server message.
                view.sendEnuriAccountFailed("sendEnuriAccount Failed", it.message ?: "", enrId, enrName, userData, regDate)
            })
            ?.let { compositeDisposable.add(it) }
    }

    override fun setPreferencesValue(key: String, value: String) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        SmartParcel().getAlarmPreferences().edit().putString(key, value).apply()
    }

    override fun getAdId(): String {
        // Returns an empty string until checkAdId has stored an accepted id.
        return adId
    }

    override fun getEmoneyTutorialToBoolean(): Boolean {
        // Returns false when the flag has never been written.
        return SmartParcel().getAlarmPreferences().getBoolean("SHOW_EMONEY_TUTORIAL", false)
    }

    override fun setEmoneyTutorialToBoolean(boolean: Boolean) {
        SmartParcel().getAlarmPreferences().edit().putBoolean("SHOW_EMONEY_TUTORIAL", boolean).apply()
    }
}
