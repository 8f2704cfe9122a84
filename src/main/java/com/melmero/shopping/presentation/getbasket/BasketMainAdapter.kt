/*
 * Shows a list of basket sources as clickable rows, each with a label built from the source's name
 * and a logo loaded by Glide. onCreateViewHolder inflates the row through data binding and saves
 * the parent's Context. ViewHolder.bind then uses that saved Context to load the logo. A tap on a
 * row is passed to the listener registered through setOnItemClickListener, along with the position
 * the row was bound at.
 */
package com.melmero.shopping.presentation.getbasket

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractShopItemBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.log.SLog
import com.melmero.shopping.R
import com.melmero.shopping.presentation.getbasket.model.GetBasketModel

class BasketMainAdapter(private val list: List<GetBasketModel>) : RecyclerView.Adapter<BasketMainAdapter.ViewHolder>() {

    /**
     * Stays null until setOnItemClickListener is called; taps before that are ignored.
     */
    private var itemClickListener: OnItemClickListener? = null
    /**
     * Set on every onCreateViewHolder; while it is still null, bind skips the logo load.
     */
    private var context : Context? = null

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        itemClickListener = onItemClickListener
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bind(item: GetBasketModel, position: Int) {
            // Gets the binding for the view inflated in onCreateViewHolder; a null result leaves
            // the label unset because of the safe calls.
            val binding = DataBindingUtil.bind<AbstractShopItemBinding>(itemView)

            SLog.e(item.getBasketName)
            SLog.e(item.logoUrl)

            // A null getBasketName is printed as the text "null" by the string template.
            binding?.txtShop?.text = "${item.getBasketName}에서 가져오기"
            val logo = itemView.findViewById<View>(R.id.img_logo) as ImageView
            context?.let {
                // Caches the fetched logo on disk but keeps it out of Glide's memory cache, so
                // each bind reloads it from disk or the network.
                Glide.with(it).load(item.logoUrl).diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(logo)
            }

            itemView.setOnClickListener {
                // Reports the position captured when this row was last bound, not the holder's
                // current adapter position.
                itemClickListener?.onItemClick(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val inflater = DataBindingUtil.inflate<AbstractShopItemBinding>(
            LayoutInflater.from(
                parent.context
            ),
            R.layout.item_basket_shop, parent, false
        )
        return ViewHolder(inflater.root)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        holder.bind(data, position)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Returns the same list the adapter displays, so a position from onItemClick can index into
     * it.
     */
    fun getList(): List<GetBasketModel> {
        return list
    }
}
