/*
 * Binds a nullable list of parcel companies into rows that show each name and, in the light theme,
 * an optional logo loaded with Glide. onCreateViewHolder captures the parent context and builds
 * the theme preference that every later bind reads, so rows must be created before they are bound.
 * A row tap hands the company at the bound position back through itemClick.
 */
package com.melmero.commonlibrary.presentation.parcelselect

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.databinding.ItemParcelInputTopBinding
import com.melmero.commonlibrary.preference.SmartParcelThemePreference
import com.melmero.commons.resolver.model.ParcelCompany
import com.melmero.log.SLog

/**
 * 송장번호 입력단계 전용 택배사 리스트 어댑터
 *
 */
class ParcelSelectAdapter(
        val itemClick: (ParcelCompany?) -> Unit,
        val visibleIcon: Boolean,
        val items: ArrayList<ParcelCompany>?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taken from the most recent parent in onCreateViewHolder; Glide loads are skipped while it is
     * null.
     */
    private var context : Context? = null
    private lateinit var themePreference : SmartParcelThemePreference

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A missing item or field becomes an empty URL and an empty name, and the row is still
        // bound.
        val item : ParcelCompany? = items?.get(position)
        if (holder is Holder) {
            holder.bind(position, item?.logoImgUrl ?: "", item?.name ?: "")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        context = parent.context
        // Re-created on each view holder creation; bind reads it through lateinit, so binding
        // before any creation would throw.
        themePreference = SmartParcelThemePreference(context!!)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.item_parcel_input_top, parent, false) as ItemParcelInputTopBinding
        return Holder(binding)
    }

    override fun getItemCount(): Int {
        // A null list shows zero rows.
        return items?.size ?: 0
    }

    inner class Holder(val binding: ItemParcelInputTopBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(adapterPosition : Int, url: String, name: String) {

            // Looks up the item by the position given at bind time, so a row rebound to another
            // position gets a new listener with that position.
            binding.root.setOnClickListener { itemClick.invoke(items?.get(adapterPosition)) }
            binding.txtParcel.text = name

            if (themePreference.isDarkModeActive) {
                binding.imgLogo.visibility = View.GONE // 다크모드는 로고를 숨깁니다.
            } else {
                // 아이콘은 상위 6개 항목에만 표시
                if (visibleIcon && adapterPosition < 6) {
                    SLog.e("url : $url")

                    binding.imgLogo.visibility = View.VISIBLE
                    context?.let {
                        Glide.with(it).load(url).diskCacheStrategy(DiskCacheStrategy.ALL).into(binding.imgLogo)
                    }

                } else {
                    binding.imgLogo.visibility = View.GONE
                }
            }


        }
    }


}
