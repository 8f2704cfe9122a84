/*
 * Hands out the shop list string from RemoteConfigUtil through one shared instance, either wrapped
 * in an RxJava Single or returned directly. Both paths refetch through init and turn a null result
 * into an empty string.
 */
package com.melmero.commonlibrary

import io.reactivex.Single

class ShopsConfig {

    // 從RemoteConfig取回shopList, version, app, os 參數未使用
    fun getShopList(version: String, app: String, os: String): Single<String> {
        init()
        // Single.just captures the value read now, at call time, not when the Single is
        // subscribed.
        return Single.just(shopsConfig ?: "")
    }

    fun getLocalShopList(version: String, app: String, os: String): String {
        init()
        return shopsConfig ?: ""
    }

    private var shopsConfig: String? = null

    fun init() {
        shopsConfig = RemoteConfigUtil.getInstance().getShops()
    }

    companion object {
        @Volatile
        private var mInstance: ShopsConfig? = null

        fun getInstance(): ShopsConfig {
            synchronized(ShopsConfig::class.java) {
                if (mInstance == null) {
                    mInstance =
                        ShopsConfig()
                }
                return mInstance!!
            }
        }
    }

}
