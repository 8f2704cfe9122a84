/*
 * Binds a search-result list of parcels into cells that show a name, date, status, courier and,
 * for purchases, a product image and shop logo. The adapter keeps its own reference to the item
 * list, so clicks and binding index the same list that setData last passed to the parent adapter.
 * Each ViewHolder reads a ParcelInfo in setData, resets the views a recycled cell may have
 * changed, then fills them. Image loads go through Glide using the Context captured when the first
 * holder was created, and the next few product images are preloaded while binding.
 */
package com.melmero.smartparcel.presentation.parcelsearch.adapter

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
import com.melmero.smartparcel.presentation.parcellist.adapter.ParcelParentListAdapter

/**
 * Click events hand the tapped ParcelInfo to onClick; the adapter does not change the list itself.
 */
class ParcelSearchAdapter(private var items: ArrayList<ParcelInfo>, private val onClick: (ParcelInfo) -> Unit) : ParcelParentListAdapter(items) {

    /**
     * Taken from the first parent seen and then shared by every holder for Glide loads, resource
     * lookups and courier names.
     */
    private var context: Context? = null
    private lateinit var themePreference: SmartParcelThemePreference

    /**
     * Preloads at the same 500 by 500 size that a bound product image requests.
     */
    private fun preload(context: Context, url: String) {
        Glide.with(context).load(url).preload(500,500)
    }
    /**
     * Replaces the local reference before calling super, so later position lookups in the click
     * listener and in onBindViewHolder see the new list.
     */
    override fun setData(newItems : ArrayList<ParcelInfo>){
        items = newItems
        super.setData(items)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        if (context == null) {
            context = parent.context
        }
        // Built again on every holder creation from the shared context; binding reads it to choose
        // the dark or light shop logo.
        themePreference = SmartParcelThemePreference(context!!)
        val binding = DataBindingUtil.inflate<CellCommonParcelListBinding>(
            LayoutInflater.from(context),
            R.layout.cell_common_parcel_list,
            parent,
            false )
        val holder = ViewHolder(binding)
        binding.layoutParcelList.setOnClickListener {
            // A holder being removed or not yet laid out reports NO_POSITION (-1), which would not
            // be a valid list index.
            if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // The new-item dot is hidden at once, before the click is handed on, and stays hidden
            // until the cell is bound again.
            binding.imgDot.visibility = View.GONE
            onClick.invoke(items[holder.absoluteAdapterPosition])
        }
        return holder
    }

