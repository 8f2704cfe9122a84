/*
 * Backs a Spinner from a list of strings, using one data-binding layout for the closed spinner and
 * another for the drop-down rows. Both view methods reuse a recycled view by reading the
 * ViewHolder stored in its tag, so only newly inflated views pay the binding cost.
 */
package com.melmero.commonlibrary.presentation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil

import com.melmero.commonlibrary.R
import com.melmero.commonlibrary.databinding.ViewCustomSpinnerBinding
import com.melmero.commonlibrary.databinding.ViewDropboxSpinnerBinding

class SpinnerAdapter(
    context: Context,
    @LayoutRes private val resId: Int,
    private val list: ArrayList<String>,
) :
    ArrayAdapter<String>(context, resId, list) {

    override fun getDropDownView(position: Int, view: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        val root: View
        // A null view means there is nothing to recycle, so a new row is inflated and its title
        // TextView is cached in a ViewHolder on the root's tag.
        if (view == null) {
            viewHolder = ViewHolder()
            val binding = DataBindingUtil.inflate<ViewDropboxSpinnerBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_dropbox_spinner,
                null,
                true
            )
            viewHolder.title = binding.txtTitle
            root = binding.root
            root.tag = viewHolder
        } else {
            // A recycled view must carry a ViewHolder tag. This holds because every view this
            // method returns was tagged when it was inflated.
            viewHolder = view.tag as ViewHolder
            root = view
        }
        viewHolder.title?.text = list[position]
        return root
    }

    override fun getView(position: Int, view: View?, parent: ViewGroup): View {
        val viewHolder: ViewHolder
        val root: View
        if (view == null) {
            viewHolder = ViewHolder()
            val binding = DataBindingUtil.inflate<ViewCustomSpinnerBinding>(
                LayoutInflater.from(parent.context),
                R.layout.view_custom_spinner,
                null,
                true
            )
            viewHolder.title = binding.txtTitle
            root = binding.root
            root.tag = viewHolder
        } else {
            viewHolder = view.tag as ViewHolder
            root = view
        }
        viewHolder.title?.text = this.list[position]

        return root
    }

    /**
     * Items and count come straight from list, indexed by position, so a position outside the list
     * throws.
     */
    override fun getItem(position: Int): String {
        return list[position]

    }

    override fun getCount(): Int {
        return list.size

    }

    fun getCurrentItem() {}

    override fun getItemId(position: Int): Long {
        return 0L
    }

    /**
     * Keeps the bound title TextView so that a recycled view can be refilled without inflating or
     * binding again.
     */
    class ViewHolder {
        var title: TextView? = null
    }
}
