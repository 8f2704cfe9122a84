/*
 * Shows PurchaseInfo entries as cells with a shop logo or name, item name, price, date and product
 * image, and lets the user select cells while in action mode. onCreateViewHolder stores the
 * context and theme preference. ViewHolder.setData relies on that context, which is always set
 * because RecyclerView creates a holder before it binds one. Selection lives in selectedData,
 * shared by the click handler and setData, and the whole list is passed to the listener after each
 * toggle. setAdapterData, clearCheckedData and setActionMode only change state, so cells show the
 * change when they are next bound.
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
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commonlibrary.presentation.image.SizeDependentTransFormation
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.model.PurchaseInfo

import java.util.ArrayList

/**
 * items is replaced wholesale by setAdapterData. onClick may be null, and then a toggle only
 * updates selectedData.
 */
class DeletionDiaryAdapter(private var items: ArrayList<PurchaseInfo>, private val onClick: CellClickListener?) :
    DeletionAdapter() {

    /**
     * Entries are matched with contains and remove, so they are found by PurchaseInfo equality and
     * not by position.
     */
    private var selectedData = ArrayList<PurchaseInfo>()

    inner class ViewHolder(
        private val binding: CellCommonParcelListBinding,
        private val shopDiaryCompanyMap: Map<String, ShopDiaryCompany>? = ShoppingDiaryManager.getInstance().shopDiaryCompanyMap
    ) : RecyclerView.ViewHolder(binding.root) {

        fun setData(data: PurchaseInfo, nowActionMode: Boolean) {
            // The check mark is recomputed on every bind, so a recycled view never keeps the
            // previous item's selection.
            binding.imgSelected.visibility = if (nowActionMode && selectedData.contains(data)) View.VISIBLE else View.GONE
            binding.shimmerStatusView.visibility = View.GONE
            if (nowActionMode) binding.actionModeFilter.visibility = View.VISIBLE
            else binding.actionModeFilter.visibility = View.GONE

            binding.txtStatus.visibility = View.GONE
            binding.txtPrice.visibility = View.VISIBLE
            val company = shopDiaryCompanyMap?.get(data.shop)
            // A new preference object is built on each bind to choose the dark or light logo URL.
            val logoImgUrl = if (SmartParcelThemePreference(binding.root.context).isDarkModeActive) {
                company?.darkTransparentLogoImg
            } else {
                company?.transparentLogoImg
            }


            // When the company is missing from the map, or has no logo for the current theme, the
            // shop name is shown as text instead.
            if (logoImgUrl.isNullOrEmpty()) {
                binding.imgShopLogo.visibility = View.GONE
                binding.txtShop.visibility = View.VISIBLE
                binding.txtShop.text = data.shopName ?: ""
            } else {
                binding.txtShop.visibility = View.GONE
                binding.imgShopLogo.visibility = View.VISIBLE

                Glide.with(context)
                    .load(logoImgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(false)
                    .into(binding.imgShopLogo)
            }

            binding.txtName.text = if (data.item.isNullOrEmpty()) {
                context.getString(R.string.none_item_name)
            } else {
                data.item!!
            }

            // A null or empty price, or one that formatPrice turns into an empty string, shows as
            // "0원". Otherwise the formatted number gets the 원 suffix.
            val price = if (data.price.isNullOrEmpty()) {
                "0원"
            } else {
                val priceNum = ShoppingDiaryUtils.formatPrice(data.price)
                if (priceNum.isNullOrEmpty()) {
                    "0원"
                } else {
                    "${priceNum}원"
                }
            }
            binding.txtPrice.text = price
            // Reformats a "yyyy-MM-dd" purchase date into the dotted pattern with the day of the
            // week. A missing date is passed on as an empty string.
            binding.txtDate.text = CommonFunction.convertDate(data.purchaseDate ?: "", "yyyy-MM-dd", "yyyy.MM.dd(E)")

            if (!data.productImg.isNullOrEmpty()) {
                // The 12dp corner radius is converted to pixels for the transformation.
                val imgRadius = CommonFunction.convertDpToPixel(12.0, context)
                Glide.with(context)
                    .load(data.productImg)
                    .override(500, 500)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .fallback(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                    .placeholder(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                    .error(ContextCompat.getDrawable(context, R.drawable.bg_no_item))
                    .transform(SizeDependentTransFormation(context, imgRadius.toFloat(), 0))
                    .into(binding.imgPurchase)

                // Preload the product images of the next few items
                if (bindingAdapterPosition <= items.size) {
                    // The end index is capped at items.size. For example, position 3 with 5 items
                    // gives min(9, 5) = 5, so the sublist covers positions 3 and 4, including the
                    // current item.
                    val preLoadEndIndex = if (bindingAdapterPosition + 6 > items.size) items.size else bindingAdapterPosition + 6
                    items.subList(
                        bindingAdapterPosition,
                        preLoadEndIndex
                    ).filter { info ->
                        info.productImg != null
                    }.map { info -> info.productImg }.forEach { imgUrl -> preload(context, imgUrl) }
                }
            }
        }
    }

    /**
     * Fetches the image at the same 500x500 size as the displayed load, without attaching it to a
     * view.
     */
    private fun preload(context: Context, imgUrl: String) {
        Glide.with(context)
            .load(imgUrl)
            .preload(500, 500)
    }

    /**
     * Receives the list of currently selected purchases after each toggle.
     */
    interface CellClickListener {
        fun getSelectedData(data: ArrayList<PurchaseInfo>)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context
        themePreference = SmartParcelThemePreference(context)
        val binding: CellCommonParcelListBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.cell_common_parcel_list,
            parent,
            false
        )
        val holder = ViewHolder(binding)

        // The listener is attached once per holder and reads the position at click time, so a
        // recycled holder toggles the item it currently shows. Taps are ignored outside action
        // mode and while the holder has no position.
        binding.layoutParcelList.setOnClickListener { v ->
            if (!nowActionMode || holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
            // The check mark's visibility doubles as the selection state: GONE means unselected,
            // so a tap adds the item, and any other state removes it.
            if (binding.imgSelected.visibility == View.GONE) {
                binding.imgSelected.visibility = View.VISIBLE
                selectedData.add(items[holder.absoluteAdapterPosition])
            } else {
                binding.imgSelected.visibility = View.GONE
                selectedData.remove(items[holder.absoluteAdapterPosition])
            }
            // The listener receives the same selectedData instance the adapter keeps modifying.
            onClick?.getSelectedData(selectedData)
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // Only this adapter's own ViewHolder type is bound. Any other holder is left untouched.
        when (holder) {
            is ViewHolder -> {
                val data = items[position]
                holder.setData(data, nowActionMode)
            }
        }
    }

    override fun setAdapterData(data: ArrayList<Any>) {
        // Non-PurchaseInfo elements are dropped and the rest are copied into a new list. No notify
        // call is made here.
        this.items = ArrayList(data.filterIsInstance<PurchaseInfo>())
    }

    override fun clearCheckedData() {
        // A fresh list replaces the old one, so a list reference handed to the listener earlier
        // keeps its entries.
        selectedData = ArrayList()
    }

    override fun setActionMode(actionMode: Boolean) {
        // Only stores the flag. Cells show the change when they are next bound.
        nowActionMode = actionMode
    }
}
