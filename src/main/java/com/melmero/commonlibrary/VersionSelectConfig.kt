/*
 * Returns the version-select string from RemoteConfigUtil in an RxJava Single, through one lazily
 * created shared instance.
 */
package com.melmero.commonlibrary

import io.reactivex.Single

/**
 * 원격 설정에서 버전 선택 정보를 가져오는 클래스
 */
class VersionSelectConfig  {

    private var versionSelectConfig: String?=null

    // 파라미터는 사용하지 않고 원격 설정 값을 그대로 돌려준다.
    fun getInformation(version:String, versionName:String, osVersion:String): Single<String> {
        init()
        // The value is fixed at call time, not on subscribe; null becomes an empty string.
        return Single.just(versionSelectConfig?:"")
    }

    fun init(){
        versionSelectConfig = RemoteConfigUtil.getInstance().versionSelect
    }

    companion object {
        @Volatile
        private var mInstance: VersionSelectConfig? = null
        fun getInstance(): VersionSelectConfig {
            // Locking on the class object stops two threads from each creating an instance.
            synchronized(VersionSelectConfig::class.java) {
                if (mInstance == null) mInstance =
                    VersionSelectConfig()
            }
            return mInstance!!
        }
    }
}
