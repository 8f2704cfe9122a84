/*
 * A lazily created singleton that returns the popup-notice string from RemoteConfigUtil, either in
 * an RxJava Single or directly. Both getters re-read the value first and turn null into an empty
 * string.
 */
package com.melmero.commonlibrary

import io.reactivex.Single

class NoticeConfig {
    private var noticeConfig: String? = null

    companion object {

        @Volatile
        private var mInstance: NoticeConfig? = null
        val instance: NoticeConfig?
            get() {
                synchronized(NoticeConfig::class.java) {
                    if (mInstance == null) {
                        mInstance = NoticeConfig()
                    }
                    return mInstance
                }
            }
    }

    fun init() {
        noticeConfig = RemoteConfigUtil.getInstance().popupNotice
    }

    fun getNoticeConfig():Single<String>{
        init()
        // Single.just captures the value at call time, so subscribers get that snapshot and not
        // later updates.
        return Single.just(noticeConfig?:"")
    }

    fun getLocalNoticeConfig():String {
        init()
        return noticeConfig?:""
    }
}
