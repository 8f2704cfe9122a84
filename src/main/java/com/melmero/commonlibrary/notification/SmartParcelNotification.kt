/*
 * Builds and posts Android status-bar notifications about purchased items and their delivery, plus
 * plain title-and-message alerts. Every public createNotification overload ends in one of two
 * private posting paths. showNotification always posts under id 0 and opens an activity directly.
 * showShopDiaryNotification posts under an id derived from order and shop digits, adds a delete
 * intent aimed at a service, and builds a back stack. Both paths first check
 * CommonFunction.isPushNotifiable and the stored alert preference to pick a Channel, and they post
 * nothing when that gives ST_SHODA_NOTICE_NONE; when a product image URL exists, Glide loads it
 * and the post happens from its callback.
 */
package com.melmero.commonlibrary.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.notification.model.CommonNotificationModel
import com.melmero.commonlibrary.notification.model.DiaryNotificationModel

/**
 * The constructor is private, so instances come only from getInstance, which keeps the first
 * Context it is given for the life of the process.
 */
class SmartParcelNotification private constructor(private val context: Context) {

    /**
     * This is the default SharedPreferences key whose string value getNotifyChannel maps to a
     * Channel.
     */
    private val NOTI_TYPE_PREF_KEY = "preferences_alerts_type"
    private val ACTION_CLEAR_REMOTE_NOTIFICATIONS =
        "clear_remote_notifications"

    /**
     * Each value is the channel id passed to NotificationCompat.Builder. On Android 8.0 and later,
     * sound and vibration come from that channel rather than from setDefaults.
     */
    enum class Channel(val value: String) {
        ST_SHODA_NOTICE("st_shoda_notice_all"),
        ST_SHODA_NOTICE_SOUND("st_shoda_notice_sound"),
        ST_SHODA_NOTICE_VIBRATE("st_shoda_notice_vibrate"),
        ST_SHODA_NOTICE_DEFAULT("st_shoda_notice_default_new"),
        ST_SHODA_NOTICE_NONE("st_shoda_notice_none")
    }

    companion object {
        @Volatile
        private var instance: SmartParcelNotification? = null

        fun getInstance(context: Context): SmartParcelNotification {
            if (instance == null) {
                synchronized(SmartParcelNotification::class.java) {
                    if (instance == null) {
                        instance = SmartParcelNotification(context)
                    }
                }
            }
            return instance!!
        }
    }

    private fun getClearRemoteNotificationsIntent(c: Class<*>): Intent {
        val intent = Intent(context, c)
        intent.action = ACTION_CLEAR_REMOTE_NOTIFICATIONS
        return intent
    }

