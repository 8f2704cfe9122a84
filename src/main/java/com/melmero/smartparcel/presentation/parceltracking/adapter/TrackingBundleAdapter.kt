/*
 * Shows a list of purchase records as rows, each with a product image, the item name and a
 * formatted registration date, and reports a tapped row's record to the caller through itemClick.
 * onCreateViewHolder inflates the row and attaches the click handler once. onBindViewHolder passes
 * the record at the bound position to ViewHolder.setData, which fills the image and text views.
 */
package com.melmero.smartparcel.presentation.parceltracking.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.presentation.image.SizeDependentTransFormation
import com.melmero.log.SLog
import com.melmero.shopping.model.PurchaseInfo
import com.melmero.smartparcel.R
import com.melmero.smartparcel.util.CommonFunction
import app.databinding.ImageTextViewBinding

class TrackingBundleAdapter(private val list: ArrayList<PurchaseInfo>, private val itemClick: (PurchaseInfo) -> Unit): RecyclerView.Adapter<TrackingBundleAdapter.ViewHolder>() {

    //뷰를 최초 생성
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ImageTextViewBinding>(LayoutInflater.from(parent.context), R.layout.item_tracking_bundle, parent, false)
        return ViewHolder(binding).apply {

            // The listener is attached once per holder, and the position is read when the click
            // happens, so a recycled holder reports the record it shows at that moment.
            binding.container.setOnClickListener {
                val item = list[bindingAdapterPosition]
                itemClick.invoke(item)
            }

        }
    }

    //뷰를 교체
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.setData(item)
    }

    //아이템 개수 반환
    override fun getItemCount(): Int {
        return list.size
    }

    //뷰를 들고 있는 뷰 홀더
    class ViewHolder(private val binding: ImageTextViewBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setData(purchaseInfo: PurchaseInfo) {

            val radius = CommonFunction.convertDpToPixels(binding.root.context, 4)
            // Images are cached on disk but skip the memory cache. The same placeholder is used
            // when loading fails and when productImg is null. The corner radius is 4 dp converted
            // to pixels.
            Glide.with(binding.root.context).load(purchaseInfo.productImg)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .transform(SizeDependentTransFormation(binding.root.context, radius.toFloat(), 0))
                .error(ContextCompat.getDrawable(binding.root.context, com.melmero.commonlibrary.R.drawable.bg_no_item))
                .fallback(ContextCompat.getDrawable(binding.root.context, com.melmero.commonlibrary.R.drawable.bg_no_item))
                .into(binding.rightImage)

            // A null item name shows as empty text.
            binding.firstText.text = purchaseInfo.item ?: ""

            // A null or empty purchaseDate leaves secondText unchanged. Otherwise the date is
            // converted from the yyyy-MM-dd pattern to yyyy.MM.dd(E) and prefixed with the
            // registration label.
            purchaseInfo.purchaseDate?.let {
                if(it.isNotEmpty()) {
                    SLog.e("purchaseDate = $it")
                    val purchaseDate = com.melmero.commonlibrary.CommonFunction.convertDate(it, "yyyy-MM-dd", "yyyy.MM.dd(E)")
                    binding.secondText.text = "등록일 : $purchaseDate"
                }
            }

        }
    }

}
