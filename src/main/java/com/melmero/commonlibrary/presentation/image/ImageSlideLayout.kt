/*
 * ViewPager that can advance its pages automatically on a timer and lengthens page animations by a
 * duration factor. Both constructors use reflection to swap ViewPager's internal scroller for a
 * DurationScroller, and they create a main-looper handler. start posts a delayed message. Each
 * handled message scrolls one page and then schedules the next, so the loop runs until stopSlide
 * removes the pending message. Pages wrap around at either end, moving forward or backward
 * according to direction.
 */
package com.melmero.commonlibrary.presentation.image

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.AttributeSet
import android.view.animation.Interpolator
import android.widget.Scroller
import androidx.viewpager.widget.ViewPager
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference

class ImageSlideLayout : ViewPager {
    private var adapter: ImageSlideAdapter? = null
    /**
     * Multiplier applied to scroll durations during automatic advances; swipeScrollFactor is set
     * again afterwards for user swipes.
     */
    private val autoScrollFactor = 1.2
    private val swipeScrollFactor = 1.2

    fun setAdapter(adapter: ImageSlideAdapter?) {
        this.adapter = adapter
        super.setAdapter(adapter)
    }

    override fun getAdapter(): ImageSlideAdapter? {
        return adapter
    }

    private var handler: MyHandler? = null
    /**
     * 0 moves backward; any other value moves forward.
     */
    private var direction = 1
    private val interval: Long = 3000 // 3 seconds
    private var scroller: DurationScroller? = null
    private var timeDisposeble: Disposable? = null
    private var listener : CurrentShowItemListener? = null

    interface CurrentShowItemListener {
        fun currentItem(position : Int)
    }

    fun setCurrentItemListener(listener : CurrentShowItemListener) {
        this.listener = listener;
    }




    /**
     * Stretches every scroll's duration by scrollFactor, e.g. a 200 ms scroll with factor 1.2 runs
     * for 240 ms.
     */
    inner class DurationScroller(context: Context?, interpolator: Interpolator?) : Scroller(context, interpolator) {
        private var scrollFactor = 1.0
        fun setScrollDurationFactor(scrollFactor: Double) {
            this.scrollFactor = scrollFactor
        }

        override fun startScroll(startX: Int, startY: Int, dx: Int, dy: Int, duration: Int) {
            super.startScroll(startX, startY, dx, dy, (duration * scrollFactor).toInt())
        }

    }
    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item)
    }



    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    constructor(context : Context) : super(context) {
        setViewPagerScroller()
    }

    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    constructor(context : Context,attrs : AttributeSet?) : super(context,attrs) {
        setViewPagerScroller()
    }

    fun setDirection(direction: Int) {
        this.direction = direction
    }

    /**
     * The first advance comes after delayTimeInMills; later ones follow the interval computed in
     * MyHandler.
     */
    fun start(delayTimeInMills: Long = 2000) {
        sendScrollMessage(delayTimeInMills)
    }

    fun stop() {
        if(timeDisposeble != null && !timeDisposeble!!.isDisposed) {
            timeDisposeble?.dispose()
        }
    }

    fun stopSlide() {
        // Removing the pending message ends the loop, because each handled message is what
        // schedules the next one.
        handler?.removeMessages(0)
    }

    /**
     * scroll only once
     */
    private fun scroll() {
        val count = if (adapter == null) 0 else adapter!!.count
        if (adapter == null || count <= 1) {
            return
        }

        // Example with three pages: direction 1 on page 2 gives 3, which equals count and wraps to
        // 0; direction 0 on page 0 gives -1 and wraps to page 2.
        var nextItem = if (direction == 0) currentItem - 1 else currentItem + 1
        if (nextItem < 0) {
            setCurrentItem(count - 1, true)
        } else if (nextItem == count) {
            setCurrentItem(0, true)
        } else {
            setCurrentItem(nextItem, true)
        }
    }

    private fun sendScrollMessage(delayTimeInMills: Long) {
        /** remove messages before, keeps one message is running at most  */
        if(handler != null) {
            // Clearing first keeps at most one pending advance, so repeated start calls do not
            // speed up the cycle.
            handler!!.removeMessages(0)
            handler!!.sendEmptyMessageDelayed(0, delayTimeInMills)
        }

    }

    /**
     * set ViewPager scroller to change animation duration when sliding
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    private fun setViewPagerScroller() {
        handler = MyHandler(this)
        // getDeclaredField throws NoSuchFieldException if the platform ViewPager lacks these
        // private fields, which makes construction fail.
        val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
        scrollerField.isAccessible = true
        val interpolatorField = ViewPager::class.java.getDeclaredField("sInterpolator")
        interpolatorField.isAccessible = true

        scroller = DurationScroller(context,
            interpolatorField[null] as Interpolator)
        // From here on every ViewPager scroll, including swipes, goes through DurationScroller.
        scrollerField[this] = scroller
    }

    /**
     * handler for infinite auto scrolling
     */
    private class MyHandler(imageSlideLayout: ImageSlideLayout) : Handler(Looper.getMainLooper()) {
        /**
         * Held weakly so queued messages do not keep a detached pager alive. Once the pager is
         * collected, handleMessage does nothing and the loop stops.
         */
        private val autoScrollViewPager: WeakReference<ImageSlideLayout>
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            val pager: ImageSlideLayout? = autoScrollViewPager.get()
            val scroller = pager?.scroller
            if(pager != null && scroller != null) {
                // The auto factor is applied only around scroll(), then the swipe factor is set
                // again. The next delay adds the started scroll's duration to the interval, e.g.
                // 3000 + 240 = 3240 ms, so the pause begins after the animation ends.
                scroller.setScrollDurationFactor(pager.autoScrollFactor)
                pager.scroll()
                scroller.setScrollDurationFactor(pager.swipeScrollFactor)
                pager.sendScrollMessage(pager.interval + scroller.duration)
            }

        }

        init {
            autoScrollViewPager = WeakReference<ImageSlideLayout>(imageSlideLayout)
        }
    }
}
