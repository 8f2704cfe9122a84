/*
 * ViewPager adapter that shows one drawable per page from imgUrlList. It inflates a cell for each
 * page and loads it through Glide, with that page's drawable as the placeholder. Taps on any page
 * image go to a single optional ItemSelectedListener set after construction.
 */
package com.melmero.commonlibrary.presentation.image

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.databinding.CellImageSliderBinding

class ImageSlideAdapter(private val imgUrlList : ArrayList<Drawable>) : PagerAdapter() {

    interface  ItemSelectedListener {
        fun onClick()
    }
    private var listener : ItemSelectedListener? = null

    override fun getCount(): Int {
        return imgUrlList.size
    }

    /**
     * Each call inflates a fresh binding. The root is both added to the container and returned as
     * the page key, which isViewFromObject compares by equality.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(container.context),
            R.layout.cell_image_slider,
            null,
            false
        ) as CellImageSliderBinding
         Glide.with(container.context)
             .load("")
             .placeholder(imgUrlList[position])
             .diskCacheStrategy(DiskCacheStrategy.ALL)
             .into(binding.imgView)
        // The listener is read at tap time, so one set later still receives clicks from pages
        // created earlier.
        binding.imgView.setOnClickListener {
            listener?.onClick()
        }
        container.addView(binding.root)
        return binding.root

    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
    }

    fun setItemSelectedListener(listener : ItemSelectedListener) {
        this.listener = listener
    }

}
