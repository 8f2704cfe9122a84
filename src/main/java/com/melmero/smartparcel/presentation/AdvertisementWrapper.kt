/*
 * Builds one banner view per loadAd call and hands it to AdvertisementListener, choosing the kind
 * from remote config. With a non-empty zone id and CommonFunction.isCoupangAd returning false, a
 * MobwithBannerView is loaded and reported only after it signals success. Otherwise an ImageView
 * showing the configured banner image is reported at once. Tapping that image opens the
 * remote-config ad URL in a WebView, and webViewClient reports matching link taps and opens them
 * outside the app.
 */
package com.melmero.smartparcel.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mobwith.sdk.MobwithBannerView
import com.mobwith.sdk.callback.iBannerCallback
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.RemoteConfigUtil
import com.melmero.log.SLog

class AdvertisementWrapper(
  private val context: Context,
  private var listener: AdvertisementListener,
) {

  fun loadAd(zoneId: String?) {
    val adWeight = RemoteConfigUtil.getInstance().adWeight
    val adUrl = RemoteConfigUtil.getInstance().adUrl
    val isCoupangAd = CommonFunction.isCoupangAd(adWeight)

    SLog.e("isCouponAD : $isCoupangAd")
    if (!zoneId.isNullOrEmpty() && !isCoupangAd) {
      var mobwithBannerView: MobwithBannerView? = MobwithBannerView(context).setBannerUnitId(zoneId)
      mobwithBannerView!!.setAdListener(object : iBannerCallback {
        override fun onLoadedAdInfo(result: Boolean, log: String?) {
          SLog.e("log : $log")
          // The callback captures this variable, and a failed load sets it to null, so any later
          // callback for the same request returns early instead of using a destroyed banner.
          val currentBanner = mobwithBannerView ?: return

          if (result) {
            listener.onSuccessLoadAD(currentBanner)
          } else {
            currentBanner.destroyAd()
            mobwithBannerView = null
          }
        }

        override fun onAdClicked() {

        }
      })

      mobwithBannerView!!.loadAd()
    } else {
      val coupangBanner = ImageView(context).apply {
        Glide.with(context)
          .load(RemoteConfigUtil.getInstance().bannerUrl)
          .skipMemoryCache(false)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(this)

        scaleType = ImageView.ScaleType.FIT_XY

        // Each tap creates a new WebView that replaces the previous reference in webView. Any
        // exception while setting it up is caught and printed, so the tap then has no visible
        // effect.
        setOnClickListener {
          try {
            webView = WebView(context)
            webView?.settings?.apply { javaScriptEnabled = true }
            webView?.webChromeClient = WebChromeClient()
            webView?.webViewClient = webViewClient
            webView?.loadUrl(adUrl)
          } catch (ex: Exception) {
            ex.printStackTrace()
          }
        }
      }

      listener.onSuccessLoadAD(coupangBanner)
    }
  }

  fun destroy() {}

  private var webView: WebView? = null

  private val webViewClient: WebViewClient = object : WebViewClient() {
    // Returns true for every URL, so the WebView never navigates itself. Only URLs containing the
    // checked domain are reported and opened externally.
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
      try {
        val url = request.url.toString()

        if (url.contains("coupang.com")) {
          val bannerUrl = RemoteConfigUtil.getInstance().bannerUrl

          val bannerName =
            if (!bannerUrl.isNullOrEmpty())
              bannerUrl.split("/").last().split("?").first().substringBefore(".").ifEmpty { null }
                ?: "unknown_banner"
            else
              "unknown_banner"

          listener.onCoupangClick(bannerName)

          val urlIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
          // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when context is not an Activity.
          context.startActivity(urlIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

          return true
        }
      } catch (ex: Exception) {
        ex.printStackTrace()
      }

      return true
    }
  }

  /**
   * Both banner kinds arrive as a plain View, so callers handle them the same way.
   */
  interface AdvertisementListener {
    fun onSuccessLoadAD(banner: View)
    fun onCoupangClick(bannerName: String)
  }
}
