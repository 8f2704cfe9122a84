/*
 * Binds each ParcelInfo into a progress-list cell on a deletion screen. Each cell gets a store and
 * carrier line, a status text with its colour, a four-step tracking chart, an item name and a
 * product thumbnail, all derived from the record's completion code, level, reservation fields and
 * purchase data. onCreateViewHolder stores the parent context and wires the click handler, and
 * bind reads that context, so a holder must be created before anything is bound. In action mode a
 * click toggles the cell's check mark, keeps selectedData in step and hands the listener a copy
 * after every toggle. setAdapterData, clearCheckedData and setActionMode only change state; rows
 * show the change when they are next bound.
 */
package com.melmero.smartparcel.presentation.recentdeletion.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.databinding.CellParcelProgressListBinding
import com.melmero.commonlibrary.http.core.ParcelServiceWrapper
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commonlibrary.presentation.image.SizeDependentTransFormation
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.log.SLog
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.smartparcel.parcel.ParcelInfo

/**
 * parcelInfoArray is replaced wholesale by setAdapterData. onClickListener may be null, in which
 * case clicks still update selectedData but nobody is told.
 */
class DeletionProgressParcelAdapter(
    private var parcelInfoArray: ArrayList<ParcelInfo>,
    private val onClickListener: DeletionAdapter.CellClickListener?
) :
    DeletionAdapter() {

    /**
     * Looked up once when the adapter is built, so companies the manager learns of later are not
     * seen here. A null map makes every lookup yield null, and the shop name then falls back to
     * the purchase record's own shopName.
     */
    private val shopDiaryCompanyMap: Map<String, ShopDiaryCompany>? =
        ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()
    /**
     * Records checked in action mode. The click handler adds and removes entries, and bind
     * consults it through contains, which compares with equals.
     */
    private var selectedData: ArrayList<ParcelInfo> = ArrayList()

    @SuppressLint("CheckResult")
    private fun preload(context: Context, url: String) {
        Glide.with(context).load(url).preload(500, 500)
    }

    inner class ViewHolder(binding: CellParcelProgressListBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept for the holder's lifetime; because holders are recycled, bind has to reset every
         * view it conditionally changes.
         */
        private var cellBinding = binding

        /**
         * Takes the view's background as a LayerDrawable, finds the backCircle layer and sets its
         * fill colour from the colour resource. If the background is not a LayerDrawable, or that
         * layer is not a GradientDrawable, the safe casts yield null and nothing changes.
         */
        private fun imageAnimator(view: View, color: Int) {
            val selfAssignColor = ContextCompat.getColor(context, color)
            val layerDrawable = view.background
            val backgroundDrawable =
                (layerDrawable as? LayerDrawable)?.findDrawableByLayerId(com.melmero.smartparcel.R.id.backCircle)
            val shapeDrawable = backgroundDrawable as? GradientDrawable

            // animator
            SLog.d("animatorTimer test 이미지")

            shapeDrawable?.setColor(selfAssignColor)
        }

        @RequiresApi(Build.VERSION_CODES.KITKAT)
        fun bind(parcelInfo: ParcelInfo) {

            // Outside action mode both the overlay and the check mark are hidden whatever the
            // selection. Inside it, the mark shows if the record's own checked flag is set or
            // selectedData contains it.
            if (nowActionMode) {
                cellBinding.actionModeFilter.visibility = View.VISIBLE
                if (parcelInfo.isbChecked() || selectedData.contains(parcelInfo))
                    cellBinding.imgSelected.visibility = View.VISIBLE
                else
                    cellBinding.imgSelected.visibility = View.GONE
            } else {
                cellBinding.actionModeFilter.visibility = View.GONE
                cellBinding.imgSelected.visibility = View.GONE
            }

            SLog.e("parcelInfo : ${parcelInfo}")

            // Reset first so a recycled cell does not keep an earlier row's dot; the dot shows
            // only for parcelNew "Y".
            cellBinding.imgDot.visibility = View.GONE
            cellBinding.imgPurchase.visibility = View.VISIBLE

            if (parcelInfo.parcelNew == "Y") {
                cellBinding.imgDot.visibility = View.VISIBLE
            }

            // Chooses between the chart and the plain status text. For codes O, RC, T and R the
            // tracking number alone decides. For any other code, direct tracking forces text, any
            // other purchaseInfo forces the chart even without a number, and records without
            // purchase data fall back to the number test.
            when (parcelInfo.parcelComplete) {
                "O", "RC", "T", "R" -> {
                    if (parcelInfo.parcelNumber.isNullOrEmpty()) {
                        cellBinding.txtParcelStatus.visibility = View.VISIBLE
                        cellBinding.trackingChart.visibility = View.GONE
                    } else {
                        cellBinding.txtParcelStatus.visibility = View.GONE
                        cellBinding.trackingChart.visibility = View.VISIBLE
                    }
                }

                else -> {
                    if (parcelInfo.purchaseInfo?.isDirectTracking == true) {
                        cellBinding.trackingChart.visibility = View.GONE
                        cellBinding.txtParcelStatus.visibility = View.VISIBLE
                    } else if (parcelInfo.purchaseInfo != null) {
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

            // All four steps are reset to grey and progress to 0 before the level switch. Levels
            // the switch does not match, such as 0 or 7, therefore render as an all-grey chart.
            imageAnimator(cellBinding.step1Img, R.color.color_dark_e1e1e1_tracking_level_line)
            imageAnimator(cellBinding.step2Img, R.color.color_dark_e1e1e1_tracking_level_line)
            imageAnimator(cellBinding.step3Img, R.color.color_dark_e1e1e1_tracking_level_line)
            imageAnimator(cellBinding.step4Img, R.color.color_dark_e1e1e1_tracking_level_line)
            cellBinding.step1Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))
            cellBinding.step2Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))
            cellBinding.step3Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))
            cellBinding.step4Txt.setTextColor(context.getColor(R.color.color_dark_9e9e9e_tracking_bar))
            cellBinding.trackingProgress.progress = 0

            // Completion codes "Y" and "C" override the stored level with 6. This hides the chart
            // and shows status text even when the chart was chosen above.
            var level = parcelInfo.level
            if (parcelInfo.parcelComplete == "Y" || parcelInfo.parcelComplete == "C") {
                level = 6
            }
            // Earlier circles stay key-coloured while only the current step's label is. Progress
            // is 0 for level 1, 90 for levels 2 to 4 and 174 for level 5, so levels 2, 3 and 4
            // render identically. No level lights step 4.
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
                // Level 6 only swaps visibility; circles and labels keep the grey reset.
                6 -> {
                    cellBinding.txtParcelStatus.visibility = View.VISIBLE
                    cellBinding.trackingChart.visibility = View.GONE
                }
            }

            // With purchase data, a non-empty company name from the map wins. If the shop code is
            // missing from the map or its name is empty, a non-empty purchaseInfo.shopName is
            // used, and otherwise the fixed fallback literal. Without purchase data the shop part
            // is empty, so the text line shows only the carrier.
            val shopName: String = if (parcelInfo.purchaseInfo != null) {
                // 구매 정보 있는 경우
                when {
                    shopDiaryCompanyMap?.get(parcelInfo.purchaseInfo!!.shop)?.name.isNullOrEmpty() -> {
                        parcelInfo.purchaseInfo!!.shopName?.takeIf { !it.isNullOrEmpty() }
                            ?: "정보없음"
                    }
                    else -> {
                        shopDiaryCompanyMap?.get(parcelInfo.purchaseInfo!!.shop)?.name ?: "정보없음"
                    }
                }
            } else {
                // 구매 정보 없는 경우
                ""
            }


            val parcelCompanyName: String


            // The reservation test (requestLevel above -1, no purchase data, non-empty
            // parcelOrderNo) is repeated for desc and for the item name. Changing it in one place
            // only would make the lines of a single row disagree.
            when {
                parcelInfo.requestLevel > -1 && parcelInfo.purchaseInfo == null && !parcelInfo.parcelOrderNo.isNullOrEmpty() -> { // 택배예약 데이터 인 경우
                    // requestLevel 1, or no tracking number yet, both give the reservation label.
                    // Once a tracking number exists, the carrier name resolved from parcelCompany
                    // is shown.
                    parcelCompanyName = when (parcelInfo.requestLevel) {
                        1 -> {
                            // 고객 취소
                            "택배예약"
                        }
                        else -> {
                            if (parcelInfo.parcelNumber.isNullOrEmpty()) {
                                // 예약 상태
                                "택배예약"
                            } else {
                                // 운송장 번호가 들어있음
                                ParcelServiceWrapper.getStrName(context, parcelInfo.parcelCompany)
                            }
                        }
                    }
                }

                // Non-reservation records with codes O, RC or R also get the reservation label.
                // Code T chose the chart above but falls through to the else branch here.
                parcelInfo.parcelComplete == "O" || parcelInfo.parcelComplete == "RC" || parcelInfo.parcelComplete == "R" -> {
                    parcelCompanyName = "택배예약"
                }

                else -> {
                    // An empty result means the text line shows only the shop. That happens for
                    // direct tracking, a missing tracking number or a missing carrier code.
                    parcelCompanyName = if (parcelInfo.purchaseInfo?.isDirectTracking == true) {
                        "" // 직접 배송
                    } else {
                        if (parcelInfo.parcelNumber.isNullOrEmpty()) {
                            "" // 운송장 없음
                        } else if (parcelInfo.parcelCompany.isNullOrEmpty()) {
                            "" // 택배사 정보 없음
                        } else {
                            ParcelServiceWrapper.getStrName(context, parcelInfo.parcelCompany)
                        }
                    }
                }
            }

            // Both are vals with deferred initialisation, so the compiler requires every branch
            // below to assign each exactly once. A new branch must set both.
            val desc: String
            val isKeyColor: Boolean

            when {
                parcelInfo.requestLevel > -1 && parcelInfo.purchaseInfo == null && !parcelInfo.parcelOrderNo.isNullOrEmpty() -> { // 택배예약 데이터 인 경우
                    // requestLevel 1 gives the cancellation text. Otherwise, without a tracking
                    // number, rsvrNo chooses between the two reservation labels, and a non-empty
                    // rsvrDate appends it as a visit-date suffix. With a tracking number the
                    // status shows the carrier name in grey.
                    when (parcelInfo.requestLevel) {
                        1 -> {
                            // 고객 취소
                            desc = "고객취소"
                            isKeyColor = true
                        }
                        else -> {
                            if (parcelInfo.parcelNumber.isNullOrEmpty()) {
                                isKeyColor = true
                                if (parcelInfo.rsvrNo.isNullOrEmpty()) {
                                    desc =
                                        "접수완료" + if (parcelInfo.rsvrDate.isNullOrEmpty()) "" else
                                            " : (방문희망일 ${parcelInfo.rsvrDate})"
                                } else {
                                    desc =
                                        "예약완료" + if (parcelInfo.rsvrDate.isNullOrEmpty()) "" else
                                            " : (방문희망일 ${parcelInfo.rsvrDate})"
                                }
                            } else {
                                // 운송장 번호가 들어있음
                                desc = ParcelServiceWrapper.getStrName(context, parcelInfo.parcelCompany)
                                isKeyColor = false
                            }
                        }
                    }
                }
                else -> {
                    // Other records are split by completion code. For "R" the date suffix is added
                    // only when parcelCompleteDate is non-empty and differs from parcelDate. "O"
                    // always appends parcelCompleteDate reformatted through convertDate.
                    when (parcelInfo.parcelComplete) {
                        "RC" -> {
                            desc = "고객취소"
                            isKeyColor = true
                        }
                        "R" -> {
                            if (parcelInfo.parcelCompleteDate.isNullOrEmpty()) {
                                desc = "예약완료"
                                isKeyColor = true
                            } else if (parcelInfo.parcelDate == parcelInfo.parcelCompleteDate) {
                                desc = "예약완료"
                                isKeyColor = true
                            } else {
                                desc = "예약완료 (방문희망일 : ${CommonFunction.convertDate(parcelInfo.parcelCompleteDate,"yyyyy/MM/dd","MM.dd")})"
                                isKeyColor = true
                            }
                        }
                        "O" -> {
                            desc = "접수완료 (방문희망일 : ${CommonFunction.convertDate(parcelInfo.parcelCompleteDate,"yyyyy/MM/dd","MM.dd")})"
                            isKeyColor = true
                        }
                        else -> {
                            // Direct tracking counts as complete when the code is Y or C or
                            // purchaseInfo.isComplete is set. Only the in-progress state uses the
                            // key colour.
                            if (parcelInfo.purchaseInfo?.isDirectTracking == true) {
                                // 직접 배송
                                if (parcelInfo.parcelComplete == "Y" || parcelInfo.parcelComplete == "C" || parcelInfo.purchaseInfo!!.isComplete) {
                                    desc = "배송완료"
                                    isKeyColor = false
                                } else {
                                    desc = "직접배송"
                                    isKeyColor = true
                                }
                            } else {
                                // When neither a number nor a company is known,
                                // purchaseInfo.isComplete counts only if purchase data exists.
                                // Otherwise only codes C and Y count. Every remaining case leaves
                                // the status blank and grey.
                                if (parcelInfo.parcelNumber.isNullOrEmpty() && parcelInfo.parcelCompany.isNullOrEmpty()) {
                                    if (parcelInfo.purchaseInfo != null && (parcelInfo.parcelComplete == "C" || parcelInfo.parcelComplete == "Y" || parcelInfo.purchaseInfo!!.isComplete)) {
                                        desc = "배송완료"
                                        isKeyColor = false
                                    } else {
                                        desc = ""
                                        isKeyColor = false
                                    }
                                } else {
                                    if (parcelInfo.parcelComplete == "C" || parcelInfo.parcelComplete == "Y") {
                                        desc = "배송완료"
                                        isKeyColor = false
                                    } else {
                                        desc = ""
                                        isKeyColor = false
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Joins the parts only when both are non-empty. For example, shop "A" and company ""
            // give "A", shop "" and company "B" give "B", both empty give "", and "A" with "B"
            // gives "A / B".
            var parcelInfoText = "$shopName / $parcelCompanyName"
            if (shopName.isNotEmpty() && parcelCompanyName.isEmpty())
                parcelInfoText = "$shopName"
            else if (shopName.isEmpty())
                parcelInfoText = "$parcelCompanyName"

            cellBinding.txtParcel.text = parcelInfoText
            // Colours the status text with the key colour chosen above, or with the grey used for
            // unlit chart labels.
            if (isKeyColor) {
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
            cellBinding.txtParcelStatus.text = desc


            // Reformats parcelDate with the weekday appended. A null date, or a null result from
            // convertDate, leaves the field empty.
            parcelInfo.parcelDate?.let {
                cellBinding.txtParcelDate.text = CommonFunction.convertDate(it,"yyyyy/MM/dd","yyyy.MM.dd(E)") ?: ""
            } ?: kotlin.run {
                cellBinding.txtParcelDate.text = ""
            }

            val textCell = cellBinding.txtParcelName

            // 아이템 명 처리
            if (parcelInfo.purchaseInfo != null) {
                textCell.text =
                    if (parcelInfo.parcelName.isNullOrEmpty()) parcelInfo.purchaseInfo!!.item
                    else parcelInfo.parcelName
                textCell.isSelected = true
            } else if (!parcelInfo.parcelName.isNullOrEmpty()) {
                textCell.text = parcelInfo.parcelName
                textCell.isSelected = true
            } else if (!parcelInfo.parcelProduct.isNullOrEmpty()) {
                if (parcelInfo.requestLevel > -1 && parcelInfo.purchaseInfo == null && !parcelInfo.parcelOrderNo.isNullOrEmpty()) {
                    textCell.text = "[택배예약] ${parcelInfo.parcelProduct}"
                } else {
                    textCell.text =
                        when (parcelInfo.parcelComplete) {
                            "R" -> {
                                "[택배예약] ${parcelInfo.parcelProduct}"
                            }
                            "O" -> {
                                "[택배예약] ${parcelInfo.parcelProduct}"
                            }
                            "I" -> {
                                "[택배예약] ${parcelInfo.parcelProduct}"
                            }
                            "RC" -> {
                                "[택배예약] ${parcelInfo.parcelProduct}"
                            }
                            else -> {
                                parcelInfo.parcelProduct
                            }
                        }
                }
                textCell.isSelected = true
            } else {
                if (parcelInfo.requestLevel > -1 && parcelInfo.purchaseInfo == null && !parcelInfo.parcelOrderNo.isNullOrEmpty()) {
                    textCell.text = textCell.context.getText(R.string.list_item_request)
                } else {
                    when (parcelInfo.parcelComplete) {
                        "R" -> {
                            textCell.text = textCell.context.getText(R.string.list_item_request)
                        }
                        "O" -> {
                            textCell.text = textCell.context.getText(R.string.list_item_request)
                        }
                        "I" -> {
                            textCell.text = textCell.context.getText(R.string.list_item_request)
                        }
                        "RC" -> {
                            textCell.text = textCell.context.getText(R.string.list_item_request)
                        }
                        else -> {
                            // Only this final fallback sets an explicit text colour on the name.
                            textCell.setTextColor(
                                ContextCompat.getColor(
                                    textCell.context,
                                    R.color.color_dark_212121_text
                                )
                            )
                            textCell.text = textCell.context.getText(R.string.none_item_name)
                        }
                    }
                }
            }

            // Without purchase data the background frame is hidden and the bg_no_item drawable is
            // loaded, with the same drawable as the error image.
            if (parcelInfo.purchaseInfo == null) {
                cellBinding.imgBackground.visibility = View.GONE
                val requestBuilder =
                    Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                        .error(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                requestBuilder.into(cellBinding.imgPurchase)

            } else {
                if (parcelInfo.purchaseInfo!!.productImg.isNullOrEmpty()) {
                    cellBinding.imgBackground.visibility = View.GONE
                    val requestBuilder =
                        Glide.with(context).load(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                            .error(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                    requestBuilder.into(cellBinding.imgPurchase)
                } else {
                    // The frame is shown and a 12dp offset, converted to pixels, goes to
                    // SizeDependentTransFormation. The disk cache is disabled while the memory
                    // cache stays on, and bg_no_item serves as fallback for a null model, as
                    // placeholder and as error image.
                    cellBinding.imgBackground.visibility = View.VISIBLE
                    val offset = com.melmero.smartparcel.util.CommonFunction.convertDpToPixels(context, 12)

                    val requestBuilder =
                        Glide.with(context).load(parcelInfo.purchaseInfo!!.productImg)
                            .override(500, 500)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .fallback(
                                ContextCompat.getDrawable(context, R.drawable.bg_no_item)
                            )
                            .placeholder(
                                ContextCompat.getDrawable(context, R.drawable.bg_no_item)
                            )
                            .error(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                            .transform(
                                SizeDependentTransFormation(
                                    context,
                                    offset.toFloat(),
                                    0
                                )
                            )
                    requestBuilder.into(cellBinding.imgPurchase)

                    // Next 6 Images Pre Caching
                    if (bindingAdapterPosition <= parcelInfoArray.size) {
                        (
                                if ((bindingAdapterPosition + 6) > parcelInfoArray.size) parcelInfoArray.size
                                else bindingAdapterPosition + 6).run {
                            // Preloads images for the window from this position up to min(position
                            // + 6, size), exclusive. For example, position 3 in a list of 7 gives
                            // end 7, so rows 3 to 6 are preloaded. Only rows whose productImg is
                            // non-null are included.
                            val nextUrl = parcelInfoArray.subList(bindingAdapterPosition, this)
                                .filter { it.purchaseInfo?.productImg != null }
                                .map { it.purchaseInfo!!.productImg }
                            nextUrl.forEach { url ->
                                preload(context, url)
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Only ViewHolder instances are bound; any other holder type is left untouched.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                holder.bind(parcelInfoArray[position])
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every creation overwrites the adapter-wide context and themePreference with the parent's
        // context.
        context = parent.context
        themePreference =
            SmartParcelThemePreference(context)
        val binding = DataBindingUtil.inflate<CellParcelProgressListBinding>(
            LayoutInflater.from(parent.context),
            R.layout.cell_parcel_progress_list,
            parent,
            false
        )

        val viewHolder = ViewHolder(binding)
        // The toggle is decided by the check mark's current visibility, not by selectedData. The
        // record is looked up by absoluteAdapterPosition in parcelInfoArray.
        binding.root.setOnClickListener {
            // Action Mode 인 상태에서 처리해야 함..
            if (!nowActionMode) return@setOnClickListener

            if (binding.imgSelected.visibility == View.GONE) {
                binding.imgSelected.visibility = View.VISIBLE
                selectedData.add(parcelInfoArray[viewHolder.absoluteAdapterPosition])
            } else {
                binding.imgSelected.visibility = View.GONE
                selectedData.remove(parcelInfoArray[viewHolder.absoluteAdapterPosition])
            }
            // The listener receives a fresh copy, so later toggles do not alter a list it keeps.
            onClickListener?.getSelectedData(ArrayList(selectedData.toList()))
        }

        return viewHolder
    }

    @RequiresApi(Build.VERSION_CODES.KITKAT)
    override fun setAdapterData(data: ArrayList<Any>) {
        // Elements that are not ParcelInfo are dropped, and a new list is built, so later edits to
        // data do not reach the adapter. selectedData is left as it was.
        parcelInfoArray = ArrayList(data.filterIsInstance<ParcelInfo>())
    }

    override fun clearCheckedData() {
        // Check marks already drawn stay visible until their rows are bound again. The record's
        // own checked flag can still show a mark after this.
        selectedData = ArrayList()
    }

    override fun getItemCount(): Int {
        return parcelInfoArray.size
    }

    override fun setActionMode(isActionMode: Boolean) {
        // Only the flag changes; overlays and check marks follow on each row's next bind.
        nowActionMode = isActionMode
    }

}
