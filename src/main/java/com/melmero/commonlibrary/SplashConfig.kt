/*
 * Hands out the splash data from RemoteConfigUtil through one lazily created shared instance, as a
 * plain string or an RxJava Single.
 */
package com.melmero.commonlibrary

import io.reactivex.Single

/**
 * 원격 설정에서 스플래시 데이터를 가져오는 클래스
 */
class SplashConfig {
    private var splashConfig: String?=null

    fun getLocalSplashData():String {
        init()
        return splashConfig ?: ""
    }

    fun getSplashData(): Single<String> {
        init()
        // The value is read when this is called, not on subscribe; a null value becomes an empty
        // string.
        return Single.just(splashConfig?:"")
    }

    fun init(){
        splashConfig = RemoteConfigUtil.getInstance().splashData
    }

    companion object {
        @Volatile
        private var mInstance: SplashConfig? = null
        fun getInstance(): SplashConfig {
            synchronized(SplashConfig::class.java) {
                if (mInstance == null) mInstance =
                    SplashConfig()
            }
            return mInstance!!
        }
    }
}
