/*
 * Forwards crawl requests to a BasketCrawlerHelper that is built from the handler and type during
 * construction: one request carries cookie, user id and shop code, the other asks for the main
 * page.
 */
package com.melmero.shopping.resolver

import android.content.Context
import android.os.Handler

import com.melmero.crawler.BasketCrawlerHelper

class BasketCrawler(context: Context?, handler: Handler, type: String) {
    private var mCrawlerHelper: BasketCrawlerHelper? = null
    private var mCralwer: Any? = null

    fun doGetMall(cookie: String, userId: String, shopCode: String) {
        mCrawlerHelper?.doCrawling(cookie, userId, shopCode)
    }

    fun doCrawlingMainPage(){
        mCrawlerHelper?.crawlingMainPage()
    }

    init {
        // A null context stops construction with ClassNotFoundException before the helper is
        // created.
        if (context == null) throw ClassNotFoundException("Context is null")
        mCrawlerHelper = BasketCrawlerHelper(handler,type)
    }
}
