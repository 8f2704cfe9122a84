/*
 * Shows up to four mission entries as rows with a rounded thumbnail, a title and a point value,
 * and passes taps on valueText to the itemClick lambda. onCreateViewHolder keeps the parent
 * context, which setData then uses to load images. Each holder registers its click listener once,
 * at creation, and looks up the item from its adapter position when tapped.
 */
package com.melmero.smartparcel.presentation.eclub.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.smartparcel.R
import com.melmero.smartparcel.domain.model.EmoneyMissionDetail
import com.melmero.smartparcel.util.CommonFunction
import app.databinding.AbstractListItemBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class TnkAdAdapter(
    private val items: MutableList<EmoneyMissionDetail>,
    private val itemClick: (EmoneyMissionDetail) -> Unit
): RecyclerView.Adapter<TnkAdAdapter.ViewHolder>() {

    /**
     * Null until the first holder is created; setData skips the image load while it is null.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.include_emoney_tnk_ad_cell, parent, false)
        return ViewHolder(binding as AbstractListItemBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position is passed so the holder can tell whether it is the last shown row.
        holder.setData(items[position], position)
    }

    // Shows at most four ads
    override fun getItemCount(): Int {
        return if (items.size <= 4) items.size else 4
    }

    inner class ViewHolder(private val binding: AbstractListItemBinding):
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Set once per holder instead of on each bind; because the item is looked up at tap time,
         * a recycled holder reports the item it currently shows.
         */
        init {
            binding.valueText.setOnClickListener {
                itemClick(items[adapterPosition])
            }
        }

        fun setData(data: EmoneyMissionDetail, pos: Int) {
            context?.let {
                val round = ShoppingDiaryUtils.scaleByDensityDpi(8.0, it)
                Glide.with(it).load(data.thumbnail)
                    .fallback(R.drawable.btn_leave_default)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .transform(RoundedCornersTransformation(round, 0))
                    .into(binding.icon)
            }

            binding.subtitleText.text = data.title ?: ""
            // Null points show the string "00". Text of four or more characters goes through
            // CommonFunction.formatNumber, so a point of 1500 is formatted while 999 stays "999".
            var earnPoint = "00"
            if (data.point != null) {
                earnPoint = data.point.toString()
            }
            if (earnPoint.length >= 4) {
                earnPoint = CommonFunction.formatNumber(earnPoint)
            }
            binding.titleText.text = earnPoint

            // itemCount is the capped count, so with ten items only the fourth row hides its
            // divider.
            if (pos == itemCount - 1) {
                binding.divider.visibility = View.GONE
            } else {
                binding.divider.visibility = View.VISIBLE
            }
        }
    }
}
