/*
 * ArrayAdapter for suggestions whose items live in its own mlistData instead of the base adapter's
 * storage, so getItem and getCount read that list. setData replaces the items without notifying.
 * The filter passes the whole list through for any non-null constraint. Publishing then reports a
 * change when there are items, and invalidates the data when there are none or the constraint was
 * null.
 */
package com.melmero.shopping.presentation.input.adapter

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.Filterable

class SearchAdapter(context: Context, resource: Int) : ArrayAdapter<String>(context, resource), Filterable {

    private val mlistData = mutableListOf<String>()

    /**
     * No notify call is made here, so the new items appear after the next filter pass or an
     * explicit notify.
     */
    fun setData(list: List<String>) {
        mlistData.clear()
        mlistData.addAll(list)
    }

    override fun getItem(position: Int): String? {
        return mlistData[position]
    }

    override fun getCount(): Int {
        return mlistData.size
    }

    override fun getFilter(): Filter {
        return object: Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val filterResults = FilterResults()
                constraint?.let{

                    filterResults.values = mlistData
                    filterResults.count = mlistData.size
                }
                return filterResults
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                if (results != null && results.count > 0) {
                    notifyDataSetChanged()
                } else
                    notifyDataSetInvalidated()
            }
        }


    }

    /**
     * Same lookup as getItem; a position outside mlistData throws IndexOutOfBoundsException.
     */
    fun getObject(position: Int): String? {
        return mlistData[position]
    }
}
