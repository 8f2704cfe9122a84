/*
 * Wraps a tracking detail row view with its AbstractTrackingDetailBinding, which is null if the
 * view has no data binding.
 */
package com.melmero.smartparcel.tracking

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AbstractTrackingDetailBinding

class TrackingDetailViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val binding: AbstractTrackingDetailBinding? = DataBindingUtil.bind(v)
}
