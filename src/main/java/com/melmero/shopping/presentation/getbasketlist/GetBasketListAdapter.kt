/*
 * Shows each GetBasketCrawlingModel as a row with the item name, a company name looked up from its
 * shop code and a Glide-loaded image. Items whose isSmart is false are greyed out and show no
 * toggle. Other items show a price and a toggle: a tap flips binding.smartChoice and passes the
 * new state and position to the listener set through setOnZZimListener. A tap on the whole row
 * calls onClick with the position.
 */
package com.melmero.shopping.presentation.getbasketlist

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmero.log.SLog
import com.melmero.shopping.commons.ShoppingDiaryUtils
import com.melmero.shopping.presentation.getbasket.model.GetBasketCrawlingModel
import app.binding.ItemGetBasketBinding
import jp.wasabeef.glide.transformations.ColorFilterTransformation

/**
 * The list is only read by index and size, so whoever changes it must call the RecyclerView notify
 * methods for rows to update.
 */
class GetBasketListAdapter(private val list: MutableList<GetBasketCrawlingModel>, val onClick: (Int) -> Unit) : RecyclerView.Adapter<GetBasketListAdapter.SmartImportViewHolder>() {

    /**
     * Stays null until setOnZZimListener is called; until then a toggle tap still flips the
     * checkbox, but nothing else is told.
     */
    private var onZZimClickListener: OnZZimClickListener? = null

    fun setOnZZimListener(onZZimClickListener: OnZZimClickListener) {
        this.onZZimClickListener = onZZimClickListener
    }

    /**
     * Assigned from the parent in onCreateViewHolder and used by Glide in bind; RecyclerView
     * creates a holder before binding it, so it is set by then.
     */
    lateinit var ctx : Context
    override fun onBindViewHolder(holder: SmartImportViewHolder, position: Int) {
        holder.bind(list[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartImportViewHolder {
        ctx = parent.context
        val u = ItemGetBasketBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SmartImportViewHolder(u)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class SmartImportViewHolder(val binding: ItemGetBasketBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: GetBasketCrawlingModel, position: Int) {
            binding.martName.text = item.item
            binding.title.text = ShoppingDiaryUtils.getCompanyNameByCode(item.shop)

            var imgUrl = item.productImg?: ""

            // Prefix a scheme when the image address has none
            if (!imgUrl.startsWith("http://") && !imgUrl.startsWith("https://")) {
                imgUrl = "http://" + imgUrl
            }
            SLog.e("imgUrl : " + imgUrl)
            // Compared with false, so only an explicit false takes the greyed-out branch; null and
            // true both get the selectable layout.
            if(item.isSmart == false) {
                Glide.with(ctx).load(imgUrl).transform(ColorFilterTransformation(
                        Color.parseColor("#80ffffff"))).skipMemoryCache(true).into(binding.itemImage)
                binding.martName.setTextColor(Color.parseColor("#aaaaaa"))
                binding.priceUnit.visibility = View.GONE
                binding.imageLayout.visibility = View.GONE
                binding.price.text = "찜불가 상품"
            } else {

                // Set on every bind because holders are reused; only true marks the item, and
                // false or null clear it.
                binding.smartChoice = item.existMyList == true

                Glide.with(ctx).load(imgUrl).skipMemoryCache(true).into(binding.itemImage)
                binding.martName.setTextColor(Color.parseColor("#212121"))

                binding.price.text = item.price

                binding.priceUnit.visibility = View.VISIBLE

                binding.imageLayout.visibility = View.VISIBLE
            }


            // A null state counts as unchecked, so the first tap yields true; the listener gets
            // the new value and the position captured when the row was bound.
            binding.imageLayout.setOnClickListener {
                binding.smartChoice = binding.smartChoice != true
                this@GetBasketListAdapter.onZZimClickListener?.onClick(binding.smartChoice ?: false, position)
            }

            itemView.setOnClickListener {
                onClick.invoke(position)
            }
        }
    }

    interface OnZZimClickListener {
        fun onClick(isZZim : Boolean, position : Int)
    }
}
