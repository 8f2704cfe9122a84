/*
 * Gives the domain layer shopping-diary data by passing each call to one of four config
 * singletons, or to a remote product-info repository. The local getters run synchronously and
 * return whatever the matching config returns, or null when that config reference is null. The
 * remote getters take the config's Single, subscribe it on the io scheduler and turn any error
 * into an empty string. Callers therefore see "" instead of an error signal, while a null return
 * still means no Single was created.
 */
package com.melmero.shopping.data

import com.melmero.commonlibrary.OpenStatusConfig
import com.melmero.commonlibrary.ShodaPromotionConfig
import com.melmero.commonlibrary.ShopsConfig
import com.melmero.commonlibrary.SnsLoginConfig
import com.melmero.shopping.data.information.ShopDiaryProductInfoRemoteRepository
import com.melmero.shopping.domain.ShoppingDiaryRepository

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ShoppingDiaryInformationRepository : ShoppingDiaryRepository {

    /**
     * Created once per repository instance and used only by getProductInfo.
     */
    private val shopDiaryRemoteRepository = ShopDiaryProductInfoRemoteRepository()

    /**
     * These four are public and mutable, so callers can replace them or set them to null after
     * init; each getter reads the current value when it is called.
     */
    var shopsRemoteConfig: ShopsConfig? = null
    var statusRemoteConfig: OpenStatusConfig? = null
    var promotionConfig: ShodaPromotionConfig? = null
    var snsLoginConfig: SnsLoginConfig? = null

    /**
     * Fills all four configs at construction, so the getters work right away unless a getInstance
     * call returns null.
     */
    init {
        shopsRemoteConfig = ShopsConfig.getInstance()
        statusRemoteConfig = OpenStatusConfig.getInstance()
        promotionConfig = ShodaPromotionConfig.getInstance()
        snsLoginConfig = SnsLoginConfig.getInstance()
    }

    override fun getLocalPromotion(version: String, app: String, os: String): String?
            = promotionConfig?.getLocalPromotion(version, app, os)

    override fun getLocalShopList(version: String, app: String, os: String): String?
            = shopsRemoteConfig?.getLocalShopList(version, app, os)

    override fun getLocalShopStatus(version: String, app: String, os: String): String?
            = statusRemoteConfig?.getLocalShopStatus(version, app, os)

    override fun getLocalSnsInfo(version: String): String?
            = snsLoginConfig?.getLocalSnsInfo(version)

    /**
     * Example: if the remote call fails with a network error, subscribers get "" through onSuccess
     * and never reach onError.
     */
    override fun getProductInfo(shopCode: String, productNumber: String): Single<String>? {
        return shopDiaryRemoteRepository.getProductInfo(shopCode, productNumber)
            ?.subscribeOn(Schedulers.io())
            ?.onErrorReturn { "" }
    }

    /**
     * Returns null rather than a Single when promotionConfig is null, so callers must handle both
     * null and the empty-string error value.
     */
    override fun getPromotion(version: String, app: String, os: String): Single<String>? {
        return promotionConfig?.getPromotion(version, app, os)
            ?.subscribeOn(Schedulers.io())
            ?.onErrorReturn { "" }
    }

    override fun getShopList(version: String, app: String, os: String): Single<String>? {
        return shopsRemoteConfig?.getShopList(version, app, os)
            ?.subscribeOn(Schedulers.io())
            ?.onErrorReturn { "" }
    }

    override fun getSnsInfo(version: String): Single<String>? {
        return snsLoginConfig?.getSnsInfo(version)
            ?.subscribeOn(Schedulers.io())
            ?.onErrorReturn { "" }
    }

    override fun getShopStatus(version: String, app: String, os: String): Single<String>? {
        return statusRemoteConfig?.getShopStatus(version, app, os)
            ?.subscribeOn(Schedulers.io())
            ?.onErrorReturn { "" }
    }
}
