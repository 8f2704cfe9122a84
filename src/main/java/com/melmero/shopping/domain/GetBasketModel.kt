/*
 * Runs a basket crawl for one mall and reports the result to the navigation callback as a JSON
 * list. doCrawling stores the user and shop codes, starts a 90-second timer and starts a
 * BasketCrawler, which reports back to the Handler using message codes. A GETMALL_SUCCESS message
 * starts the main-page crawl. A SETMALL_SUCCESS message carries JSON entities whose goods codes go
 * to the repository, and the flags in the reply are copied back before crawlingSuccess is called.
 * Failure codes, the timer and repository errors all lead to crawlingFailed, and onDestroy
 * disposes the timer and the repository subscription.
 */
package com.melmero.shopping.domain

import android.os.Handler
import android.os.Message

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.melmero.commonlibrary.mapper.Mapper
import com.melmero.log.SLog
import com.melmero.shopping.data.SMartDataRepository
import com.melmero.shopping.domain.model.GetBasketCrawlingEntity
import com.melmero.shopping.presentation.getbasket.GetBasketContract
import com.melmero.shopping.presentation.getbasket.model.GetBasketCrawlingModel
import com.melmero.shopping.resolver.BasketCrawler

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

class GetBasketModel(val navigation:GetBasketContract.ActivityNavagation) {
    private var disposable : Disposable? = null
    private var timeoutDisposable: Disposable? = null
    private var basketCrawler: BasketCrawler? = null
    private val GETMALL_SUCCESS = 10003
    private val GETMALL_FAILED = 10012
    private val SETMALL_SUCCESS = 10014
    private val SETMALL_FAILED = 10011
    private val GETLOG = 110011
    private val GETERRORMSG = 110012

    private var userId: String? = null
    private var shopCode: String? = null

    private var mapper:Mapper<GetBasketCrawlingModel, GetBasketCrawlingEntity>? = null

    /**
     * Handler() binds to the Looper of the thread that constructs this model, so every crawler
     * message is handled on that thread.
     */
    private val handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            when (msg.what) {
                GETMALL_SUCCESS -> {
                    SLog.e("GETMALL_SUCCESS")
                    // The timeout is not cancelled here, so the 90-second limit also covers the
                    // main-page crawl.
                    basketCrawler?.doCrawlingMainPage()
                }
                GETMALL_FAILED -> {
                    cancelTimeOut()
                    SLog.e("GETMALL_FAILED")
                    navigation.crawlingFailed()
                }


                SETMALL_FAILED -> {
                    cancelTimeOut()
                    SLog.e("SETMALL_FAILED")
                    navigation.crawlingFailed()
                }
                SETMALL_SUCCESS -> {
                    cancelTimeOut()
                    // If msg.obj is not a String, the code logs the exception and uses an empty
                    // string instead of crashing the handler.
                    val returnJson = try {
                        msg.obj as String
                    } catch (ex: ClassCastException) {
                        ex.printStackTrace()
                        ""
                    }
                    SLog.e("SETMALL_SUCCESS")
                    SLog.e("returnJson : $returnJson")

                    val crawlingEntity = Gson().fromJson<ArrayList<GetBasketCrawlingEntity>>(
                        returnJson,
                        object : TypeToken<ArrayList<GetBasketCrawlingEntity>>() {
                        }.type
                    )

                    val crawlingGoodsList = ArrayList<String>()

                    crawlingEntity.forEach {
                        // An entity with a null goods code is sent as an empty string, so the
                        // request list has the same size and order as the entity list.
                        crawlingGoodsList.add(it.goodsCode?:"")
                    }

                    // A null userId or shopCode is sent as an empty string. The reply is observed
                    // on the main thread, and the subscription is kept so that onDestroy can
                    // dispose it.
                    disposable = SMartDataRepository.getInstance()?.checkAddZZIM(userId?:"", crawlingGoodsList, shopCode?:"")?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
                        {jsonObject ->
                            val crawlingResultList = ArrayList<GetBasketCrawlingEntity>()
                            jsonObject.keys().forEach { key ->
                                // every entity with this goods code gets the server's flags
                                crawlingEntity.filter { it.goodsCode == key }.forEach { crawlingResult ->
                                        crawlingResult.isSmart = jsonObject.getJSONArray(key).getBoolean(0)
                                        crawlingResult.existMyList = jsonObject.getJSONArray(key).getBoolean(1)
                                        // Only entities whose code appears as a key in the reply
                                        // are added, so entities the server did not return are
                                        // left out of the result.
                                        crawlingResultList.add(crawlingResult)
                                    }
                            }

                            crawlingResultList.let {
                                // The list is serialized with the same list type that was used to
                                // parse the crawler's JSON.
                                val returnResult = Gson().toJson(it, object : TypeToken<ArrayList<GetBasketCrawlingEntity>>(){
                                }.type)
                                navigation.crawlingSuccess(returnResult)
                            }
                        },{
                            it.printStackTrace()
                            navigation.crawlingFailed()
                        }
                    )


                }


                GETLOG -> {
                    val log = msg.obj as String
                }
                GETERRORMSG -> {
                    val errorMsg = msg.obj as String
                }
            }
        }
    }

    private fun cancelTimeOut(){
        // This is called on every terminal message, so the timer cannot later send GETMALL_FAILED
        // after a result has already been reported.
        if(timeoutDisposable!=null) if(!timeoutDisposable!!.isDisposed) timeoutDisposable?.dispose()
    }

    fun doCrawling(mallCode: String?, userId:String?, shopCode:String?,crawlerTag: String?) {
        this.shopCode = shopCode
        this.userId = userId

        // After 90000 ms (90 s), the timer posts a "timeout" GETLOG message and then
        // GETMALL_FAILED, so a timeout takes the same handler path as a crawler failure.
        timeoutDisposable =
            Completable.timer(90000, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe {
                        val message = Message()
                        message.what = GETLOG
                    message.obj = "timeout"
                    handler.sendMessage(message)

                    handler.sendEmptyMessage(GETMALL_FAILED)
                }
        // The crawler gets this handler, which is how its results come back as the message codes
        // handled above; a null tag becomes an empty string.
        basketCrawler = BasketCrawler(navigation.context, handler,(crawlerTag
            ?:""))

        basketCrawler?.doGetMall(mallCode?:"", userId?:"", shopCode?:"")

    }

    /**
     * This stops both the pending timeout and any repository request still in flight, so no
     * navigation callback fires after destruction.
     */
    fun onDestroy(){
        cancelTimeOut()
        if(disposable!=null) if(!disposable!!.isDisposed) disposable?.dispose()
    }
}
