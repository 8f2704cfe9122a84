/*
 * Shows a RecyclerView list of parcels built from one list, where entries flagged as titles become
 * date headers and every other entry becomes a tracking card. getItemViewType maps the title flag
 * to view type 0 or 1. onCreateViewHolder inflates the matching binding and stores the parent's
 * Context, and onBindViewHolder passes the entry at that position to the holder's bind. The card
 * holder works out visibility, a four-step progress bar, a shop/carrier line, a status label and
 * an image from the entry and its purchaseInfo, and preloads images for the next few entries. Taps
 * and long presses on a card drive a selection mode tracked by nowActionMode and selectedData, and
 * report to the optional click callback.
 */
package com.melmero.smartparcel.presentation.parcellist.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.databinding.CellParcelProgressListBinding
import com.melmero.commonlibrary.databinding.CellParcelProgressListShimmerBinding
import com.melmero.commonlibrary.databinding.ViewSectionTitleBinding
import com.melmero.commonlibrary.http.core.ParcelServiceWrapper
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commonlibrary.presentation.image.SizeDependentTransFormation
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.smartparcel.parcel.ParcelInfo

/**
 * The list reference is kept as passed and read by position in every method, so changes the caller
 * makes to it must be followed by a RecyclerView notify call to keep positions in step. When
 * itemClick is null, taps still toggle selection but nothing is told about them.
 */
