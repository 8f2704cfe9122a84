/*
 * Drives a purchase entry form on Android. It loads a purchase and its original copy by index, and
 * saves a new or edited purchase. A save uploads the image if needed, builds a PurchaseInfo,
 * passes it through the insert or update use case, then adds it to the shop diary. It also deletes
 * purchases and invoices, lists shop names the user typed in directly, and looks up the unipass
 * flag for an invoice. Every asynchronous call subscribes on the io scheduler and observes on the
 * main thread. Results reach the UI only through postValue on private LiveData, which the getters
 * near the end expose read-only.
 */
package com.melmero.shopping.presentation.input

import android.annotation.SuppressLint
import android.os.Message
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.domain.usecase.AddShopDiaryUseCase
import com.melmero.shopping.domain.usecase.DeletePurchaseTemporarilyUseCase
import com.melmero.shopping.domain.usecase.InsertPurchaseUseCase
import com.melmero.shopping.domain.usecase.PurchaseInfoUseCase
import com.melmero.shopping.domain.usecase.ShopDiaryUsecase
import com.melmero.shopping.domain.usecase.ShopLoginUseCase
import com.melmero.shopping.domain.usecase.UpLoadImageUseCase
import com.melmero.shopping.domain.usecase.UpdatePurchaseUseCase
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.shopping.model.PurchaseInfoDataStatus
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.Locale