    /**
     * Only this adapter's own ViewHolder type is filled; any other holder is left as it is.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                holder.setData(items[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(
         private val binding: CellCommonParcelListBinding,
         private val shopDiaryCompanyMap: Map<String, ShopDiaryCompany>? = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setData(parcelInfo: ParcelInfo) {
            with(binding) {
                // Visibilities are reset on every bind because a recycled cell may still carry the
                // state of another parcel.
                shimmerStatusView.visibility = View.GONE
                imgSelected.visibility = View.GONE
                imgPurchase.visibility = View.VISIBLE
                txtStatus.visibility = View.VISIBLE
                txtPrice.visibility = View.GONE

                // The name is chosen in order: purchase item, parcelName, parcelProduct (tagged
                // when parcelComplete is R, RC, O or I), then a request or no-name string picked
                // by the same codes.
                txtName.apply{
                    if (parcelInfo?.purchaseInfo == null) {
                        if (parcelInfo.parcelName.isNullOrEmpty().not()) {
                            text = parcelInfo.parcelName
                            isSelected = true
                        } else {
                            if (parcelInfo?.parcelProduct.isNullOrEmpty().not()) {
                                text = if (parcelInfo?.parcelComplete == "R" || parcelInfo.parcelComplete == "RC" || parcelInfo.parcelComplete == "O" || parcelInfo.parcelComplete == "I") {
                                    "[택배예약] ${parcelInfo?.parcelProduct}"
                                } else {
                                    parcelInfo?.parcelProduct
                                }
                                isSelected = true
                            } else {
                                if (parcelInfo?.parcelComplete == "R" || parcelInfo.parcelComplete == "RC" || parcelInfo.parcelComplete == "O" || parcelInfo.parcelComplete == "I") {
                                    text = txtName.context.getText(R.string.list_item_request)
                                } else {
                                    setTextColor(binding.root.resources.getColor(R.color.color_dark_212121_text))
                                    text = txtName.context.getText(R.string.none_item_name)
                                }
                            }
                        }
                    }else{
                        text = parcelInfo.purchaseInfo.item
                        isSelected = true
                    }
                }

                // A null date becomes an empty string; for example 2024/03/05 is shown in the
                // yyyy.MM.dd(E) form with the weekday added.
                txtDate.text = CommonFunction.convertDate(parcelInfo?.parcelDate ?: "", "yyyy/MM/dd", "yyyy.MM.dd(E)")
                imgLocation.visibility = View.GONE
                var isLocationStatus = false
                // Fixed codes map to fixed labels; for R the visit date is appended only when
                // parcelCompleteDate is non-empty and differs from parcelDate.
                txtStatus.text = when (parcelInfo?.parcelComplete) {
                    "O" -> "접수완료 (방문희망일 ${parcelInfo.parcelCompleteDate})"
                    "R" -> if (parcelInfo.parcelCompleteDate.isNullOrEmpty() || parcelInfo?.parcelDate == parcelInfo.parcelCompleteDate) "예약완료" else "예약완료 (방문희망일 ${parcelInfo.parcelCompleteDate})"
                    "T" -> "직접배송"
                    "Y", "C" -> "배송완료"
                    "RC" -> "고객취소"
                    else -> {
                        // Computed up front as the fallback for every remaining branch.
                        val statusText = com.melmero.smartparcel.util.CommonFunction.getTrackingStatusName(parcelInfo.level)
                        if (parcelInfo?.purchaseInfo != null && parcelInfo.purchaseInfo.isDirectTracking()) {
                            "직접배송"
                        } else {
                            // Past level 1 with a non-empty trackingDetail.where, that place is
                            // shown instead of the status name and the location icon is flagged.
                            if (parcelInfo.level > 1 && parcelInfo.trackingDetail != null) when (parcelInfo.trackingDetail.where.isNullOrEmpty()) {
                                false -> { isLocationStatus = true; parcelInfo.trackingDetail.where ?: "" }
                                true -> statusText
                            } else statusText
                        }
                    }
                }
                // Courier name from the shared context; a purchase branch below may prefix or
                // rewrite this text.
                txtShop.text = ParcelServiceWrapper.getStrName(context, parcelInfo?.parcelCompany ?: "") ?: ""

                when (parcelInfo?.parcelNew) {
                    "Y" -> {
                        imgDot.visibility = View.VISIBLE
                    }
                    else -> {
                        imgDot.visibility = View.GONE
                    }
                }
                // Applies the flag set while building the status text.
                when (isLocationStatus) {
                    true -> imgLocation.visibility = View.VISIBLE
                    false -> binding.imgLocation.visibility = View.GONE
                }
                // Codes C and Y always hide the location icon, overriding the flag above.
                when (parcelInfo.parcelComplete) {
                    "C","Y" -> binding.imgLocation.visibility = View.GONE
                }

                // Shop logo and product image are handled only for purchases; other parcels just
                // hide the logo.
                when (parcelInfo.purchaseInfo == null) {
                    false -> {
                        when(parcelInfo.purchaseInfo.productImg.isNullOrEmpty().not()){
                            true ->{
                                imgPurchase.visibility = View.GONE
                                imgPurchase.visibility = View.VISIBLE
                                // Loads the product image at 500 by 500 with bg_no_item as
                                // placeholder, error and fallback, and transforms it with 12 dp
                                // converted to pixels.
                                context?.let {
                                    Glide.with(it)
                                        .load(parcelInfo.purchaseInfo.productImg)
                                        .override(500,500)
                                        .skipMemoryCache(false)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .fallback(ContextCompat.getDrawable(context!!, R.drawable.bg_no_item))
                                        .placeholder(ContextCompat.getDrawable(context!!, R.drawable.bg_no_item))
                                        .error(ContextCompat.getDrawable(context!!, R.drawable.bg_no_item))
                                        .transform(
                                            SizeDependentTransFormation(
                                                context,
                                                com.melmero.smartparcel.util.CommonFunction.convertDpToPixels(it, 12).toFloat(),
                                                0))
                                        .into(imgPurchase)
                                }
                                // The window starts at this holder's own position, so it includes
                                // the current item.
                                if(bindingAdapterPosition <= items.size){
                                    // Image URLs of up to the next 6 items, preloaded ahead of scrolling
                                    val preloadItems = items.run {
                                        // The end is capped at the list size; with 10 items,
                                        // position 7 gives subList(7, 10) and position 2 gives
                                        // subList(2, 8).
                                        val endIndex = subList(bindingAdapterPosition,
                                            when(bindingAdapterPosition + 6 > items.size){
                                                true -> items.size
                                                false -> bindingAdapterPosition + 6
                                            }
                                        ).filter { it.purchaseInfo?.productImg != null }
                                            .map { it.purchaseInfo.productImg }

                                        (endIndex)
                                    }
                                    // Each URL that is not null in the window is preloaded, one
                                    // Glide request each.
                                    preloadItems.forEach {
                                        preload(context!!, it)
                                    }
                                }
                            }
                            // Without a product image the placeholder drawable is loaded, so a
                            // recycled cell does not keep the previous parcel's picture.
                            false ->{
                                context?.let {
                                    Glide.with(it).load(R.drawable.bg_no_item)
                                        .error(ContextCompat.getDrawable(it, R.drawable.bg_no_item))
                                        .into(imgPurchase)
                                }
                            }
                        }
                        // The shop key comes from purchaseInfo.shop; an unknown shop or a null map
                        // gives null and so no logo.
                        val shoppingItems = shopDiaryCompanyMap?.get(parcelInfo.purchaseInfo.shop)
                        // Dark mode selects the dark transparent logo, otherwise the plain
                        // transparent one.
                        val imgPath = if (themePreference.isDarkModeActive) {
                            shoppingItems?.darkTransparentLogoImg
                        } else {
                            shoppingItems?.transparentLogoImg
                        }
                        // With no logo the shop name is written as text, e.g. ShopA plus courier
                        // CourierX gives "ShopA / CourierX"; the map name wins over
                        // purchaseInfo.shopName.
                        when (imgPath.isNullOrEmpty()) {
                            true -> {
                                binding.imgShopLogo.visibility = View.GONE
                                binding.txtShop.text = when (binding.txtShop.text.isNotEmpty()) {
                                    true -> if (shoppingItems?.name.isNullOrEmpty()) {
                                        (parcelInfo.purchaseInfo.shopName ?: "") + " / " + binding.txtShop.text
                                    } else {
                                        shoppingItems?.name + " / " + binding.txtShop.text
                                    }
                                    false -> shoppingItems?.name ?: parcelInfo.purchaseInfo.shopName ?: ""
                                }
                            }
                            false -> {
                                // With a logo shown, the text keeps only " / CourierX", so it
                                // reads after the logo image.
                                binding.imgShopLogo.visibility = View.VISIBLE
                                binding.txtShop.text = when (binding.txtShop.text.isNotEmpty()) {
                                    true -> " / " + binding.txtShop.text
                                    false -> binding.txtShop.text
                                }
                                context?.let {
                                    Glide.with(it).load(imgPath)
                                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                                        .skipMemoryCache(false)
                                        .into(binding.imgShopLogo)
                                }
                            }

                        }
                    }
                    else -> binding.imgShopLogo.visibility = View.GONE
                }
            }
        }
    }
}
