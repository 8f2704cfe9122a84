/*
 * A WebView that takes part in androidx nested scrolling as a child, so a scrolling parent can
 * share each vertical drag with it. onTouchEvent turns touch moves into a vertical distance and
 * offers it to the parent before the WebView scrolls itself, then offers it again afterwards as
 * unconsumed distance. Every NestedScrollingChild method forwards to one
 * NestedScrollingChildHelper made in the constructor. A running Y offset keeps event coordinates
 * steady while the parent moves this view. Nested scrolling starts on ACTION_DOWN and stops on
 * ACTION_UP or ACTION_CANCEL.
 */
package com.melmero.commonlibrary.presentation.nested;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    /**
     * Y of the previous touch in view coordinates, used to get each move's dy; it is shifted
     * whenever the parent moves this view, so the next dy is still measured against the finger.
     */
    private int mLastY;
    /**
     * Filled by the helper with how far this view moved in its window during a nested dispatch;
     * index 1 is vertical. The same array is reused for every call.
     */
    private final int [] mScrollOffset = new int[2];
    /**
     * Filled by the parent during pre-scroll with how much of the offered distance it took; index
     * 1 is vertical.
     */
    private final int [] mScrollConsumed = new int[2];
    /**
     * Sum of this view's window movement since the last ACTION_DOWN, added to each event copy so
     * the WebView sees coordinates as if the view had not moved.
     */
    private int mNestedOffsetY;
    private NestedScrollingChildHelper mChildHelper;


    public NestedScrollWebView(Context context) {
        this(context, null);
    }

    public NestedScrollWebView(Context context,
                               AttributeSet attrs) {
        // Falls back to the platform webViewStyle attribute as the default style.
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedScrollWebView(Context context,
                               AttributeSet attrs,
                               int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The helper must exist before setNestedScrollingEnabled runs, because that method
        // forwards to mChildHelper and would throw NullPointerException on a null helper.
        mChildHelper = new NestedScrollingChildHelper(this);
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean result = false;

        // Works on a copy, so the offsetLocation calls below leave the caller's event untouched.
        MotionEvent motionEvent = MotionEvent.obtain(ev);
        final int action = MotionEventCompat.getActionMasked(motionEvent);

        // A new gesture starts with no accumulated offset.
        if (action == MotionEvent.ACTION_DOWN) {
            mNestedOffsetY = 0;
        }

        // Read before the offset is applied, so eventY stays the raw position relative to the view
        // and dy is computed from raw positions.
        int eventY = (int) motionEvent.getY();
        motionEvent.offsetLocation(0, mNestedOffsetY);

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                result = super.onTouchEvent(motionEvent);
                mLastY = eventY;
                // Asks the ancestors for a parent that accepts vertical nested scrolling for this
                // gesture.
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
                break;

            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up: from mLastY 500 to eventY 480 gives dy 20.
                int dy = mLastY - eventY;
                mLastY = eventY;
                // The parent gets first claim on dy; if it consumed 8 of 20, only 12 is left. If
                // it moved this view, mLastY, the event copy and the running offset all shift by
                // the same window offset.
                if (dispatchNestedPreScroll(0, dy, mScrollConsumed, mScrollOffset)) {
                    dy -= mScrollConsumed[1];
                    mLastY = eventY - mScrollOffset[1];
                    motionEvent.offsetLocation(0, -mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                }

                // The WebView scrolls with the adjusted copy of the event.
                result = super.onTouchEvent(motionEvent);
                // The remaining dy is reported as unconsumed so the parent can scroll with it; a
                // resulting window move is folded into the event, the running offset and mLastY as
                // above.
                if (dispatchNestedScroll(0, mScrollOffset[1], 0, dy, mScrollOffset)) {
                    motionEvent.offsetLocation(0, mScrollOffset[1]);
                    mNestedOffsetY += mScrollOffset[1];
                    mLastY -= mScrollOffset[1];
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                result = super.onTouchEvent(motionEvent);
                // Ends the nested scroll, so the helper no longer holds a parent for this view.
                stopNestedScroll();
                break;
        }

        // Actions outside the switch, such as secondary pointer events, are not passed to the
        // WebView and return false.
        return result;
    }

    /**
     * Fling calls go to the helper, which forwards them to the parent found by startNestedScroll.
     */
    @Override
    public boolean dispatchNestedFling(float velocityX,
                                       float velocityY,
                                       boolean consumed) {
        return mChildHelper.dispatchNestedFling(velocityX,
                velocityY,
                consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX,
                                          float velocityY) {
        return mChildHelper.dispatchNestedPreFling(velocityX,
                velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx,
                                           int dy,
                                           int[] consumed,
                                           int[] offsetInWindow) {
        return mChildHelper.dispatchNestedPreScroll(dx,
                dy,
                consumed,
                offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed,
                                        int dyConsumed,
                                        int dxUnconsumed,
                                        int dyUnconsumed,
                                        int[] offsetInWindow) {
        return mChildHelper.dispatchNestedScroll(dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return mChildHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return mChildHelper.isNestedScrollingEnabled();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        mChildHelper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        // Returns true only when the helper finds an ancestor that accepts the given axes.
        return mChildHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        mChildHelper.stopNestedScroll();
    }
}
