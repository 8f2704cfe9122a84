/*
 * Binds a list of ParcelInfo records into common parcel list cells and tracks which rows the user
 * picks while action mode is on. onCreateViewHolder captures the context and theme preference and
 * wires a click handler that toggles a row's check mark, adds the record to or removes it from
 * selectedData, and reports a copy of the selection to the optional listener. ViewHolder.setData
 * redraws one cell from one record, covering name, date, status label, carrier, location icon,
 * product image and shop logo, and preloads product images for the rows that follow. The click
 * handler and setData share selectedData and nowActionMode, so setActionMode and clearCheckedData
 * only show up on screen once rows are bound again.
 */
package com.melmero.smartparcel.presentation.recentdeletion.adapter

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
import com.melmero.commonlibrary.http.core.ParcelServiceWrapper
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commonlibrary.presentation.image.SizeDependentTransFormation
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.smartparcel.parcel.ParcelInfo

class DeletionParcelAdapter(
    items: ArrayList<ParcelInfo>,
    private val onClick: DeletionAdapter.CellClickListener?
) : DeletionAdapter() {

    /**
     * Starts as the list given to the constructor and is replaced as a whole by setAdapterData,
     * which calls no notify method itself.
     */
    private var items: ArrayList<ParcelInfo> = items
    /**
     * Records picked in action mode; contains and remove match by ParcelInfo equality, not by row
     * position.
     */
    private var selectedData: ArrayList<ParcelInfo> = ArrayList()

    private fun preload(context: Context, url: String) {
        // Requests the image at 500 by 500 pixels, the same size setData passes to override,
        // without putting it into any view.
        Glide.with(context).load(url).preload(500, 500)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // The current action-mode flag is passed in so setData can decide on the check mark
            // and the filter overlay.
            holder.setData(items[position], nowActionMode)
        }
    }


    override fun setAdapterData(data: ArrayList<Any>) {
        // Elements that are not ParcelInfo are dropped; for example, a list of three where one
        // element is a String becomes a list of two. The copy means later changes to data do not
        // reach items.
        val filter = data.filterIsInstance<ParcelInfo>()
        items = ArrayList(filter)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // context and themePreference are set when a holder is created. setData relies on both
        // through context and themePreference.
        context = parent.context
        themePreference = SmartParcelThemePreference(context)

        val binding = DataBindingUtil.inflate<CellCommonParcelListBinding>(
            LayoutInflater.from(context),
            R.layout.cell_common_parcel_list,
            parent,
            false
        )

        val holder = ViewHolder(binding)
        binding.layoutParcelList.setOnClickListener {

            // Clicks are ignored outside action mode, and also when the holder has no position
            // (NO_POSITION is -1), which would otherwise be used as an index into items.
            if (!nowActionMode || holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            // The selected state is read from the check mark's visibility, which setData sets
            // from selectedData on every bind.
            if (binding.imgSelected.visibility == View.GONE) {
                binding.imgSelected.visibility = View.VISIBLE
                selectedData.add(
                    items[holder.absoluteAdapterPosition]
                )

            } else {
                binding.imgSelected.visibility = View.GONE
                selectedData.remove(
                    items[holder.absoluteAdapterPosition]
                )
            }
            // The listener gets a fresh copy, so changes it makes do not alter selectedData; with
            // a null listener the selection is still tracked but not reported.
            onClick?.getSelectedData(ArrayList(selectedData.toList()))

        }

        return holder
    }

    override fun clearCheckedData() {
        // Swaps in an empty list rather than clearing the old one; check marks already on screen
        // stay until their rows are rebound, because setData reads selectedData.
        selectedData = arrayListOf()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun setActionMode(actionMode: Boolean) {
        // Only stores the flag; visible cells keep their old check mark and filter until bound
        // again.
        nowActionMode = actionMode
    }

    inner class ViewHolder(
        private val binding: CellCommonParcelListBinding,
        private val shopDiaryCompanyMap: Map<String, ShopDiaryCompany>? = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setData(parcelInfo: ParcelInfo, actionMode: Boolean) {
            // The check mark shows only when action mode is on and the record is selected, so
            // leaving action mode hides marks even if selectedData still holds records.
            binding.imgSelected.visibility = if (actionMode && selectedData.contains(parcelInfo)) View.VISIBLE else View.GONE
            binding.shimmerStatusView.visibility = View.GONE
            binding.imgPurchase.visibility = View.VISIBLE

            if (actionMode) {
                binding.actionModeFilter.visibility = View.VISIBLE
            } else {
                binding.actionModeFilter.visibility = View.GONE
            }


            binding.txtStatus.visibility = View.VISIBLE
            binding.txtPrice.visibility = View.GONE


            // Name falls back in order: parcelName, then parcelProduct, then the none_item_name
            // string; a blank name with product "Shoes" shows "Shoes".
            binding.txtName.text =
                if (parcelInfo.parcelName.isNullOrEmpty()) {
                    if (parcelInfo.parcelProduct.isNullOrEmpty()) {
                        context.getString(R.string.none_item_name)
                    } else {
                        parcelInfo.parcelProduct
                    }
                } else {
                    parcelInfo.parcelName
                }

            // Reformats the date from the slash pattern to the dotted pattern with the weekday; a
            // null date is passed as an empty string.
            binding.txtDate.text = CommonFunction.convertDate(
                parcelInfo.parcelDate ?: "",
                "yyyy/MM/dd",
                "yyyy.MM.dd(E)"
            )

            // Fixed labels are chosen by the parcelComplete code, and "C" and "Y" share the same
            // label; for "R", the complete date is appended only when it is present and differs
            // from parcelDate.
            when (parcelInfo.parcelComplete) {
                "R" -> {
                    binding.txtStatus.text =
                        if (parcelInfo.parcelCompleteDate.isNullOrEmpty() || parcelInfo.parcelDate == parcelInfo.parcelCompleteDate) {
                            "예약완료"
                        } else {
                            "예약완료 (방문희망일 ${parcelInfo.parcelCompleteDate})"
                        }
                }

                "T" -> {
                    binding.txtStatus.text = "직접배송"
                }

                "C" -> {
                    binding.txtStatus.text = "배송완료"
                }
                "RC" -> {
                    binding.txtStatus.text = "고객취소"
                }

                "Y" -> {
                    binding.txtStatus.text = "배송완료"
                }

                "O" -> {
                    binding.txtStatus.text = "접수완료 (방문희망일 ${parcelInfo.parcelCompleteDate})"
                }

                else -> {
                    // Default label comes from level, then is overridden by the direct-delivery
                    // label when purchaseInfo says so, or else by trackingDetail.where when level
                    // is above 1 and where is non-empty; for example, level 3 with a non-empty
                    // where shows that place.
                    binding.txtStatus.text = com.melmero.smartparcel.util.CommonFunction.getTrackingStatusName(parcelInfo.level)
                    val purchaseInfo = parcelInfo.purchaseInfo
                    if (purchaseInfo != null && purchaseInfo.isDirectTracking) {
                        binding.txtStatus.text = "직접배송"
                    } else {
                        parcelInfo.trackingDetail?.let {
                            if (parcelInfo.level > 1 && !it.where.isNullOrEmpty()) {
                                binding.txtStatus.text = it.where ?: ""
                            }
                        }
                    }
                }
            }

            binding.txtShop.text = ParcelServiceWrapper.getStrName(
                context,
                parcelInfo.parcelCompany ?: ""
            ) ?: ""

            //운송장 번호가 있고 트래킹이 된 시점 이후라면 이미지 보이도록 처리
            if (parcelInfo.level > 1 && parcelInfo.trackingDetail != null) {
                // The location icon needs level above 1, a trackingDetail and a non-empty where;
                // the check after this hides it again for the "C" and "Y" codes.
                if (!parcelInfo.trackingDetail!!.where.isNullOrEmpty()) {
                    binding.imgLocation.visibility = View.VISIBLE
                } else {
                    binding.imgLocation.visibility = View.GONE
                }
            } else {
                binding.imgLocation.visibility = View.GONE
            }
            if (parcelInfo.parcelComplete.equals("C") || parcelInfo.parcelComplete.equals("Y")) {
                binding.imgLocation.visibility = View.GONE
            }
            // Product image and shop logo are set only when purchaseInfo exists; otherwise those
            // views keep what this holder's previous bind left.
            parcelInfo.purchaseInfo?.let { purchaseInfo ->
                val productImg = purchaseInfo.productImg
                if (productImg != null) {
                    if (productImg.length > 0) {

                        // Twelve dp converted to pixels for the given context is handed to the
                        // transformation.
                        var purchaseImgPixel = CommonFunction.convertDpToPixel(
                            12.0,
                            context
                        )

                        // The bg_no_item drawable is shown while loading, on a null model and on
                        // failure; disk caching is off and the memory cache is used.
                        Glide.with(context)
                            .load(productImg)
                            .override(500, 500)
                            .skipMemoryCache(false)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .fallback(
                                ContextCompat.getDrawable(context, R.drawable.bg_no_item)
                            )
                            .placeholder(
                                ContextCompat.getDrawable(context, R.drawable.bg_no_item)
                            )
                            .error(
                                ContextCompat.getDrawable(context, R.drawable.bg_no_item)
                            )
                            .transform(
                                SizeDependentTransFormation(
                                    context,
                                    purchaseImgPixel.toFloat(),
                                    0
                                )
                            )
                            .into(binding.imgPurchase)
                    }
                    //현재 포지션부터 최대 6개 아이템의 상품 이미지를 미리 로드
                    if (bindingAdapterPosition <= items.size) {
                        // Window end is clamped to the list size: at position 8 of 10 items it is
                        // 10, so positions 8 and 9 are preloaded; at position 2 it is 8, six
                        // items.
                        val rightItems =
                            if (bindingAdapterPosition + 6 > items.size) items.size else bindingAdapterPosition + 6
                        val subList =
                            items.subList(bindingAdapterPosition, rightItems)
                                .filter { it.purchaseInfo?.productImg != null }
                        var list = arrayListOf<ParcelInfo>()
                        list.addAll(subList)
                        // The filter above already removed records without an image, so this just
                        // pulls out the image strings.
                        val map = list.mapNotNull { it.purchaseInfo?.productImg }
                        map.forEach {
                            preload(context, it)
                        }
                    }
                }

                // The logo variant follows the dark-mode setting and is looked up by the
                // purchase's shop key.
                var logo = if (themePreference.isDarkModeActive) {
                    shopDiaryCompanyMap?.get(purchaseInfo.shop)?.darkTransparentLogoImg
                } else {
                    shopDiaryCompanyMap?.get(purchaseInfo.shop)?.transparentLogoImg
                }

                if (logo.isNullOrEmpty()) {
                    binding.imgShopLogo.visibility = View.GONE
                } else {
                    binding.imgShopLogo.visibility = View.VISIBLE
                    if (binding.txtShop.text.isNotEmpty()) {
                        binding.txtShop.text = " / ${binding.txtShop.text}"
                    }
                    // The logo is loaded without disk caching, as the product image is.
                    Glide.with(context)
                        .load(logo)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .skipMemoryCache(false)
                        .into(binding.imgShopLogo)
                }
            }

        }


    }


}
