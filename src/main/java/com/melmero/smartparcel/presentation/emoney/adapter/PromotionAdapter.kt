/*
 * Shows each promotion's image in a RecyclerView row and forwards taps to itemClick.
 * onBindViewHolder loads imgUrl with Glide and skips both the disk and memory caches, so each bind
 * requests the image again. Holder listens for clicks on the icon. On a tap it looks up the item
 * at its current adapter position and passes eventKey, eventAction and eventParam to the callback.
 */
package com.melmero.smartparcel.presentation.emoney.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.smartparcel.presentation.emoney.model.PromotionEntity
import app.databinding.EmoneyPromotionBinding

class PromotionAdapter (val itemClick: (Int, String?, String?) -> Unit,val items: ArrayList<PromotionEntity>) : RecyclerView.Adapter<PromotionAdapter.Holder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = EmoneyPromotionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return Holder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val data = items[position]

        Glide.with(holder.binding.root.context)
            .load(data.imgUrl)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(holder.binding.icon)
    }

    inner class Holder(promotionBinding: EmoneyPromotionBinding) : RecyclerView.ViewHolder(promotionBinding.root), View.OnClickListener {
        init {
            promotionBinding.icon.setOnClickListener(this)
        }
        var binding = promotionBinding

        override fun onClick(view: View?) {
            // NO_POSITION occurs while the row is being removed or before layout; using it to
            // index items would throw.
            if (adapterPosition != RecyclerView.NO_POSITION) {

                val eventKey = items[adapterPosition].eventKey
                val eventAction = items[adapterPosition].eventAction
                val eventParam = items[adapterPosition].eventParam

                // Only the exact string "Y" fires the callback; null or any other value drops the
                // tap silently.
                if (items[adapterPosition].enableEvent == "Y") {
                    itemClick.invoke(eventKey, eventAction, eventParam)
                }
            }
        }
    }

}
