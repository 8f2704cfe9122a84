/*
 * Binds a list of promotion models into recycler rows. For each row it picks which parts of one
 * shared layout to show, and which tap handler to attach, from the model's eventAction.
 * onCreateViewHolder stores the parent context and a theme preference that every later bind reads,
 * so a holder must be created before any row is bound. Each bind first hides the optional views
 * and clears all click handlers. The matching branch then turns on only its own parts and forwards
 * taps to the PromotionClickListener with the item at the holder's current position.
 */
package com.melmero.smartparcel.presentation.eclub.adapter

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.model.ShoppingDiaryStatus
import com.melmero.smartparcel.R
import com.melmero.smartparcel.domain.model.EclubPromotionModel
import app.databinding.ContentBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class EclubPromotionAdapter(
    private val items: MutableList<EclubPromotionModel>,
    private val listener: PromotionClickListener
): RecyclerView.Adapter<EclubPromotionAdapter.ViewHolder>() {

    /**
     * Taken from the parent on each holder creation and read while binding for density scaling and
     * image loading.
     */
    private lateinit var context: Context
    /**
     * Built from the stored context; its dark-mode flag decides which image URL rows load.
     */
    private lateinit var themePreference: SmartParcelThemePreference

    /**
     * Each call replaces the stored context and theme preference, so rows bound afterwards use the
     * latest parent's values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        themePreference = SmartParcelThemePreference(context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.eclub_promotion_detail, parent, false)
        // The generated binding for eclub_promotion_detail must be a ContentBinding, or this cast
        // throws ClassCastException.
        return ViewHolder(binding as ContentBinding, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.setData(items[position])
    }

    override fun getItemCount() = items.size

    inner class ViewHolder(
        private val binding: ContentBinding,
        private val onClick: PromotionClickListener
    ): RecyclerView.ViewHolder(binding.root) {

        /**
         * Looks the code up in the company map from ShoppingDiaryManager; an empty code, an
         * unknown code or a null newIconImg all give an empty string.
         */
        private fun getShopImg(shop: String): String {
            var iconImg = ""
            if (shop.isNotEmpty()) {
                val shopInfo = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()[shop]
                if (shopInfo != null) iconImg = shopInfo.newIconImg ?: ""
            }
            return iconImg
        }

        /**
         * Same pattern as getShopImg but reads the status map, so a code found in one map and not
         * the other gets an icon without a name or a name without an icon.
         */
        private fun getShopName(shop: String): String {
            var shopName = ""
            if (shop.isNotEmpty()) {
                val shopInfo = ShoppingDiaryManager.getInstance().getShopStatusMap()[shop]
                if (shopInfo != null) shopName = shopInfo.shopName ?: ""
            }
            return shopName
        }

        /**
         * From API 24 (N) the overload that takes a mode is used, with legacy mode; older releases
         * only have the single-argument form.
         */
        private fun setHtmlText(text: String): Spanned {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(text)
            }
        }

        fun setData(data: EclubPromotionModel) {
            with(binding) {
                // Common
                footerText.text = data.title ?: ""
                subtitleText.text = setHtmlText(data.description ?: "")

                // Picked once here and used only by the use_emoney, shop_connect and
                // eclub-roulette branches; notice rows load the shop icon instead.
                val icon =
                    if (themePreference.isDarkModeActive) data.darkImgUrl else data.imgUrl

                // Recycled holders keep whatever the previous row set, so every optional view and
                // handler is reset first; an eventAction no branch matches leaves just the title
                // and subtitle.
                layoutBottom.visibility = View.GONE
                layoutTop.visibility = View.GONE
                footerIcon.visibility = View.GONE
                iconTwo.visibility = View.GONE
                iconOne.visibility = View.GONE
                valueText.visibility = View.GONE
                subtitleText.visibility = View.VISIBLE
                layoutBottom.setOnClickListener(null)
                button.setOnClickListener(null)
                layoutMiddle.setOnClickListener(null)

                when (data.eventAction) {
                    "notice" -> {
                        // A result of 1 counts as connected: the bottom layout is shown and its
                        // tap reports true. Any other value shows the top layout with the shop's
                        // icon and name, and the button reports false.
                        val isConnect = ShoppingDiaryManager.getAccountDBAdapter()
                            .checkAutoLogin(data.shopCode ?: "")
                        if (1 == isConnect) {
                            layoutBottom.setOnClickListener {
                                // The item is fetched by adapterPosition when tapped, not captured
                                // at bind time, so the callback gets the row's item at the moment
                                // of the tap.
                                onClick.noticeClickListener(items[adapterPosition], true)
                            }
                            layoutBottom.visibility = View.VISIBLE
                        } else {
                            // 10 is scaled for this context's density, then used as the corner
                            // radius with a margin of 0.
                            val round = ShoppingDiaryUtils.scaleByDensityDpi(10.0, context)
                            context?.let {
                                // Both disk and memory caching are turned off, so the image is
                                // requested again on every bind.
                                Glide.with(it)
                                    .load(getShopImg(data.shopCode ?: ""))
                                    .transform(RoundedCornersTransformation(round, 0))
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .skipMemoryCache(true)
                                    .into(image)

                                titleText.text = getShopName(data.shopCode ?: "")
                            }

                            button.setOnClickListener {
                                onClick.noticeClickListener(items[adapterPosition], false)
                            }
                            layoutTop.visibility = View.VISIBLE
                        }
                    }
                    "use_emoney" -> {
                        layoutMiddle.setOnClickListener {
                            onClick.useEmoneyClickListener(items[adapterPosition])
                        }

                        context?.let {
                            // Glide shows the fallback drawable when icon is null, for example
                            // when the dark-mode URL is absent in dark mode.
                            Glide.with(it)
                                .load(icon)
                                .fallback(R.drawable.img_brands)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(footerIcon)
                        }

                        footerIcon.visibility = View.VISIBLE
                    }
                    "shop_connect" -> {
                        layoutMiddle.setOnClickListener {
                            onClick.shodaClickListener(items[adapterPosition])
                        }

                        context?.let {
                            val round = ShoppingDiaryUtils.scaleByDensityDpi(8.0, context)
                            Glide.with(it)
                                .load(icon)
                                .fallback(R.drawable.card_shoda01)
                                .transform(RoundedCornersTransformation(round, 0))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(iconTwo)
                        }
                        iconTwo.visibility = View.VISIBLE
                    }
                    "eclub-roulette" -> {
                        layoutMiddle.setOnClickListener {
                            onClick.rouletteClickListener(items[adapterPosition])
                        }

                        // Roulette rows show the description in valueText instead of subtitleText,
                        // so this undoes the reset that made the subtitle visible.
                        subtitleText.visibility = View.GONE
                        valueText.visibility = View.VISIBLE
                        valueText.text = setHtmlText(data.description ?: "")

                        context?.let {
                            val round = ShoppingDiaryUtils.scaleByDensityDpi(8.0, context)
                            Glide.with(it)
                                .load(icon)
                                .fallback(R.drawable.img_luckyspin)
                                .transform(RoundedCornersTransformation(round, 0))
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(true)
                                .into(iconOne)
                        }
                        iconOne.visibility = View.VISIBLE
                    }
                    else -> { }
                }
            }
        }
    }

    /**
     * One callback per handled eventAction; notice taps also pass whether the auto-login check
     * returned 1.
     */
    interface PromotionClickListener {
        fun noticeClickListener(model: EclubPromotionModel, isConnected: Boolean)
        fun rouletteClickListener(model: EclubPromotionModel)
        fun useEmoneyClickListener(model: EclubPromotionModel)
        fun shodaClickListener(model: EclubPromotionModel)
    }
}
