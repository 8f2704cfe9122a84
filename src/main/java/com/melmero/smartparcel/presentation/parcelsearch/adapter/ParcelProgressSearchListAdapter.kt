/*
 * Binds parcel rows for a RecyclerView search list, showing either a four-step tracking chart or a
 * status line, plus a shop/carrier label, a date, a name and a product image. onCreateViewHolder
 * stores the parent Context in a shared field and inflates one cell layout for every view type.
 * onBindViewHolder passes each row's ParcelInfo to ViewHolder.bind, which works out all visible
 * state from the parcelComplete code, level, requestLevel and purchase info. The adapter keeps its
 * own reference to the list, and setData replaces it before delegating to the parent, so item
 * count, binding and clicks all read the same list. Images load through Glide, and binding a row
 * with a product image also preloads images for that row and up to five rows after it.
 */
package com.melmero.smartparcel.presentation.parcelsearch.adapter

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
import com.melmero.commonlibrary.CommonFunction.Companion.convertDate
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.databinding.CellParcelProgressListBinding
import com.melmero.commonlibrary.http.core.ParcelServiceWrapper
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commonlibrary.presentation.image.SizeDependentTransFormation
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.smartparcel.parcel.ParcelInfo
import com.melmero.smartparcel.presentation.parcellist.adapter.ParcelParentListAdapter
import com.melmero.smartparcel.util.CommonFunction.convertDpToPixels

/**
 * The onClick callback receives the ParcelInfo of the tapped row, looked up at click time rather
 * than at bind time.
 */
