/*
 * Span that draws text in a given Typeface and applies it the same way when text is measured and
 * when it is drawn, so widths match. Style bits that the old paint had but the new typeface lacks
 * are simulated with fake bold and skew.
 */
package com.melmero.commonlibrary.presentation.font

import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.TypefaceSpan

class PretendardTypefaceSpan(private val newType: Typeface) : TypefaceSpan("") {
    private fun applyCustomTypeFace(paint: Paint, typeface: Typeface) {
        val oldStyle = paint.typeface?.style ?: Typeface.NORMAL
        // Example: old BOLD|ITALIC (3) with new ITALIC (2) gives 3 and not 2 = BOLD, so only fake
        // bold is added.
        val newFakeStyle = oldStyle and typeface.style.inv()
        if (newFakeStyle and Typeface.BOLD == Typeface.BOLD) {
            paint.isFakeBoldText = true
        }
        if (newFakeStyle and Typeface.ITALIC == Typeface.ITALIC) {
            paint.textSkewX = -0.25f
        }
        paint.typeface = typeface
    }

    override fun updateDrawState(ds: TextPaint) {
        applyCustomTypeFace(ds, newType)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyCustomTypeFace(paint, newType)
    }
}
