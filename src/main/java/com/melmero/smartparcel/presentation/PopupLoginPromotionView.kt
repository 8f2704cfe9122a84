/*
 * Shows a dialog-style promotion or notice popup, even over the lock screen, whose content comes
 * from intent extras. onCreate reads the extras and builds the notice address from a base URL. It
 * then shows the content either as a loaded image or as HTML text. It also decides where each
 * click leads: the notice screen, a web promotion, or an emoney screen reached through the common
 * Rx bus. The cancel button stores the notice version before closing. onResume closes the popup
 * whenever preferences report a logged-in user.
 */
package com.melmero.smartparcel.presentation

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import app.databinding.AbstractDialogButtonsBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.EventConfig
import com.melmero.commonlibrary.FirebaseAnalyticsUtils
import com.melmero.commonlibrary.common.CommonRxBus
import com.melmero.commonlibrary.common.CommonRxEvent
import com.melmero.log.SLog
import com.melmero.smartparcel.R
import com.melmero.smartparcel.SmartParcel
import preferences.AppPreferences
import config.DefaultText

class PopupLoginPromotionView: Activity() {

    /**
     * Assigned in onCreate before any listener is attached, so every click handler below can use
     * it.
     */
    private lateinit var layoutLoginPromotionBinding: AbstractDialogButtonsBinding

    /**
     * Puts the URL under "url", along with actionbar false and button true, for NoticeActivity,
     * then finishes so the popup does not stay underneath.
     */
    fun goNotice(noticeUrl: String?){
        // Replaces this activity's own intent before launching the notice screen
        intent = Intent(this, NoticeActivity::class.java)
        intent.putExtra("url", noticeUrl)
        intent.putExtra("actionbar", false)
        intent.putExtra("button", true)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // These flags let the popup appear over the keyguard, wake the screen and keep it on while
        // visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND, WindowManager.LayoutParams.FLAG_BLUR_BEHIND)

        layoutLoginPromotionBinding = DataBindingUtil.setContentView(this, R.layout.layout_login_promotion_popup)

        val imgUrl = intent.getStringExtra("eventImgUrl")
        val noticeContent = intent.getStringExtra("noticeContent")
        var noticeUrl = intent.getStringExtra("noticeParam")
        // Defaults to 0 when the extra is absent; this is the value the cancel button stores.
        val noticeVersion = intent.getLongExtra("noticeVersion", 0)

        var noticeTitle = intent.getStringExtra("noticeTitle")
        var eventPath = intent.getStringExtra("eventPath")

        SLog.e("imgUrl : "+imgUrl)
        SLog.e("noticeTitle : "+noticeTitle)
        SLog.e("noticeContent : "+noticeContent)
        SLog.e("noticeParam : "+noticeUrl)
        SLog.e("version : "+noticeVersion)
        SLog.e("eventPath : "+eventPath)

        // For example, noticeParam "abc" gives NOTICE_BASE_URL + "abc", while a null or empty
        // noticeParam leaves the base URL alone.
        noticeUrl = if (noticeUrl.isNullOrEmpty()){
            DefaultText.NOTICE_BASE_URL
        } else {
            DefaultText.NOTICE_BASE_URL + noticeUrl
        }

        // Null or empty content hides the whole frame, and its two notice click listeners are
        // never attached.
        if (TextUtils.isEmpty(noticeContent)){
            layoutLoginPromotionBinding.frameLayout.visibility = View.GONE
        } else {
            layoutLoginPromotionBinding.frameLayout.visibility = View.VISIBLE
            // Content starting with "http" is treated as an image address loaded into closeIcon
            // with the footer hidden; anything else is rendered as HTML text.
            if (noticeContent!!.startsWith("http")){
                layoutLoginPromotionBinding.closeIcon.visibility = View.VISIBLE
                layoutLoginPromotionBinding.footerLayout.visibility = View.GONE

                Glide.with(this)
                    .load(noticeContent)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(false)
                    .into(layoutLoginPromotionBinding.closeIcon)
            } else {
                layoutLoginPromotionBinding.closeIcon.visibility = View.GONE
                layoutLoginPromotionBinding.footerLayout.visibility = View.VISIBLE

                // The flag-taking fromHtml overload exists only from API 24 (N), so older devices
                // use the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    layoutLoginPromotionBinding.messageText.text = Html.fromHtml(noticeContent, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    layoutLoginPromotionBinding.messageText.text = Html.fromHtml(noticeContent)
                }

                // The title replaces the hint text only when non-empty; otherwise the layout's own
                // text remains.
                if (!noticeTitle.isNullOrEmpty()){
                    layoutLoginPromotionBinding.hintText.text = noticeTitle
                }
            }

            layoutLoginPromotionBinding.closeIcon.setOnClickListener {
                goNotice(noticeUrl)
            }

            layoutLoginPromotionBinding.buttonLayout.setOnClickListener {
                goNotice(noticeUrl)
            }
        }

        if (!TextUtils.isEmpty(imgUrl)){
            layoutLoginPromotionBinding.logoIcon.visibility = View.VISIBLE

            Glide.with(this)
                .load(imgUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .into(layoutLoginPromotionBinding.logoIcon)

            // On a nullable String this equals returns false for null, so a missing eventPath
            // matches neither branch and the logo gets no click listener.
            if (eventPath.equals("WEB")){
                var shopCode = EventConfig.getInstance()?.getPromotionShop()
                // With no configured URL the template is just "%s", so formatting yields the bare
                // user id; a template ending in "id=%s" with userId "u1" ends in "id=u1".
                var url = EventConfig.getInstance()?.getPromotionWebUrl() ?: "%s"
                shopCode?.length

                val prefs = (applicationContext as SmartParcel).alarmPreferences
                val userId = prefs.getString("USER_ID", "")
                if (url.contains("%s")) {
                    url = String.format(url, userId)
                }
                SLog.e("url : $url")

                layoutLoginPromotionBinding.logoIcon.setOnClickListener {
                    FirebaseAnalyticsUtils.sendParcelEventName(this, "${shopCode}_팝업_클릭")

                    // A null shopCode fails this check and goes to LoginPromotionActivity, as does
                    // any code not starting with "emoney".
                    if(shopCode?.startsWith("emoney") == true) {
                        CommonRxBus.publish(CommonRxEvent.GoEmoneyFragment(false))
                        finish()
                    } else {
                        val intent = Intent(this, LoginPromotionActivity::class.java)
                        intent.putExtra("shopCode", shopCode)
                        intent.putExtra("url", url)
                        startActivity(intent)
                        finish()
                    }
                }
            } else if (eventPath.equals("NOTICE")){
                layoutLoginPromotionBinding.logoIcon.setOnClickListener {
                    goNotice(noticeUrl)
                }
            }
        }

        // Closes without storing the notice version, unlike the cancel button.
        layoutLoginPromotionBinding.confirmButton.setOnClickListener {
            finish()
        }

        layoutLoginPromotionBinding.cancelButton.setOnClickListener {
            // Saves noticeVersion as a string under POPUP_NOTICE_VERSION; without the extra, the
            // stored value is "0".
            val prefs = SmartParcel().alarmPreferences
            prefs.edit().putString("POPUP_NOTICE_VERSION", noticeVersion.toString()).apply()
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // onResume runs on first display and on every return, so a login completed elsewhere
        // dismisses the popup.
        if (AppPreferences.getInstance().isLoggedIn()){
            finish()
        }
    }
}
