/*
 * Adds vertical spacing to RecyclerView items: size pixels below each item, plus size above the
 * first adapter item so the list starts with the same gap.
 */
package com.melmero.commonlibrary.presentation.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class VerticalSpaceDecorator(private val size: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.bottom += size
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top += size
        }
    }
}
