package com.melmero.commonlibrary

import io.reactivex.Single

/**
 * 원격 설정에서 SNS 로그인 정보를 가져오는 클래스
 */
class SnsLoginConfig {
    private var snsLoginConfig: String?=null

    // version 은 사용하지 않고, 설정 값이 없으면 빈 문자열을 돌려준다.
    fun getLocalSnsInfo(version:String):String {
        init()
        return snsLoginConfig?:""
    }

    /**
     * Single.just takes the value when this is called, not on subscribe; a null config gives an
     * empty string.
     */
    fun getSnsInfo(version:String): Single<String> {
        init()
        return Single.just(snsLoginConfig?:"")
    }

    fun init(){
        snsLoginConfig = RemoteConfigUtil.getInstance().snsLogins
    }

    companion object {
        @Volatile
        private var mInstance: SnsLoginConfig? = null
        fun getInstance(): SnsLoginConfig {
            synchronized(SnsLoginConfig::class.java) {
                if (mInstance == null) mInstance =
                    SnsLoginConfig()
            }
            // mInstance is never cleared once set.
            return mInstance!!
        }
    }
}
