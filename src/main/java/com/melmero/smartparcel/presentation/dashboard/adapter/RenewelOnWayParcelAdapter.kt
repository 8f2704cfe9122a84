/*
 * Turns a list of ParcelInfo into dashboard rows. Items flagged isMore become a footer row built
 * on EmptyStateBinding, and every other item becomes a parcel row built on
 * AbstractShimmerIconsBinding. The inner ViewHolder has one constructor per binding. Its bind
 * fills a parcel row's status, date, product image, shop/courier line and title from the item, and
 * leaves footer rows as inflated. A click on either kind of row passes the item at the holder's
 * current adapter position to itemClick. The outer fields context and themePreference are assigned
 * only in onCreateViewHolder, so bind relies on creation having happened first.
 */
package com.melmero.smartparcel.presentation.dashboard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.shimmer.Shimmer
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.http.core.ParcelServiceWrapper
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commonlibrary.presentation.image.SizeDependentTransFormation
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.smartparcel.R
import com.melmero.smartparcel.parcel.ParcelInfo
import app.databinding.AbstractShimmerIconsBinding
import app.databinding.EmptyStateBinding

/**
 * The adapter keeps the given ArrayList itself rather than a copy. Any change to it, made here or
 * through list, shows up on the next bind, and the caller must notify the adapter of it.
 */