class ParcelProgressListAdapter(private val parcelInfoArray: ArrayList<ParcelInfo>, private val itemClick: ParcelParentListAdapter.OnClickListener? = null) :
    ParcelParentListAdapter(parcelInfoArray) {

    /**
     * Assigned in onCreateViewHolder and used by bind and imageAnimator; RecyclerView always
     * creates a holder before binding it, so it is set by the time a card is bound.
     */
    private lateinit var context: Context
    /**
     * Read once from the ShoppingDiaryManager singleton when the adapter is built. Lookups use the
     * purchase's shop value, and a null map sends every lookup to the purchase's own shopName.
     */
    private val shopDiaryCompanyMap: Map<String, ShopDiaryCompany>? = ShoppingDiaryManager.getInstance().shopDiaryCompanyMap
    private lateinit var themePreference: SmartParcelThemePreference

    /**
     * Fetches the URL into Glide's disk cache at 500 by 500 pixels with no target, the same
     * override size the display request in bind uses.
     */
    private fun preload(context: Context, strUrl: String) {
        Glide.with(context)
            .load(strUrl)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .preload(500, 500)
    }

    override fun getItemCount(): Int = parcelInfoArray.size

    /**
     * Chooses the branch by the holder's runtime class, not by the view type. Header and card
     * holders take the entry at this position, while the shimmer holder ignores the data and only
     * starts its animations.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(parcelInfoArray[position])
        } else if (holder is SectionViewHolder) {
            holder.bind(parcelInfoArray[position])
        } else if (holder is ShimmerViewHolder) {
            holder.bind()
        }
    }

    /**
     * Title entries get 0 and all others get 1, which are the two keys onCreateViewHolder handles
     * by name.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!parcelInfoArray[position].isTitle) {
            1
        } else {
            0
        }
    }

    /**
     * Each call overwrites the adapter-wide context and theme preference, so all holders end up
     * using the Context of the most recent parent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        themePreference = SmartParcelThemePreference(context)
        return when (viewType) {
            0 -> {
                // type is one field for the whole adapter, so it records only the kind of the
                // holder created last, not one kind per position.
                type = TYPE.TITLE
                val headBinding = DataBindingUtil.inflate<ViewSectionTitleBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.view_section_title, parent, false
                )
                SectionViewHolder(headBinding)
            }
            1 -> {
                type = TYPE.CONTENT
                val binding = DataBindingUtil.inflate<CellParcelProgressListBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.cell_parcel_progress_list, parent, false
                )
                ViewHolder(binding)
            }
            else -> {
                type = TYPE.SHIMMER
                val shimmerBinding = DataBindingUtil.inflate<CellParcelProgressListShimmerBinding>(
                    LayoutInflater.from(parent.context),
                    R.layout.cell_parcel_progress_list_shimmer, parent, false
                )
                ShimmerViewHolder(shimmerBinding)
            }
        }
    }

    inner class SectionViewHolder(val binding: ViewSectionTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The header shows parcelDate exactly as stored, with no date formatting, unlike the
         * card's date line.
         */
        fun bind(parcelInfo: ParcelInfo) {
            binding.txtSection.text = parcelInfo.parcelDate
        }
    }

    inner class ShimmerViewHolder(val binding: CellParcelProgressListShimmerBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Starts the shimmer effect on each of the five placeholder views in the skeleton layout.
         */
        fun bind() {
            binding.apply {
                txtSlfStatus.startShimmer()
                imgSlf.startShimmer()
                layoutSlfInfo.startShimmer()
                layoutSlfProgress.startShimmer()
                txtSlfDate.startShimmer()
            }
        }
    }

    /**
     * One card per non-title entry. It listens for both tap and long press on its root view, and
     * bind rewrites its views each time because RecyclerView reuses the holder for different
     * entries.
     */
    inner class ViewHolder(binding: CellParcelProgressListBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener, View.OnLongClickListener {
        private val cellBinding: CellParcelProgressListBinding = binding

        init {
            binding.root.setOnClickListener(this)
            cellBinding.root.setOnLongClickListener(this)
        }

        /**
         * Looks up the backCircle layer in the view's LayerDrawable background and sets its fill
         * to the resolved color resource; it does not animate anything. If the background is not a
         * LayerDrawable or has no such layer, the safe casts make the call do nothing.
         */
        private fun imageAnimator(imgView: View, color: Int) {
            val colorCode = ContextCompat.getColor(context, color)
            val layerDrawable = imgView.background as? LayerDrawable
            val gradientDrawable =
                layerDrawable?.findDrawableByLayerId(com.melmero.smartparcel.R.id.backCircle) as? GradientDrawable
            SLog.d("animatorTimer test 이미지")
            gradientDrawable?.setColor(colorCode)
        }

        /**
         * Sets every visible part of the card in a fixed order: selection overlay, status text or
         * chart, step colors and progress, shop/carrier line, status label and color, date, name
         * and image. Later steps can override earlier ones. For example, the level-6 branch hides
         * the chart that the visibility step has just shown.
         */
        @SuppressLint("SetTextI18n")
        fun bind(parcelInfo: ParcelInfo) {
            val purchaseInfo = parcelInfo.purchaseInfo

            // The selection overlay appears only in action mode, and inside it the check mark
            // follows the entry's isbChecked flag. Outside action mode both are hidden so that a
            // reused card loses an old check mark.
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

            SLog.e("parcelInfo : $parcelInfo")
            cellBinding.imgPurchase.visibility = View.VISIBLE
            // The new-item dot is hidden first and shown only when parcelNew is "Y", which clears
            // a dot left over from the previous entry.
            cellBinding.imgDot.visibility = View.GONE

            if (parcelInfo.parcelNew == "Y") {
                cellBinding.imgDot.visibility = View.VISIBLE
            }

            // Picks between the text status and the tracking chart. For states O, R, T and RC the
            // chart appears only once a tracking number exists. In other states direct tracking
            // forces the text, any other purchase forces the chart, and with no purchase the
            // tracking number decides. Example: state "R" with a null parcelNumber shows the text.
            when (parcelInfo.parcelComplete) {
                "O", "R", "T", "RC" -> {
                    if (parcelInfo.parcelNumber.isNullOrEmpty()) {
                        cellBinding.txtParcelStatus.visibility = View.VISIBLE
                        cellBinding.trackingChart.visibility = View.GONE
                    } else {
                        cellBinding.txtParcelStatus.visibility = View.GONE
                        cellBinding.trackingChart.visibility = View.VISIBLE
                    }
                }

                else -> {
                    if (purchaseInfo?.isDirectTracking == true) {
                        cellBinding.trackingChart.visibility = View.GONE
                        cellBinding.txtParcelStatus.visibility = View.VISIBLE
                    } else if (purchaseInfo != null) {
                        cellBinding.txtParcelStatus.visibility = View.GONE
                        cellBinding.trackingChart.visibility = View.VISIBLE
                    } else {
                        if (parcelInfo.parcelNumber.isNullOrEmpty()) {
                            cellBinding.txtParcelStatus.visibility = View.VISIBLE
                            cellBinding.trackingChart.visibility = View.GONE
                        } else {
                            cellBinding.txtParcelStatus.visibility = View.GONE
                            cellBinding.trackingChart.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // All four step circles and labels are set to the inactive colors and the bar to 0
            // before the level is applied, so a reused card never keeps the highlights of its
            // previous entry. Levels outside 1 to 6 keep this reset state.
            imageAnimator(cellBinding.step1Img, R.color.color_dark_e1e1e1_tracking_level_line)
            imageAnimator(cellBinding.step2Img, R.color.color_dark_e1e1e1_tracking_level_line)
            imageAnimator(cellBinding.step3Img, R.color.color_dark_e1e1e1_tracking_level_line)
            imageAnimator(cellBinding.step4Img, R.color.color_dark_e1e1e1_tracking_level_line)

            cellBinding.step1Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))
            cellBinding.step2Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))
            cellBinding.step3Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))
            cellBinding.step4Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))

            cellBinding.trackingProgress.setProgress(0)

            // Completed parcels ("Y" / "C") are shown as level 6
            val level = if (parcelInfo.parcelComplete == "Y" || parcelInfo.parcelComplete == "C") {
                6
            } else {
                parcelInfo.level
            }

            // Level 1 fills and highlights only step one, with the bar at 0. Levels 2 to 4 fill
            // two circles, highlight label two and set the bar to 90. Level 5 fills three circles,
            // highlights label three and sets 174. Level 6 shows the status text instead of the
            // chart. Example: state "Y" with stored level 3 becomes 6, so the chart is hidden.
            when (level) {
                1 -> {
                    imageAnimator(cellBinding.step1Img, R.color.color_dark_keycolor)
                    imageAnimator(cellBinding.step2Img, R.color.color_dark_e1e1e1_tracking_level_line)
                    imageAnimator(cellBinding.step3Img, R.color.color_dark_e1e1e1_tracking_level_line)
                    imageAnimator(cellBinding.step4Img, R.color.color_dark_e1e1e1_tracking_level_line)

                    cellBinding.step1Txt.setTextColor(context.getColor(R.color.color_dark_keycolor))
                    cellBinding.step2Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))
                    cellBinding.step3Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))
                    cellBinding.step4Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))

                    cellBinding.trackingProgress.setProgress(0)
                }
                2, 3, 4 -> {
                    imageAnimator(cellBinding.step1Img, R.color.color_dark_keycolor)
                    imageAnimator(cellBinding.step2Img, R.color.color_dark_keycolor)
                    imageAnimator(cellBinding.step3Img, R.color.color_dark_e1e1e1_tracking_level_line)
                    imageAnimator(cellBinding.step4Img, R.color.color_dark_e1e1e1_tracking_level_line)

                    cellBinding.step1Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))
                    cellBinding.step2Txt.setTextColor(context.getColor(R.color.color_dark_keycolor))
                    cellBinding.step3Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))
                    cellBinding.step4Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))

                    cellBinding.trackingProgress.setProgress(90)
                }
                5 -> {
                    imageAnimator(cellBinding.step1Img, R.color.color_dark_keycolor)
                    imageAnimator(cellBinding.step2Img, R.color.color_dark_keycolor)
                    imageAnimator(cellBinding.step3Img, R.color.color_dark_keycolor)
                    imageAnimator(cellBinding.step4Img, R.color.color_dark_e1e1e1_tracking_level_line)

                    cellBinding.step1Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))
                    cellBinding.step2Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))
                    cellBinding.step3Txt.setTextColor(context.getColor(R.color.color_dark_keycolor))
                    cellBinding.step4Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))

                    cellBinding.trackingProgress.setProgress(174)
                }
                6 -> {
                    cellBinding.txtParcelStatus.visibility = View.VISIBLE
                    cellBinding.trackingChart.visibility = View.GONE
                }
            }

            // The shop part of the top line exists only for entries with purchaseInfo. The company
            // map's name for purchaseInfo.shop wins, then the purchase's own shopName, then a
            // fixed placeholder. With no purchase it stays empty.
            var shopName: CharSequence = ""
            if (purchaseInfo != null) {
                val shopDiaryCompany = shopDiaryCompanyMap?.get(purchaseInfo.shop)
                if (!shopDiaryCompany?.name.isNullOrEmpty()) {
                    shopName = shopDiaryCompany?.name ?: "정보없음"
                } else {
                    if (!purchaseInfo.shopName.isNullOrEmpty()) {
                        shopName = purchaseInfo.shopName
                    } else {
                        shopName = "정보없음"
                    }
                }
            }

            // The carrier part. The first branch is the reservation-request case, which holds when
            // requestLevel is 0 or more, there is no purchase and an order number exists. In that
            // case requestLevel 1 or a missing tracking number gives the reservation label, and
            // anything else gives the carrier name from ParcelServiceWrapper. In all other cases
            // states O, R and RC give the reservation label, direct tracking gives an empty
            // string, and the carrier name is used only when both tracking number and company are
            // set.
            var serviceName: CharSequence? =
                when {
                    ((parcelInfo.requestLevel > -1 && purchaseInfo == null) && !parcelInfo.parcelOrderNo.isNullOrEmpty()) -> {
                        if (parcelInfo.requestLevel == 1 || parcelInfo.parcelNumber.isNullOrEmpty()) {
                            "택배예약"
                        } else {
                            ParcelServiceWrapper.getStrName(context, parcelInfo.parcelCompany)
                        }
                    }

                    else -> {
                        when (parcelInfo.parcelComplete) {
                            "O", "R", "RC" -> {
                                "택배예약"
                            }

                            else -> {
                                if (purchaseInfo?.isDirectTracking == true) {
                                    ""
                                } else {
                                    when {
                                        !parcelInfo.parcelNumber.isNullOrEmpty() ->
                                            if (!parcelInfo.parcelCompany.isNullOrEmpty()) {
                                                ParcelServiceWrapper.getStrName(context, parcelInfo.parcelCompany)
                                            } else {
                                                ""
                                            }
                                        else -> ""
                                    }
                                }
                            }
                        }
                    }
                }

            // statusColor picks the key color when true and the gray bar color when false near the
            // end of bind. In the reservation-request case, requestLevel 1 gives the cancellation
            // label. With no tracking number, the label depends on whether rsvrNo is set, with
            // rsvrDate added in parentheses when present, and uses the key color. Once a number
            // exists, the carrier name is shown in gray.
            var parcelStatusString: CharSequence? = ""
            var statusColor = false
            when {
                ((parcelInfo.requestLevel > -1 && purchaseInfo == null) && !parcelInfo.parcelOrderNo.isNullOrEmpty()) -> {
                    if (parcelInfo.requestLevel == 1) {
                        parcelStatusString = "고객취소"
                        statusColor = true
                    } else {
                        if (parcelInfo.parcelNumber.isNullOrEmpty()) {
                            parcelStatusString = if (parcelInfo.rsvrNo.isNullOrEmpty()) {
                                if (parcelInfo.rsvrDate.isNullOrEmpty()) {
                                    "접수완료"
                                } else {
                                    "접수완료 : (방문희망일 ${parcelInfo.rsvrDate})"
                                }
                            } else {
                                if (parcelInfo.rsvrDate.isNullOrEmpty()) {
                                    "예약완료"
                                } else {
                                    "예약완료 : (방문희망일 ${parcelInfo.rsvrDate})"
                                }
                            }
                            statusColor = true
                        } else {
                            parcelStatusString = ParcelServiceWrapper.getStrName(context, parcelInfo.parcelCompany)
                            statusColor = false
                        }
                    }
                }

                else -> {
                    // Outside the reservation-request case the completion state decides, all in
                    // the key color. O always adds parcelCompleteDate converted to month.day. R
                    // adds that date only when it is set and differs from parcelDate. RC shows the
                    // cancellation label.
                    when (parcelInfo.parcelComplete) {
                        "O" -> {
                            parcelStatusString = "접수완료 (방문희망일 : " +
                                    CommonFunction.convertDate(parcelInfo.parcelCompleteDate, "yyyyy/MM/dd", "MM.dd") +
                                    ")"
                            statusColor = true
                        }

                        "R" -> {
                            parcelStatusString = if (parcelInfo.parcelCompleteDate.isNullOrEmpty()) {
                                "예약완료"
                            } else if (parcelInfo.parcelDate == parcelInfo.parcelCompleteDate) {
                                "예약완료"
                            } else {
                                ("예약완료 (방문희망일 : " +
                                        CommonFunction.convertDate(parcelInfo.parcelCompleteDate, "yyyyy/MM/dd", "MM.dd") +
                                        ")")
                            }
                            statusColor = true
                        }

                        "RC" -> {
                            parcelStatusString = "고객취소"
                            statusColor = true
                        }

                        else -> {
                            // Purchases tracked directly show the delivered label in gray once the
                            // state is C or Y or the purchase is complete, and the direct-delivery
                            // label in the key color otherwise.
                            if (purchaseInfo?.isDirectTracking == true) {
                                if (parcelInfo.parcelComplete == "C" || parcelInfo.parcelComplete == "Y" || purchaseInfo.isComplete) {
                                    parcelStatusString = "배송완료"
                                    statusColor = false
                                } else {
                                    parcelStatusString = "직접배송"
                                    statusColor = true
                                }
                            } else {
                                // Everything else is gray and usually empty. With a tracking
                                // number or company, the label reads delivered for states C and Y.
                                // With neither, it reads delivered only for an entry that has a
                                // purchase and is in state C or Y or whose purchase is marked
                                // complete.
                                parcelStatusString =
                                    when {
                                        parcelInfo.parcelNumber.isNullOrEmpty() && parcelInfo.parcelCompany.isNullOrEmpty() -> {
                                            if (purchaseInfo != null) {
                                                if (parcelInfo.parcelComplete == "C" || parcelInfo.parcelComplete == "Y" || purchaseInfo.isComplete) {
                                                    "배송완료"
                                                } else {
                                                    ""
                                                }
                                            } else {
                                                ""
                                            }
                                        }

                                        parcelInfo.parcelComplete == "C" || parcelInfo.parcelComplete == "Y" -> {
                                            "배송완료"
                                        }

                                        else -> ""
                                    }
                                statusColor = false
                            }
                        }
                    }
                }
            }

            // Joins shop and carrier as "shop / carrier" when both are present. Otherwise it falls
            // back to the carrier alone, or keeps the shop text, which may be empty.
            if (shopName.isNotEmpty() && !serviceName.isNullOrEmpty()) {
                shopName = "$shopName / $serviceName"
            } else if (!serviceName.isNullOrEmpty()) {
                shopName = serviceName
            }

            cellBinding.txtParcel.text = shopName

            if (!statusColor) {
                cellBinding.txtParcelStatus.setTextColor(ContextCompat.getColor(context, R.color.color_dark_9e9e9e_tracking_bar))
            } else {
                cellBinding.txtParcelStatus.setTextColor(ContextCompat.getColor(context, R.color.color_dark_keycolor))
            }

            cellBinding.txtParcelStatus.text = parcelStatusString

            // parcelDate goes through CommonFunction.convertDate to the yyyy.MM.dd(E) pattern, and
            // a null date leaves the line empty.
            val parcelDateString = parcelInfo.parcelDate?.let { _parcelDate ->
                CommonFunction.convertDate(_parcelDate, "yyyyy/MM/dd", "yyyy.MM.dd(E)")
            } ?: ""

            cellBinding.txtParcelDate.text = parcelDateString

            // Order of choice for the name: with a purchase, parcelName if set, else the
            // purchase's item; then parcelName; then parcelProduct, with a reservation tag in
            // front in the reservation-request case or states R, RC, O and I; last, a string
            // resource chosen by the same test. Setting isSelected allows marquee scrolling on a
            // TextView that is set up for it.
            cellBinding.txtParcelName.run {
                when {
                    purchaseInfo != null -> {
                        text = if (parcelInfo.parcelName.isNullOrEmpty()) {
                            purchaseInfo.item
                        } else {
                            parcelInfo.parcelName.toString()
                        }
                        isSelected = true
                    }

                    !parcelInfo.parcelName.isNullOrEmpty() -> {
                        text = parcelInfo.parcelName.toString()
                        isSelected = true
                    }

                    !parcelInfo.parcelProduct.isNullOrEmpty() -> {
                        text = when {
                            ((parcelInfo.requestLevel > -1 && purchaseInfo == null) && !parcelInfo.parcelOrderNo.isNullOrEmpty()) -> {
                                "[택배예약] ${parcelInfo.parcelProduct}"
                            }

                            else -> {
                                when (parcelInfo.parcelComplete) {
                                    "R", "RC", "O", "I" -> {
                                        "[택배예약] ${parcelInfo.parcelProduct}"
                                    }

                                    else -> parcelInfo.parcelProduct
                                }
                            }
                        }
                        isSelected = true
                    }

                    else -> text = when {
                        ((parcelInfo.requestLevel > -1 && purchaseInfo == null) && !parcelInfo.parcelOrderNo.isNullOrEmpty()) -> {
                            context.getText(R.string.list_item_request)
                        }

                        else -> {
                            when (parcelInfo.parcelComplete) {
                                "R", "RC", "O", "I" -> context.getText(R.string.list_item_request)
                                else -> {
                                    cellBinding.txtParcelName.setTextColor(ContextCompat.getColor(context, R.color.color_dark_212121_text))
                                    context.getText(R.string.none_item_name)
                                }
                            }
                        }
                    }
                }
            }

            // With no purchase, or no product image, the card shows the bg_no_item drawable and
            // hides the background view, so a reused card does not keep an earlier product
            // picture.
            if (purchaseInfo == null) {
                cellBinding.imgBackground.visibility = View.GONE
                cellBinding.imgPurchase.setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        R.drawable.bg_no_item
                    )
                )
            } else {
                if (purchaseInfo.productImg.isNullOrEmpty()) {
                    cellBinding.imgBackground.visibility = View.GONE
                    cellBinding.imgPurchase.setImageDrawable(
                        ContextCompat.getDrawable(
                            context,
                            R.drawable.bg_no_item
                        )
                    )
                } else {
                    cellBinding.imgBackground.visibility = View.VISIBLE

                    // The 12 dp radius is converted to pixels for SizeDependentTransFormation. The
                    // load below uses a 500 by 500 override, a 10 percent thumbnail, a 150 ms
                    // cross-fade and bg_no_item as placeholder, fallback and error drawable.
                    val cornerRadius = com.melmero.smartparcel.util.CommonFunction.convertDpToPixels(context, 12)

                    val options: RequestOptions = RequestOptions()
                        .override(500, 500)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(false)
                        .fallback(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_no_item
                            )
                        )
                        .error(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.bg_no_item
                            )
                        )

                    Glide.with(context)
                        .load(purchaseInfo.productImg)
                        .apply(options)
                        .thumbnail(0.1F)
                        .transition(DrawableTransitionOptions.withCrossFade(150))
                        .placeholder(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                        .error(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                        .transform(SizeDependentTransFormation(context, cornerRadius.toFloat(), 0))
                        .into(cellBinding.imgPurchase)

                    // Preload the product images of the following items
                    if (bindingAdapterPosition <= parcelInfoArray.size) {
                        // The window runs from this entry up to six entries on, cut off at the
                        // list size. At position 3 in a list of 5, the end becomes 5 and entries 3
                        // and 4 are scanned. Entries without a purchase or image are filtered out
                        // before the non-null assertion, so the assertion only sees entries that
                        // have a purchase.
                        var endPosition = bindingAdapterPosition + 6
                        if (endPosition > parcelInfoArray.size) {
                            endPosition = parcelInfoArray.size
                        }

                        val listUrl = parcelInfoArray.subList(bindingAdapterPosition, endPosition).filter { it.purchaseInfo?.productImg != null }.map { it.purchaseInfo!!.productImg }
                        listUrl.forEach {
                            preload(context, it)
                        }
                    }
                }
            }
        }

        /**
         * Ignores taps on holders that no longer have a position. In selection mode a tap flips
         * the entry's check flag, adds the entry to or removes it from selectedData, and rebinds
         * the row so the check mark updates. The callback then gets the position and entry in both
         * modes.
         */
        override fun onClick(view: View?) {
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
         * Acts only outside selection mode. It checks the pressed entry, replaces selectedData
         * with a new list holding just that entry, and calls the callback's onLongClick. Returning
         * true consumes the press, so the tap listener does not also fire.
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
}
