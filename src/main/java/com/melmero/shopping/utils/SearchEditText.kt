/*
 * An edit text that shows a clear icon at its right end while it has focus and holds text. Tapping
 * that icon clears both the text and the error. editViewInit registers the view as its own touch,
 * focus and text listener. The overridden setters store outside listeners instead of replacing it,
 * so its own handling runs first and then delegates. Text changes made while focused also tell an
 * optional listener whether the text is at least two characters long.
 */
package com.melmero.shopping.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.melmero.commonlibrary.R
import com.melmero.log.SLog

class SearchEditText : AppCompatEditText, TextWatcher, View.OnTouchListener, View.OnFocusChangeListener {

    var clearDrawable: Drawable? = null
    var listener: View.OnTouchListener? = null
    var focusChangeListener : View.OnFocusChangeListener? = null
    var onEditTextChangedListener : OnTextChangedEnableListener? = null

    private fun editViewInit() {
        val drawable = ContextCompat.getDrawable(
            context,
            R.drawable.ic_clear
        )!!
        clearDrawable = DrawableCompat.wrap(drawable)

        // Tinting with the hint colors makes the icon follow the hint's state colors. Bounds must
        // be set explicitly because setCompoundDrawables draws the drawable using the bounds it
        // already has.
        DrawableCompat.setTintList(clearDrawable!!, hintTextColors)
        clearDrawable!!.setBounds(0,0, clearDrawable!!.intrinsicWidth, clearDrawable!!.intrinsicHeight)
        setClearIconVisible(false)
        // The calls go to super because this class's own setters only store an outside listener.
        super.setOnTouchListener(this)
        super.setOnFocusChangeListener(this)
        addTextChangedListener(this)
    }

    private fun setClearIconVisible(visible: Boolean){
        clearDrawable!!.setVisible(visible, false)
        if (visible)
            setCompoundDrawables(null, null, clearDrawable, null)
        else
            setCompoundDrawables(null, null, null, null)
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus){
            setClearIconVisible(text!!.isNotEmpty())
        }else{
            setClearIconVisible(false)
        }
        focusChangeListener?.onFocusChange(v, hasFocus)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (isFocused) {
            setClearIconVisible(s.isNotEmpty())
            SLog.e("count : ${s.length}")
            onEditTextChangedListener?.onBtnChangedEnable(s.length >= 2)
        }
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val x = (event?.x as Number).toInt()
        // The icon counts as hit when touch x lies in the strip of the icon's intrinsic width left
        // of the right padding. For example, width 500, padding 20 and icon 48 give x > 432.
        if (clearDrawable!!.isVisible && x > width - paddingRight - clearDrawable!!.intrinsicWidth){
            if (event!!.action == MotionEvent.ACTION_UP){
                error = null
                text = null
            }
            // Every event in the icon area is consumed, but only ACTION_UP clears. So a tap on the
            // icon clears once and never reaches the outside listener.
            return true
        }
        listener?.run { return onTouch(v, event) }
        return false
    }


    override fun setOnFocusChangeListener(l: View.OnFocusChangeListener) {
        this.focusChangeListener = l
    }

    override fun setOnTouchListener(l: View.OnTouchListener) {
        this.listener = l
    }

    override fun afterTextChanged(editable: Editable?) {
    }

    override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    fun setOnTextChangedListener(onTextChangedListener : OnTextChangedEnableListener?){
        this.onEditTextChangedListener = onTextChangedListener
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        editViewInit()
    }

    interface OnTextChangedEnableListener{
        fun onBtnChangedEnable(bool : Boolean)
    }

}