class RenewelOnWayParcelAdapter(
    private val parcelInfoArray: ArrayList<ParcelInfo>,
    internal val itemClick: (ParcelInfo) -> Unit
) : RecyclerView.Adapter<RenewelOnWayParcelAdapter.ViewHolder>() {
    /**
     * These are view-type codes. getItemViewType returns only PARCEL or MORE, and
     * onCreateViewHolder branches solely on MORE.
     */
    private val PARCEL: Int = 0
    private val INFO_CONNTECTED_SHOP: Int = 1
    private val INFO_NOT_CONNTECTED_SHOP: Int = 2
    private val MORE: Int = 3
    /**
     * This returns the same ArrayList instance the adapter renders.
     */
    val list: ArrayList<ParcelInfo>
        get() = parcelInfoArray
    private var isShimmer: Boolean = false
    /**
     * The map reference is fetched once, when the adapter is constructed. Every shop-name lookup
     * in bind goes through this reference.
     */
    private val shopDiaryCompanyMap = ShoppingDiaryManager.getInstance().shopDiaryCompanyMap
    /**
     * Reading context before any holder has been created throws
     * UninitializedPropertyAccessException. bind uses it for colors, strings and courier names.
     */
    private lateinit var context: Context
    private lateinit var themePreference: SmartParcelThemePreference
    private var cellHeight: Int = 0

    fun setShimmer(isShimmer: Boolean) {
        this.isShimmer = isShimmer
    }

    /**
     * The footer type is decided per item, so an isMore entry at any position gets the footer
     * layout, not only the last entry.
     */
    override fun getItemViewType(position: Int): Int {
        return if (parcelInfoArray.get(position).isMore) MORE else PARCEL
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Each creation overwrites context with the parent's context, and bind then uses it for
        // every row.
        context = parent.context
        themePreference = SmartParcelThemePreference(context)
        if (viewType == MORE) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cell_on_the_way_footer,
                parent,
                false
            )
            // The footer layout's generated binding must be EmptyStateBinding, or this cast throws
            // ClassCastException. The same holds for the parcel layout and its cast below.
            return ViewHolder(binding as EmptyStateBinding)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cell_on_the_way_dashboard,
                parent,
                false
            )
            return ViewHolder(binding as AbstractShimmerIconsBinding)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // bind branches on the item itself, not on the view type, so the item and the holder must
        // agree on isMore.
        holder.bind(parcelInfoArray.get(position))
    }

    override fun getItemCount(): Int {
        return parcelInfoArray.size
    }

    /**
     * The holder is inner so it can read the adapter's context, map, list and itemClick. Exactly
     * one of binding and moreBinding is non-null, depending on which constructor ran.
     */
    inner class ViewHolder : RecyclerView.ViewHolder, View.OnClickListener {
        private var binding: AbstractShimmerIconsBinding? = null
        private var moreBinding: EmptyStateBinding? = null

        constructor(binding: EmptyStateBinding) : super(binding.root) {
            this.moreBinding = binding
            // On footer rows only emptyStateLayout is clickable, not the whole root.
            binding.emptyStateLayout.setOnClickListener(this)
        }

        constructor(binding: AbstractShimmerIconsBinding) : super(binding.root) {
            this.binding = binding
            binding.root.setOnClickListener(this)
        }

        /**
         * Views are recycled, so every parcel-row branch below sets text, color and visibility on
         * both sides. Otherwise values from a previous item would stay on screen.
         */
        fun bind(parcelInfo: ParcelInfo) {
            if (parcelInfo.isMore) {
            } else {
                if (parcelInfo.trackingDetail == null) {
                    binding?.txtTitle2?.text = "배송전"
                }
                parcelInfo.trackingDetail?.let { trackingDetail ->
                    binding?.txtTitle2?.apply {
                        // At level 2 or above the row shows where, or the generic in-transit text
                        // if where is empty. Below 2 it shows the pre-shipment text. For example,
                        // a level of 3 with an empty where gives the in-transit text.
                        text = if (trackingDetail.level.toInt() >= 2) {
                            if (trackingDetail.where.isNullOrEmpty()) {
                                "배송중"
                            } else {
                                trackingDetail.where
                            }
                        } else {
                            "배송전"
                        }
                    }
                }
                // This check runs after the status text is set above, so a complete item with
                // parcelComplete "C" or "Y" always ends up with the completed text in grey. All
                // other items get the key color.
                if (parcelInfo.parcelComplete == "C" || parcelInfo.parcelComplete == "Y") {
                    binding?.txtTitle2?.text = "배송완료"
                    binding?.txtTitle2?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.melmero.commonlibrary.R.color.color_dark_drawable_9e9e9e
                        )
                    )
                } else {
                    binding?.txtTitle2?.setTextColor(
                        ContextCompat.getColor(
                            context,
                            com.melmero.commonlibrary.R.color.color_dark_keycolor
                        )
                    )
                }
                // Placeholder items show a shimmer effect instead of the status text
                if (parcelInfo.isFake) {
                    // INVISIBLE keeps the text view's layout space, unlike GONE, while the shimmer
                    // layout is shown in its place.
                    binding?.txtTitle2?.visibility = View.INVISIBLE
                    binding?.setShimmerLayout?.visibility = View.VISIBLE
                    // A new shimmer is built on each bind. It sweeps left to right over 1000 ms,
                    // from the e0e0e0 base color to white.
                    val shimmer = Shimmer.ColorHighlightBuilder().setDuration(1000).setBaseAlpha(0.9f).setHighlightAlpha(0.93f).setWidthRatio(1.5f).setDirection(Shimmer.Direction.LEFT_TO_RIGHT).setAutoStart(true)
                        .setBaseColor(ContextCompat.getColor(itemView.context, com.melmero.commonlibrary.R.color.color_dark_e0e0e0))
                        .setHighlightColor(ContextCompat.getColor(itemView.context, android.R.color.white)).build()
                    binding?.setShimmerLayout?.setShimmer(shimmer)
                    binding?.setShimmerLayout?.startShimmer()
                } else {
                    binding?.txtTitle2?.visibility = View.VISIBLE
                    binding?.setShimmerLayout?.visibility = View.GONE
                    // The shimmer is stopped as well as hidden, so a recycled holder that last
                    // showed a placeholder stops animating.
                    binding?.setShimmerLayout?.stopShimmer()
                }
                binding?.txtTitle?.text = CommonFunction.convertDate(parcelInfo.parcelDate,
                    "yyyyy/MM/dd","yyyy.MM.dd(E)")
                // When a product image URL exists, iconFirst is shown and the image loads into
                // iconThird at 500x500 with 12dp rounded corners. bg_no_item serves as
                // placeholder, fallback and error. DiskCacheStrategy.NONE skips the disk cache,
                // while the memory cache is still used.
                if (!parcelInfo.purchaseInfo?.productImg.isNullOrEmpty()) {
                    binding?.iconFirst?.visibility = View.VISIBLE
                    binding?.iconThird?.let { itemIcon ->
                        val roundCornerPixel =
                            com.melmero.smartparcel.util.CommonFunction.convertDpToPixels(itemIcon.context, 12)
                        Glide.with(itemIcon.context).load(parcelInfo.purchaseInfo?.productImg)
                            .override(500, 500)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .fallback(
                                ContextCompat.getDrawable(
                                    itemIcon.context,
                                    com.melmero.commonlibrary.R.drawable.bg_no_item
                                )
                            )
                            .placeholder(
                                ContextCompat.getDrawable(
                                    itemIcon.context,
                                    com.melmero.commonlibrary.R.drawable.bg_no_item
                                )
                            )
                            .error(
                                ContextCompat.getDrawable(
                                    itemIcon.context,
                                    com.melmero.commonlibrary.R.drawable.bg_no_item
                                )
                            )
                            .transform(
                                SizeDependentTransFormation(
                                    itemIcon.context,
                                    roundCornerPixel.toFloat(),
                                    0
                                )
                            )
                            .into(itemIcon)
                    }
                } else {
                    // Loading bg_no_item through Glide, rather than setting it directly, also
                    // replaces any request a recycled row still has pending on iconThird.
                    binding?.iconThird?.let { itemIcon ->
                        binding?.iconFirst?.visibility = View.GONE
                        Glide.with(itemIcon.context).load(
                            ContextCompat.getDrawable(
                                itemIcon.context,
                                com.melmero.commonlibrary.R.drawable.bg_no_item
                            )
                        )
                            .error(
                                ContextCompat.getDrawable(
                                    itemIcon.context,
                                    com.melmero.commonlibrary.R.drawable.bg_no_item
                                )
                            ).into(itemIcon)
                    }
                }
                // The shop name is resolved in order: the company map entry for
                // parcelShoppingCompany, then purchaseInfo.shopName, then the no-info text. The !!
                // is reached only after shopName has been checked as non-empty.
                if (parcelInfo.purchaseInfo != null) {
                    var companyName =
                        shopDiaryCompanyMap.get(parcelInfo.parcelShoppingCompany)?.name
                    if (companyName.isNullOrEmpty()) {
                        companyName = if (parcelInfo.purchaseInfo?.shopName.isNullOrEmpty()) {
                            "정보없음"
                        } else {
                            parcelInfo.purchaseInfo?.shopName!!
                        }
                    } else {
                        companyName = shopDiaryCompanyMap.get(parcelInfo.parcelShoppingCompany)?.name
                    }
                    // The suffix stays empty unless parcelCompany is set. For example, shop "A"
                    // with courier name "B" gives "A/B", and with no courier it gives "A".
                    var strPutting = ""
                    binding?.txtSmall?.let { titleFirst ->

                        if (!parcelInfo.parcelCompany.isNullOrEmpty()) {
                            strPutting = "/" + ParcelServiceWrapper.getStrName(
                                context,
                                parcelInfo.parcelCompany

                            )
                        }
                        titleFirst.text = companyName + strPutting
                    }
                } else {
                    // This runs after the image branch above. For items without purchaseInfo, it
                    // clears any Glide request and leaves the no-round drawable as the final
                    // image.
                    binding?.iconThird?.let { itemIcon ->
                        Glide.with(itemIcon.context).clear(itemIcon)
                        itemIcon.setImageResource(com.melmero.commonlibrary.R.drawable.bg_no_item_no_round)
                    }
                    // The courier name comes from ParcelServiceWrapper. The no-courier text is
                    // used only when parcelCompany is null or empty.
                    binding?.txtSmall?.let { titleFirst ->
                        titleFirst.text =
                            if (parcelInfo.parcelCompany.isNullOrEmpty()) {
                                "택배사 정보없음"
                            } else {
                                ParcelServiceWrapper.getStrName(
                                    context,
                                    parcelInfo.parcelCompany

                                )
                            }
                    }
                }
                // Rows with purchase info use parcelName first and fall back to the purchase item
                // name. The selected state is set because a TextView runs a marquee only while
                // selected.
                if (parcelInfo.purchaseInfo != null) {
                    if (!parcelInfo.parcelName.isNullOrEmpty()) {
                        binding?.txtTitle1?.text = parcelInfo.parcelName
                    } else {
                        binding?.txtTitle1?.text = parcelInfo.purchaseInfo!!.item
                    }
                    binding?.txtTitle1?.setSelected(true)
                } else {
                    if (!parcelInfo.parcelName.isNullOrEmpty()) {
                        binding?.txtTitle1?.text = parcelInfo.parcelName
                        binding?.txtTitle1?.setSelected(true)
                    } else if (!parcelInfo.parcelProduct.isNullOrEmpty()) {
                        binding?.txtTitle1?.text = parcelInfo.parcelProduct
                        binding?.txtTitle1?.setSelected(true)
                        // For those codes, this replaces the text set just above. For example,
                        // parcelCompany "RC" with product "X" shows "[택배예약] X".
                        if (parcelInfo.parcelCompany == "R" || parcelInfo.parcelCompany == "RC" || parcelInfo.parcelCompany == "O" || parcelInfo.parcelCompany == "I") {
                            binding?.txtTitle1?.text = "[택배예약] " + parcelInfo.parcelProduct
                        }
                    } else {
                        if (parcelInfo.parcelCompany == "R" || parcelInfo.parcelCompany == "RC" || parcelInfo.parcelCompany == "O" || parcelInfo.parcelCompany == "I") {
                            binding?.txtTitle1?.text =
                                context.getString(com.melmero.commonlibrary.R.string.list_item_request)
                        } else {
                            binding?.txtTitle1?.text = context.getString(com.melmero.commonlibrary.R.string.none_item_name)
                        }
                    }
                }
            }
        }

        override fun onClick(v: View?) {
            // bindingAdapterPosition is NO_POSITION while the holder's item is being removed or
            // the adapter is mid-update. The guard keeps the list from being indexed with -1.
            val position = bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) {
                // Both returned types pass this check. So footer clicks, which come only from
                // emptyStateLayout, and whole-row parcel clicks both hand their item to itemClick.
                if (this@RenewelOnWayParcelAdapter.getItemViewType(position) == PARCEL || this@RenewelOnWayParcelAdapter.getItemViewType(position) == MORE) {
                    val parcelInfo = parcelInfoArray.get(position)
                    itemClick.invoke(parcelInfo)
                }
            }
        }
    }

}
