/*
 * Feeds a RecyclerView from a list of ParcelInfo. Entries flagged isTitle are drawn as section
 * headings, the rest as parcel cells, and a shimmer placeholder layout is available for any other
 * view type. Each parcel cell takes its status text from parcelComplete and tracking data, and its
 * name from the purchase, the parcel name or the product. Its shop line and logo come from the
 * shopping diary company map, and all images load through Glide. Selection uses the inherited
 * nowActionMode and selectedData: a long click starts a selection and a tap in action mode toggles
 * it. context and themePreference are set in onCreateViewHolder, so binding needs a holder to have
 * been created first.
 */
package com.melmero.smartparcel.presentation.parcellist.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.facebook.shimmer.Shimmer
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.databinding.CellCommonParcelListBinding
import com.melmero.commonlibrary.databinding.CellCommonParcelListShimmerBinding
import com.melmero.commonlibrary.databinding.ViewSectionTitleBinding
import com.melmero.commonlibrary.http.core.ParcelServiceWrapper
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commonlibrary.presentation.image.SizeDependentTransFormation
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.smartparcel.parcel.ParcelInfo

class ParcelListAdapter(private val parcelInfoArray: ArrayList<ParcelInfo>, private val itemClick: ParcelParentListAdapter.OnClickListener? = null) :
    ParcelParentListAdapter(parcelInfoArray) {

    /**
     * Looked up once when the adapter is built and may be null. When it is null, every purchase
     * cell takes the fallback shop-name path at the end of bind.
     */
    private val shopDiaryCompanyMap = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()
    /**
     * Set from the parent in each onCreateViewHolder call and reused by every holder's bind and by
     * preload. Reading it before any holder has been created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private lateinit var themePreference: SmartParcelThemePreference

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        themePreference = SmartParcelThemePreference(parent.context)
        // The view type from getItemViewType picks the layout. The inherited type field is
        // overwritten on every creation, so it only reflects the most recently created holder.
        return when (viewType) {
            0 -> {
                type = TYPE.TITLE
                val binding: ViewSectionTitleBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.view_section_title, parent, false)
                SectionViewHolder(binding)
            }
            1 -> {
                type = TYPE.CONTENT
                val binding: CellCommonParcelListBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.cell_common_parcel_list, parent, false)
                ViewHolder(binding)
            }
            else -> {
                // getItemViewType in this class returns only 0 or 1, so this shimmer layout is
                // used only for other type values.
                type = TYPE.SHIMMER
                val binding: CellCommonParcelListShimmerBinding =
                    DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.cell_common_parcel_list_shimmer, parent, false)
                ShimmerViewHolder(binding)
            }
        }
    }

    /**
     * The holder's class, not the view type, chooses the bind path. Shimmer cells ignore the data
     * at their position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ShimmerViewHolder -> {
                holder.bind()
            }
            is ViewHolder -> {
                holder.bind(parcelInfoArray[position])
            }
            is SectionViewHolder -> {
                holder.bind(parcelInfoArray[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return parcelInfoArray.size
    }

    /**
     * Title entries map to type 0 and all others to type 1. For example, an entry with isTitle set
     * to true becomes a SectionViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        if (parcelInfoArray[position].isTitle) {
            return 0
        }
        return 1
    }


    /**
     * Registers itself in init as the root's click and long-click listener, so each holder handles
     * selection for whatever position it holds when tapped.
     */
    inner class ViewHolder(private val cellBinding: CellCommonParcelListBinding) : RecyclerView.ViewHolder(cellBinding.root), View.OnClickListener,
        View.OnLongClickListener {

        @SuppressLint("SetTextI18n")
        fun bind(parcelInfo: ParcelInfo) {
            val purchaseInfo = parcelInfo.purchaseInfo
            val trackingDetail = parcelInfo.trackingDetail

            // Holders are recycled, so both branches set every overlay visibility. A cell reused
            // after action mode then keeps no stale filter or check mark.
            if (nowActionMode) {
                cellBinding.actionModeFilter.visibility = View.VISIBLE
                if (parcelInfo.isbChecked()) {
                    cellBinding.imgSelected.visibility = View.VISIBLE
                } else {
                    cellBinding.imgSelected.visibility = View.GONE
                }
            } else {
                cellBinding.actionModeFilter.visibility = View.GONE
                cellBinding.imgSelected.visibility = View.GONE
            }

            SLog.e("parcelInfo : " + parcelInfo.parcelCompany)

            cellBinding.imgPurchase.visibility = View.VISIBLE
            // The new-item dot is reset before the check, so a recycled cell shows it only when
            // parcelNew is Y.
            cellBinding.imgDot.visibility = View.GONE

            if (parcelInfo.parcelNew == "Y") {
                cellBinding.imgDot.visibility = View.VISIBLE
            }

            // The status color and location icon are reset to their defaults here. The completed
            // branch below overrides the color.
            cellBinding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.color_dark_keycolor))
            cellBinding.imgLocation.visibility = View.GONE

            var isLocationStatus = false
            // parcelComplete chooses the status text. C and Y mean completed, T means direct
            // delivery, R and O are reservation and acceptance with a visit date converted to
            // MM.dd, and RC is customer cancellation. Any other value falls back to the tracking
            // level.
            val status: String = when (parcelInfo.parcelComplete) {
                "C", "Y" -> {
                    cellBinding.txtStatus.setTextColor(ContextCompat.getColor(context, R.color.color_dark_drawable_9e9e9e))
                    "배송완료"
                }
                "T" ->
                    "직접배송"
                "R" -> {
                    // For R, the visit date is appended only when a completion date exists and
                    // differs from parcelDate. If the two dates are equal, the plain label is
                    // shown.
                    if (parcelInfo.parcelCompleteDate.isNullOrEmpty() || parcelInfo.parcelDate == parcelInfo.parcelCompleteDate) {
                        "예약완료"
                    } else {
                        "예약완료 (방문희망일 : ${CommonFunction.convertDate(parcelInfo.parcelCompleteDate, "yyyyy/MM/dd", "MM.dd")})"
                    }
                }
                "O" -> {
                    "접수완료 (방문희망일 : ${CommonFunction.convertDate(parcelInfo.parcelCompleteDate, "yyyyy/MM/dd", "MM.dd")})"
                }
                "RC" -> {
                    "고객취소"
                }
                else -> {
                    // The status name for the tracking level. It is used unless the purchase is
                    // direct tracking or a tracking location is available.
                    val statusString = com.melmero.smartparcel.util.CommonFunction.getTrackingStatusName(parcelInfo.level)

                    if (purchaseInfo?.isDirectTracking == true) {
                        "직접배송"
                    } else {
                        var temp: String? = statusString
                        // Above level 1 with a non-empty tracking location, the location replaces
                        // the status name and isLocationStatus turns on the icon. For example,
                        // level 3 with where set shows the place, while level 1 always shows the
                        // status name.
                        if (parcelInfo.level > 1 && trackingDetail != null && !trackingDetail.where.isNullOrEmpty()) {
                            temp = trackingDetail.where
                            isLocationStatus = true
                        }
                        temp ?: ""

                    }
                }
            }
            cellBinding.txtStatus.text = status

            // Fake entries hide the status text with INVISIBLE, which keeps its space, and run a
            // one-second left-to-right shimmer in its place.
            if (parcelInfo.isFake) {
                cellBinding.txtStatus.visibility = View.INVISIBLE
                cellBinding.shimmerStatusView.visibility = View.VISIBLE
                val shimmer = Shimmer.ColorHighlightBuilder().apply {
                    setDuration(1000L)
                    setBaseAlpha(0.9f)
                    setHighlightAlpha(0.93f)
                    setWidthRatio(1.5f)
                    setDirection(Shimmer.Direction.LEFT_TO_RIGHT)
                    setAutoStart(true)
                    setHighlightColor(ContextCompat.getColor(itemView.context, R.color.color_dark_e0e0e0))
                    setBaseColor(ContextCompat.getColor(itemView.context, R.color.color_dark_ffffff))
                }.build()
                cellBinding.shimmerStatusView.setShimmer(shimmer)
                cellBinding.shimmerStatusView.startShimmer()
            } else {
                cellBinding.txtStatus.visibility = View.VISIBLE

                // This follows the status branch. The location icon appears
                // exactly when the status text is the tracking location.
                if (isLocationStatus) {
                    cellBinding.imgLocation.visibility = View.VISIBLE
                } else {
                    cellBinding.imgLocation.visibility = View.GONE
                }

                if (parcelInfo.parcelComplete == "C" || parcelInfo.parcelComplete == "Y") {
                    cellBinding.imgLocation.visibility = View.GONE
                }
                cellBinding.shimmerStatusView.visibility = View.GONE
                // The shimmer is stopped when hidden, so a recycled fake cell stops animating once
                // it is bound to a real parcel.
                cellBinding.shimmerStatusView.stopShimmer()
            }

            // The carrier name is looked up only when both the tracking number and the company are
            // set. Otherwise it is empty, which later suppresses the carrier suffix.
            val parcelCompanyName: String? = if (!parcelInfo.parcelNumber.isNullOrEmpty() && !parcelInfo.parcelCompany.isNullOrEmpty()) {
                ParcelServiceWrapper.getStrName(context, parcelInfo.parcelCompany)
            } else {
                ""
            }

            // A null parcelDate gives empty date text.
            val dateText = parcelInfo.parcelDate?.let { CommonFunction.convertDate(it, "yyyyy/MM/dd", "yyyy.MM.dd(E)") } ?: ""

            cellBinding.txtDate.text = dateText

            // Records whether a name was shown. The no-info shop label near the end of bind
            // depends on it.
            var isItemNameExist = false
            // Names are tried in this order: for a purchase, parcelName or else its item; then
            // parcelName; then parcelProduct, prefixed for reservation states R, RC, O and I;
            // otherwise a string resource chosen by those same states.
            with(cellBinding.txtName) {
                if (purchaseInfo != null) {
                    isItemNameExist = true
                    text = if (parcelInfo.parcelName.isNullOrEmpty()) purchaseInfo.item else parcelInfo.parcelName
                    isSelected = true
                } else {
                    if (!parcelInfo.parcelName.isNullOrEmpty()) {
                        isItemNameExist = true
                        text = parcelInfo.parcelName
                        isSelected = true
                    } else {
                        if (!parcelInfo.parcelProduct.isNullOrEmpty()) {
                            isItemNameExist = true
                            text = when (parcelInfo.parcelComplete) {
                                "R", "RC", "O", "I" -> "[택배예약] ${parcelInfo.parcelProduct}"
                                else -> parcelInfo.parcelProduct
                            }
                            isSelected = true
                        } else {
                            text = when (parcelInfo.parcelComplete) {
                                "R", "RC", "O", "I" -> {
                                    context.getText(R.string.list_item_request)
                                }
                                else -> {
                                    setTextColor(ContextCompat.getColor(context, R.color.color_dark_212121_text))
                                    context.getText(R.string.none_item_name)
                                }
                            }
                        }
                    }
                }
            }

            // Without purchase data, the shop line shows the carrier name and the image is the
            // bundled placeholder drawable.
            if (purchaseInfo == null) {
                cellBinding.imgBackground.visibility = View.GONE
                cellBinding.imgShopLogo.visibility = View.GONE

                cellBinding.txtShop.text = parcelCompanyName ?: ""

                Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                    .error(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                    .into(cellBinding.imgPurchase)
            } else {
                if (purchaseInfo.productImg.isNullOrEmpty()) {
                    cellBinding.imgBackground.visibility = View.GONE
                    Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                        .error(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                        .into(cellBinding.imgPurchase)
                } else {
                    cellBinding.imgBackground.visibility = View.VISIBLE

                    // A 12 dp corner radius, converted to pixels for the rounded transform.
                    val borderRadius = com.melmero.smartparcel.util.CommonFunction.convertDpToPixels(context, 12)
                    // The product image is requested at 500x500 with disk caching off. The same
                    // placeholder drawable covers the loading, null-URL and failed cases.
                    Glide.with(context)
                        .load(purchaseInfo.productImg)
                        .override(500, 500)
                        .skipMemoryCache(false)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .fallback(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                        .placeholder(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                        .error(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                        .transform(SizeDependentTransFormation(context, borderRadius.toFloat(), 0))
                        .into(cellBinding.imgPurchase)

                    // Preload product images of the next few items
                    if (bindingAdapterPosition <= parcelInfoArray.size) {
                        // The preload window starts at this position and covers up to six entries,
                        // clipped at the list end. For example, position 8 in a list of 10 gives
                        // entries 8 and 9.
                        val endPosition = if (bindingAdapterPosition + 6 <= parcelInfoArray.size) {
                            bindingAdapterPosition + 6
                        } else {
                            parcelInfoArray.size
                        }
                        val startPosition = bindingAdapterPosition
                        val subProductImageList = parcelInfoArray.subList(startPosition, endPosition)

                        // Only entries whose purchase has a non-null image URL are preloaded, at
                        // the same 500x500 size.
                        subProductImageList.filter {
                            it.purchaseInfo?.productImg != null
                        }.map {
                            it.purchaseInfo.productImg
                        }.forEach {
                            preload(context, it)
                        }
                    }
                }

                // A carrier name becomes a " / name" suffix. An empty or null name is passed
                // through unchanged.
                val shopName = if (!parcelCompanyName.isNullOrEmpty()) {
                    " / $parcelCompanyName"
                } else {
                    parcelCompanyName
                }

                // A shop found in the diary map shows its transparent logo, using the dark variant
                // when dark mode is active. Without a logo, the text falls back from the map's
                // name to the purchase's shopName and then to the no-info label, followed by the
                // carrier suffix.
                when (val findItem = shopDiaryCompanyMap?.get(purchaseInfo.shop)) {
                    null -> {}
                    else -> {
                        val transLogo =
                            if (themePreference.isDarkModeActive) findItem.darkTransparentLogoImg
                            else findItem.transparentLogoImg
                        if (transLogo.isNullOrEmpty()) {
                            cellBinding.imgShopLogo.visibility = View.GONE

                            cellBinding.txtShop.text = (if (findItem.name.isNullOrEmpty()) {
                                if (purchaseInfo.shopName.isNullOrEmpty()) "정보없음" else purchaseInfo.shopName
                            } else {
                                findItem.name
                            } ?: "정보없음") + shopName
                        } else {
                            cellBinding.imgShopLogo.visibility = View.VISIBLE
                            Glide.with(context)
                                .load(transLogo)
                                .diskCacheStrategy(DiskCacheStrategy.NONE)
                                .skipMemoryCache(false)
                                .into(cellBinding.imgShopLogo)
                            // With a logo shown, the text holds only the carrier suffix.
                            cellBinding.txtShop.text = shopName
                        }
                    }
                }

                // Shops missing from the map, or all shops when the map is null, get no logo and
                // show the purchase's shopName. The no-info label appears only when that name is
                // empty and a parcel name was shown.
                if (shopDiaryCompanyMap?.get(purchaseInfo.shop) == null) {
                    cellBinding.imgShopLogo.visibility = View.GONE
                    cellBinding.txtShop.text = if (purchaseInfo.shopName.isNullOrEmpty() && isItemNameExist) {
                        "정보없음"
                    } else {
                        purchaseInfo.shopName
                    }
                }
            }
        }

        init {
            cellBinding.root.setOnClickListener(this@ViewHolder)
            cellBinding.root.setOnLongClickListener(this@ViewHolder)
        }

        /**
         * In action mode, a tap toggles the checked flag and the item's membership in
         * selectedData, then rebinds the cell to refresh its overlay. The listener is called on
         * every tap at a valid position, whether or not action mode is on.
         */
        override fun onClick(view: View?) {
            // Taps on a holder without an adapter position are ignored.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                if (nowActionMode) {
                    if (parcelInfoArray[bindingAdapterPosition].isbChecked()) {
                        parcelInfoArray[bindingAdapterPosition].setbChecked(false)
                        selectedData?.remove(parcelInfoArray[bindingAdapterPosition])
                    } else {
                        parcelInfoArray[bindingAdapterPosition].setbChecked(true)
                        selectedData?.add(parcelInfoArray[bindingAdapterPosition])
                    }
                    notifyItemChanged(bindingAdapterPosition)
                }
                itemClick?.onClick(bindingAdapterPosition, parcelInfoArray[bindingAdapterPosition])
            }
        }

        /**
         * Outside action mode, a long click checks the item, replaces selectedData with a new list
         * holding only that item, and notifies the listener. It always returns true, which
         * consumes the long click.
         */
        override fun onLongClick(view: View?): Boolean {
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                if (!nowActionMode) {
                    parcelInfoArray[bindingAdapterPosition].setbChecked(true)
                    selectedData = arrayListOf(parcelInfoArray[bindingAdapterPosition])
                    itemClick?.onLongClick()
                }
            }
            return true
        }
    }

    inner class ShimmerViewHolder(val binding: CellCommonParcelListShimmerBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Starts all five shimmer views each time the placeholder is bound.
         */
        fun bind() {
            binding.txtSlfStatus.startShimmer()
            binding.imgSlf.startShimmer()
            binding.layoutSlfInfo.startShimmer()
            binding.txtSlfName.startShimmer()
            binding.txtSlfDate.startShimmer()
        }
    }

    inner class SectionViewHolder(val binding: ViewSectionTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(parcelInfo: ParcelInfo) {
            // Section rows show the entry's raw parcelDate as their heading, without reformatting.
            binding.txtSection.text = parcelInfo.parcelDate
        }
    }

    /**
     * Loads the image through Glide at 500x500 without a target view, ahead of the cells that will
     * display it.
     */
    private fun preload(context: Context, imageUrl: String) {
        Glide.with(context).load(imageUrl).preload(500, 500)
    }
}
