/*
 * Wraps one inflated decision cell and creates its ListItemBinding once at construction, so the
 * adapter reaches the cell's views through binding.
 */
package app.dashboard

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView

import app.binding.ListItemBinding

class DecisionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val observable = ObservableField<Any>()
    val binding: ListItemBinding?

    init {
        this.binding = DataBindingUtil.bind(itemView)
    }
}
