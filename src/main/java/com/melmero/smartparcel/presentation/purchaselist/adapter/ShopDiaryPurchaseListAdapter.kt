/*
 * Binds a mixed list of section headers, purchase rows and loading placeholders into a
 * RecyclerView, keyed by the ViewType of each PurchaseListInfo. getItemViewType turns that type
 * into 0, 1 or 2, and onCreateViewHolder turns the number back into the matching holder and
 * binding. Purchase rows show a shop logo or a shop name, a rounded product image, the date, the
 * cancel state and the price, and they preload images for the next rows. A long press starts a
 * selection in selectedData, and taps then toggle isChecked while setActionMode has turned action
 * mode on. selectAll and deleteSuccess work on that same shared list and selection.
 */
package com.melmero.smartparcel.presentation.purchaselist.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.databinding.CellCommonParcelListBinding
import com.melmero.commonlibrary.databinding.CellCommonParcelListShimmerBinding
import com.melmero.commonlibrary.databinding.ViewSectionTitleBinding
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commonlibrary.presentation.image.SizeDependentTransFormation
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.model.PurchaseInfo

/**
 * 구매목록 어댑터
 */
class ShopDiaryPurchaseListAdapter(
    val list: ArrayList<PurchaseListInfo>,
    private val itemClick: OnClickListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnClickListener {
        fun onClick(info: PurchaseInfo, position: Int)
        fun onLongClick()
    }
    
    /**
     * Removal relies on data class equality, so only CONTENT rows whose info equals a selected
     * item match, and each call to remove drops only the first match.
     */
    fun deleteSuccess() {
        selectedData?.forEach { purchaseInfo ->
            list.remove(PurchaseListInfo(PurchaseListInfo.ViewType.CONTENT, purchaseInfo))
        }
    }

    private lateinit var context: Context
    /**
     * Read once when the adapter is built, and keyed by the shop value of each purchase.
     */
    private val listMap: Map<String, ShopDiaryCompany>? = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()
    /**
     * Holds the checked purchases. It is null until onLongClick or selectAll creates it, and it is
     * null again after setActionMode(false).
     */
    var selectedData: ArrayList<PurchaseInfo>? = null
        private set
    /**
     * Records the type of the holder that onCreateViewHolder created most recently, not the type
     * of any bound row.
     */
    var type: PurchaseListInfo.ViewType? = null
        private set
    private var nowActionMode: Boolean = false
    private lateinit var themePreference: SmartParcelThemePreference
    /**
     * These numbers must match the branches in onCreateViewHolder, where 2 falls into the else
     * branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (list[position].viewType) {
            PurchaseListInfo.ViewType.TITLE -> 0
            PurchaseListInfo.ViewType.CONTENT -> 1
            PurchaseListInfo.ViewType.SHIMMER -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShimmerViewHolder -> {
                holder.bind()
            }
            is ViewHolder -> {
                holder.bind(list[position])
            }
            is SectionViewHolder -> {
                holder.bind(list[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // ViewHolder.bind reads context and themePreference, so they are only set once at least
        // one holder has been created.
        context = parent.context
        themePreference = SmartParcelThemePreference(context)
        return when (viewType) {
            0 -> {
                type = PurchaseListInfo.ViewType.TITLE
                SectionViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.view_section_title,
                        parent,
                        false
                    )
                )
            }
            1 -> {
                type = PurchaseListInfo.ViewType.CONTENT
                ViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.cell_common_parcel_list,
                        parent,
                        false
                    )
                )
            }
            else -> {
                type = PurchaseListInfo.ViewType.SHIMMER
                ShimmerViewHolder(
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        R.layout.cell_common_parcel_list_shimmer,
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun getItemCount() = list.size

    inner class ViewHolder(private val binding: CellCommonParcelListBinding) :
        RecyclerView.ViewHolder(binding.root),
        View.OnClickListener, View.OnLongClickListener {

        init {
            binding.root.setOnClickListener(this)
            binding.root.setOnLongClickListener(this)
        }

        fun bind(purchaseInfo: PurchaseListInfo) {
            // The overlay and check mark only show in action mode. Outside it both are hidden, so
            // a recycled view keeps no old selection state.
            if (nowActionMode) {
                binding.actionModeFilter.isVisible = true
                if (purchaseInfo.info.isChecked) {
                    binding.imgSelected.isVisible = true
                } else {
                    binding.imgSelected.isVisible = false
                }
            } else {
                binding.actionModeFilter.isVisible = false
                binding.imgSelected.isVisible = false
            }

            // The dark or light transparent logo is picked from the theme. With no logo URL, the
            // row falls back to the company name, then to the purchase's own shopName, then to an
            // empty string.
            val company = listMap?.get(purchaseInfo.info.shop)
            val logoTransparent =
                if (themePreference.isDarkModeActive) company?.darkTransparentLogoImg else company?.transparentLogoImg
            with(context) {
                if (logoTransparent.isNullOrEmpty()) {
                    binding.txtShop.isVisible = true
                    binding.imgShopLogo.isVisible = false
                    binding.txtShop.text = company?.name.takeIf { !it.isNullOrEmpty() }
                        ?: purchaseInfo.info.shopName.orEmpty()
                } else {
                    binding.txtShop.isVisible = false
                    binding.imgShopLogo.isVisible = true
                    Glide.with(this)
                        .load(logoTransparent)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(binding.imgShopLogo)
                }

                // The 12dp corner radius is turned into pixels for the rounded product image
                // transformation.
                val radius = CommonFunction.convertDpToPixel(12.toDouble(), this)
                // With no product image, the placeholder drawable is loaded, so a recycled view
                // does not keep an earlier row's picture.
                if (purchaseInfo.info.productImg.isNullOrEmpty()) {
                    Glide.with(this)
                        .load(R.drawable.bg_no_item)
                        .error(ContextCompat.getDrawable(this, R.drawable.bg_no_item))
                        .into(binding.imgPurchase)
                } else {
                    Glide.with(this)
                        .load(purchaseInfo.info.productImg)
                        .override(500, 500)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .fallback(ContextCompat.getDrawable(this, R.drawable.bg_no_item))
                        .placeholder(ContextCompat.getDrawable(this, R.drawable.bg_no_item))
                        .error(ContextCompat.getDrawable(this, R.drawable.bg_no_item))
                        .transform(SizeDependentTransFormation(this, radius.toFloat(), 0))
                        .into(binding.imgPurchase)

                    // Preloads images for this row and up to five after it. For example, at
                    // position 10 with 13 rows, the end is capped at 13, so rows 10 to 12 are
                    // preloaded. Rows with a null productImg are skipped by mapNotNull.
                    if (bindingAdapterPosition <= list.size) {
                        val preLoadEndPosition =
                            if (bindingAdapterPosition + 6 > list.size) list.size else bindingAdapterPosition + 6
                        val subListPurchase = list.subList(bindingAdapterPosition, preLoadEndPosition)

                        subListPurchase.mapNotNull { it.info.productImg }.forEach { productImg ->
                            preload(context, productImg)
                        }
                    }
                }
                // Makes the with block end in Unit rather than in the value of the if expression.
                Unit
            }

            // Converts a yyyy-MM-dd purchase date into a dotted form with the day of the week.
            binding.txtDate.text =
                CommonFunction.convertDate(
                    purchaseInfo.info.purchaseDate.orEmpty(),
                    "yyyy-MM-dd",
                    "yyyy.MM.dd(E)"
                )
            if (purchaseInfo.info.isCancel) {
                binding.txtPurchaseStatus.text = "주문취소"
                binding.txtPurchaseStatus.isVisible = true
            } else {
                binding.txtPurchaseStatus.isVisible = false
            }

            binding.txtName.text = purchaseInfo.info.item
            binding.txtPrice.isVisible = true
            // An empty or missing price shows as zero. A value that is not a whole number also
            // shows as zero, because toIntOrNull falls back to 0.
            binding.txtPrice.text =
                if (purchaseInfo.info.price.isNullOrEmpty()) {
                    "0원"
                } else {
                    "${CommonFunction.getFormattedPrice(purchaseInfo.info.price.toIntOrNull() ?: 0)}원"
                }
            // The shared cell layout has a dot, a status text and a shimmer status view. Purchase
            // rows hide all three.
            binding.imgDot.isVisible = false
            binding.txtStatus.isVisible = false
            binding.shimmerStatusView.isVisible = false
        }

        override fun onClick(v: View?) {
            // NO_POSITION happens while the row is being removed or is not yet laid out, so the
            // click is ignored then.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // In action mode a tap flips isChecked and mirrors the change in selectedData,
                // which only happens if that list exists. It then rebinds the row to redraw the
                // check mark. Outside action mode the tap goes to the listener.
                if (nowActionMode) {
                    if (list[bindingAdapterPosition].info.isChecked) {
                        list[bindingAdapterPosition].info.isChecked = false
                        selectedData?.remove(list[bindingAdapterPosition].info)
                    } else {
                        list[bindingAdapterPosition].info.isChecked = true
                        selectedData?.add(list[bindingAdapterPosition].info)
                    }
                    notifyItemChanged(bindingAdapterPosition)
                } else {
                    itemClick?.onClick(list[bindingAdapterPosition].info, bindingAdapterPosition)
                }
            }
        }

        /**
         * Starts a fresh selection that holds only the pressed item, and tells the listener.
         * Action mode itself only changes through setActionMode. Returning true consumes the event
         * so no click follows the long press.
         */
        override fun onLongClick(v: View?): Boolean {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                list[bindingAdapterPosition].info.isChecked = true
                selectedData = ArrayList()
                selectedData?.add(list[bindingAdapterPosition].info)
                itemClick?.onLongClick()
            }

            return true
        }
    }

    inner class ShimmerViewHolder(val binding: CellCommonParcelListShimmerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Shimmer is restarted on each bind, since recycled placeholder views may have stopped
         * animating.
         */
        fun bind() {
            with(binding) {
                txtSlfStatus.startShimmer()
                imgSlf.startShimmer()
                layoutSlfInfo.startShimmer()
                txtSlfName.startShimmer()
                txtSlfDate.startShimmer()
            }
        }
    }

    inner class SectionViewHolder(val binding: ViewSectionTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Section rows reuse the PurchaseInfo fields: item becomes the header text and price
         * becomes the total shown beside it.
         */
        fun bind(parcelInfo: PurchaseListInfo) {
            binding.txtSection.text = parcelInfo.info.item
            binding.totalPrice.text = parcelInfo.info.price
        }
    }

    /**
     * isChecked is set on every row, headers included, but selectedData receives only CONTENT
     * rows. The list is replaced, so any earlier selection is discarded.
     */
    fun selectAll() {
        list.forEach {
            it.info.isChecked = true
        }
        val data =  list
                .filter { it.viewType == PurchaseListInfo.ViewType.CONTENT }
                .map { it.info }
        selectedData = ArrayList(data)
    }

    /**
     * Turning action mode off clears every isChecked flag and drops the selection. Turning it on
     * keeps the current checks, such as the item just long-pressed.
     */
    fun setActionMode(actionMode: Boolean) {
        nowActionMode = actionMode
        if (!nowActionMode) {
            list.forEach { it.info.isChecked = false }
            selectedData = null
        }
    }

    /**
     * Fetches the image at the same 500 by 500 size that bind requests with override, ahead of its
     * row being shown.
     */
    private fun preload(context: Context, url: String) {
        Glide.with(context)
            .load(url)
            .preload(500, 500)
    }
}