    @Synchronized
    private fun getNotificationManager(): NotificationManager {
        return context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Both English and Korean labels are accepted for the same choice. A missing preference falls
     * back to the default label, which maps to ST_SHODA_NOTICE, and any unrecognised value also
     * lands on ST_SHODA_NOTICE through else.
     */
    private fun getNotifyChannel(): Channel {

        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

        return when (preferences.getString(NOTI_TYPE_PREF_KEY, "소리&진동") ?: "소리&진동") {
            "Sound", "소리" -> {
                Channel.ST_SHODA_NOTICE_SOUND
            }
            "Vibrate", "진동" -> {
                Channel.ST_SHODA_NOTICE_VIBRATE
            }
            "All", "소리&진동" -> {
                Channel.ST_SHODA_NOTICE
            }
            "Lights", "상단노티만 알림" -> {
                Channel.ST_SHODA_NOTICE_DEFAULT
            }
            "알림 없음" -> {
                Channel.ST_SHODA_NOTICE_NONE
            }
            else -> {
                Channel.ST_SHODA_NOTICE
            }
        }
    }

    /**
     * The result is the flag set handed to setDefaults. For example, ST_SHODA_NOTICE gives
     * DEFAULT_ALL and ST_SHODA_NOTICE_VIBRATE gives DEFAULT_VIBRATE.
     */
    private fun getNotifyType(channel: Channel): Int {

        return when (channel) {
            Channel.ST_SHODA_NOTICE_SOUND -> {
                Notification.DEFAULT_SOUND
            }
            Channel.ST_SHODA_NOTICE -> {
                Notification.DEFAULT_ALL
            }
            Channel.ST_SHODA_NOTICE_VIBRATE -> {
                Notification.DEFAULT_VIBRATE
            }
            Channel.ST_SHODA_NOTICE_DEFAULT -> {
                Notification.DEFAULT_LIGHTS
            }
            // This branch returns -2, a value both posting methods test for together with the NONE
            // channel before they build anything.
            Channel.ST_SHODA_NOTICE_NONE -> {
                -2
            }
        }
    }

    /**
     * The title is the shop name followed by a suffix chosen by status, and the body depends on
     * isAutoLogin. A null shopName gives a title that starts with the suffix's leading space. A
     * status outside the listed cases leaves the title as the bare shop name.
     */
    private fun mapToCommonNotiModel(model: DiaryNotificationModel): CommonNotificationModel {
        var modelTitle = model.shopName ?: ""
        // When isAutoLogin is false or null, the body is the login prompt, and
        // showShopDiaryNotification looks for that exact text to add its isShoppingNoti extra.
        var modelBody =
            if (model.isAutoLogin == true) "상품명 : " + model.item else "로그인하시면 상품/운송장을 자동으로\n등록할 수 있습니다."
        val status = model.status ?: ""
        when (status) {
            "" -> modelTitle += " 구매상품이 검색되었습니다."
            "SUCCESS" -> modelTitle += " 구매 상품이 등록되었습니다."
            "FAIL" -> {
                modelTitle += " 구매상품이 검색되었습니다."
                if (model.isAutoLogin == true) {
                    modelBody = "서버 접속이 원활하지 않습니다.\n잠시 후 다시 시도하세요."
                }
            }
            "LOGIN_ERROR" -> {
                modelTitle += " 구매상품이 검색되었습니다."
                if (model.isAutoLogin == true) {
                    modelBody = "로그인 과정에서 에러가 발생하였습니다.\n다시 로그인 하세요."
                }
            }
            "TRACKING" -> modelTitle += " 구매 상품이 발송되었습니다."
            "BEFORE_TRACKING" -> modelTitle += " 구매 상품이 발송예정입니다."
            "UPDATE" -> modelTitle += " 구매 상품 배송정보가 추가되었습니다."
            "ORDER_PAYMENT" -> modelTitle += " 구매상품이 검색되었습니다."
        }
        // An order number and product number that are both "-100" override whatever the status
        // produced, and they replace the title and the body together.
        if (model.orderNo == "-100" && model.productNo == "-100") {
            modelTitle = "로그인 오류가 발생하였습니다."
            modelBody = "아이디 및 비밀번호를 확인해주세요"
        }
        return CommonNotificationModel(modelTitle, modelBody)
    }

    /**
     * Every call posts with id 0, so each new notification from this path replaces the previous
     * one from the same path. The activity intent carries no flags or extras.
     */
    internal fun showNotification(model: CommonNotificationModel, c: Class<*>, bitmap: Bitmap? = null) {
        // When CommonFunction.isPushNotifiable returns false, the stored preference is not read at
        // all.
        val channel: Channel =
            if (CommonFunction.isPushNotifiable(context))
                getNotifyChannel()
            else
                Channel.ST_SHODA_NOTICE_NONE

        val nType = getNotifyType(channel)

        if (channel != Channel.ST_SHODA_NOTICE_NONE && nType != -2) {
            val color = ContextCompat.getColor(context, R.color.color_dark_keycolor)
            val builder = NotificationCompat.Builder(context, channel.value)
                .setColor(color)
                .setSmallIcon(R.drawable.ic_stat_launcher)
                .setContentTitle(model.title)
                .setContentText(model.message)
                .setDefaults(nType)
                .setTicker(model.title)
                .setAutoCancel(true)
                .setStyle(
                    NotificationCompat.BigTextStyle().bigText(model.message)
                        .setSummaryText(context.getString(R.string.shop_diary_title))
                )

            if (bitmap != null) {
                builder.setLargeIcon(bitmap)
            }

            // currentTimeMillis is truncated to its low 32 bits, which gives calls made in
            // different milliseconds different PendingIntent request codes, so an earlier intent
            // is not reused.
            val uniqueInt = System.currentTimeMillis().toInt()

            val intent = Intent(context, c)
            val pendingIntent = PendingIntent.getActivity(
                context,
                uniqueInt,
                intent,
                PendingIntent.FLAG_MUTABLE
            )
            builder.setContentIntent(pendingIntent)

            getNotificationManager().notify(0, builder.build())
        }
    }

    /**
     * This differs from showNotification in four ways: the caller supplies the id, swiping the
     * notification sends the clear action to clearServiceClass, tapping opens c on top of its
     * parent stack with a deep-link URI, and htmlMessage is rendered when it is non-empty.
     */
    private fun showShopDiaryNotification(
        notifyId: Int,
        model: CommonNotificationModel,
        c: Class<*>,
        clearServiceClass: Class<*>,
        bitmap: Bitmap? = null,
        tab: Int = 0
    ) {
        val channel: Channel =
            if (CommonFunction.isPushNotifiable(context))
                getNotifyChannel()
            else
                Channel.ST_SHODA_NOTICE_NONE

        val nType = getNotifyType(channel)

        if (channel != Channel.ST_SHODA_NOTICE_NONE && nType != -2) {
            val clearIntent = getClearRemoteNotificationsIntent(clearServiceClass)
            // Request code 0 and an identical clear intent make every notification for the same
            // service class share one delete PendingIntent.
            val deletePendingIntent = PendingIntent.getService(
                context, 0, clearIntent, PendingIntent.FLAG_MUTABLE
            )

            val intent = Intent(context, c)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // This matches the login-prompt body from mapToCommonNotiModel, so only notifications
            // shown to users who are not logged in carry isShoppingNoti.
            if (model.message.contains("로그인하시면 상품/운송장을 자동으로\n등록할 수 있습니다.")) {
                intent.putExtra("isShoppingNoti", true)
            }
            // No caller here passes tab, so the URI always carries tab=0.
            intent.data = Uri.parse("smartparcel://redirect?tab=$tab")

            val uniqueInt = System.currentTimeMillis().toInt()

            // addParentStack adds the parent activities declared for c in the manifest, so
            // pressing Back from the opened screen returns through them instead of leaving the
            // app.
            val taskStackBuilder: TaskStackBuilder = TaskStackBuilder.create(context)
            taskStackBuilder.addParentStack(c)
            taskStackBuilder.addNextIntent(intent)
            val pendingIntent = taskStackBuilder.getPendingIntent(
                uniqueInt,
                PendingIntent.FLAG_MUTABLE
            )

            val color = ContextCompat.getColor(context, R.color.color_dark_keycolor)
            val builder: NotificationCompat.Builder

            // Both builders are identical except for the text: one uses a Spanned parsed from
            // htmlMessage, the other uses message as it is.
            if (model.htmlMessage.isNotEmpty()) {

                // The one-argument fromHtml is the only form available below Android N, and
                // FROM_HTML_MODE_LEGACY keeps the same parsing on newer versions.
                val html: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(model.htmlMessage, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    Html.fromHtml(model.htmlMessage)
                }

                builder = NotificationCompat.Builder(context, channel.value)
                    .setColor(color)
                    .setSmallIcon(R.drawable.ic_stat_launcher)
                    .setContentTitle(model.title)
                    .setContentText(html)
                    .setDefaults(nType)
                    .setTicker(model.title)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(pendingIntent)
                    .setDeleteIntent(deletePendingIntent)
                    .setAutoCancel(true)
                    .setStyle(
                        NotificationCompat.BigTextStyle().bigText(html)
                            .setSummaryText("스마트택배")
                    )
            } else {
                builder = NotificationCompat.Builder(context, channel.value)
                    .setColor(color)
                    .setSmallIcon(R.drawable.ic_stat_launcher)
                    .setContentTitle(model.title)
                    .setContentText(model.message)
                    .setDefaults(nType)
                    .setTicker(model.title)
                    .setPriority(NotificationCompat.PRIORITY_MAX)
                    .setContentIntent(pendingIntent)
                    .setDeleteIntent(deletePendingIntent)
                    .setAutoCancel(true)
                    .setStyle(
                        NotificationCompat.BigTextStyle().bigText(model.message)
                            .setSummaryText("스마트택배")
                    )
            }

            if (bitmap != null) {
                builder.setLargeIcon(bitmap)
            }

            // Reusing notifyId replaces an existing notification with the same id, so updates for
            // the same order and shop overwrite one another.
            getNotificationManager().notify(notifyId, builder.build())
        }
    }

    fun createNotification(
        diaryModel: DiaryNotificationModel,
        model: CommonNotificationModel?,
        className: Class<*>,
        deletePendingIntentClassName: Class<*>
    ) {
        // Notification id is built from the digits of order number and shop
        val notifyId: Int = try {
            // For example, orderNo "A-123" and shop "45" give "A-12345", which is not digits-only,
            // so stripping the non-digits leaves "12345" and the id is 12345.
            var id = (diaryModel.orderNo ?: "") + (diaryModel.shop ?: "")
            if (!TextUtils.isDigitsOnly(id)) {
                id = id.replace("\\D".toRegex(), "")
            }
            // The value is parsed as a Long so that longer digit strings do not throw, then toInt
            // keeps only the low 32 bits, so ids above the Int range wrap.
            id.toLong().toInt()
        } catch (e: Exception) {
            // Reached when no digits remain or the number does not fit in a Long. The shop alone
            // is used as the id, or 0 when shop is null or not a number.
            diaryModel.shop?.toIntOrNull() ?: 0
        }
        // A supplied model takes priority, and the diary model is mapped to text only when model
        // is null.
        val title = model ?: mapToCommonNotiModel(diaryModel)

        // Without an image, the notification is posted at once on the calling thread.
        if (diaryModel.productImg.isNullOrEmpty()) {
            showShopDiaryNotification(
                notifyId,
                title,
                className,
                deletePendingIntentClassName
            )
        } else {
            val largeIconDimens = context.resources.getDimensionPixelSize(
                R.dimen.notification_large_icon_size
            )

            // The notification is posted from onResourceReady, after Glide decodes the product
            // image at the large-icon size, or without the icon from onLoadFailed, so it appears
            // asynchronously.
            Glide
                .with(context)
                .asBitmap()
                .load(diaryModel.productImg)
                .into(object : SimpleTarget<Bitmap>(largeIconDimens, largeIconDimens) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        this@SmartParcelNotification.showShopDiaryNotification(
                            notifyId,
                            title,
                            className,
                            deletePendingIntentClassName,
                            resource
                        )
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        this@SmartParcelNotification.showShopDiaryNotification(
                            notifyId,
                            title,
                            className,
                            deletePendingIntentClassName
                        )
                    }
                })
        }
    }

    /**
     * This shows a fixed text built around shopName and uses the id-0 path, so it replaces any
     * earlier notification from showNotification.
     */
    fun createNotification(shopName: String, className: Class<*>) {
        val title = "${shopName}의 계정을 다시 입력해주세요."
        val message = "${shopName}의 아이디 혹은 비밀번호가 올바르지 않아,\n" +
                "지속적으로 로그인이 실패되고 있습니다.\n" +
                "올바른 정보로 다시 입력해주셔야 정상적인 사용이 가능합니다."
        showNotification(CommonNotificationModel(title, message), className)
    }

    fun createNotification(title: String, message: String, className: Class<*>) {
        showNotification(CommonNotificationModel(title, message), className)
    }

    /**
     * This uses the same status mapping as the overload above but posts through showNotification,
     * so there is no per-order id, no delete intent and no back stack.
     */
    fun createNotification(diaryModel: DiaryNotificationModel, className: Class<*>) {
        val title = mapToCommonNotiModel(diaryModel)

        if (diaryModel.productImg.isNullOrEmpty()) {
            showNotification(title, className)
        } else {
            val largeIconDimens = context.resources.getDimensionPixelSize(
                R.dimen.notification_large_icon_size
            )

            Glide
                .with(context)
                .asBitmap()
                .load(diaryModel.productImg)
                .into(object : SimpleTarget<Bitmap>(largeIconDimens, largeIconDimens) {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // A successful load attaches the decoded bitmap as the large icon, while
                        // onLoadFailed posts the same text without an icon, so a notification
                        // appears whether or not the image loads.
                        this@SmartParcelNotification.showNotification(
                            title,
                            className,
                            resource
                        )
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        this@SmartParcelNotification.showNotification(
                            title,
                            className
                        )
                    }
                })
        }
    }
}
