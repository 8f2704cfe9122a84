package com.melmero.fourth.crawler.listener

import com.melmero.fourth.crawler.domain.CommonHttp

interface CommonHttpListener {
    fun sendError(msg: String)

    fun sendLog(type: CommonHttp.Type, url: String, msg: String)
}
