/*
 * Binds a list of mission details into RecyclerView cells, showing each item's image, title and
 * point value. onCreateViewHolder inflates a cell and attaches one click listener per holder, and
 * onBindViewHolder fills it from the list entry at that position. The click callback receives the
 * item at the holder's current position, so it stays correct after items are appended through
 * addData.
 */
package com.melmero.smartparcel.presentation.eclubmission

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.smartparcel.R
import com.melmero.smartparcel.domain.model.EmoneyMissionDetail
import com.melmero.smartparcel.util.CommonFunction
import app.databinding.ItemInfoBinding
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class EclubMissionAdapter(private val items: ArrayList<EmoneyMissionDetail>, private val itemClick: (EmoneyMissionDetail) -> Unit) : RecyclerView.Adapter<EclubMissionAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemInfoBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {
        fun setData(data: EmoneyMissionDetail) {
            // An 8.0 value scaled for screen density, used as the image's corner radius with zero
            // margin.
            val padding = ShoppingDiaryUtils.scaleByDensityDpi(8.0, context)
            Glide.with(context)
                .load(data.imageUrl)
                .fallback(R.drawable.cardview_bg_gray)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transform(RoundedCornersTransformation(padding, 0))
                .into(binding.iconImage)
            binding.descriptionText.text = data.title ?: ""
            // A null point shows as "00". Values of four or more characters, such as 1500, go
            // through CommonFunction.formatNumber; shorter ones, such as 999, are shown unchanged.
            val pointString = (data.point ?: "00").toString()
            binding.titleText.text = if (pointString.length >= 4) CommonFunction.formatNumber(pointString) else pointString
        }
    }

    /**
     * Appends in place to the same list that getItemCount and onBindViewHolder read.
     */
    fun addData(list: ArrayList<EmoneyMissionDetail>) {
        this.items.addAll(list)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = this.items[position]
        holder.setData(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: ItemInfoBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.emoney_mission_main_cell, parent, false)
        val holder = ViewHolder(binding, parent.context)
        binding.rootLayout.setOnClickListener {
            // A holder that is detached or pending layout reports NO_POSITION (-1), which would
            // index outside the list.
            if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) {
                itemClick.invoke(items[holder.bindingAdapterPosition])
            }
        }
        return holder
    }

    override fun getItemCount(): Int = items.size
}