class ParcelProgressSearchListAdapter(parcelInfoArray: ArrayList<ParcelInfo>, private val onClick: (ParcelInfo) -> Unit) :
    ParcelParentListAdapter(parcelInfoArray){
    /**
     * Assigned in each onCreateViewHolder call and not read anywhere else in this class.
     */
    private lateinit var themePreference: SmartParcelThemePreference

    /**
     * Shadows the constructor parameter and is a var so setData can swap it. getItemCount,
     * onBindViewHolder, getItemViewType, the click listener and the preload window all index into
     * this reference.
     */
    private var parcelInfoArray = parcelInfoArray

    /**
     * Read from the ShoppingDiaryManager singleton once, when the adapter is built, and not
     * refreshed later in this class. It may be null, so every lookup below uses safe calls.
     */
    private val shopDiaryCompanyMap: Map<String, ShopDiaryCompany>? = ShoppingDiaryManager.getInstance().shopDiaryCompanyMap

    inner class ViewHolder(private val cellBinding: CellParcelProgressListBinding) : RecyclerView.ViewHolder(cellBinding.root) {

        /**
         * Finds the layer with id backCircle inside the view's LayerDrawable background and sets
         * its fill to the given color resource. It changes no animation. If the background is not
         * a LayerDrawable, or that layer is not a GradientDrawable, the safe casts yield null and
         * the call does nothing.
         */
        private fun imageAnimator(image: View, color: Int) {

            // Uses the adapter-level context, so this works only after onCreateViewHolder has
            // assigned it.
            val colorCode: Int = ContextCompat.getColor(context, color)
            val selectCircle = image.background as? LayerDrawable

            val greyCirecle = selectCircle?.findDrawableByLayerId(com.melmero.smartparcel.R.id.backCircle) as? GradientDrawable

            SLog.d("animatorTimer test 이미지")
            greyCirecle?.setColor(colorCode)


        }


        /**
         * Set Data
         */
        fun bind(parcelInfo: ParcelInfo) {

            val purchaseInfo = parcelInfo.purchaseInfo

            // Shows the selection overlay only in action mode, and the check mark only for checked
            // items. Both visibilities are set on every path because recycled holders keep the
            // previous row's state.
            if(nowActionMode){
                cellBinding.actionModeFilter.visibility = View.VISIBLE
                if(parcelInfo.isbChecked()){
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

            cellBinding.imgDot.visibility = View.GONE
            // The unread dot appears only when parcelNew is exactly "Y". It is hidden first so
            // that a recycled row does not carry the dot over.
            if (parcelInfo.parcelNew == "Y") {
                cellBinding.imgDot.visibility = View.VISIBLE
            }

            val complete = parcelInfo.parcelComplete
            // Picks chart or status text. For codes O, R, T and RC, and for rows with neither
            // direct tracking nor purchase info, the chart appears only when a parcel number
            // exists. Direct-tracking purchases always get text, and other purchases always get
            // the chart. The level 6 branch below can still override this choice.
            when {
                (complete == "O" || complete == "R" || complete == "T" || complete == "RC") -> {
                    if(parcelInfo.parcelNumber.isNullOrEmpty()){
                        cellBinding.txtParcelStatus.visibility = View.VISIBLE
                        cellBinding.trackingChart.visibility = View.GONE
                    } else{
                        cellBinding.txtParcelStatus.visibility = View.GONE
                        cellBinding.trackingChart.visibility = View.VISIBLE
                    }
                }

                else -> {
                    when {
                        purchaseInfo?.isDirectTracking == true -> {
                            cellBinding.trackingChart.visibility = View.GONE
                            cellBinding.txtParcelStatus.visibility = View.VISIBLE
                        }
                        purchaseInfo != null -> {
                            cellBinding.txtParcelStatus.visibility = View.GONE
                            cellBinding.trackingChart.visibility = View.VISIBLE
                        }
                        else -> {
                            if(parcelInfo.parcelNumber.isNullOrEmpty()){
                                cellBinding.txtParcelStatus.visibility = View.VISIBLE
                                cellBinding.trackingChart.visibility = View.GONE
                            } else{
                                cellBinding.txtParcelStatus.visibility = View.GONE
                                cellBinding.trackingChart.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }



            // Resets all four steps to the grey line and text colors, and the progress to 0,
            // before applying the level. Without this reset, a level outside 1 to 6 would keep a
            // recycled row's highlighted steps.
            imageAnimator(cellBinding.step1Img, R.color.color_dark_e1e1e1_tracking_level_line)
            imageAnimator(cellBinding.step2Img, R.color.color_dark_e1e1e1_tracking_level_line)
            imageAnimator(cellBinding.step3Img, R.color.color_dark_e1e1e1_tracking_level_line)
            imageAnimator(cellBinding.step4Img, R.color.color_dark_e1e1e1_tracking_level_line)
            cellBinding.step1Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))
            cellBinding.step2Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))
            cellBinding.step3Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))
            cellBinding.step4Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))
            cellBinding.trackingProgress.progress = 0

            // Codes Y and C force level 6 whatever parcelInfo.level says. For example, complete
            // "C" with level 3 takes the 6 branch, so the chart is hidden and the status text is
            // shown.
            val level = if (complete == "Y" || complete == "C") {
                6
            } else {
                parcelInfo.level
            }
            // Levels 2, 3 and 4 share one look: two filled circles, step 2 text in the key color,
            // progress 90. Level 5 fills three circles and sets progress 174. Any level not
            // listed, such as 0 or 7, leaves the grey reset from above.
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
                    cellBinding.trackingProgress.progress = 0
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
                    cellBinding.trackingProgress.progress = 90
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
                    cellBinding.trackingProgress.progress = 174
                }
                //배송 완료
                6 -> {
                    cellBinding.txtParcelStatus.visibility = View.VISIBLE
                    cellBinding.trackingChart.visibility = View.GONE
                }
            }

            // Rows without purchase info get an empty shop name. Otherwise the name comes from the
            // company map entry for purchaseInfo.shop, then purchaseInfo.shopName, and finally the
            // fixed "정보없음" label when both are empty.
            val shopName = when {
                purchaseInfo != null -> {
                    shopDiaryCompanyMap?.get(purchaseInfo.shop)?.name.isNullOrEmpty().let {
                        if (it) {
                            purchaseInfo.shopName.isNullOrEmpty().let {
                                if(it) {
                                    "정보없음"
                                } else {
                                    purchaseInfo.shopName
                                }
                            }
                        } else {
                            shopDiaryCompanyMap?.get(purchaseInfo.shop)?.name ?: "정보없음"
                        }
                    }
                }
                else -> {
                    ""
                }
            }

            // Parcel reservation made without a purchase
            val isRequest = parcelInfo.requestLevel > -1 && purchaseInfo == null && parcelInfo.parcelOrderNo.isNullOrEmpty().not()

            // Works out the carrier part of the title. A pending reservation, or codes O, R and
            // RC, gives the fixed "택배예약" label, unless a reservation with requestLevel other than
            // 1 already has a parcel number, in which case the carrier name is used. Other rows
            // show the carrier only when both number and company are set and the row is not
            // direct-tracked.
            val parcelCompany = when {
                isRequest -> {
                    when {
                        parcelInfo.requestLevel == 1 -> "택배예약"
                        parcelInfo.parcelNumber.isNullOrEmpty().not() -> ParcelServiceWrapper.getStrName(context, parcelInfo.parcelCompany)
                        else -> "택배예약"
                    }
                }

                complete == "O" || complete == "R" || complete == "RC" -> {
                    "택배예약"
                }

                else -> {
                    when {
                        purchaseInfo?.isDirectTracking == true -> ""
                        parcelInfo.parcelNumber.isNullOrEmpty().not() && parcelInfo.parcelCompany.isNullOrEmpty().not() ->
                            ParcelServiceWrapper.getStrName(context, parcelInfo.parcelCompany)
                        else -> ""
                    }
                }
            }

            // Status text and whether it is shown in the key color
            val (parcelCompleteCode, isCompleteComplete) = when {
                // The first value is the status text, and the second chooses key color (true) or
                // grey (false). Branch order matters: reservation state is checked before the
                // complete codes, and direct tracking before the missing-number case.
                isRequest -> {
                    when {
                        parcelInfo.requestLevel == 1 -> Pair("고객취소", true)
                        parcelInfo.parcelNumber.isNullOrEmpty() -> {
                            when {
                                // Without a reservation number the text is the reception label,
                                // otherwise the reservation label. Each label gets the requested
                                // visit date appended in parentheses when rsvrDate is non-empty.
                                parcelInfo.rsvrNo.isNullOrEmpty() -> Pair(if (parcelInfo.rsvrDate.isNullOrEmpty()) "접수완료" else "접수완료 : ${"(방문희망일 ${parcelInfo.rsvrDate})"}", true)
                                else -> Pair(if (parcelInfo.rsvrDate.isNullOrEmpty()) "예약완료" else "예약완료 : ${"(방문희망일 ${parcelInfo.rsvrDate})"}", true)
                            }
                        }
                        else -> Pair(ParcelServiceWrapper.getStrName(context, parcelInfo.parcelCompany), false)
                    }
                }

                complete == "O" -> {
                    // The visit date shown for code O comes from parcelCompleteDate, reformatted
                    // to month.day.
                    Pair("접수완료 (방문희망일 : ${convertDate(parcelInfo.parcelCompleteDate, "yyyyy/MM/dd", "MM.dd")})", true)
                }

                complete == "R" -> {
                    Pair(when {
                        parcelInfo.parcelCompleteDate.isNullOrEmpty() -> "예약완료"
                        // The date suffix is omitted when the complete date is empty or equals
                        // parcelDate. For example, both being the same string gives the bare
                        // reservation label.
                        parcelInfo.parcelDate == parcelInfo.parcelCompleteDate -> "예약완료"
                        else -> "예약완료 (방문희망일 : ${convertDate(parcelInfo.parcelCompleteDate, "yyyyy/MM/dd", "MM.dd")})"
                    }, true)
                }

                complete == "RC" -> {
                    Pair("고객취소", true)
                }

                // A direct-tracked purchase reads as delivered (grey) once code C or Y or
                // purchaseInfo.isComplete holds. Otherwise it shows the direct-delivery label in
                // the key color.
                purchaseInfo?.isDirectTracking == true -> {
                    when {
                        complete == "C" || complete == "Y" || purchaseInfo.isComplete -> Pair("배송완료", false)
                        else -> Pair("직접배송", true)
                    }
                }

                // With neither a number nor a company, the delivered label needs purchase info. A
                // row with no purchase gives empty text even when the code is C or Y.
                parcelInfo.parcelNumber.isNullOrEmpty() && parcelInfo.parcelCompany.isNullOrEmpty() -> {
                    Pair(when {
                        purchaseInfo != null && (complete == "C" || complete == "Y" || purchaseInfo.isComplete) -> "배송완료"
                        else -> ""
                    }, false)
                }

                else -> {
                    Pair(when {
                        complete == "C" || complete == "Y" -> "배송완료"
                        else -> ""
                    }, false)
                }
            }

            // Joins shop and carrier with " / " only when both are non-empty. For example, shop
            // "A" and carrier "B" give "A / B", shop "A" with an empty carrier gives "A", and an
            // empty shop gives just the carrier.
            val shopAndCompanyName = let {
                when {
                    shopName.isNotEmpty() -> {
                        when {
                            parcelCompany.isNotEmpty() -> "$shopName / $parcelCompany"
                            else -> shopName
                        }
                    }

                    else -> parcelCompany
                }
            }

            cellBinding.txtParcel.text = shopAndCompanyName
            if(isCompleteComplete){
                cellBinding.txtParcelStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_dark_keycolor
                    )
                )
            } else {
                cellBinding.txtParcelStatus.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_dark_9e9e9e_tracking_bar
                    )
                )
            }
            cellBinding.txtParcelStatus.text = parcelCompleteCode

            // A null parcelDate leaves the date label as an empty string instead of null.
            cellBinding.txtParcelDate.text = parcelInfo.parcelDate?.let {
                convertDate(
                    it,
                    "yyyyy/MM/dd",
                    "yyyy.MM.dd(E)"
                )
            }.orEmpty()

            // The name falls back in this order: parcelName; then purchaseInfo.item for purchases;
            // otherwise parcelProduct, prefixed with the reservation tag for reservations and
            // codes R, RC, O and I; otherwise a string resource. isSelected is set on every branch
            // except the final resource fallback.
            cellBinding.txtParcelName.apply {
                if(purchaseInfo != null) {
                    text =
                        if (parcelInfo.parcelName.isNullOrEmpty()) purchaseInfo.item else parcelInfo.parcelName
                    isSelected = true

                } else {
                    if (parcelInfo.parcelName.isNullOrEmpty().not()) {
                        text = parcelInfo.parcelName
                        isSelected = true

                    } else if (parcelInfo.parcelProduct.isNullOrEmpty().not()) {
                        text = parcelInfo.parcelProduct?.let {
                            when {
                                isRequest -> "[택배예약] $it"
                                complete == "R" || complete == "RC" || complete == "O" || complete == "I" -> "[택배예약] $it"
                                else -> it
                            }
                        }
                        isSelected = true

                    } else {
                        text = if (isRequest) {

                            context.getText(R.string.list_item_request)

                        } else if(complete == "R" || complete == "RC" || complete == "O" || complete == "I"){

                            context.getText(R.string.list_item_request)

                        } else {

                            // Only this fallback branch sets a text color on the name view; the
                            // other branches leave whatever color the view already had.
                            setTextColor(ContextCompat.getColor(context, R.color.color_dark_212121_text))
                            context.getText(R.string.none_item_name)

                        }
                    }
                }
            }

            val productImg = purchaseInfo?.productImg
            when {
                // Without a product image URL, the background view is hidden and the local
                // bg_no_item drawable is loaded into the purchase image.
                productImg.isNullOrEmpty() -> {
                    cellBinding.imgBackground.visibility = View.GONE

                    Glide.with(context)
                        .load(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                        .error(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                        .into(cellBinding.imgPurchase)

                }
                else -> {

                    // The background is shown only behind a real product image, and the 12dp size
                    // is converted to pixels for the transformation.
                    cellBinding.imgBackground.visibility = View.VISIBLE

                    val iconSize = convertDpToPixels(context, 12)

                    // The image is decoded at 500x500 with disk caching turned off. The same
                    // bg_no_item drawable serves as placeholder while loading, fallback for a null
                    // model and error image on failure.
                    Glide.with(context)
                        .load(productImg)
                        .override(500, 500) // 원하는 해상도로 변경
                        .skipMemoryCache(false) // 메모리 캐시를 사용 (기본값: 사용)
                        .diskCacheStrategy(DiskCacheStrategy.NONE) // 디스크 캐시 사용 안 함
                        .fallback(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                        .placeholder(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                        .error(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                        .transform(SizeDependentTransFormation(context, iconSize.toFloat(), 0))
                        .into(cellBinding.imgPurchase)

                    // Preloads images for a window of up to six rows starting at this row,
                    // including the row itself. For example, position 8 in a list of size 10 takes
                    // subList(8, 10), so two rows. Rows without a product image are filtered out
                    // before preloading.
                    if (bindingAdapterPosition <= parcelInfoArray.size) {
                        val imgUrlList = parcelInfoArray.subList(
                            bindingAdapterPosition,
                            if (bindingAdapterPosition + 6 > parcelInfoArray.size) parcelInfoArray.size
                            else bindingAdapterPosition + 6
                        ).filter {
                            it.purchaseInfo?.productImg != null
                        }.map { it.purchaseInfo.productImg }
                        for (imgUrl in imgUrlList) {
                            preload(context, imgUrl)
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests each URL from Glide at the same 500x500 size as the on-screen load, without a
     * target view.
     */
    private fun preload(context: Context, url: String) {
        Glide.with(context)
            .load(url)
            .preload(500, 500)
    }

    /**
     * Replaces the local reference first, so this adapter's own members read the new list before
     * the parent's setData runs.
     */
    override fun setData(list: ArrayList<ParcelInfo>) {
        parcelInfoArray = list
        super.setData(list)
    }

    /**
     * Shared by all view holders. It is set in onCreateViewHolder, which RecyclerView calls before
     * any bind, so bind and imageAnimator can rely on it.
     */
    private lateinit var context: Context

    /**
     * viewType is not read, so title rows and parcel rows both inflate cell_parcel_progress_list
     * and both bind through ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        themePreference = SmartParcelThemePreference(context)

        val binding: CellParcelProgressListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.cell_parcel_progress_list,
            parent,
            false
        )

        // The listener reads absoluteAdapterPosition when the tap happens and ignores taps while
        // the holder has no position. It hides the dot only on the view; parcelNew is not changed
        // here, so a later bind with "Y" shows the dot again.
        return ViewHolder(binding).apply {
            binding.root.setOnClickListener {
                if (absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                binding.imgDot.visibility = View.GONE
                onClick(parcelInfoArray[absoluteAdapterPosition])
            }
        }
    }


    override fun getItemCount(): Int {
        return parcelInfoArray.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            holder.bind(parcelInfoArray[position])
        }
    }

    /**
     * Returns 0 for title entries and 1 for all other entries, judged by the isTitle flag at that
     * position.
     */
    override fun getItemViewType(position: Int): Int {
        return if (parcelInfoArray[position].isTitle) 0 else 1
    }
}
