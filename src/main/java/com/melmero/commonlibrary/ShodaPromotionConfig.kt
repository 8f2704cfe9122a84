/*
 * A lazily created singleton that returns the Shoda promotion string from RemoteConfigUtil, either
 * in an RxJava Single or as a plain String.
 */
package com.melmero.commonlibrary

import io.reactivex.Single

class ShodaPromotionConfig {

    private var shodaPromotionConfig: String? = null

    companion object {

        @Volatile
        private var mInstance: ShodaPromotionConfig? = null
        /**
         * Creation and the null check happen under one lock on the class object, so concurrent
         * first calls get the same instance.
         */
        fun getInstance(): ShodaPromotionConfig? {
                synchronized(ShodaPromotionConfig::class.java) {
                    if (mInstance == null) {
                        mInstance = ShodaPromotionConfig()
                    }
                    return mInstance
                }
            }
    }

    fun init() {
        shodaPromotionConfig = RemoteConfigUtil.getInstance().shodaPromotion
    }

    fun getPromotion(
        version: String,
        app: String,
        os: String
    ):Single<String>{
        // init runs before each read, so every call picks up the current remote value; version,
        // app and os are not used.
        init()
        return Single.just(shodaPromotionConfig?:"")
    }

    fun getLocalPromotion(
        version: String,
        app: String,
        os: String
    ):String {
        init()
        return shodaPromotionConfig?:""
    }

}
