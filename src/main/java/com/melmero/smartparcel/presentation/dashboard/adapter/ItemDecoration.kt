/*
 * Gives every item of the decorated RecyclerView a 16dp left inset. Only the last item also gets a
 * 16dp right inset, which leaves equal margins at both ends.
 */
package com.melmero.smartparcel.presentation.dashboard.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.melmero.commonlibrary.CommonFunction

class ItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val context = parent.context
        outRect.left = CommonFunction.convertDpToPixel(16.0, context)
        // With 5 items, only position 4 matches itemCount - 1 and gets the right inset.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            outRect.right = CommonFunction.convertDpToPixel(16.0, context)
        }

    }
}
