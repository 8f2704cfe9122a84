/*
 * Shows visit dates in a RecyclerView list where only one date can be selected at a time. The
 * adapter keeps a mutable list of VisitDateModel items and shares it with the click listener it
 * attaches to each cell. When a cell is tapped and its item is enabled and not yet checked, every
 * item is cleared, the tapped one is checked, itemClick receives it, and the whole list is
 * redrawn. ViewHolder.setData draws each item either as a shimmer placeholder or as date text with
 * a check mark and a colour that shows whether the date is enabled.
 */
package com.melmero.parcelrequest.presentation.visitdate.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.melmero.parcelrequest.R
import com.melmero.parcelrequest.databinding.CellVisitDateBinding
import com.melmero.parcelrequest.domain.model.VisitDateModel


class VisitDateAdapter(private var items : ArrayList<VisitDateModel>, private val itemClick: (VisitDateModel) -> Unit) : RecyclerView.Adapter<VisitDateAdapter.ViewHolder>(){

    /**
     * Taken from the first parent that creates a holder, then passed to every later holder so it
     * can look up text colours.
     */
    private var context: Context? = null

    /**
     * Only swaps the list and does not notify the adapter, so the caller has to trigger a redraw.
     */
    fun setItem(value: ArrayList<VisitDateModel>) {
        items = value
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.setData(items[position])

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        if(context == null){
            context = parent.context
        }

        val binding : CellVisitDateBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.cell_visit_date,
            parent, false)
        val holder = ViewHolder(binding, context!!)

        binding.root.setOnClickListener(View.OnClickListener {

            // The enable field is nullable, and only true allows selection, so null counts as
            // disabled. Tapping the item that is already checked does nothing.
            if(items[holder.absoluteAdapterPosition].enable == true && !items[holder.absoluteAdapterPosition].isChecked){

                if(items[holder.absoluteAdapterPosition].isChecked ) return@OnClickListener

                // Clearing every item first means at most one item is checked after a tap.
                for (element in items) {
                    element.isChecked = false
                }

                items[holder.absoluteAdapterPosition].isChecked = true

                itemClick(items[holder.absoluteAdapterPosition])
                // The whole list is redrawn because the previously checked position is not stored.
                notifyDataSetChanged()

            }

        })

        return holder

    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewHolder(private val binding : CellVisitDateBinding, private val context: Context) : RecyclerView.ViewHolder(binding.root) {

        fun setData(data: VisitDateModel) {

            if(data.isShimmer){
                binding.mainCell.visibility = View.GONE
                binding.shimmerCell.visibility = View.VISIBLE
                binding.shimmerCell.startShimmer()
                return
            }else{
                binding.mainCell.visibility = View.VISIBLE
                binding.shimmerCell.visibility = View.GONE
                binding.shimmerCell.stopShimmer()
            }

            // A null date text is shown as an empty label.
            binding.content.text = data.visitDateText ?: ""

            if(data.isChecked){
                binding.isChecked.visibility = View.VISIBLE
            }else{
                binding.isChecked.visibility = View.GONE
            }

            // A null enable gets the disabled grey, matching the click rule.
            if(data.enable == true){
                binding.content.setTextColor(ContextCompat.getColor(context, com.melmero.commonlibrary.R.color.color_dark_212121))
            }else{
                binding.content.setTextColor(ContextCompat.getColor(context, com.melmero.commonlibrary.R.color.color_dark_bdbdbd_reserve_visit_date_disable))
            }

        }
    }
}
