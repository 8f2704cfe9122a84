/*
 * Renders a flat address list in which the marker in each row's isSection field decides whether
 * the row is a section header, an ordinary address or the user's own entry. getItemViewType maps
 * that marker to a view type, onCreateViewHolder picks a holder by the type, and onBindViewHolder
 * fills it from the same row. As a SectionIndexer it offers a fixed alphabet of a "#" entry,
 * Korean initial consonants and A to Z. It maps a chosen section to the first row whose marker
 * matches that text.
 */
package com.melmero.parcelrequest.presentation.addresslist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SectionIndexer
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melmero.parcelrequest.R
import com.melmero.parcelrequest.databinding.FaddressListHeaderBinding
import com.melmero.parcelrequest.databinding.FaddressListItemBinding
import com.melmero.parcelrequest.domain.model.InputUserInfoModel

class AddressListAdapter(  private val list: ArrayList<InputUserInfoModel>, private val onClick: (InputUserInfoModel) -> Unit) :  RecyclerView.Adapter<RecyclerView.ViewHolder>(),SectionIndexer {
    /**
     * ITEM_VIEW marks rows whose isSection is "" and USER_VIEW marks rows with "user"; both are
     * inflated with the item layout.
     */
    private val ITEM_VIEW = 1
    private val USER_VIEW = 2

    /**
     * View type for header rows: any row whose isSection is neither "" nor "user".
     */
    private var HEADER_VEIW = 0

    override fun getSections(): Array<String> {
        return mutableListOf(
            "#",
            "ㄱ",
            "ㄴ",
            "ㄷ",
            "ㄹ",
            "ㅁ",
            "ㅂ",
            "ㅅ",
            "ㅇ",
            "ㅈ",
            "ㅊ",
            "ㅎ",
            "A",
            "B",
            "C",
            "D",
            "E",
            "F",
            "G",
            "H",
            "I",
            "J",
            "K",
            "L",
            "M",
            "N",
            "O",
            "P",
            "Q",
            "R",
            "S",
            "T",
            "U",
            "V",
            "W",
            "X",
            "Y",
            "Z").toTypedArray()
    }

    /**
     * getItemViewType 무슨 타입인지 확인
     */
    override fun getItemViewType(position: Int): Int {
        // A null isSection also falls to the else branch, so that row gets a header holder which
        // onBindViewHolder leaves unbound.
        return when(list[position].isSection) {
            "" -> ITEM_VIEW
            "user" -> USER_VIEW
            else -> HEADER_VEIW
        }
    }

    override fun getPositionForSection(sectionIndex: Int): Int {
        // Index 0, the "#" entry, and any index past the end return position 0. Example: index 2
        // looks up "ㄴ" and returns the first row whose isSection equals it, or 0 when no row does.
        if (sectionIndex < 1 || this.getSections().size <= sectionIndex) {
            return 0
        }
        val section = sections[sectionIndex]

        for (model in list) {
            if (model.isSection != null && model.isSection == section) {
                return list.indexOf(model)
            }
        }

        return 0
    }

    override fun getSectionForPosition(position: Int): Int {
        return position

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(holder) {
            is HeaderViewHolder -> {
                val header = list[position].isSection
                header?.let{
                    holder.bind(it)
                }
            }
            is ItemViewHolder -> holder.bind(list[position])
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any viewType other than HEADER_VEIW, USER_VIEW included, gets an ItemViewHolder, and
        // bind then tells the two apart by isSection.
        return when(viewType) {
            HEADER_VEIW -> {
                HeaderViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.faddress_list_header,parent, false))
            }
            else -> {
                ItemViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.faddress_list_item,parent, false))
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    inner class ItemViewHolder(val binding : FaddressListItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item : InputUserInfoModel) {
            binding.name.text = item.userName
            if (item.isSection == "user") {
                // Rows marked "user" replace the plain name with a prefixed label that wraps the
                // name.
                binding.name.text = "본인 (${item.userName})"
            }
            // Only the name view reacts to taps; the callback receives the bound row, which the
            // activity publishes before closing.
            binding.name.setOnClickListener {
                onClick(item)
            }
        }
    }

    inner class HeaderViewHolder(val binding: FaddressListHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(header : String) {
            binding.header.text = header
        }
    }


}
