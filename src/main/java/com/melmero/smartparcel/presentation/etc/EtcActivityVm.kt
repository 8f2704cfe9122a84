/*
 * Decides whether an event banner is shown and fills its texts and color; it also records in-app
 * purchases. eventCheck picks one path from the event control use case's switches. The prize path
 * zips a prize check with the participation checks. The shop path first looks for event shops with
 * unusable logins and, only if there are none, runs the participation checks. checkEventSuccess
 * stores mission 1 participation in a field that both paths read after their Singles complete. The
 * banner helpers set LiveData with value, so they run from main-thread callbacks.
 */
package com.melmero.smartparcel.presentation.etc

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.shopping.domain.usecase.IsSuccessLastLoginUseCase
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.smartparcel.domain.usecase.AppApiUsecase
import com.melmero.smartparcel.domain.usecase.shopevent.ShoppingEventAPIUseCase
import com.melmero.smartparcel.domain.usecase.shopevent.ShoppingEventComponentUseCase
import com.melmero.smartparcel.domain.usecase.shopevent.ShoppingEventControlUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

class EtcActivityVm(
    private val appApuUsecase: AppApiUsecase,
    private val shoppingEventUseCase: ShoppingEventControlUseCase,
    private val shoppingEventComponentUseCase: ShoppingEventComponentUseCase,
    private val shoppingEventAPIUseCase: ShoppingEventAPIUseCase,
    private val shopLoginUseCase: ShopLoginUseCase,
    private val isSuccessLastLoginUseCase: IsSuccessLastLoginUseCase,
    private val themePref: SmartParcelThemePreference
) : ViewModel() {

    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
    }

    private val _successAddIAP: MutableLiveData<Boolean> = MutableLiveData()
    val successAddIAP: LiveData<Boolean>
        get() = _successAddIAP

    private val _enableEvent: MutableLiveData<Boolean> = MutableLiveData()
    val enableEvent: LiveData<Boolean>
        get() = _enableEvent

    private val _eventBannerData: MutableLiveData<Triple<String, String, String>> = MutableLiveData()
    val eventBannerData: LiveData<Triple<String, String, String>>
        get() = _eventBannerData

    private val _eventBannerColor: MutableLiveData<String> = MutableLiveData()
    val eventBannerColor: LiveData<String>
        get() = _eventBannerColor

    /**
     * Written only inside checkEventSuccess and read later by eventCheck. It keeps its last value
     * across calls, because it is not reset when the connect check is skipped or fails.
     */
    private var participateMission1: Boolean = false

    /**
     * Chains two checks on io. The connect-event result sets participateMission1, then the
     * crawling-event Single supplies the returned Boolean. Returns null when the use case gives no
     * connect Single, so callers must supply a default. Example: a result of "" or "-1" leaves
     * mission 1 false, while any other text sets it true.
     */
    private fun checkEventSuccess(userId: String, phone: String, eventDate: String): Single<Boolean>? {
        return shoppingEventAPIUseCase.checkParticipatingConnectEvent(userId, phone, eventDate)?.subscribeOn(
            Schedulers.io())?.flatMap {
            // mission 1 counts as joined unless the result is empty or "-1"
            participateMission1 = it.isNotEmpty() && it != "-1"
            shoppingEventAPIUseCase.checkParticipatingCrawlingEvent(userId, phone, eventDate)
        }
    }

    /**
     * Assigns with value rather than postValue, so it must be called on the main thread, as
     * eventCheck's subscribe callbacks are.
     */
    private fun getBackgroundColor(isDarkMode: Boolean) {
        val backgroundColor = shoppingEventComponentUseCase.getBackgroundColor(isDarkMode)
        _eventBannerColor.value = backgroundColor
    }

    /**
     * Each banner helper reads dark mode at call time, sets the color first, then publishes title,
     * content and point image as one Triple. The three helpers differ only in which title and
     * content getters they call.
     */
    private fun getEventTextData() {
        val isDarkMode = themePref.isDarkModeActive
        getBackgroundColor(isDarkMode)

        val textTitle = shoppingEventComponentUseCase.getMorePageTextTitle(isDarkMode)
        val textContent = shoppingEventComponentUseCase.getMorePageTextContent(isDarkMode)
        val pointImg = shoppingEventComponentUseCase.getPointImage(isDarkMode)

        _eventBannerData.value = Triple(textTitle, textContent, pointImg)
    }

    /**
     * Used on the prize path when both the event is enabled and the prize check returned true.
     */
    private fun getEventPrizeTextData() {
        val isDarkMode = themePref.isDarkModeActive
        getBackgroundColor(isDarkMode)

        val textTitle = shoppingEventComponentUseCase.getMorePagePrizeTextTitle(isDarkMode)
        val textContent = shoppingEventComponentUseCase.getMorePagePrizeTextContent(isDarkMode)
        val pointImg = shoppingEventComponentUseCase.getPointImage(isDarkMode)

        _eventBannerData.value = Triple(textTitle, textContent, pointImg)
    }

    /**
     * Used on the shop path once finishApplyEvent is set.
     */
    private fun getEventFinishTextData() {
        val isDarkMode = themePref.isDarkModeActive
        getBackgroundColor(isDarkMode)

        val textTitle = shoppingEventComponentUseCase.getMorePageFinishTextTitle(isDarkMode)
        val textContent = shoppingEventComponentUseCase.getMorePageFinishTextContent(isDarkMode)
        val pointImg = shoppingEventComponentUseCase.getPointImage(isDarkMode)

        _eventBannerData.value = Triple(textTitle, textContent, pointImg)
    }

    /**
     * The quantity argument is fixed at 1. Success needs both the response's success flag and
     * data.has to be true; null data counts as false. If the use case returns null, nothing is
     * subscribed and no value is posted.
     */
    fun addIAP(userId: String, phone: String, paymentdt: String, itemName: String) {
        appApuUsecase.addIAP(userId, phone, paymentdt, 1, itemName)?.observeOn(AndroidSchedulers.mainThread())?.subscribe({
            _successAddIAP.postValue(it.success && it.data?.has == true)
        }, {
            it.printStackTrace()
            _successAddIAP.postValue(false)
        })?.let { compositeDisposable.add(it) }
    }

    /**
     * Exactly one branch runs. enablePrizeAPI is checked before enableEvent, so the prize path
     * wins when both switches are on.
     */
    fun eventCheck(userId: String, phoneNo: String) {
        if (shoppingEventUseCase.enablePrizeAPI) {
            val eventDate = shoppingEventUseCase.eventDate
            // zip waits for both Singles, so participateMission1 is already set when the
            // BiFunction reads it. Example: isPrize true, mission 1 true and a crawling result of
            // false give (true, false), which hides the banner. If there is no connect Single, the
            // second source is just false.
            compositeDisposable.add(
                Single.zip(
                    shoppingEventAPIUseCase.checkPrizeEvent(userId, phoneNo),
                    checkEventSuccess(userId, phoneNo, eventDate) ?: Single.just(false),
                    BiFunction<Boolean, Boolean, Pair<Boolean, Boolean>> { isPrize, b ->
                        Pair(isPrize, participateMission1 && b)
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val isPrize = it.first
                        val enable = it.second
                        _enableEvent.value = enable
                        // When enable is false, only the flag is published and no banner text is
                        // loaded.
                        when {
                            enable && isPrize -> getEventPrizeTextData()
                            enable && !isPrize -> getEventTextData()
                        }
                    }, {
                        it.printStackTrace()
                        _enableEvent.value = false
                    }))
        } else if (shoppingEventUseCase.enableEvent) {
            // Shop path: combines the event's shop codes with the connected shop list, keeping the
            // event shops whose login cannot be relied on.
            compositeDisposable.add(
                Single.zip(shoppingEventAPIUseCase.getConnectiveShops(userId, phoneNo),
                    shopLoginUseCase.shopList,
                    BiFunction<List<String>, List<ShopDiaryCompany>, List<String>> { eventList, connectedList ->
                        if (eventList.isEmpty()) return@BiFunction listOf()
                        // shops in use, not under construction, and without a successful auto login
                        val loginFailedList = connectedList
                            .filter { company -> company.isUse &&
                                !company.isConstruct && (!company.isAutoLogin || !isSuccessLastLoginUseCase(company.code)) }
                            .map { it.code }
                            .toSet()
                        // Example: eventList is [A, B]. A is connected, in use, not under
                        // construction, and auto login is on but its last login failed. B is not
                        // connected. The result is [A].
                        return@BiFunction eventList.filter { loginFailedList.contains(it) }
                    })
                    .subscribeOn(Schedulers.io())
                    .flatMap {
                        // A non-empty list enables the event at once without calling the
                        // participation APIs; an empty list defers to checkEventSuccess.
                        if (it.isEmpty()) checkEventSuccess(userId, phoneNo, shoppingEventUseCase.eventDate)
                        else Single.just(true)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Either the Single's result or the stored mission 1 flag enables the
                        // event. On the non-empty path, the flag was not refreshed in this call
                        // and holds whatever an earlier check left.
                        val enable = if (it || participateMission1) true else false
                        _enableEvent.value = enable
                        when {
                            enable && shoppingEventUseCase.finishApplyEvent -> getEventFinishTextData()
                            enable && !shoppingEventUseCase.finishApplyEvent -> getEventTextData()
                        }
                    }, {
                        it.printStackTrace()
                        _enableEvent.value = false
                    }))
        } else {
            // Neither switch is on, so the banner is turned off without any network call.
            _enableEvent.value = false
        }
    }

}
