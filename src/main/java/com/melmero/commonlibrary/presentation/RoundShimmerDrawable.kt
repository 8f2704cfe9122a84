/*
 * Paints a rounded-corner fill whose radius and color are fixed at construction. draw layers a
 * tinted ShapeDrawable under a rounded rectangle drawn straight onto the canvas. Alpha and the
 * color filter reach only the canvas layer's Paint.
 */
package com.melmero.commonlibrary.presentation

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape

/**
 * Paints a tinted rounded-rect shape, then a rounded rectangle in the same color over it.
 */
public class RoundShimmerDrawable constructor(private val corner:Float, color:Int):Drawable(){

    // region Private Variable
    private val shimmerDrawable: Drawable
    private val shimmerPaint: Paint
    // endregion

    // region Constructor
    init {
        val radius = corner
        // Eight equal values give every corner the same x and y radius. The null inset and inner
        // arrays make the shape solid rather than hollow.
        shimmerDrawable = ShapeDrawable(
            RoundRectShape(
                floatArrayOf(
                    radius, radius, radius, radius,
                    radius, radius, radius, radius
                ), null, null
            )
        )
        shimmerDrawable.setTint(color)
        shimmerPaint = Paint()
        shimmerPaint.isAntiAlias = true
        shimmerPaint.setColor(color)
    }
    // endregion

    override fun draw(canvas: Canvas) {
        shimmerDrawable.draw(canvas)
        // Uses the same corner value as the shape, so both layers share the same corner geometry.
        canvas.drawRoundRect(RectF(bounds), corner, corner, shimmerPaint)
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * Only the Paint layer follows alpha; the tinted ShapeDrawable keeps its own opacity.
     */
    override fun setAlpha(alpha: Int) {
        shimmerPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        shimmerPaint.colorFilter = colorFilter
    }

}