class PurchaseInfoInputVm(private val shopDiaryUsecase: ShopDiaryUsecase, private val shopLoginUseCase: ShopLoginUseCase, private val insertPurchaseUseCase: InsertPurchaseUseCase,
                          private val updatePurchaseUseCase: UpdatePurchaseUseCase, private val addShopDiaryUseCase: AddShopDiaryUseCase, private val upLoadImageUseCase: UpLoadImageUseCase, private val purchaseInfoUseCase: PurchaseInfoUseCase,
                          private val deletePurchaseTemporarilyUseCase: DeletePurchaseTemporarilyUseCase) : ViewModel() {
    /**
     * Every Rx subscription started by this class is added here, so all of them can be disposed
     * together.
     */
    private val compositeDisposable = CompositeDisposable()
    private val _purchaseInfo = MutableLiveData<PurchaseInfo>()

    /**
     * Filled only by getOriginPuchaseInfo, independently of _purchaseInfo, so the two can hold
     * different records.
     */
    private val _originPurchaseInfo = MutableLiveData<PurchaseInfo>()

    /**
     * The first value is success. The second is the use case result's second value on success, or
     * the throwable's message on failure.
     */
    private val _addShopDiary = MutableLiveData<Pair<Boolean, String?>>()
    private val _updateShopDiary = MutableLiveData<Pair<Boolean, String?>>()

    private val _isUnipassInformation = MutableLiveData<Boolean>()

    private val _deleteSuccess = MutableLiveData<Boolean>()
    private val _invoiceDeleteSuccess = MutableLiveData<Boolean>()


    private val _existAccount = MutableLiveData<Boolean>()

    private val _directlyInputShopNames = MutableLiveData<ArrayList<String>>()


    /**
     * Read once when the view model is built. checkSupportShopDiary walks this snapshot on every
     * call.
     */
    private val shopStatusMap = ShoppingDiaryManager.getInstance().getShopStatusMap()

    /**
     * Each Message carries the use case result's what, its status value in arg1 (falling back to
     * NONE), and the PurchaseInfo in obj.
     */
    private val _callHandler = MutableLiveData<Message>()


    /**
     * A null result and an error are handled the same way: both post an empty PurchaseInfo, so
     * observers always receive a non-null value.
     */
    fun getPurchaseInfo(purchaseInfoIdx: Long) {
        compositeDisposable.add(purchaseInfoUseCase.getPurchaseInfo(purchaseInfoIdx)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it == null)
                        _purchaseInfo.postValue(PurchaseInfo())
                    else
                        _purchaseInfo.postValue(it)
                },
                {
                    it.printStackTrace()
                    _purchaseInfo.postValue(PurchaseInfo())
                }))
    }

    /**
     * Same fallback as getPurchaseInfo: a null result or an error posts an empty PurchaseInfo to
     * _originPurchaseInfo.
     */
    fun getOriginPuchaseInfo(purchaseInfoIdx: Long) {
        compositeDisposable.add(purchaseInfoUseCase.getOriginPurchaseInfo(purchaseInfoIdx)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    if (it == null)
                        _originPurchaseInfo.postValue(PurchaseInfo())
                    else
                        _originPurchaseInfo.postValue(it)
                },
                {
                    it.printStackTrace()
                    _originPurchaseInfo.postValue(PurchaseInfo())
                }))
    }

    @SuppressLint("CheckResult")
    fun insertPurchaseInfo(
        userId: String
        , phoneNo: String
        , imagePath: String
        , purchaseDate: String
        , name: String
        , option: String
        , price: String
        , shopCode: String
        , shopName: String
        , purchaseUrl: String
        , category: String
        , memo: String
        , invoice: String
        , unipass: Boolean
        , parcelCompany: String
        , parcelCompanyName: String
        , isFromTrackingView: Boolean
    ) {
        // The insert step records the new row's index here, and the success callback reads it
        // later. It stays -1 if the chain fails before the insert finishes.
        var index = -1L
        // If uploadImage returns null, the safe calls skip the whole chain: nothing is subscribed
        // and no LiveData is posted.
        uploadImage(imagePath)
            ?.subscribeOn(Schedulers.io())
            ?.map { imgUrl ->
                createPurchaseInfo(
                    category,
                    memo,
                    parcelCompany,
                    parcelCompanyName,
                    invoice,
                    price,
                    option,
                    name,
                    shopCode,
                    shopName,
                    purchaseUrl,
                    purchaseDate,
                    unipass,
                    imgUrl
                )
            }?.flatMap { purchaseInfo ->
                insertPurchaseUseCase.invoke(purchaseInfo)
            }
            ?.map {
                // The Message is posted from the worker thread before the diary step runs. The
                // handler therefore sees the insert result even if adding the diary entry fails
                // later.
                val message = Message()
                message.what = it.what
                message.arg1 = it.purchaseInfoStatus?.value ?: PurchaseInfoDataStatus.NONE.value
                message.obj = it.purchaseInfo
                _callHandler.postValue(message)
                it
            }
            ?.flatMap { purchaseInfoData ->
                index = purchaseInfoData.index
                // The diary entry is built from the PurchaseInfo returned by the insert, not from
                // the one built locally, and an empty string is passed as the last argument.
                addShopDiaryUseCase.invoke(
                    userId,
                    phoneNo,
                    purchaseInfoData.purchaseInfo,
                    ""
                )
            }?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                // The tracking view is told about the new index over the shared bus only when this
                // save began there.
                if (isFromTrackingView) {
                    CommonRxBus.publish(CommonRxEvent.UpdatePurchaseInfoInTrackingView(index))
                }
                _addShopDiary.postValue(Pair(true, it.second))
            }, {
                it.printStackTrace()
                // A throwable without a message is reported as an empty string so
                // the pair always gets a non-null text.
                _addShopDiary.postValue(Pair(false, it.message ?: ""))
            })
            ?.let { compositeDisposable.add(it) }
    }

    /**
     * Trims the name and lowercases it with the default locale, then looks for it in each entry's
     * shopNames. It returns that entry's shopCode only if the diary company map marks the same key
     * as in use. For example, " Foo " is matched as "foo". If nothing matches, or the map is null,
     * it returns an empty string.
     */
    fun checkSupportShopDiary(shopName: String): String {

        shopStatusMap?.keys?.forEach { key ->
            shopStatusMap?.get(key)?.let {
                if (it.shopNames?.contains(shopName.trim().toString().lowercase(Locale.getDefault())) == true) {
                    if (ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()
                            ?.get(key)
                            ?.isUse == true
                    )
                        // Returns the first qualifying match in the map's iteration order and
                        // ignores any later entries.
                        return it.shopCode
                }
            }
        }
        return ""
    }

    /**
     * Runs synchronously and returns the answer to the caller; it does not post to _existAccount.
     */
    fun existAccount(shopCode: String): Boolean {
        return shopLoginUseCase.existAccountNotForSingle(shopCode)
    }

    /**
     * Copying into a HashSet drops duplicate names. The ArrayList that follows takes the set's
     * iteration order, not the source order.
     */
    fun getDirectlyInputShopName() {
        compositeDisposable.add(shopDiaryUsecase.getDirectlyShopNames()
            .subscribeOn(Schedulers.io())
            .map { hashSet -> HashSet(hashSet) }
            .map { hashSet -> arrayListOf<String>().apply { addAll(hashSet) } }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    _directlyInputShopNames.postValue(it)
                },
                {
                    it.printStackTrace()
                    // On error, observers get an empty list instead of nothing.
                    _directlyInputShopNames.postValue(arrayListOf())
                })
        )
    }

    /**
     * Posts the Boolean emitted by the use case, or false on error.
     */
    @SuppressLint("CheckResult")
    fun removePurchaseInfo(purchaseInfo: PurchaseInfo, userId: String) {
        compositeDisposable.add(
            deletePurchaseTemporarilyUseCase.invoke(purchaseInfo, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    _deleteSuccess.postValue(it)
                }, {
                    it.printStackTrace()
                    _deleteSuccess.postValue(false)
                })
        )
    }

    /**
     * Mirrors removePurchaseInfo but posts to _invoiceDeleteSuccess.
     */
    fun removeInvoiceInfo(purchaseIdx: Long) {
        compositeDisposable.add(shopDiaryUsecase.removeInvoiceInfo(purchaseIdx)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe({
                                                           _invoiceDeleteSuccess.postValue(it)
                                               }, {
                                                           it.printStackTrace()
                                                           _invoiceDeleteSuccess.postValue(false)
                                               }))
    }

    /**
     * Unlike insertPurchaseInfo, this keeps the given index, order number, status and product
     * number, and marks the record as not new. It also posts a Message only for one result code
     * and publishes nothing on the bus.
     */
    @SuppressLint("CheckResult")
    fun updatePuchaseInfo(
        userId: String
        , phoneNo: String
        , pIdx: Long
        , orderNo: String
        , isGift: Int
        , productNo: String
        , imagePath: String
        , status: String
        , purchaseDate: String
        , name: String
        , option: String
        , price: String
        , shopCode: String
        , shopName: String
        , purchaseUrl: String
        , category: String
        , memo: String
        , invoice: String
        , unipass: Boolean
        , parcelCompany: String
        , parcelCompanyName: String
        , completed: Boolean
        , updateFlag: Boolean
        , isAICategory: Boolean
    ) {
        uploadImage(imagePath)
            ?.subscribeOn(Schedulers.io())
            ?.map { imgUrl ->
                PurchaseInfo().apply {
                    idx = pIdx
                    this.orderNo = orderNo
                    this.category = category
                    this.memo = memo
                    setIsGift(isGift)
                    company = parcelCompany
                    companyName = parcelCompanyName
                    this.invoice = invoice
                    this.price = price
                    orderOption = option
                    this.isNew = false
                    item = name
                    shop = shopCode
                    this.shopName = shopName
                    itemDetail = purchaseUrl
                    productImg = imgUrl
                    this.purchaseDate = purchaseDate
                    this.isUnipass = unipass
                    this.status = status
                    this.productNum = productNo
                    setCompleted(completed)
                    this.isAiCategory = isAICategory
                }
            }?.flatMap { purchaseInfo ->
                updatePurchaseUseCase.invoke(purchaseInfo, updateFlag)
            }
            ?.map {
                // The Message is posted only when what equals 1000. Every other result still
                // continues on to the diary step.
                if (it.what == 1000) {
                    val message = Message()
                    message.what = it.what
                    message.arg1 = it.purchaseInfoStatus?.value ?: PurchaseInfoDataStatus.NONE.value
                    message.obj = it.purchaseInfo
                    _callHandler.postValue(message)

                }
                it
            }?.flatMap {
                // The diary entry uses the PurchaseInfo returned by the update use case, as the
                // insert path does.
                addShopDiaryUseCase.invoke(
                    userId,
                    phoneNo,
                    it.purchaseInfo,
                    ""
                )
            }?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                _updateShopDiary.postValue(Pair(true, it.second))
            }, {
                it.printStackTrace()
                _updateShopDiary.postValue(Pair(false, it.message ?: ""))
            })
            ?.let { compositeDisposable.add(it) }
    }

    // Remote images are used as they are, local files are uploaded first
    private fun uploadImage(imagePath: String): Single<String>? {
        // Any path starting with "http", so https too, is passed through as the image URL without
        // uploading. Everything else is treated as a local file path.
        return if (imagePath.startsWith("http"))
            return Single.just(imagePath)
        else
            upLoadImageUseCase.invoke(File(imagePath))
    }

    /**
     * Only the first parcel's isUnipass flag is used. An empty list or an error posts false.
     */
    fun getUnipassInformation(invoice: String, companyCode: String) {
        shopDiaryUsecase.getParcelList(invoice, companyCode)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({
                if (it.size > 0)
                    _isUnipassInformation.postValue(it[0].isUnipass)
                else
                    _isUnipassInformation.postValue(false)
            }, {
                it.printStackTrace()
                _isUnipassInformation.postValue(false)
            })
            ?.let { compositeDisposable.add(it) }
    }

    /**
     * Each getter returns its MutableLiveData typed as LiveData, so only this class can post
     * values.
     */
    fun getPurchaseInfo(): LiveData<PurchaseInfo> {
        return _purchaseInfo
    }

    fun getAddShopDiary(): LiveData<Pair<Boolean, String?>> {
        return _addShopDiary
    }

    fun isUnipassInformation(): LiveData<Boolean> {
        return _isUnipassInformation
    }

    fun getDeleteSuccess(): LiveData<Boolean> = _deleteSuccess

    fun getInvoiceDeleteSuccess(): LiveData<Boolean> = _invoiceDeleteSuccess

    fun getDirectlyInputShopNames(): LiveData<ArrayList<String>> = _directlyInputShopNames

    fun getExistAccount(): LiveData<Boolean> {
        return _existAccount
    }

    fun getCallHandler(): LiveData<Message> {
        return _callHandler
    }

    fun getUpdateShopDiary(): LiveData<Pair<Boolean, String?>> = _updateShopDiary

    fun getOriginPurchaseInfo(): LiveData<PurchaseInfo> {
        return _originPurchaseInfo
    }

    companion object {
        /**
         * Builds the record for a new purchase. The order number and status are empty, isNew is
         * true, and the given image URL is stored as productImg.
         */
        private fun createPurchaseInfo(
            category: String
            , memo: String
            , parcelCompany: String
            , parcelCompanyName: String
            , invoice: String
            , price: String
            , option: String
            , name: String
            , shopCode: String,
            shopName: String
            , purchaseUrl: String
            , purchaseDate: String
            , unipass: Boolean
            , imgUrl: String
        ): PurchaseInfo {
            return PurchaseInfo().apply {
                orderNo = ""
                this.category = category
                this.memo = memo
                company = parcelCompany
                companyName = parcelCompanyName
                this.invoice = invoice
                this.price = price
                orderOption = option
                this.isNew = true
                this.item = name
                this.shop = shopCode
                this.shopName = shopName
                itemDetail = purchaseUrl
                productImg = imgUrl
                this.purchaseDate = purchaseDate
                this.isUnipass = unipass
                this.status = ""
                // The product number is "st_" followed by the current millisecond clock, so two
                // records built in the same millisecond get the same number.
                productNum = "st_${System.currentTimeMillis()}"
            }
        }
    }
}
