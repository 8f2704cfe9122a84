/*
 * RecyclerView adapter for a row of text tabs where one position can be drawn as selected. The
 * selected state is carried as the view type. getItemViewType compares each position with
 * clickedPosition, onCreateViewHolder passes that type into the holder, and setData styles the
 * cell from it. Clicks report the holder's current adapter position to the optional listener. The
 * adapter never changes clickedPosition itself, so the caller sets it and then notifies the
 * adapter to rebind.
 */
package com.melmero.commonlibrary.presentation.horizentaltab

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.databinding.CellCommonListTabBinding

class CommonHorizentalTabAdapter(private val items : ArrayList<String>,private val listener : CellClickListener?) : RecyclerView.Adapter<CommonHorizentalTabAdapter.CommonViewHolder>() {
    private var TYPE_DEFAULT = 0
    private val TYPE_SELECTED = 1

    interface CellClickListener {
        fun onCellClick(position : Int)
    }

    /**
     * -1 matches no position, so until setClickedPosition is called every tab uses the default
     * style.
     */
    private var clickedPosition : Int = -1

    override fun getItemViewType(position: Int): Int {
        if(position == clickedPosition) return TYPE_SELECTED
        return TYPE_DEFAULT
    }

    override fun onBindViewHolder(holder: CommonViewHolder, position: Int) {
       holder.setData(items[position],position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The cell is inflated with no parent, so the root carries no XML layout params; setData
        // assigns them explicitly.
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.cell_common_list_tab,
            null,
            false
        ) as CellCommonListTabBinding
        val viewHolder = CommonViewHolder(binding,viewType)
        binding.layoutCell.setOnClickListener {
            // The position is read at click time, so it follows inserts and moves. It can be
            // RecyclerView.NO_POSITION if the holder is no longer bound.
            listener?.onCellClick(viewHolder.absoluteAdapterPosition)
        }
        return viewHolder
    }

    override fun getItemCount(): Int = items.size

    class CommonViewHolder(private val binding: CellCommonListTabBinding,private val type : Int) : RecyclerView.ViewHolder(binding.root) {
        fun setData(title : String,position: Int) {
            val context = binding.root.context
            binding.title.text = title
            val lp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            binding.root.measure(0, 0)
            lp.width = CommonFunction.makeLogoWidthSize(context, 12, 4.4)
            // Tab height is 32 dp converted to pixels for the current display.
            lp.height = CommonFunction.convertDpToPixel(32.toDouble(), context).toInt()
            binding.root.layoutParams = lp
            // 1 is the value of TYPE_SELECTED, so this branch styles the selected tab.
            if(type == 1) {
                binding.title.typeface = CommonFunction.getFontSemibold(context)
                binding.title.setTextColor(ContextCompat.getColor(context,R.color.color_dark_ffffff_non_change))
                binding.layoutCell.background = ContextCompat.getDrawable(context,R.drawable.bg_round_radius_8_keycolor)
            } else {
                binding.title.typeface = CommonFunction.getFontNomal(context)
                binding.title.setTextColor(ContextCompat.getColor(context,R.color.color_dark_212121_text))
                binding.layoutCell.background = ContextCompat.getDrawable(context,R.drawable.bg_border_bdbdbd_round_8dp)
            }
        }
    }

    /**
     * This only affects view types computed after the adapter is notified of a change; cells
     * already bound keep their current style.
     */
    fun setClickedPosition(position : Int) {
        this.clickedPosition = position
    }
}
