/*
 * Shows customer center entries in a RecyclerView. Entries flagged isSection appear as header text
 * rows, and all others appear as image cards. getItemViewType chooses the row kind for each
 * position, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills it in.
 * When a card is clicked, the caller's onClick receives a CustomerCenterList value that is picked
 * from the item's index in the shared list.
 */
package com.melmero.smartparcel.presentation.customercenter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import app.databinding.ImageCardBinding
import app.databinding.MessageTextBinding

import com.melmero.smartparcel.R
import com.melmero.smartparcel.domain.model.CustomerCenterItemModel

class CustomerCenterAdapter(
    val onClick: (CustomerCenterList?) -> Unit,
    val list: ArrayList<CustomerCenterItemModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    enum class CustomerCenterList {
        HAPPYTALK,
        EMAIL,
        FACEBOOK,
        TWITTER,
        BLOG,
        REASON,
        INSTAGRAM
    }

    /**
     * onCreateViewHolder treats any viewType other than TYPE_ITEM as a separator row.
     */
    private val TYPE_SEPARATOR = 1
    private var TYPE_ITEM = 0

    inner class SeparatorViewHolder(val binding: MessageTextBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(title: String) {
            binding.messageText.text = title
        }
    }

    inner class ItemViewHolder(val binding: ImageCardBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CustomerCenterItemModel) {

            binding.image.setImageResource(item.iconRes)
            binding.caption.text = item.title
            binding.rightIcon.visibility = View.GONE

            // Only positions 1..3 map to a click target; others pass null
            var type: CustomerCenterList? = null

            // indexOf compares items with equals, so if equal items repeat, they all resolve to
            // the first index. For example, an item at index 2 gives EMAIL.
            when (list.indexOf(item)) {
                1 -> type = CustomerCenterList.HAPPYTALK
                2 -> type = CustomerCenterList.EMAIL
                3 -> type = CustomerCenterList.INSTAGRAM
            }

            // The listener closes over the type computed during this bind. Rebinding the holder to
            // another item replaces the listener.
            binding.card.setOnClickListener {
                onClick.invoke(type)
            }



        }
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ItemViewHolder) {
            val item = list[position]
            holder.bind(item)
        } else if (holder is SeparatorViewHolder) {
            // Header rows show only the item's title. Its icon is ignored.
            holder.bind(list[position].title)
        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_ITEM) {
            // The cast throws ClassCastException if this layout's binding is not an
            // ImageCardBinding.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.customer_center_item,
                parent,
                false
            ) as ImageCardBinding
            holder = ItemViewHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(
                LayoutInflater.from(parent.context),
                R.layout.customer_center_item_header,
                parent,
                false
            ) as MessageTextBinding
            holder = SeparatorViewHolder(binding)

        }

        return holder

    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun getItemViewType(position: Int): Int {
        // For example, if the list holds a section entry followed by two items, the view types are
        // 1, 0, 0.
        return if (list[position].isSection) TYPE_SEPARATOR else TYPE_ITEM
    }

}
