/*
 * Backs the special event screen: the public functions ask a use case for display text, banner
 * content or a server check, then push the answer into a private MutableLiveData that the screen
 * observes through a read-only LiveData. Server checks run on the io scheduler and deliver on the
 * main thread. They send failures to apiError as the throwable's message and are kept in one
 * CompositeDisposable that onCleared disposes. Text and banner getters are synchronous and pass
 * isEvent and isTest straight through to the component use case. checkEnableShopList is the one
 * path that merges server data with local shop settings.
 */
package com.melmero.smartparcel.presentation.specialevent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.shopping.domain.usecase.IsSuccessLastLoginUseCase
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.smartparcel.domain.usecase.shopevent.ShoppingEventAPIUseCase
import com.melmero.smartparcel.domain.usecase.shopevent.ShoppingEventComponentUseCase
import com.melmero.smartparcel.domain.usecase.shopevent.ShoppingEventControlUseCase
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SpecialEventViewModel(
    private val useCase: ShoppingEventControlUseCase,
    private val shoppingEventComponentUseCase: ShoppingEventComponentUseCase,
    private val shoppingEventAPIUseCase: ShoppingEventAPIUseCase,
    private val shopLoginUseCase: ShopLoginUseCase,
    private val isSuccessLastLoginUseCase: IsSuccessLastLoginUseCase,
) : ViewModel() {

    // 텍스트
    private val _descriptionParticipatingEventTopText = MutableLiveData<Pair<Boolean, String>>()
    /**
     * In each text Pair, first holds the isEvent flag that was passed in and second holds the
     * string from shoppingEventComponentUseCase.
     */
    val descriptionParticipatingEventTopText: LiveData<Pair<Boolean, String>>
        get() = _descriptionParticipatingEventTopText

    private val _descriptionParticipatingEventBottomText = MutableLiveData<Pair<Boolean, String>>()
    val descriptionParticipatingEventBottomText: LiveData<Pair<Boolean, String>>
        get() = _descriptionParticipatingEventBottomText

    private val _descriptionPrizeTopText = MutableLiveData<Pair<Boolean, String>>()
    val descriptionPrizeTopText: LiveData<Pair<Boolean, String>>
        get() = _descriptionPrizeTopText

    private val _descriptionPrizeBottomText = MutableLiveData<Pair<Boolean, String>>()
    val descriptionPrizeBottomText: LiveData<Pair<Boolean, String>>
        get() = _descriptionPrizeBottomText

    // 배너
    private val _bannerBackground = MutableLiveData<String>()
    /**
     * Set with setValue from getBannerBackground, unlike the other banner fields, which are
     * posted.
     */
    val bannerBackground: LiveData<String>
        get() = _bannerBackground

    private val _bannerIcon = MutableLiveData<String>()
    val bannerIcon: LiveData<String>
        get() = _bannerIcon

    private val _bannerText = MutableLiveData<Triple<String, String, String>>()
    /**
     * Holds title, content and bottom text in that order, as built in getBannerContents.
     */
    val bannerText: LiveData<Triple<String, String, String>>
        get() = _bannerText

    // 문구 (하단)
    private val _bottomContentParticipatingEventTop = MutableLiveData<Pair<Boolean, String>>()
    /**
     * The bottom-content Pairs use the same (isEvent, text) layout as the description texts.
     */
    val bottomContentParticipatingEventTop: LiveData<Pair<Boolean, String>>
        get() = _bottomContentParticipatingEventTop

    private val _bottomContentParticipatingEventContent = MutableLiveData<Pair<Boolean, String>>()
    val bottomContentParticipatingEventContent: LiveData<Pair<Boolean, String>>
        get() = _bottomContentParticipatingEventContent

    private val _bottomContentParticipatingEventBottom = MutableLiveData<Pair<Boolean, String>>()
    val bottomContentParticipatingEventBottom: LiveData<Pair<Boolean, String>>
        get() = _bottomContentParticipatingEventBottom

    private val _bottomContentPrizeTop = MutableLiveData<Pair<Boolean, String>>()
    val bottomContentPrizeTop: LiveData<Pair<Boolean, String>>
        get() = _bottomContentPrizeTop

    private val _apiError = MutableLiveData<String?>()
    /**
     * Receives the message of any failed server call, which may be null, or the raw result "-1"
     * from checkParticipatingConnectEvent; it never receives success data.
     */
    val apiError: LiveData<String?>
        get() = _apiError

    /**
     * Collects every server subscription so onCleared can dispose them together.
     */
    private val compositeDisposable = CompositeDisposable()

    private val _checkParticipatingConnectEvent = MutableLiveData<String>()
    val checkParticipatingConnectEvent: LiveData<String>
        get() = _checkParticipatingConnectEvent

    private val _checkParticipatingCrawlingEvent = MutableLiveData<Boolean>()
    val checkParticipatingCrawlingEvent: LiveData<Boolean>
        get() = _checkParticipatingCrawlingEvent

    private val _checkPrizeEvent = MutableLiveData<Boolean>()
    val checkPrizeEvent: LiveData<Boolean>
        get() = _checkPrizeEvent

    private val _enablePrizeAPI = MutableLiveData<Boolean>()
    val enablePrizeAPI: LiveData<Boolean>
        get() = _enablePrizeAPI

    private val _enableShopList = MutableLiveData<ArrayList<String>>()
    /**
     * Shop codes that the server offers and that are also usable locally; filled by
     * checkEnableShopList.
     */
    val enableShopList: LiveData<ArrayList<String>>
        get() = _enableShopList


    /**
     * Mirrors the last value delivered by checkParticipatingCrawlingEvent and stays false until
     * that call succeeds.
     */
    private var checkParticipatingEvent = false

    /**
     * Zips the server's connectable shop codes with the local shop list, so the result waits for
     * both, and a failure in either sends its message to apiError.
     */
    fun checkEnableShopList(userId: String, phoneNo: String) {

        val apiCheck = shoppingEventAPIUseCase.getConnectiveShops(userId, phoneNo)

        val localCheck: Single<List<ShopDiaryCompany>> = shopLoginUseCase.getShopListWithoutAccount()

        val compositeDisposable = Single.zip(apiCheck, localCheck, { api, local ->

            if(api.isEmpty()) {
                // An empty server list yields an empty result without looking at the local shops.
                ArrayList<String>()
            } else {
                // Keeps shops that are in use and not under construction, and keeps auto-login
                // shops only while isSuccessLastLoginUseCase reports false for their code.
                val localWithImportant = local
                    .filter { it.isUse && !it.isConstruct }
                    .filter {
                        if (it.isAutoLogin) {
                            !isSuccessLastLoginUseCase.invoke(it.code)
                        } else {
                            true
                        }
                    }

                val localCode = localWithImportant.map { it.code }

                // Keeps server order and duplicates: api [A, B, C] with eligible local codes [B,
                // C, D] gives [B, C].
                ArrayList(api.filter { it in localCode })
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    _enableShopList.postValue(result)
                },
                { error ->
                    error.printStackTrace()
                    // The error callback already runs on the main thread, so setValue works here;
                    // message can be null.
                    _apiError.value = error.message
                }
            )

        // this. selects the field, because the local val of the same name shadows it.
        this.compositeDisposable.add(compositeDisposable)
    }

    fun checkParticipatingConnectEvent(userId: String, phoneNo: String) {
        // The event date comes from the control use case and is sent with the request.
        val eventDate = useCase.eventDate

        // If the use case returns null, the ?. chain subscribes nothing and no LiveData changes.
        shoppingEventAPIUseCase.checkParticipatingConnectEvent(userId, phoneNo, eventDate)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ result ->
                if(result == "-1") {
                    // A result equal to "-1" is routed to apiError instead of the result LiveData.
                    _apiError.value = result
                } else {
                    _checkParticipatingConnectEvent.postValue(result)
                }
            }, { error ->
                error.printStackTrace()
                _apiError.value = error.message
            })?.let { compositeDisposable.add(it) }
    }

    fun checkParticipatingCrawlingEvent(userId: String, phoneNo: String) {
        val eventDate = useCase.eventDate

        shoppingEventAPIUseCase.checkParticipatingCrawlingEvent(userId, phoneNo, eventDate)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ result ->

                checkParticipatingEvent = result

                // The field is written before posting, so it is already current when observers
                // run.
                _checkParticipatingCrawlingEvent.postValue(result)

            }, { error ->
                error.printStackTrace()
                _apiError.value = error.message
            })?.let { compositeDisposable.add(it) }

    }

    fun checkPrizeEvent(userId: String, phoneNo: String) {
        // When the control use case disables the prize API, no request is made and checkPrizeEvent
        // keeps its previous value, or none.
        if(useCase.enablePrizeAPI) {
            shoppingEventAPIUseCase.checkPrizeEvent(userId, phoneNo)?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ result ->

                    _checkPrizeEvent.postValue(result)

                }, { error ->
                    error.printStackTrace()
                    _apiError.value = error.message
                })?.let { compositeDisposable.add(it) }
        }
    }

    /**
     * Disposing before super cancels pending server calls, so none of them posts after the
     * ViewModel is cleared.
     */
    override fun onCleared() {
        compositeDisposable.dispose()
        super.onCleared()
    }

    /**
     * The text functions are synchronous: the component use case builds the string and postValue
     * delivers it on a later main-thread pass.
     */
    fun getDescriptionParticipatingEventTopText(isEvent: Boolean, isTest: Boolean) {

        val text = shoppingEventComponentUseCase.getDescriptionParticipatingEventTop(isEvent, isTest)

        _descriptionParticipatingEventTopText.postValue(Pair(isEvent, text))
    }

    fun getDescriptionParticipatingEventBottomText(isEvent: Boolean, isTest: Boolean) {

        val text = shoppingEventComponentUseCase.getDescriptionParticipatingEventBottom(isEvent, isTest)

        _descriptionParticipatingEventBottomText.postValue(Pair(isEvent, text))
    }

    fun getDescriptionPrizeTopText(isEvent: Boolean, isTest: Boolean) {

        val text = shoppingEventComponentUseCase.getDescriptionCheckPrizeTop(isEvent, isTest)

        _descriptionPrizeTopText.postValue(Pair(isEvent, text))
    }
    fun getDescriptionPrizeBottomText(isEvent: Boolean, isTest: Boolean) {

        val text = shoppingEventComponentUseCase.getDescriptionCheckPrizeBottom(isEvent, isTest)

        _descriptionPrizeBottomText.postValue(Pair(isEvent, text))
    }

    /**
     * Uses setValue, so getBannerContents must be called on the main thread or LiveData throws.
     */
    private fun getBannerBackground(isEvent: Boolean) {

        val background = shoppingEventComponentUseCase.getBackgroundColor(isEvent)

        _bannerBackground.value = background
    }

    private fun getBannerIcon(isEvent: Boolean) {

        val banner = shoppingEventComponentUseCase.getPointImage(isEvent)

        _bannerIcon.postValue(banner)
    }

    /**
     * When called on the main thread, the background is dispatched at once while the icon and
     * texts are posted, so background observers run first.
     */
    fun getBannerContents(isEvent: Boolean) {
        getBannerBackground(isEvent)
        getBannerIcon(isEvent)

        val title = shoppingEventComponentUseCase.getEventPageBannerTitle(isEvent)
        val text = shoppingEventComponentUseCase.getEventPageBannerContent(isEvent)
        val bottom = shoppingEventComponentUseCase.getEventPageBannerBottom(isEvent)

        _bannerText.postValue(Triple(title, text, bottom))
    }

    /**
     * The bottom-content functions mirror the description texts, pairing isEvent with the use-case
     * string.
     */
    fun getBottomContentParticipatingEventTop(isEvent: Boolean, isTest: Boolean) {
        val value = shoppingEventComponentUseCase.getBottomContentParticipatingEventTop(isEvent, isTest)

        _bottomContentParticipatingEventTop.postValue(Pair(isEvent, value))
    }

    fun getBottomContentParticipatingEventContent(isEvent: Boolean, isTest: Boolean) {
        val value = shoppingEventComponentUseCase.getBottomContentParticipatingEventContent(isEvent, isTest)

        _bottomContentParticipatingEventContent.postValue(Pair(isEvent, value))
    }

    fun getBottomContentParticipatingEventBottom(isEvent: Boolean, isTest: Boolean) {
        val value = shoppingEventComponentUseCase.getBottomContentParticipatingEventBottom(isEvent, isTest)

        _bottomContentParticipatingEventBottom.postValue(Pair(isEvent, value))
    }

    /**
     * Reads getEventPageBottomPrizeTop, whose name differs from the LiveData it fills.
     */
    fun getBottomContentPrizeTop(isEvent: Boolean, isTest: Boolean) {
        val value = shoppingEventComponentUseCase.getEventPageBottomPrizeTop(isEvent, isTest)

        _bottomContentPrizeTop.postValue(Pair(isEvent, value))
    }
}
