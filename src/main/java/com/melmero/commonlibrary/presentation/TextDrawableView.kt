/*
 * A custom view that paints one fixed glyph at its center with an anti-aliased Paint.
 */
package com.melmero.commonlibrary.presentation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import com.melmero.commonlibrary.R

/**
 * 가운데 정렬로 한 글자를 그려주는 뷰
 */
class TextDrawableView(context: Context, attr: AttributeSet) : View(context, attr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        paint.textAlign = Paint.Align.CENTER
        paint.setColor(resources.getColor(com.melmero.commonlibrary.R.color.color_dark_212121))
        // The baseline offset centers the glyph vertically. With ascent -30 and descent 8, (8 -
        // 30) / 2 = -11, so the baseline sits 11 px below the middle.
        canvas?.drawText("원", width / 2f, height / 2f - (paint.descent() + paint.ascent()) / 2f, paint)
    }

}
