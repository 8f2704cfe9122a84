/*
 * Turns one FCM payload, passed to the worker as JSON under the input key "message", into local
 * database writes, UI bus events and notifications. doWork parses the payload with Gson and
 * normalises the courier and shop codes. Notice codes post a notification directly and return.
 * Request types I, O and R go through insertRequestDatabase, which writes a row, registers the
 * invoice with HamaRepository and resolves to a parcel id or -1; the main-thread callback then
 * refreshes listeners, updates shipping status and calls one of the two pushNotification
 * overloads. Type P works on an existing parcel, and the remaining types only post notifications
 * or bus events.
 */
package com.melmero.smartparcel.gcm

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationCompat
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.gson.GsonBuilder
import com.melmero.commonlibrary.Observablevararg
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.commonlibrary.http.ErrorRepository
import com.melmero.commons.resolver.model.TrackingInfo
import com.melmero.log.SLog
import com.melmero.parcelrequest.RequestManager
import com.melmero.parcelrequest.dao.RequestFavoriteDBAdapter
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.smartparcel.R
import com.melmero.smartparcel.data.HamaRepository
import com.melmero.smartparcel.data.ParcelCrawlerApiRepository
import com.melmero.smartparcel.db.MessageDataRepository
import com.melmero.smartparcel.db.ParcelDatabaseRepository
import com.melmero.smartparcel.db.TrackingDatabaseRepository
import com.melmero.smartparcel.domain.usecase.TrackingUseCase
import com.melmero.smartparcel.model.RedirectInfo
import com.melmero.smartparcel.parcel.ShopLookup
import com.melmero.smartparcel.util.CommonFunction
import com.melmero.smartparcel.util.HappyTalkNotificationManager
import com.melmero.smartparcel.util.ShoppingDiaryNotificationManager
import com.melmero.smartparcel.util.StringDeserializer
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.CountDownLatch

/**
 * doWork runs on a WorkManager background thread, not the main thread. That is what lets it block
 * on the latch while the Rx callbacks are delivered on the main thread.
 */
class FCMWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    private val context = context
    /**
     * Holds every subscription this worker starts, including the fire-and-forget writes made by
     * updateShippingStatus.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Passed as the notification id by both the TAB and the KAKAOGIFT branches.
     */
    private val TAB_ID = 50113316
    /**
     * Passed as the notification id by both the EVENT and the EMONEY branches.
     */
    private val EVENT_ID = 88640854

    override fun doWork(): Result {
        // When the key is absent this is null, and Gson's fromJson returns null for a null string,
        // so the elvis below fails the work.
        val pushMessageString = inputData.getString("message")
        SLog.e("fcm message : " + pushMessageString)

        //데이터 해석
        var gsonBuilder = GsonBuilder()
        // Every String field of PushMessage is read through StringDeserializer instead of Gson's
        // default String handling.
        gsonBuilder.registerTypeAdapter(String::class.java, StringDeserializer())
        var gson = gsonBuilder.create()
        var pushMessage = gson?.fromJson(pushMessageString, PushMessage::class.java) ?: return Result.failure()
        // A payload without message fails before any branch runs, even for types that never show
        // the message.
        var message = pushMessage.message ?: return Result.failure()
        SLog.e("pushMessage.message : " + message)
        val invoice = pushMessage.invoice
        val msgCode = pushMessage.msgcode
        // Line breaks are removed only for the notice text and the stored request text. The later
        // notification calls still receive pushMessage.message with its line breaks.
        val notifyMessage = pushMessage.message.replace("\n", "")

        var parcelCompanyCode = pushMessage.takcode

        // The code is rewritten before any name lookup, storage or server call, so everything
        // downstream sees "04" for an incoming "03".
        if (parcelCompanyCode == "03")
            parcelCompanyCode = "04"

        // A null or empty code yields an empty name without calling the lookup.
        var parcelCompanyName = if (parcelCompanyCode.isNullOrEmpty()) "" else CommonFunction.convertCodetoParcelCompanyName(context, parcelCompanyCode)

        // An unusable shop code becomes an empty string, which also makes shoppingCompanyName
        // empty and is what gets stored and sent later.
        var shopcode = if (ShopLookup.isUsable(pushMessage.shopcode)) pushMessage.shopcode else ""

        var shoppingCompanyName = if (shopcode.isNullOrEmpty()) "" else CommonFunction.convertCodetoShoppingCompanyName(shopcode)

        val ordernum = pushMessage.ordernum

        // 공지 등록 (S9999)
        if (msgCode == "S9999") {
            val mNotifyManger = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Values 0 to 3 select the channel and the defaults below; any other value uses the
            // default channel and leaves the defaults as built.
            val mNotiType = CommonFunction.getNotifyType(context!!)
            // Android 8 and later show a notification only on a channel, picked by the notify type as for the
            // other notifications; the notice is its text.
            val mNoti = NotificationCompat.Builder(context, when (mNotiType) {
                0 -> ShoppingDiaryNotificationManager.Channel.ST_NOTICE
                1 -> ShoppingDiaryNotificationManager.Channel.ST_NOTICE_SOUND
                2 -> ShoppingDiaryNotificationManager.Channel.ST_NOTICE_VIBRATE
                else -> ShoppingDiaryNotificationManager.Channel.ST_NOTICE_DEFAULT
            }).setContentTitle(context.getString(R.string.app_name)).setContentText(notifyMessage).build()
            // Assigning the field replaces whatever flags the builder set, leaving only
            // auto-cancel.
            mNoti.flags = Notification.FLAG_AUTO_CANCEL
            mNoti.icon = R.drawable.ic_stat_launcher
            mNoti.`when` = System.currentTimeMillis()
            mNoti.tickerText = notifyMessage

            // Defaults and the other fields set after build matter on pre-channel Android
            // versions; from Android 8 the chosen channel decides sound and vibration.
            when (mNotiType) {
                0 -> mNoti.defaults = Notification.DEFAULT_ALL
                1 -> mNoti.defaults = Notification.DEFAULT_SOUND
                2 -> mNoti.defaults = Notification.DEFAULT_VIBRATE
                3 -> mNoti.defaults = Notification.DEFAULT_LIGHTS
            }

            // This runs after the type-based choice so that it overrides it, reducing the notice
            // to lights only.
            if (!com.melmero.commonlibrary.CommonFunction.isPushNotifiable(context)) {
                mNoti.defaults = Notification.DEFAULT_LIGHTS
            }

            // The fixed id 0 makes each new notice replace the previous one still on screen.
            mNotifyManger.notify(0, mNoti)

            // Notices return before the latch is created, so no async work is started for S9995 or
            // S9999.
            return Result.success()
        } else if (msgCode == "S9995") {
            //NONE
            return Result.success()
        }

        // Both values are read once and shared by the I, O, R and P branches.
        val phoneNo = com.melmero.commonlibrary.CommonFunction.getPhoneNo(context)
        val userId = com.melmero.commonlibrary.CommonFunction.getUserId(context)

        // Each branch subscribes to its async work, and doWork waits for the I, O, R and P
        // chains to finish before returning success.
        val done = CountDownLatch(if (pushMessage.type in listOf("I", "O", "R", "P")) 1 else 0)
        when (pushMessage.type) {
            "I" -> {

                // Example: with takcode "46" and ordernum "A1", rcvCode is "A1"; for any other
                // code it is rsvrCode.
                val rcvCode = if (parcelCompanyCode == "46") ordernum else pushMessage.rsvrCode
                var disposable = insertRequestDatabase(
                        userId, phoneNo, ordernum, notifyMessage
                        , parcelCompanyCode, shopcode, invoice, notifyMessage, rcvCode, "N")
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { done.countDown() }
                        .subscribe({
                            rowID ->

                            if (rowID > -1) {
                                // Falls back to a new adapter on this context when RequestManager
                                // has none.
                                var dao = RequestManager.getInstance().getFavoriteDBAdapter()
                                if (dao == null) {
                                    dao = RequestFavoriteDBAdapter(context);
                                }
                                val category = 4
                                dao.updateItem(ordernum, rcvCode, category)
                            }

                            // RefreshData(-1) is broadcast before the status update and the
                            // notification.
                            CommonRxBus.publish(CommonRxEvent.RefreshData(-1))
                            updateShippingStatus(parcelCompanyCode, shopcode, invoice, true)
                            // rowID becomes the notification id, so a failed insert still posts a
                            // notification with id -1.
                            pushNotification(rowID.toInt(), pushMessage.title, pushMessage.message, pushMessage.htmlMessage, pushMessage.image, invoice, parcelCompanyCode)
                        }) {
                            it.printStackTrace()
                        }

                compositeDisposable.add(disposable)
            }
            "O" -> {
                var disposable = insertRequestDatabase(
                        userId, phoneNo, ordernum, notifyMessage
                        , parcelCompanyCode, shopcode, invoice, notifyMessage, pushMessage.rsvrCode, "O")
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { done.countDown() }
                        .subscribe({
                            CommonRxBus.publish(CommonRxEvent.RefreshData(-1))
                            updateShippingStatus(parcelCompanyCode, shopcode, invoice, true)
                            // The O and R branches use the Long overload, which builds the text
                            // from the shop and courier names instead of the payload title.
                            pushNotification(it, shoppingCompanyName, shopcode, parcelCompanyName, pushMessage.message)
                        }) {
                            it.printStackTrace()
                        }

                compositeDisposable.add(disposable)
            }
            "R" -> {
                var disposable = insertRequestDatabase(
                        userId, phoneNo, ordernum, notifyMessage
                        , parcelCompanyCode, shopcode, invoice, notifyMessage, pushMessage.rsvrCode, "R")
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { done.countDown() }
                        .subscribe({
                            CommonRxBus.publish(CommonRxEvent.RefreshData(-1))
                            updateShippingStatus(parcelCompanyCode, shopcode, invoice, true)
                            pushNotification(it, shoppingCompanyName, shopcode, parcelCompanyName, pushMessage.message)
                        }) {
                            it.printStackTrace()
                        }

                compositeDisposable.add(disposable)
            }
            "P" -> {

                // filter turns the list into a Maybe. In RxJava 2 an empty Maybe makes
                // flatMapSingle signal NoSuchElementException, so an unknown parcel ends in the
                // error callback and posts nothing.
                var disposable = ParcelDatabaseRepository.getInstance(context)
                        .getParcelList(invoice, parcelCompanyCode)
                        .subscribeOn(Schedulers.io())
                        .filter { it.isNotEmpty() }
                        .doOnSuccess { parcel ->
                            CommonRxBus.publish(CommonRxEvent.GoTab(-1))
                            updateShippingStatus(parcelCompanyCode, shopcode, invoice, true)
                            // The first matching parcel's index is the notification id, or -1 when
                            // that index is null.
                            pushNotification(parcel[0].index?.toInt() ?: -1, pushMessage.title, pushMessage.message, pushMessage.htmlMessage, pushMessage.image, invoice, parcelCompanyCode)
                        }
                        .flatMapSingle { parcel ->
                            var send = HamaRepository.getInstance()?.sendReceivedPushResult(parcel[0].parcelCompany, parcel[0].invoice, userId, phoneNo, pushMessage.toString())?.onErrorResumeNext { Single.just(false) } ?: Single.just(false)
                            var trackingInfo = HamaRepository.getInstance()?.getTrackingInfoForFCM(parcel[0], userId, phoneNo)?.firstOrError()?.onErrorResumeNext { Single.just(Observablevararg()) }
                                    ?: Single.just(Observablevararg())
                            // Only the tracking value is kept; the send result is discarded after
                            // both have finished.
                            Single.zip(send, trackingInfo, BiFunction { _, trackingValue -> trackingValue })
                        }
                        .observeOn(AndroidSchedulers.mainThread())
                        .doFinally { done.countDown() }
                        .subscribe({
                            // The zipped tracking value is only logged.
                            SLog.e("$it")
                        }) { it.printStackTrace() }

                compositeDisposable.add(disposable)
            }
            "H" ->
                HappyTalkNotificationManager.getInstance(context).createNotification(0, "스마트택배 - 1:1문의 답변 등록", pushMessage)
            "SP" -> {

            }
            "SV" -> {

            }
            "SR" -> {

            }
            "TAB" -> {

                // The tab, title, message and imageUrl come from the JSON string in
                // pushMessage.data. Title and message are joined without a separator into the
                // notification text.
                val redirectInfo = GsonBuilder().create().fromJson(pushMessage.data, RedirectInfo::class.java)
                // The bus event goes out before the notification, so an open screen can switch
                // tabs at once.
                CommonRxBus.publish(CommonRxEvent.GoTab(redirectInfo.tab))
                ShoppingDiaryNotificationManager.getInstance(context)
                        .createNotificationToTab(TAB_ID, redirectInfo.title + redirectInfo.message, "자세한 내용을 보려면 여기를 누르세요", redirectInfo.imageUrl, redirectInfo.tab)
            }
            "KAKAOGIFT" -> {
                // KAKAOGIFT always targets tab 10, has no image and uses empty text when
                // htmlMessage is null.
                CommonRxBus.publish(CommonRxEvent.GoTab(10))
                ShoppingDiaryNotificationManager.getInstance(context).createNotificationToTab(TAB_ID, pushMessage.title, pushMessage.htmlMessage
                        ?: "", null, 10)
            }
            "EVENT" ->
                ShoppingDiaryNotificationManager.getInstance(context).createEventNotification(EVENT_ID, pushMessage.message, pushMessage.image)
            "EMONEY" -> {
                // Falls back to a fixed title when the payload title is null or empty.
                val title = if (pushMessage.title.isNullOrEmpty()) "스마트택배 쇼다이벤트" else pushMessage.title
                ShoppingDiaryNotificationManager.getInstance(context).createEmoneyNotification(EVENT_ID, title, pushMessage.message)
            }
            "ALARM" -> {
                // ALARM posts no notification; it only runs CommonFunction.bootCompleteAction.
                CommonFunction.bootCompleteAction(context)
            }
        }
        // Success is returned whatever the chains produced; their errors are only printed, so the
        // work is never retried for them.
        done.await()
        return Result.success()
    }

    /**
     * Inserts a request row on the io scheduler, then registers the invoice with HamaRepository
     * when the stored parcel has both an invoice and a courier code. The Single resolves to the
     * parcel id taken from the registration reply. Example: an insert returning 12 with a full
     * invoice yields 12; an insert returning -1, or a parcel lacking an invoice, passes on an
     * empty Observablevararg and ends as -1.
     */
    private fun insertRequestDatabase(userId: String, phoneNo: String, ordernum: String, message: String, parcelCompanyCode: String, shopCode: String?, invoice: String?, req: String?, rcvCode: String?, typeCode: String): Single<Long> {

        // The courier name is looked up here from the already-normalised code, not taken from
        // doWork.
        val parcelCompanyName = CommonFunction.convertCodetoParcelCompanyName(context, parcelCompanyCode)

        val parcelDatabaseRepository = ParcelDatabaseRepository.getInstance(context)
        // A fresh TrackingUseCase is built per call and used only in the map step to fetch the
        // latest status.
        val tuc = TrackingUseCase(HamaRepository.getInstance(), parcelDatabaseRepository, TrackingDatabaseRepository(context), MessageDataRepository(context), ShoppingDiaryManager.getPurchaseDBAdapter(), ErrorRepository.getInstance(), ParcelCrawlerApiRepository(), RequestFavoriteDBAdapter(context))

        // The row is stamped with the current date-time and tagged with typeCode, which is "N",
        // "O" or "R".
        return parcelDatabaseRepository
                .insertRequestParcel(ordernum, message, parcelCompanyCode, shopCode, invoice, req, CommonFunction.getCurrentDateTime(), false, rcvCode, typeCode, parcelCompanyName)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    index ->
                    if (index > -1) {
                        // This is a direct read, made on the io thread that subscribeOn selects
                        // for this chain.
                        val parcel = ParcelDatabaseRepository.getInstance(context).getParcel(index)
                        if (!parcel?.invoice.isNullOrEmpty() && !parcel?.parcelCompany.isNullOrEmpty()) {
                            HamaRepository.getInstance()?.addInvoice(parcel?.parcelCompany
                                    ?: "", parcel?.invoice ?: "", parcel?.shoppingCompany
                                    ?: "", index, userId, phoneNo)
                        } else {
                            Single.just(Observablevararg())
                        }
                    } else {
                        Single.just(Observablevararg())
                    }
                }
                .map {
                    // When the reply carries data, its params are cast in order: tracking info,
                    // parcel code, parcel id and courier code; a wrong type there throws a
                    // ClassCastException into the error callback.
                    if (it.isNotNull()) {
                        val inf = it.param as TrackingInfo
                        val parcelCode = it.param2 as String
                        val parcelId: Long = it.param3 as Long
                        val parcelCompanyCode: String = it.param4 as String
                        val status = inf.completeYN
                        // The invoice is marked as added before the last tracking status is
                        // fetched for it.
                        parcelDatabaseRepository.updateSuccessAddInvoiceStatus(parcelId)
                        tuc.getLastTrackingStatus(parcelCompanyCode, inf.invoiceNo, status, parcelCode, inf, parcelId)
                        parcelId
                    } else {
                        -1L
                    }
                }
    }

    /**
     * Returns without a notification when the notify type is 4. Example: sender "", history "CJ",
     * msg "m" gives "CJ/\nm"; shop code "11" with sender "S" gives "[S] m"; otherwise the text is
     * "S/CJ/\nm". addpatisyeon drops empty or null parts.
     */
    private fun pushNotification(notifyId: Long, senderName: String?, shopCode: String?, historyName: String?, msg: String?) {
        if (CommonFunction.getNotifyType(context) == 4)
            return

        var message = msg

        if (senderName.isNullOrEmpty() && !msg.isNullOrEmpty()) {
            message = addpatisyeon(historyName) + "\n" + message
        } else {
            if (shopCode == "11") {
                if (!senderName.isNullOrEmpty() && senderName != "null")
                    message = "[" + senderName + "] " + message
            } else {
                message = addpatisyeon(senderName) + addpatisyeon(historyName) + "\n" + message
            }
        }

        // notifyId is narrowed to Int for the notification id; the last argument is always empty.
        ShoppingDiaryNotificationManager.getInstance(context).createNotification(notifyId.toInt(), context.getString(R.string.app_name), message, "")
    }

    /**
     * Both callers pass the invoice into the ordernum parameter, and a null or empty title falls
     * back to the app name.
     */
    private fun pushNotification(notifyId: Int, title: String?, message: String?, htmlMessage: String?, image: String?, ordernum: String?, companyCode: String?) {
        val pushtitle = if (title.isNullOrEmpty()) context.getString(R.string.app_name) else title
        ShoppingDiaryNotificationManager.getInstance(context).createNewNotification(notifyId, pushtitle, message, ordernum, companyCode, image, htmlMessage)
    }

    /**
     * Returns "x/" for "x"; null, empty and the literal "null" give "", so missing names leave no
     * stray slash.
     */
    private fun addpatisyeon(patisyeon: String?) = if (patisyeon != null && !patisyeon.isNullOrEmpty() && patisyeon != "null") "$patisyeon/" else ""

    /**
     * Runs the shipping-status write on io and ignores its result. The latch does not wait for it,
     * so it may finish after doWork has returned.
     */
    private fun updateShippingStatus(parcelCompanyCode: String, shopCode: String?, invoice: String?, isShipped: Boolean) {
        var disposable = ParcelDatabaseRepository.getInstance(context)
                .updateShippingStatus(parcelCompanyCode, shopCode, invoice, isShipped)
                .subscribeOn(Schedulers.io())
                .subscribe()

        compositeDisposable.add(disposable)
    }
}
