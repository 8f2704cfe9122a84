/*
 * Adds horizontal spacing between RecyclerView items: every item gets size pixels on its right,
 * and the first adapter item also gets a left inset.
 */
package com.melmero.commonlibrary.presentation.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HorizontalSpaceDecorator(
    private val size: Int,
    private val startSize: Int = 0
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        outRect.right += size
        // Only adapter position 0 gets a left inset, and a startSize of 0 falls back to size; for
        // example, size 8 and startSize 16 give the first item left 16 and right 8.
        if (parent.getChildAdapterPosition(view) == 0) {
            if (startSize != 0) {
                outRect.left += startSize
            } else {
                outRect.left += size
            }
        }
    }
}
