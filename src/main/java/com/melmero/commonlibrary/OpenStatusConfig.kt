/*
 * A lazily created singleton that returns the open-status string from RemoteConfigUtil, either as
 * an RxJava Single or as a plain String. Both getters refresh the value on every call and return
 * an empty string when it is null. The version, app and os arguments do not affect the result.
 */
package com.melmero.commonlibrary

import io.reactivex.Single

class OpenStatusConfig {

    private var openStatusConfig: String? = null

    companion object {

        @Volatile
        private var mInstance: OpenStatusConfig? = null
        fun getInstance(): OpenStatusConfig? {
                synchronized(OpenStatusConfig::class.java) {
                    if (mInstance == null) {
                        mInstance = OpenStatusConfig()
                    }
                    return mInstance
                }
            }
    }

    fun init() {
        openStatusConfig = RemoteConfigUtil.getInstance().openStatus
    }

    fun getShopStatus(
        version: String,
        app: String,
        os: String
    ):Single<String>{
        init()
        return Single.just(openStatusConfig?:"")
    }

    fun getLocalShopStatus(
        version: String,
        app: String,
        os: String
    ):String {
        init()
        return openStatusConfig?:""
    }

}
