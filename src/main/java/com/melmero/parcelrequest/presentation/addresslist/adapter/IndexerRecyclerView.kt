/*
 * Draws a letter index bar along the right edge of a RecyclerView and scrolls the list to the
 * section touched on that bar. dispatchDraw lays out the bar and stores the x boundary of the
 * touch area. onTouchEvent maps a touch's y to a slot in that same layout, records the letter, and
 * asks the adapter, which must implement SectionIndexer, for the position to scroll to. A touch
 * shows the bar, and touching the bar also shows a large centred letter. On lift, two timers hide
 * the letter after 2 seconds and the bar after 8 seconds, and the next touch-down cancels both.
 */
package com.melmero.parcelrequest.presentation.addresslist.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.SectionIndexer
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melmero.commonlibrary.CommonFunction
import com.melmero.commonlibrary.R
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.floor

class IndexerRecyclerView : RecyclerView {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        gesture = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        val child = findChildViewUnder(e.x, e.y)
                        if (child != null) {
                            getChildAdapterPosition(child)
                        }
                    }
                }
                return true
            }
        })
    }

    /**
     * The 38 labels are "#", 11 Korean consonants, then A to Z. Each label's array index is the
     * section number passed to getPositionForSection, so the adapter's sections must follow this
     * order.
     */
    private val sections = arrayOf(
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
        "Z"
    )
    private lateinit var gesture: GestureDetector

    /**
     * Recomputed on every draw as 20dp left of the right padding edge. Touches with x below it go
     * to the list rather than to the index.
     */
    private var leftPosition = 0f
    private var indexSize = 0

    /**
     * These flags and section decide what dispatchDraw paints. They are changed by onTouchEvent
     * and the timers, and each change that affects visibility is followed by invalidate().
     */
    private var isShowScrollBar = false
    private var showSectionView = false
    private var section = ""
    /**
     * These are the pending hide callbacks from the last ACTION_UP. ACTION_DOWN disposes them so
     * that an earlier lift cannot hide the bar during a new touch.
     */
    private var hideSectionTimer: Disposable? = null
    private var hideScrollBarTimer: Disposable? = null

    private fun getDensity(): Float {
        return context.resources.displayMetrics.density
    }

    private fun getScaledDensity(): Float {
        return context.resources.displayMetrics.scaledDensity
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Computed before the early return, so leftPosition stays current even while the bar is
        // hidden.
        val rightPadding = 20 * getDensity()
        leftPosition = width - paddingRight - rightPadding
        indexSize = (height - paddingTop - paddingBottom) / sections.size

        if (!isShowScrollBar) return
        if (canvas == null) return

        val scrollBar = Paint()
        scrollBar.alpha = 0
        scrollBar.isAntiAlias = true
        val rectDP = 10f
        val barPadding = rectDP * getDensity()
        val barSize = rectDP * getDensity()

        // The bar is 10dp wide and inset 10dp from the right, top and bottom edges.
        val rtF = RectF(
            width - barPadding - barSize, barPadding,
            width - barPadding, height - barPadding
        )
        val radiousDp = 5f
        canvas.drawRoundRect(
            rtF,
            radiousDp * getDensity(),
            radiousDp * getDensity(),
            scrollBar
        )

        val paint = Paint()
        paint.textSize = 9 * getDensity()
        paint.typeface = CommonFunction.getFontSemibold(context)
        paint.color = ContextCompat.getColor(context, R.color.color_dark_keycolor)
        for (letter in sections) {
            // The letters share the bar height minus another 10dp at each end, so slots start 20dp
            // from the top and span the height minus 40dp, the layout onTouchEvent assumes. For
            // example, a 1000px height at density 2 gives (1000-80)/38, about 24.2px per slot.
            val posHeight = rtF.height() - 2 * barPadding
            val letterHeight = posHeight / sections.size
            // yPos centres the text height in its slot, and subtracting ascent turns the text's
            // top into the baseline drawText expects. xPos centres the glyph across the bar.
            val yPos = (letterHeight - (paint.descent() - paint.ascent())) / 2
            val xPos = (barSize - paint.measureText(letter)) / 2

            canvas.drawText(
                letter,
                rtF.left + xPos,
                rtF.top + barPadding + sections.indexOf(letter) * letterHeight + yPos - paint.ascent(),
                paint
            )
        }

        val textSize = Paint()
        textSize.typeface = CommonFunction.getFontNomal(context)
        textSize.color = ContextCompat.getColor(context, R.color.color_dark_keycolor)
        textSize.textSize = 50 * getScaledDensity()
        if (showSectionView && section.isNotEmpty()) {
            // 텍스트 전체 길이를 구함
            val padding = radiousDp * getDensity()
            val singleWidth = textSize.measureText(section)
            // Square box centred in the view, sized to the text height plus padding
            val ovalSize = 2 * padding + textSize.descent() - textSize.ascent()
            val rtText = RectF()
            rtText.left = (width - ovalSize) / 2
            rtText.right = (width - ovalSize) / 2 + ovalSize
            rtText.top = (height - ovalSize) / 2
            rtText.bottom = (height - ovalSize) / 2 + ovalSize
            val textBG = Paint()
            textBG.alpha = 0
            textBG.isAntiAlias = true
            canvas.drawRoundRect(
                rtText,
                padding,
                padding,
                textBG
            )
            // The text goes at the box's left plus half the spare width, with its baseline one
            // padding plus the ascent below the box's top.
            canvas.drawText(
                section,
                rtText.left + (ovalSize - singleWidth) / 2 - 1f,
                rtText.top + padding - textSize.ascent() + 1,
                textSize
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) return super.onTouchEvent(event)
        gesture.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                hideSectionTimer?.dispose()
                hideScrollBarTimer?.dispose()
                // Any touch, even one outside the index, makes the bar visible.
                if (!isShowScrollBar) {
                    isShowScrollBar = true
                    invalidate()
                }
                if (event.x < leftPosition) return super.onTouchEvent(event)
                // Index of the touched letter in the side bar
                // Letter slots as laid out in dispatchDraw: they start 20dp from the top and share
                // the height minus 20dp at each end.
                val yPos = floor((event.y - 20 * getDensity()) / ((height - 40 * getDensity()) / sections.size)).toInt()
                // For example, at height 1000px and density 2, y=100 gives floor((100-40)/24.2)=2,
                // the "ㄴ" slot. A value outside 0..37 leaves the previous section unchanged.
                if (yPos > -1 && sections.size > yPos) section = sections[yPos]
                showSectionView = true
                // This cast throws ClassCastException if the adapter does not implement
                // SectionIndexer.
                val sectionIndexer = adapter as SectionIndexer
                layoutManager?.scrollToPosition(sectionIndexer.getPositionForSection(yPos))
            }

            MotionEvent.ACTION_MOVE -> {
                // This uses the same mapping as ACTION_DOWN, so dragging along the bar keeps
                // scrolling. The hide timers are not cancelled here.
                if (!isShowScrollBar) {
                    isShowScrollBar = true
                    invalidate()
                }
                if (event.x < leftPosition) return super.onTouchEvent(event)
                // Uses the same letter slots as drawn in dispatchDraw.
                val yPos = floor((event.y - 20 * getDensity()) / ((height - 40 * getDensity()) / sections.size)).toInt()
                if (yPos > -1) {
                    if (sections.size > yPos) section = sections[yPos]
                }
                showSectionView = true
                val sectionIndexer = adapter as SectionIndexer
                layoutManager?.scrollToPosition(sectionIndexer.getPositionForSection(yPos))
            }

            MotionEvent.ACTION_UP -> {
                // Both timers deliver on the main thread, where the flags are cleared and the view
                // redrawn.
                hideSectionTimer = Observable.timer(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        showSectionView = false
                        invalidate()
                    }

                hideScrollBarTimer = Observable.timer(8, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        isShowScrollBar = false
                        invalidate()
                    }
            }

        }
        return super.onTouchEvent(event)
    }

}
