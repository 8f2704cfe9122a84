/*
 * Connects a shopping-detail screen to its use cases: it loads ads, purchase records, product
 * categories, large images and partner links, and hands each result to the view. The constructor
 * builds every use case from the given context. Most reads run on the io scheduler and deliver on
 * the Android main thread. Every subscription that is created goes into one shared
 * CompositeDisposable, which dispose() empties. Failed or empty reads usually end in a fallback
 * view call, such as hiding the ad, keeping the original URL or showing a dialog. Memo, category
 * and ad-stat writes report nothing back to the view.
 */
package com.melmero.shopping.presentation.shoppinginfo

import android.content.Context
import app.shopping.helpers.MiniPriceLoader
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.http.AdvertisementRepository
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.AppPreferences
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.data.CoupangPartnersDataRepository
import com.melmero.shopping.data.ShoppingDiaryDataRepository
import com.melmero.shopping.data.ShoppingDiaryInformationRepository
import com.melmero.shopping.domain.usecase.AddShopDiaryUseCase
import com.melmero.shopping.domain.usecase.CoupangPartnersUseCase
import com.melmero.shopping.domain.usecase.PurchaseInfoUseCase
import com.melmero.shopping.domain.usecase.ShopDiaryUsecase
import com.melmero.shopping.domain.usecase.ShoppingDiaryInformationUseCase
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.db.GiftDatabaseRepository
import com.melmero.smartparcel.db.PurchaseDatabaseRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ShoppingInfoPresenter(private val context: Context, private val view: ShoppingInfoContract.View) :
    ShoppingInfoContract.Presenter {

    private val shopDiaryUseCase: ShopDiaryUsecase
    private val coupangPartnersUseCase: CoupangPartnersUseCase
    private val addShopDiaryUseCase : AddShopDiaryUseCase

    private val purchaseInfoUseCase : PurchaseInfoUseCase

    private val shoppingDiaryInformationUseCase : ShoppingDiaryInformationUseCase

    private var compositeDisposable: CompositeDisposable
    /**
     * Lazy, so the loader is built on first access; in this class that access is in dispose().
     */
    private val enuriApiHelper: MiniPriceLoader by lazy { MiniPriceLoader() }

    /**
     * Each use case gets its own repository instances, so the two PurchaseDatabaseRepository
     * objects and the two ShoppingDiaryDataRepository objects are separate objects, not shared
     * ones.
     */
    init {
        val purchaseDao = ShoppingDiaryManager.getPurchaseDBAdapter()
        val giftDatabaseRepository = GiftDatabaseRepository.getInstance(context)
        val shopDiaryDataRepository = ShoppingDiaryDataRepository()
        val errorRepository = ErrorRepository.getInstance()
        val appPreferences = AppPreferences(context)
        val advertisementRepository = AdvertisementRepository.getInstance()
        val purchaseDatabaseRepository = PurchaseDatabaseRepository(context)
        shopDiaryUseCase = ShopDiaryUsecase(
            purchaseDBAdapter = purchaseDao,
            giftDatabaseRepository = giftDatabaseRepository,
            hamaRepository = shopDiaryDataRepository,
            errorRepository = errorRepository,
            shopDiaryPreference = appPreferences,
            advertisementRepository = advertisementRepository,
            purchaseDatabaseRepository = purchaseDatabaseRepository
        )
        val coupangPartnersDataRepository = CoupangPartnersDataRepository()
        coupangPartnersUseCase = CoupangPartnersUseCase(coupangPartnersDataRepository)


        val addShopDiaryDataRepository = ShoppingDiaryDataRepository()

        val errorRepositoryForAddShopDiary = ErrorRepository.getInstance()
        addShopDiaryUseCase  = AddShopDiaryUseCase(addShopDiaryDataRepository, errorRepositoryForAddShopDiary)

        val purchaseInfoDatabaseRepository = PurchaseDatabaseRepository(context)
        purchaseInfoUseCase = PurchaseInfoUseCase(purchaseInfoDatabaseRepository)

        val shoppingDiaryInformationRepository = ShoppingDiaryInformationRepository()
        shoppingDiaryInformationUseCase = ShoppingDiaryInformationUseCase(shoppingDiaryInformationRepository)

        compositeDisposable = CompositeDisposable()
    }

    override fun getAdInfo(idx: Long, userAgent: String) {
        // The in-app check runs synchronously on the caller's thread, before any request is made.
        if (shopDiaryUseCase.getInAppResult()) {
            view.hideAdView()
            return
        }
        // An idx of -1 also hides the ad without a request.
        if (idx == -1L) {
            view.hideAdView()
            return
        }
        val disposable = shopDiaryUseCase.getAdvertisementData(
            userAgent,
            "10888825",
            "10888825",
            "10",
            "0",
            idx
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ entity ->
                if (entity.result) {
                    // If the result is true but data is null, the view gets an empty list rather
                    // than a hide call.
                    val adDataList = entity.data ?: ArrayList()
                    view.showAdView(adDataList)
                } else {
                    view.hideAdView()
                }
            }, { t ->
                t.printStackTrace()
                view.hideAdView()
            })
        compositeDisposable.add(disposable)
    }

    override fun getCoupangLink(url: String) {
        SLog.d("getCoupangLink originUrl: $url")
        // When getLink returns null, nothing is subscribed and the view is never called. When the
        // stream fails, the view still gets the original URL, so the screen can always navigate.
        coupangPartnersUseCase.getLink(url)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ shortenUrl ->
                SLog.d("getCoupangLink shortenUrl: $shortenUrl")
                view.goCoupangLink(shortenUrl)
            }, { t ->
                SLog.d("getCoupangLink shortenUrl: $url")
                t.printStackTrace()
                view.goCoupangLink(url)
            })?.let { compositeDisposable.add(it) }
    }

    override fun getLargeImage(info: PurchaseInfo?) {
        // A null info returns silently, with no view callback, unlike an empty orderNo, which
        // reports failure.
        if (info == null) {
            return
        }

        if (info.orderNo.isNullOrEmpty()) {
            view.finishedGetLargeImage(info, false)
            return
        }

        // No subscribeOn is applied here, so the upstream runs on whatever scheduler the use case
        // chooses. Only the second element of the response pair is used, cast to PurchaseInfo.
        shopDiaryUseCase.getLargeImage(info)?.observeOn(AndroidSchedulers.mainThread())?.subscribe({ response ->
            val purchaseInfo: PurchaseInfo = response.second as PurchaseInfo
            view.finishedGetLargeImage(purchaseInfo, true)
        }, { e ->
            e.printStackTrace()
            view.finishedGetLargeImage(info, false)
        })?.let { compositeDisposable.add(it) }
    }

    override fun getProductInfo(purchaseInfo: PurchaseInfo) {
        // If the use case returns null, nothing reaches the view, so the category and purchase
        // cells stay unset.
        val productInfoSingle = shoppingDiaryInformationUseCase.getProductInfo(purchaseInfo.shop,purchaseInfo.productNum)
        if (productInfoSingle != null) {
            productInfoSingle.observeOn(AndroidSchedulers.mainThread()).subscribe(
                { productEntity ->
                    // Without a valid category the purchase is marked as unclassified
                    if(productEntity.category != null
                        && productEntity.category!!.modelno != "-991"
                        &&  productEntity.category!!.lname.isNullOrEmpty() == false
                        && productEntity.category!!.lcode.isNullOrEmpty() == false
                        && ShoppingDiaryUtils.categoryNameToCode(productEntity.category!!.lname!!) != "999") {


                        // The category and model number are written into the passed purchaseInfo,
                        // so the caller's object changes as well.
                        purchaseInfo.category = productEntity.category!!.lname!!
                        purchaseInfo.emodelNo = productEntity.category!!.modelno
                    }
                    else {
                        purchaseInfo.category = "\ubbf8\ubd84\ub958"
                        purchaseInfo.emodelNo = ""
                    }

                    // The min-price cell is set only when minPrice exists; a null price or url
                    // inside it becomes an empty string.
                    if(productEntity.minPrice != null) {
                        view.setMinPriceCell(productEntity.minPrice!!.price ?: "", productEntity.minPrice!!.url ?: "")
                    }

                    view.setCategoryCell(purchaseInfo.category, purchaseInfo.isAiCategory)
                    view.setPurchaseInfo(purchaseInfo)
                },
                {
                    // On error, purchaseInfo itself is left unchanged and only the view gets the
                    // fallback category with the AI flag false.
                    it.printStackTrace()

                    view.setCategoryCell("\ubbf8\ubd84\ub958", false)
                    view.setPurchaseInfo(purchaseInfo)
                })?.let { compositeDisposable.add(it) }
        }
    }

    override fun getPurchaseInfo(idx: Long) {
        val disposable = purchaseInfoUseCase.getPurchaseInfo(idx)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ purchaseInfo ->
                if (purchaseInfo == null) {
                    view.showDialog(context.getString(R.string.info_is_null))
                }
                else {
                    view.successLoadPurchaseInfo(purchaseInfo)
                }
            }, {
                it.printStackTrace()
                view.showDialog(context.getString(R.string.info_is_null))
            })

        compositeDisposable.add(disposable)
    }

    override fun updateMemo(info: PurchaseInfo?, userId: String, phoneNumber: String) {
        if (info == null) {
            return
        }

        // The local memo update in map runs only after invoke emits, on the io thread. If invoke
        // fails, the memo is not stored locally and only the stack trace is printed. Nothing is
        // sent back to the view.
        val disposable = addShopDiaryUseCase.invoke(userId, phoneNumber, info, "")
            .subscribeOn(Schedulers.io())
            .map {
                shopDiaryUseCase.updateMemo(info)
            }.subscribe({ }, { t ->
                t.printStackTrace()
            })

        compositeDisposable.add(disposable)
    }

    override fun updateCategory(info: PurchaseInfo?) {
        if (info == null) {
            return
        }

        // The update runs synchronously on the caller's thread, with no scheduler or disposable.
        shopDiaryUseCase.updateCategory(info)
    }

    override fun updateTrackingStatus(info: PurchaseInfo?) {
    }

    override fun dispose() {
        enuriApiHelper.dispose()
        // clear() disposes the current subscriptions but keeps the container usable, so later
        // calls can still add to it.
        compositeDisposable.clear()
    }

    override fun callUrlForAdStats(url: String) {
        // The call is made only for its side effect: the emitted value is ignored and errors are
        // just printed.
        shopDiaryUseCase.callUrlForAdStats(url)
            ?.subscribeOn(Schedulers.io())
            ?.subscribe({

            }, { t ->
                t.printStackTrace()
            })?.let { compositeDisposable.add(it) }
    }
}
