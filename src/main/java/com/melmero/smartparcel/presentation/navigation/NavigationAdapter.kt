/*
 * Drives the navigation drawer list, which has two row kinds: section rows, which show only a
 * title, and item rows, which show an icon, a title, a badge and an optional bubble.
 * getItemViewType picks the kind from each model's isSection flag, and onCreateViewHolder inflates
 * the matching layout. ItemViewHolder maps the row's adapter position to a NavigationType and
 * passes it to onItemClick when the row's content is clicked. Clicks on the bubble go to the
 * listener stored by setBubbleListener.
 */
package com.melmero.smartparcel.presentation.navigation

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListItemBinding
import app.databinding.TextBinding
import com.melmero.commonlibrary.EventConfig
import com.melmero.smartparcel.R
import com.melmero.smartparcel.SmartParcel
import com.melmero.smartparcel.domain.model.DrawerItemModel

/**
 * onItemClick gets a NavigationType chosen by absolute adapter position, not by the item's own
 * data, so inserting or reordering entries in list changes which type each row reports.
 */
class NavigationAdapter(val onItemClick: (NavigationType?) -> Unit, val list: ArrayList<DrawerItemModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface BubbleClickListener {
        fun onClick()
    }
    enum class NavigationType {
        FAQ, PARCELCHART, CALLCENTER, NOTICE, CUSTOMER, PREFERENCE, INAPP, BACKUP, REVIEW, SHARE, APPINFO
    }
    /**
     * onCreateViewHolder compares only against TYPE_ITEM, so any other view type value gets a
     * separator row.
     */
    private var TYPE_ITEM = 0
    private val TYPE_SEPARATOR = 1
    /**
     * Stays null until setBubbleListener is called; until then bubble clicks do nothing.
     */
    private var bubbleClickListener: BubbleClickListener? = null
    inner class ItemViewHolder(val binding: ListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: DrawerItemModel, pos: Int) {
            binding.textTitle.setText(item.title)
            binding.imageIcon.setImageResource(item.iconRes)
            // Reset on every bind because holders are recycled; only position 12 can make it
            // visible again.
            binding.frameContainer.visibility = View.GONE
            // The badge at position 5 follows the global SmartParcel.hasNewNotice flag, and every
            // other position starts hidden.
            if (pos == 5 && SmartParcel.hasNewNotice) {
                binding.imageBadge.visibility = View.VISIBLE
            } else {
                binding.imageBadge.visibility = View.GONE
            }
            // isNew can only show the badge, never hide it, so it also wins over a false notice
            // flag at position 5.
            if (item.isNew) {
                binding.imageBadge.visibility = View.VISIBLE
            }
            when (pos) {
                12 -> {
                    // The safe call yields null when no EventConfig instance exists, and null
                    // fails the == true check, which keeps the bubble hidden.
                    val isReferEventUser = EventConfig.getInstance()?.isReferEventUser()
                    if (isReferEventUser == true) {
                        binding.frameContainer.visibility = View.VISIBLE
                        // API 24 and later use the flags overload of fromHtml; older devices fall
                        // back to the one-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding.textSubtitle.text = Html.fromHtml("<font color='#ffffff'>추천하고 </font><font color='#ff6d00'><strong>선물 받자!</strong></font>", Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            binding.textSubtitle.text = Html.fromHtml("<font color='#ffffff'>추천하고 </font><font color='#ff6d00'><strong>선물 받자!</strong></font>")
                        }
                    }
                }
            }
            // Positions missing from this table, such as 1, 4 and 7, map to null, so a click there
            // sends null to onItemClick.
            val type = when (pos) {
                0 -> NavigationType.FAQ
                2 -> NavigationType.PARCELCHART
                3 -> NavigationType.CALLCENTER
                5 -> NavigationType.NOTICE
                6 -> NavigationType.CUSTOMER
                8 -> NavigationType.PREFERENCE
                9 -> NavigationType.INAPP
                10 -> NavigationType.BACKUP
                11 -> NavigationType.REVIEW
                12 -> NavigationType.SHARE
                13 -> NavigationType.APPINFO
                else -> null
            }
            // Both listeners are set again on each bind so that a recycled holder reports the type
            // for its current position.
            binding.frameContainer.setOnClickListener { bubbleClickListener?.onClick() }
            binding.layoutContent.setOnClickListener { onItemClick.invoke(type) }
        }
    }

    inner class SeparatorViewHolder(val binding: TextBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String) {
            binding.textView.text = title
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            holder.bind(list[position], position)
        } else if (holder is SeparatorViewHolder) {
            holder.bind(list[position].title)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if(viewType == TYPE_ITEM) {
            val binding: ListItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.new_navigation_item, parent, false)
            ItemViewHolder(binding)
        } else {
            val binding: TextBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.new_navigation_item_header, parent, false)
            SeparatorViewHolder(binding)
        }
    }
    override fun getItemCount(): Int {
        return list.size
    }
    override fun getItemViewType(position: Int): Int {
        return if (list[position].isSection) TYPE_SEPARATOR else TYPE_ITEM
    }
    /**
     * Replaces any earlier listener; it is read when the click happens, so it can be set after
     * rows are bound.
     */
    fun setBubbleListener(listener: BubbleClickListener) {
        bubbleClickListener = listener
    }
}
