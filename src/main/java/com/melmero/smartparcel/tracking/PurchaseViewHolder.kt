/*
 * Wraps a purchase row view with its data binding, which is null if the view has no binding.
 */
package com.melmero.smartparcel.tracking

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextViewBinding

class PurchaseViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val binding: ImageTextViewBinding? = DataBindingUtil.bind(v)
}
