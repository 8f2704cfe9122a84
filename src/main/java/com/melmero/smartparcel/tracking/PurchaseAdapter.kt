/*
 * Shows a list of PurchaseInfo as RecyclerView rows from item_tracking_bundle, each with a product
 * image, the item text and a formatted registration date. onCreateViewHolder stores the parent's
 * context, which bindItem then uses for Glide and for drawables. Tapping a row's container passes
 * its PurchaseInfo to onItemClick. The adapter keeps a reference to the caller's list, so changes
 * to that list show up only after the caller notifies the adapter.
 */
package com.melmero.smartparcel.tracking

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.presentation.image.SizeDependentTransFormation
import com.melmero.log.SLog
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.util.CommonFunction

class PurchaseAdapter(
    private val onItemClick: (PurchaseInfo) -> Unit,
    private val items: ArrayList<PurchaseInfo>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until the first onCreateViewHolder; while it is null, bindItem skips loading the image.
     */
    private var context: Context? = null

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PurchaseViewHolder {
        context = parent.context
        val v: View =
            LayoutInflater.from(parent.context).inflate(com.melmero.smartparcel.R.layout.item_tracking_bundle, parent, false)
        return PurchaseViewHolder(v)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        position: Int
    ) {
        bindItem(viewHolder as PurchaseViewHolder, position)
    }

    fun bindItem(
        viewHolder: PurchaseViewHolder,
        position: Int
    ) {
        context?.let {
            viewHolder.binding?.rightImage?.let { image ->
                val arcSize: Int = CommonFunction.convertDpToPixels(it, 12)
                // Images are requested at 500x500 and kept out of the disk cache. The 12 dp value
                // converted to pixels goes to SizeDependentTransFormation, and bg_no_item shows
                // while loading and on failure.
                val request = Glide.with(it)
                    .load(items[position].productImg)
                    .override(500, 500)
                    .skipMemoryCache(false)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .transform(
                        SizeDependentTransFormation(
                            it,
                            arcSize.toFloat(),
                            0
                        )
                    )
                    .placeholder(ContextCompat.getDrawable(it, R.drawable.bg_no_item))
                    .error(ContextCompat.getDrawable(it, R.drawable.bg_no_item))
                request.into(image)
            }
        }

        viewHolder.binding?.firstText?.text = items[position].item
        items[position].purchaseDate.let {
            // A null or empty date clears secondText.
            if (it.isNullOrEmpty() == false) {
                SLog.e("purchaseDate = ${items[position].purchaseDate}")
                // The input must match yyyy-MM-dd; the output swaps the dashes for dots and adds
                // the locale's short day name in brackets.
                val parsedDate = com.melmero.commonlibrary.CommonFunction.convertDate(it, "yyyy-MM-dd", "yyyy.MM.dd(E)")
                viewHolder.binding?.secondText?.text = "등록일 : ${parsedDate}"
            } else {
                viewHolder.binding?.secondText?.text = ""
            }
        }
        viewHolder.binding?.container?.setOnClickListener {
            // The listener reads items at the position captured when this row was bound.
            onItemClick.invoke(items[position])
        }
    }
}
