/*
 * Displays CategoryData items as clickable cells. A selected item gets a key-colour rounded
 * background, a white tint and text colour, and a semibold font. Every other item gets a light
 * background, a dark tint and text colour, and a normal font. The adapter keeps the caller's list
 * rather than a copy, so flag changes the caller makes show up after a notify call. Each
 * ViewHolder reports a click as its adapter position through onClick, and the caller decides what
 * selection means.
 */
package com.melmero.shopping.presentation.category.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melmero.commonlibrary.CommonFunction
import com.melmero.shopping.R
import app.binding.CategoryBinding

class CategoryAdapter(
    private val list: ArrayList<CategoryData>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    /**
     * Captured in onCreateViewHolder. RecyclerView creates a holder before binding it, so this is
     * set before bind reads it.
     */
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context

        val binding: CategoryBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.cell_category,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(list[position])
    }

    /**
     * isSelected is a var so the owner can toggle it in place without rebuilding the list.
     */
    data class CategoryData(
        val resourceId: Int,
        val name: String,
        var isSelected: Boolean
    )

    inner class ViewHolder(private val binding: CategoryBinding) : RecyclerView.ViewHolder(binding.root),
        View.OnClickListener{
        fun bind(data: CategoryData) {
            // Both branches set the same four properties because recycled views keep their
            // previous styling. Leaving one out would let a selected look carry over to another
            // item.
            if (data.isSelected) {
                binding.imageView.setColorFilter(context.resources.getColor(com.melmero.commonlibrary.R.color.color_dark_ffffff_non_change), PorterDuff.Mode.SRC_IN)
                binding.root.background = context.resources.getDrawable(com.melmero.commonlibrary.R.drawable.bg_round_radius_12_keycolor)
                binding.textView.setTextColor(context.resources.getColor(com.melmero.commonlibrary.R.color.color_dark_ffffff_non_change))
                binding.textView.typeface = CommonFunction.getFontSemibold(context)
            } else {
                binding.imageView.setColorFilter(context.resources.getColor(com.melmero.commonlibrary.R.color.color_dark_212121), PorterDuff.Mode.SRC_IN)
                binding.root.background = context.resources.getDrawable(com.melmero.commonlibrary.R.drawable.bg_round_radius_12_f5f5f5)
                binding.textView.setTextColor(context.resources.getColor(com.melmero.commonlibrary.R.color.color_dark_212121_text))
                binding.textView.typeface = CommonFunction.getFontNomal(context)
            }

            // The icon and name are set for every item, whatever its selection state.
            binding.imageView.setImageResource(data.resourceId)
            binding.textView.text = data.name
        }

        init {
            // The listener is on the root view, so a tap anywhere in the cell counts.
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            // bindingAdapterPosition is this holder's position in this adapter when clicked, and
            // the caller uses it as an index into the same list.
            onClick.invoke(bindingAdapterPosition)
        }
    }
}
