/*
 * Binds a list of shop companies into RecyclerView rows, each showing a theme-dependent logo, the
 * shop name and a title label whose text, colors, background and enabled state follow the shop's
 * auto-login flag and maintenance status. onCreateViewHolder captures the parent context and theme
 * preference into fields that bind and the two lazy values then read, so binding depends on a
 * holder having been created first. Row taps go to the constructor's onItemClick callback, with a
 * flag telling whether the whole row or the inner rootLayout was tapped.
 */
package com.melmero.shopping.presentation.shoplist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemShopConnectBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.RemoteConfigUtil
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.model.ShoppingDiaryStatus
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class WholeShopListAdapter(
    val list: List<ShopDiaryCompany>,
    val statusMap: Map<String, ShoppingDiaryStatus>,
    val onItemClick: (Boolean, ShopDiaryCompany) -> Unit,
) : RecyclerView.Adapter<WholeShopListAdapter.ViewHolder>() {

    init {
        // Stable ids come from getItemId, which returns the position itself, so the row at
        // position 3 has id 3 whatever item it holds.
        setHasStableIds(true)
    }

    /**
     * Assigned in onCreateViewHolder from the parent's context; because it is lateinit, reading it
     * before any holder is created throws.
     */
    private lateinit var context: Context
    private lateinit var themePreference: SmartParcelThemePreference
    private var onClickListener: OnClickListener? = null
    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    override fun getItemCount(): Int = list.size
    override fun getItemId(position: Int): Long = position.toLong()

    interface OnClickListener {
        fun onClick(fromRoot: Boolean, company: ShopDiaryCompany)
    }

    /**
     * Computed once, on first access during bind, from the user id read through context, then
     * cached for the adapter's lifetime, so later remote config changes do not reach this adapter.
     */
    private val isForceOpenUser by lazy {
        RemoteConfigUtil.getInstance()
            .isForceEnableShopUser(CommonFunction.getUserId(context))
    }

    /**
     * Logo corner radius, derived from 4.0 and the context on first use and then reused for every
     * row.
     */
    private val round by lazy {
        ShoppingDiaryUtils.scaleByDensityDpi(4.0, context)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        SLog.e("++onCreateViewHolder++")
        val binding = ItemShopConnectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Overwritten on every holder creation; bind and the lazy values read these fields.
        themePreference = SmartParcelThemePreference(parent.context)
        context = parent.context
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: ItemShopConnectBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // A tap on the whole row reports true and a tap on rootLayout reports false; the item
            // is looked up at tap time by the holder's current adapter position, not captured at
            // bind.
            binding.root.setOnClickListener {
                onItemClick.invoke(true, list[bindingAdapterPosition])
            }

            binding.rootLayout.setOnClickListener {
                onItemClick.invoke(false, list[bindingAdapterPosition])
            }
        }

        fun bind(item: ShopDiaryCompany) {
            // Dark mode picks the dark icon, otherwise the light one; a null icon becomes an empty
            // load below.
            val logoImg = if (themePreference.isDarkModeActive) item.darkIconImg else item.lightIconImg

            // Shops under maintenance are shown as such unless the user is force-enabled
            when {
                // Checked first, so a force-enabled user gets the normal styling even for shops
                // whose status marks construction.
                isForceOpenUser -> {
                    binding.rootLayout.isEnabled = true
                    binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.color_dark_212121))
                    if (item.isAutoLogin) {
                        binding.rootLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_round_radius_14_keycolor)
                        binding.titleText.text = "수정"
                        binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_dark_ffffff_non_change))
                    } else {
                        binding.rootLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_round_radius_14_ffffff)
                        binding.titleText.text = "연결"
                        binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_dark_keycolor))
                    }
                }
                // A code missing from statusMap yields null, which is not true, so such rows fall
                // to the else branch; for example isConstruct true with isAutoLogin false gives a
                // disabled row with no background.
                statusMap[item.code]?.isConstruct == true -> {
                    // Auto-login shops stay enabled with a backup-style background, while the
                    // others lose their background and are disabled.
                    if (item.isAutoLogin) {
                        binding.rootLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_backup_round_radius_12_ffffff)
                        binding.rootLayout.isEnabled = true
                    } else {
                        binding.rootLayout.background = null
                        binding.rootLayout.isEnabled = false
                    }
                    binding.titleText.text = "점검중"
                    binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_dark_9e9e9e))
                    binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.color_dark_9e9e9e))
                }
                else -> {
                    // Same styling as the force-enabled branch: auto-login shops get the key-color
                    // background with a white title, others a white background with a key-color
                    // title.
                    binding.rootLayout.isEnabled = true
                    binding.subtitleText.setTextColor(ContextCompat.getColor(context, R.color.color_dark_212121))
                    if (item.isAutoLogin) {
                        binding.rootLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_round_radius_14_keycolor)
                        binding.titleText.text = "수정"
                        binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_dark_ffffff_non_change))
                    } else {
                        binding.rootLayout.background = ContextCompat.getDrawable(context, R.drawable.bg_round_radius_14_ffffff)
                        binding.titleText.text = "연결"
                        binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.color_dark_keycolor))
                    }
                }
            }

            binding.logoImage.let {
                Glide
                    .with(context)
                    .load(logoImg ?: "")
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .transform(RoundedCornersTransformation(round, 0))
                    .into(it)
            }
            binding.subtitleText.text = item.name.toString()
            val rootLayout: RelativeLayout = binding.rootLayout
        }
    }


}
