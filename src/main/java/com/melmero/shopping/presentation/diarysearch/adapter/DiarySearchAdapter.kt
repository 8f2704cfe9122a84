/*
 * Binds purchase entries to RecyclerView rows built from the shared parcel list cell and reports
 * row clicks through onClick. onCreateViewHolder stores the Context the first time it runs and
 * builds the theme preference that ViewHolder.setData reads. Binding therefore depends on
 * onCreateViewHolder having run first. Each bound row shows a shop logo or name, the item name,
 * price, date and product image. It also prefetches product images for up to six rows, starting at
 * its own position. The shimmer flag set through initShimmer applies to every row the next time it
 * is bound.
 */
package com.melmero.shopping.presentation.diarysearch.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.databinding.CellCommonParcelListBinding
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commonlibrary.presentation.image.SizeDependentTransFormation
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.model.PurchaseInfo

class DiarySearchAdapter(private var items: ArrayList<PurchaseInfo>, private val onClick: (PurchaseInfo) -> Unit) : RecyclerView.Adapter<DiarySearchAdapter.ViewHolder>() {

    /**
     * Taken from the first parent passed to onCreateViewHolder and kept for all later rows; the
     * non-null assertions in ViewHolder depend on it.
     */
    private var context: Context? = null
    private var actShimmer = false
    private lateinit var themePref: SmartParcelThemePreference

    /**
     * Only replaces the backing list; item count, binding and click lookup read the new list from
     * then on.
     */
    fun setData(list: ArrayList<PurchaseInfo>) {
        this.items = list
    }

    /**
     * Each holder reads the company map from ShoppingDiaryManager when it is built. If that map is
     * null, every row falls back to showing the shop name text.
     */
    inner class ViewHolder(
        private val binding: CellCommonParcelListBinding,
        private val shopDiaryCompanyMap: Map<String, ShopDiaryCompany>? = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setData(purchaseInfo: PurchaseInfo, actShimmer: Boolean) {
            if (actShimmer) {
                binding.shimmerStatusView.visibility = View.VISIBLE
            } else {
                binding.shimmerStatusView.visibility = View.GONE
            }
            binding.imgSelected.visibility = View.GONE
            binding.txtStatus.visibility = View.GONE
            binding.txtPrice.visibility = View.VISIBLE
            // The entry's shop value selects the company. Dark mode selects the dark transparent
            // logo, otherwise the light one is used.
            val company = shopDiaryCompanyMap?.get(purchaseInfo.shop)
            val logoImg = if (themePref.isDarkModeActive) {
                company?.darkTransparentLogoImg
            } else {
                company?.transparentLogoImg
            }

            // With no logo URL the shop name text is shown instead, or an empty string when
            // shopName is null.
            if (logoImg.isNullOrEmpty()) {
                binding.imgShopLogo.visibility = View.GONE
                binding.txtShop.visibility = View.VISIBLE
                binding.txtShop.text = purchaseInfo.shopName.orEmpty()
            } else {
                binding.txtShop.visibility = View.GONE
                binding.imgShopLogo.visibility = View.VISIBLE
                Glide.with(context!!).load(logoImg)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false)
                    .into(binding.imgShopLogo)
            }
            val name = purchaseInfo.item
            binding.txtName.text = if (name.isNullOrEmpty()) {
                context!!.getString(R.string.none_item_name)
            } else {
                purchaseInfo.item
            }
            val price = purchaseInfo.price

            // A missing price, or one that formatPrice turns into an empty result, shows the zero
            // price text. Otherwise the formatted value gets the same currency suffix.
            val priceTxt = if (price.isNullOrEmpty()) {
                "0원"
            } else {
                val setPrice = ShoppingDiaryUtils.formatPrice(purchaseInfo.price)
                if (setPrice.isNullOrEmpty()) "0원" else setPrice+"원"
            }
            binding.txtPrice.text = priceTxt
            // The stored yyyy-MM-dd date is shown as yyyy.MM.dd with the weekday name added.
            binding.txtDate.text = CommonFunction.convertDate(purchaseInfo.purchaseDate.orEmpty(), "yyyy-MM-dd", "yyyy.MM.dd(E)")
            binding.imgPurchase.visibility = View.VISIBLE
            val productImg = purchaseInfo.productImg
            if (!productImg.isNullOrEmpty()) {
                context?.let{
                    // 12 dp is converted to pixels for the current screen and passed to the
                    // transformation.
                    val px = CommonFunction.convertDpToPixel(12.0, it)
                    Glide.with(it).load(productImg)
                        .override(500, 500)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .fallback(ContextCompat.getDrawable(context!!, R.drawable.bg_no_item))
                        .placeholder(ContextCompat.getDrawable(context!!, R.drawable.bg_no_item))
                        .error(ContextCompat.getDrawable(context!!, R.drawable.bg_no_item))
                        .transform(SizeDependentTransFormation(context, px.toFloat(), 0))
                        .into(binding.imgPurchase)
                }

                // Prefetches images for this row and the next five. For example, at position 3
                // with 5 items, preMax is 9, max is clamped to 5 and subList(3, 5) covers two
                // entries. Entries with a null productImg are dropped before preloading.
                if (bindingAdapterPosition <= items.size) {
                    val preMax = bindingAdapterPosition + 6
                    val max = if (preMax > items.size) items.size else preMax
                    val preUrlList = items.subList(bindingAdapterPosition, max)
                    val preloadUrlList = preUrlList.filter { info ->
                        info.productImg != null
                    }.map {
                        it.productImg!!
                    }

                    preloadUrlList.forEach {
                        preload(context!!, it)
                    }
                }
            } else {
                // Without a product URL the no-item drawable itself is loaded, so a recycled view
                // does not keep an earlier row's image.
                context?.let {
                    Glide.with(it).load(R.drawable.bg_no_item)
                        .error(ContextCompat.getDrawable(context!!, R.drawable.bg_no_item))
                        .into(binding.imgPurchase)
                }
            }
        }
    }

    /**
     * Every bind passes the adapter-wide shimmer flag, so a change made with initShimmer shows
     * only when a row is bound again.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.setData(items[position], actShimmer)

    /**
     * 다음에 뜨는 리스트로드할 이미지를 미리 로드한다
     */
    private fun preload(context: Context, url: String) {
        Glide.with(context).load(url).preload(500, 500)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
        }
        themePref = SmartParcelThemePreference(context!!)
        val inflater = LayoutInflater.from(context)
        val binding = DataBindingUtil.inflate<CellCommonParcelListBinding>(
            inflater,
            R.layout.cell_common_parcel_list,
            parent,
            false
        )
        val holder = ViewHolder(binding)
        // The position is read when the click happens, so it follows moves made after binding.
        // NO_POSITION and getOrNull skip rows that are being removed or that lie beyond a
        // shortened list.
        binding.layoutParcelList.setOnClickListener {
            val position = holder.absoluteAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                items.getOrNull(position)?.let { onClick.invoke(it) }
            }
        }

        return holder
    }

    override fun getItemCount(): Int = items.size
    /**
     * Only stores the flag; rows already on screen keep their shimmer state until they are bound
     * again.
     */
    fun initShimmer(actShimmer: Boolean) {
        this.actShimmer = actShimmer
    }
}
