/*
 * Shows advertisement entries in a RecyclerView and reports taps and binds back to a
 * caller-supplied EventListener. The adapter keeps the list it is given and replaces that list's
 * contents through setItem. AdViewHolder fills in the name, a formatted price and a rounded image
 * for each entry. Taps look up the item when they happen, and each bind reports the entry's
 * custom08 value through statsCall.
 */
package com.melmero.commonlibrary.presentation.advertisement

import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.databinding.ItemShopDiaryAdCellBinding
import com.melmero.commonlibrary.http.advertisement.AdvertisementEntity

import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class AdvertisementAdapter(
    private val list: ArrayList<AdvertisementEntity.AdData>,
    private val eventListener: EventListener,
) :
    RecyclerView.Adapter<AdvertisementAdapter.AdViewHolder>() {

    /**
     * Changes the list in place with no notify call, so the caller must notify the adapter
     * afterwards for the RecyclerView to show the new items.
     */
    fun setItem(newList: ArrayList<AdvertisementEntity.AdData>) {
        list.clear()
        list.addAll(newList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdViewHolder {
        val binding = DataBindingUtil.inflate<ItemShopDiaryAdCellBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_shop_diary_ad_cell,
            parent,
            false
        )
        val viewHolder = AdViewHolder(binding)
        // The listener is set once per created holder and reads the position at tap time, so it
        // stays correct after the holder is rebound to other items.
        binding.root.setOnClickListener {
            val position = viewHolder.absoluteAdapterPosition
            // NO_POSITION occurs while the holder is being removed or the data is changing, and
            // the tap is ignored in that case.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            // Null URLs are passed as empty strings, so the listener always receives non-null
            // values.
            eventListener.onClickAd(list[position].clickEventUrl ?: "", list[position].custom09 ?: "")
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: AdViewHolder, position: Int) {
        holder.setData(list[position])

        // Runs on every bind, including when a row scrolls back into view, so the same entry can
        // be reported more than once.
        eventListener.statsCall(list[position].custom08 ?: "")
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class AdViewHolder(private val binding: ItemShopDiaryAdCellBinding) : RecyclerView.ViewHolder(binding.root) {

        private val context = binding.root.context
        /**
         * Computed once per holder: 8dp converted to pixels for this display, used as the image
         * corner radius.
         */
        private val cornerRadius = CommonFunction.convertDpToPixel(8.0, context)

        fun setData(adData: AdvertisementEntity.AdData) {
            binding.adItemName.text = adData.productName ?: ""

            val priceText = binding.txtPrice
            // A missing or non-numeric price becomes 0, and decimals are truncated, so "12900.7"
            // gives 12900.
            val price = adData.productPrice?.let { it.toDoubleOrNull()?.toInt() } ?: 0
            val formattedPrice = CommonFunction.getFormattedPrice(price)
            // An empty formatted result falls back to "0". The won suffix is appended before the
            // whole text is made semibold.
            priceText.text = spannableString(formattedPrice.ifEmpty { "0" } + "원")

            Glide.with(context)
                .load(adData.productImageUrl)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .fallback(ContextCompat.getDrawable(context, R.drawable.bg_empty_image_ffffff))
                .placeholder(ContextCompat.getDrawable(context, R.drawable.bg_empty_image_ffffff))
                .error(ContextCompat.getDrawable(context, R.drawable.bg_empty_image_ffffff))
                .transform(RoundedCornersTransformation(cornerRadius, 0))
                .into(binding.adImg)
        }

        private fun spannableString(input: String): SpannableString {
            val string = SpannableString(input)
            string.setSpan(CommonFunction.getFontSemiboldSpan(context), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            return string
        }
    }

    interface EventListener {
        fun onClickAd(eventUrl: String, scUrl: String)
        fun statsCall(custom08: String?)
    }
}
