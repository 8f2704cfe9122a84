/*
 * Draws a filled circle as a line background span, centered horizontally between left and right
 * and placed below the line's bottom, with a settable radius and optional color.
 */
package com.melmero.commonlibrary.calendar

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

class CalendarDot : LineBackgroundSpan {
    val DEFAULT_RADIUS = 3f
    private var radius = DEFAULT_RADIUS
    private var color = 0

    constructor() {
    }

    constructor(color: Int) {
        this.color = color
    }

    constructor(radius: Float) {
        this.radius = radius
    }

    constructor(radius: Float, color: Int) {
        this.radius = radius
        this.color = color
    }


    override fun drawBackground(canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseline: Int, bottom: Int, charSequence: CharSequence, start: Int, end: Int, lineNum: Int) {
        val oldColor = paint.color
        // A color of 0 keeps the paint's current color, and the old color is restored after
        // drawing so later text is unaffected.
        if (color != 0) {
            paint.color = color
        }

        canvas.drawCircle(((left + right) / 2).toFloat(), bottom + radius + 30, radius, paint)

        paint.color = oldColor
    }
}
