/*
 * Shows a day's purchases in a RecyclerView, either as shimmer placeholders or as rows with a shop
 * badge, item name and price. The isShimmer flag gives every row one view type, and
 * onCreateViewHolder picks the matching holder. It also stores the context and theme preference
 * that ViewHolder.bind reads, so binding depends on a holder having been created first. Each
 * purchase's shop key is looked up in the company map taken at construction. Either a themed shop
 * image is loaded with Glide or a coloured circle with one letter is drawn. Row taps report the
 * purchase at the holder's current position.
 */
package com.melmero.smartparcel.presentation.shopdiary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import databinding.CellDiaryPurchaseInfoBinding
import app.databinding.ShimmerLoadingBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.R

class SelectDayPurchaseInfoAdapter(
    private val isShimmer : Boolean,
    private val list : ArrayList<PurchaseInfo>,
    private val onClick : (PurchaseInfo) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read per row by PurchaseInfo.shop; when the map is null every row takes the letter-badge
     * branch with empty text.
     */
    private val shopMapList = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()
    private lateinit var themePreference: SmartParcelThemePreference

    /**
     * One background is picked at random on each bind, so a badge's colour can change when its row
     * is rebound.
     */
    private val randomDrawable : ArrayList<Int> by lazy {
        arrayListOf(
            com.melmero.commonlibrary.R.drawable.bg_no_item_circle_e5f6cc,
            com.melmero.commonlibrary.R.drawable.bg_no_item_circle_ccedfc,
            com.melmero.commonlibrary.R.drawable.bg_no_item_circle_ffe2cc,
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ViewHolder){
            val item = list[position]
            holder.bind(item)
        }else if(holder is ShimmerViewHolder){
            holder.bind()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both lateinit fields are read in ViewHolder.bind; setting them here works because
        // RecyclerView creates a holder before binding it.
        context = parent.context
        themePreference = SmartParcelThemePreference(context)

        return if(viewType == 0){
            val binding = DataBindingUtil.inflate<ShimmerLoadingBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cell_diary_purchase_info_slf,
                parent,
                false
            )
            ShimmerViewHolder(binding)
        }else{
            val binding = DataBindingUtil.inflate<CellDiaryPurchaseInfoBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cell_diary_purchase_info,
                parent,
                false
            )

            ViewHolder(binding).apply {
                binding.root.setOnClickListener {
                    // The position is read at click time rather than at creation, so a recycled
                    // holder reports the item it now shows.
                    onClick(list[absoluteAdapterPosition])
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // In shimmer mode the list still sets the row count, so there is one placeholder per list
        // entry.
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // All rows share one type: 0 inflates shimmer cells and 1 inflates purchase cells.
        return if(!isShimmer) 1 else 0
    }

    private lateinit var context: Context

    inner class ShimmerViewHolder(private val binding: ShimmerLoadingBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(){
            binding.txtSlfProductName.startShimmer()
            binding.txtSlfProductPrice.startShimmer()
            binding.imgSlfShop.startShimmer()
        }
    }

    inner class ViewHolder(private val binding: CellDiaryPurchaseInfoBinding) : RecyclerView.ViewHolder(binding.root){
        fun bind(purchaseInfo: PurchaseInfo){

            val company = shopMapList?.get(purchaseInfo.shop)

            // The badge is drawn when the company is unknown or has no newIconImg; otherwise the
            // themed floating image is loaded instead of newIconImg.
            if(company?.newIconImg.isNullOrEmpty()){
                var temp = ""

                if(company != null){
                    // The company name is preferred, with the purchase's shopName as fallback; an
                    // unknown company leaves temp empty, so no letter shows.
                    temp = (if (company.name.isNullOrEmpty()) purchaseInfo.shopName else company.name) ?: ""
                }

                // Splitting on "" yields a leading empty element, so index 1 is the first character
                if(temp.isNotEmpty()){
                    val parts:List<String> = temp.split("")
                    temp = if(parts.size < 2){
                        parts[0]
                    }else{
                        parts[1]
                    }
                }

                binding.description.visibility = View.VISIBLE
                binding.description.text = temp
                binding.image.background = ContextCompat.getDrawable(context, randomDrawable.random())
            }else{
                binding.description.visibility = View.GONE
                val img = when (themePreference.isDarkModeActive) {
                    true -> {
                        company?.darkFloatingImg
                    }
                    false -> {
                        company?.lightFloatingImg
                    }
                }

                // A null img triggers fallback and a failed load triggers error, and both show the
                // plain circle; disk caching is off but memory caching stays on.
                Glide.with(context)
                    .load(img)
                    .error(ContextCompat.getDrawable(context, com.melmero.commonlibrary.R.drawable.bg_no_item_circle))
                    .fallback(ContextCompat.getDrawable(context, com.melmero.commonlibrary.R.drawable.bg_no_item_circle))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .optionalCircleCrop()
                    .skipMemoryCache(false)
                    .into(binding.image)
            }

            binding.title.text = purchaseInfo.item
            // A null or empty price shows "0". A whole number such as "12000" goes through
            // getFormattedPrice. Text that toIntOrNull rejects, such as "12.5" or a value beyond
            // Int range, is shown unchanged.
            val price = if (purchaseInfo.price.isNullOrEmpty()) {
                "0"
            } else {
                val priceValue = purchaseInfo.price?.toIntOrNull()
                if (priceValue == null) purchaseInfo.price else CommonFunction.getFormattedPrice(priceValue)
            }
            binding.subtitle.text = "$price 원"
        }
    }
}
