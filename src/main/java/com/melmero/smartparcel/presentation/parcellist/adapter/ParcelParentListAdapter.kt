/*
 * Holds a list of ParcelInfo rows together with action-mode selection state: each row's checked
 * flag and the selectedData list of chosen rows.
 */
package com.melmero.smartparcel.presentation.parcellist.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmero.smartparcel.parcel.ParcelInfo

open class ParcelParentListAdapter(private var parcelInfoArray: ArrayList<ParcelInfo>)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var nowActionMode = false
    /**
     * Null outside action mode. clearAll leaves it as an empty list, while leaving action mode
     * sets it back to null.
     */
    var selectedData: ArrayList<ParcelInfo>? = null

    enum class TYPE {
        TITLE,
        CONTENT,
        SHIMMER
    }

    interface OnClickListener {
        fun onClick(position: Int, parcelInfo: ParcelInfo)
        fun onLongClick()
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        TODO("Not yet implemented")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        TODO("Not yet implemented")
    }

    override fun getItemCount(): Int {
        TODO("Not yet implemented")
    }

    fun clearAll() {
        for (i in parcelInfoArray) {
            i.setbChecked(false)
        }
        selectedData = arrayListOf()
    }

    /**
     * Checks every row, including title rows, but rebuilds selectedData with only the non-title
     * rows.
     */
    fun selectAll() {
        for (i in parcelInfoArray) {
            i.setbChecked(true)
        }
        selectedData = arrayListOf()
        // Fills the fresh list assigned on the line above, so the !! cannot fail here.
        parcelInfoArray.mapNotNullTo(selectedData!!) { item ->
            if (!item.isTitle())
                item
            else
                null
        }
    }

    fun setActionMode(state: Boolean) {
        nowActionMode = state

        // Turning action mode on changes nothing else. Turning it off unchecks every row and drops
        // the selection.
        if (!nowActionMode) {
            for (i in parcelInfoArray) {
                i.setbChecked(false)
            }
            selectedData = null
        }
    }

    /**
     * Returns the held list itself, so a caller's changes affect this adapter directly.
     */
    fun getList(): ArrayList<ParcelInfo> {
        return parcelInfoArray
    }

    /**
     * Swaps the list reference without notifying and keeps selectedData as it was.
     */
    open fun setData(list: ArrayList<ParcelInfo>) {
        parcelInfoArray = list
    }

    var type: TYPE? = null
}
