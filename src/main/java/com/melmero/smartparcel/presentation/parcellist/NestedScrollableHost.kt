/*
 * Arbitrates touch between the first child of this host and a ViewPager2 parent by toggling the
 * parent's requestDisallowInterceptTouchEvent. On ACTION_DOWN it records the start point and
 * blocks interception. On each ACTION_MOVE past the touch slop, it compares the drag with the
 * pager's axis. It lets the pager take over only when the child cannot scroll further that way.
 * Every path returns FrameLayout's own interception result, so the host only steers the parent.
 */
package com.melmero.smartparcel.presentation.parcellist

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    /**
     * Minimum travel in pixels before a drag counts as a scroll. Smaller moves leave the last
     * interception decision unchanged.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var initialX = 0.0f
    private var initialY = 0.0f

    /**
     * Non-null only when the direct parent is a ViewPager2. Otherwise onInterceptTouchEvent falls
     * straight back to the default.
     */
    private val parentRecyclerView: View?
        get() = parent as? ViewPager2

    /**
     * Null-tolerant check: when there is no child, it reports that the child cannot scroll, so the
     * pager is allowed to take the gesture.
     */
    private fun View?.canScrollHorizontallyFix(direction: Int): Boolean {
        if (this == null)
            return false
        return when (this) {
            is ViewPager2 ->{
                canScrollHorizontally(direction)
            }
            else -> this.canScrollHorizontally(direction)
        }
    }

    private fun View?.canScrollVerticallyFix(direction: Int): Boolean {
        if (this == null)
            return false
        return when (this) {
            is ViewPager2 ->{
                canScrollVertically(direction)
            }
            else -> this.canScrollVertically(direction)
        }
    }

    /**
     * Child가 주어진 방향으로 스크롤 될 수 있는지 확인한다.
     */
    private fun canChildScroll(orientation : Int, delta : Float) : Boolean {
        // Content moves opposite to the finger. For example, dx = 30 gives sign 1 and direction
        // -1, which asks whether the child can still scroll back toward its start. Callers pass
        // this axis's delta only after it exceeded the other axis, so it is nonzero.
        val direction = -delta.sign.toInt()
        return when(orientation){
            // 0 matches ViewPager2.ORIENTATION_HORIZONTAL, and any other value is treated as
            // vertical.
            0 ->
                getChildAt(0).canScrollHorizontallyFix(direction)
            else ->
                getChildAt(0).canScrollVerticallyFix(direction)
        }
    }

    /**
     * Parent ViewPager2의 Orientation에 따라 분기하여, Child가 해당 방향으로 스크롤 될 수 있는 경우
     * Parent의 Touch 이벤트 가로채기를 막아 Child가 스크롤 될 수 있도록 한다.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        val parentRecyclerView = parentRecyclerView ?: return super.onInterceptTouchEvent(e)
        if(!isEnabled) return super.onInterceptTouchEvent(e)

        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                initialX = e.x
                initialY = e.y
                // Block the pager from the start, so the child receives the gesture until a move
                // past the slop decides otherwise.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = e.x - initialX
                val dy = e.y - initialY
                val isVpHorizontal = when((parentRecyclerView as ViewPager2).orientation){
                    ViewPager2.ORIENTATION_HORIZONTAL -> true
                    else -> false
                }

                val scaledDx = abs(dx).toFloat()
                val scaledDy = abs(dy).toFloat()

                // Below the slop neither branch runs, so the decision from ACTION_DOWN or the
                // previous move stays in force.
                if(scaledDx > touchSlop || scaledDy > touchSlop){
                    if(isVpHorizontal) {
                        // Example for a horizontal pager: dx = 30 and dy = 5 goes to
                        // canChildScroll. If the child is already at its start edge, the pager may
                        // intercept and change page. A mostly vertical drag keeps the child in
                        // control.
                        if(scaledDx > scaledDy) {
                            if (canChildScroll(ViewPager2.ORIENTATION_HORIZONTAL, dx))
                                parent.requestDisallowInterceptTouchEvent(true)
                            else
                                parent.requestDisallowInterceptTouchEvent(false)
                        }
                        else
                            parent.requestDisallowInterceptTouchEvent(true)
                    }
                    else {
                        // A vertical pager mirrors this using dy. A mostly horizontal drag stays
                        // with the child.
                        if(scaledDy > scaledDx) {
                            if (canChildScroll(ViewPager2.ORIENTATION_VERTICAL, dy))
                                parent.requestDisallowInterceptTouchEvent(true)
                            else
                                parent.requestDisallowInterceptTouchEvent(false)
                        }
                        else
                            parent.requestDisallowInterceptTouchEvent(true)
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
