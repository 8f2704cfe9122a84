/*
 * Shows shops ranked by purchase amount in a RecyclerView, or one shimmer placeholder row per
 * entry while loading. The constructor's isShimmer flag picks one view type for every position, so
 * onCreateViewHolder inflates either the placeholder layout or the ranking layout, and
 * onBindViewHolder dispatches on the holder's class. Display names come from a company map that is
 * fetched once, at construction. Tapping a ranking row passes that row's shop and its etcShopList
 * to the click handler.
 */
package com.melmero.smartparcel.presentation.shopdiary.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding
import app.databinding.CellDiaryShopRankSlfBinding
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commons.shopping.model.ShopDiaryCompany
import com.melmero.shopping.ShoppingDiaryManager
import com.melmero.smartparcel.R
import callback.ShopClickHandler

class PurchaseRankingAdapter(
    private val isShimmer: Boolean,
    private val list: List<Ranking>,
    private val onClick: ShopClickHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set in onCreateViewHolder and read in ViewHolder.bind. RecyclerView always creates a holder
     * before binding it, so the value is present by the time bind runs.
     */
    private lateinit var context: Context

    /**
     * May be null. Every lookup in bind uses a safe call, so a null map makes each row show its
     * raw shop key.
     */
    private val listMap: Map<String, ShopDiaryCompany>?

    init {
        listMap = ShoppingDiaryManager.getInstance().getShopDiaryCompanyMap()
    }

    /**
     * shop is the key into listMap. etcShopList is optional and is only forwarded on click.
     */
    data class Ranking(
        val shop: String,
        val price: Int,
        val etcShopList: ArrayList<String>? = null,
    )


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        /**
         * Dispatching on the holder's class keeps placeholder holders from indexing into list for
         * data.
         */
        when (holder) {
            is ShimmerViewHolder -> holder.bind()
            is ViewHolder -> holder.bind(list[position])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        // viewType is 0 only when isShimmer is true, as set by getItemViewType.
        return if (viewType == 0) {
            val shimmerViewHolder = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cell_diary_shop_rank_slf,
                parent,
                false
            )
            // The cast throws ClassCastException unless this layout generates CellDiaryShopRankSlfBinding.
            ShimmerViewHolder(shimmerViewHolder as CellDiaryShopRankSlfBinding)
        } else {
            // The cast throws ClassCastException unless cell_diary_shop_rank generates
            // ImageTextBinding.
            val shimmerViewHolder = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.cell_diary_shop_rank,
                parent,
                false
            )
            return ViewHolder(shimmerViewHolder as ImageTextBinding)
        }

    }

    /**
     * In shimmer mode this still returns list.size, so the number of placeholder rows equals the
     * number of rankings passed in.
     */
    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * The result ignores position, so a single adapter never mixes placeholder and data rows.
     */
    override fun getItemViewType(position: Int): Int {
        return if (!isShimmer) 1
        else 0
    }


    inner class ViewHolder(private val binding: ImageTextBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.root.setOnClickListener(this)
        }

        fun bind(ranking: Ranking) {
            // Show the company's display name when the shop is known, otherwise the raw shop key
            binding.secondText.text =
                (if (listMap?.get(ranking.shop) == null) ranking.shop
                else listMap[ranking.shop]?.name) ?: ""
            // The price text is whatever getFormattedPrice returns, with the won suffix appended.
            binding.firstText.text = "${CommonFunction.getFormattedPrice(ranking.price)}원"
            // The icon tint depends on the row's place in the ranking. Positions 0 to 4 each get
            // their own colour, and any later row gets the gray shade. For example, the third row
            // (position 2) is tinted ffc106.
            when (bindingAdapterPosition) {
                0 -> {
                    binding.imageFirst.setColorFilter(
                        context.resources.getColor(com.melmero.commonlibrary.R.color.color_dark_ff001f),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                1 -> {
                    binding.imageFirst.setColorFilter(
                        context.resources.getColor(com.melmero.commonlibrary.R.color.color_dark_ff6d00),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                2 -> {
                    binding.imageFirst.setColorFilter(
                        context.resources.getColor(com.melmero.commonlibrary.R.color.color_dark_ffc106),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                3 -> {
                    binding.imageFirst.setColorFilter(
                        context.resources.getColor(com.melmero.commonlibrary.R.color.color_dark_7ed400),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                4 -> {
                    binding.imageFirst.setColorFilter(
                        context.resources.getColor(com.melmero.commonlibrary.R.color.color_dark_5cb1ff),
                        PorterDuff.Mode.SRC_IN
                    )
                }
                else -> {
                    binding.imageFirst.setColorFilter(
                        context.resources.getColor(com.melmero.commonlibrary.R.color.color_dark_bdbdbd),
                        PorterDuff.Mode.SRC_IN
                    )

                }
            }
        }

        override fun onClick(v: View?) {
            // The position is NO_POSITION while the item is being removed or its layout is still
            // pending. The guard stops list[-1] from being read.
            if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                // The shop is wrapped in a one-element ArrayList. etcShopList is passed as it is,
                // and may be null.
                onClick.invoke(arrayListOf(list[bindingAdapterPosition].shop), list[bindingAdapterPosition].etcShopList)

            }
        }
    }

    inner class ShimmerViewHolder(private val binding: CellDiaryShopRankSlfBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Both animations are started on every bind. Nothing in this class stops them.
         */
        fun bind() {
            binding.shimmerFirst.startShimmer()
            binding.shimmerSecond.startShimmer()
        }
    }
}
