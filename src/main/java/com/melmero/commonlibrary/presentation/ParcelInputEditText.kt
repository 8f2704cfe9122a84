/*
 * An edit field that always shows a right-side arrow icon tinted with the hint colour and handles
 * touches on that icon apart from the rest of the field. It registers itself as its own touch,
 * focus and text listener. The public listener setters are overridden so that callers' listeners
 * are stored and then called from its own handlers instead of replacing it.
 */
package com.melmero.commonlibrary.presentation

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

class ParcelInputEditText : AppCompatEditText, TextWatcher, View.OnTouchListener,
    View.OnFocusChangeListener {

    var drawable: Drawable? = null

    var listener: OnTouchListener? = null

    var focusChangeListener: OnFocusChangeListener? = null

    constructor(context: Context) : super(context) {
        editViewInit()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        editViewInit()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        editViewInit()
    }

    private fun editViewInit() {
          drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, R.drawable.ic_keyboard_arrow_right_black_24dp)!!)

        DrawableCompat.setTintList(drawable!!, hintTextColors)
        // Bounds are set by hand because setCompoundDrawables, unlike its WithIntrinsicBounds
        // variant, draws with the drawable's existing bounds.
        drawable!!.setBounds(0, 0, drawable!!.intrinsicWidth, drawable!!.intrinsicHeight)
        setClearIconVisible(true)
        // The super setters are needed here because the overrides below only store a caller's
        // listener and would never register this view itself.
        super.setOnTouchListener(this)
        super.setOnFocusChangeListener(this)
        addTextChangedListener(this)
    }

    private fun setClearIconVisible(visible: Boolean) {
        drawable!!.setVisible(visible, false)
        if (visible) {
            setCompoundDrawables(null, null, drawable, null)
        } else {
            setCompoundDrawables(null, null, null, null)
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (focusChangeListener != null)
            focusChangeListener!!.onFocusChange(v, hasFocus)
    }


    //텍스트 변화를 감지하기 위해 사용하는 리스너
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (this.isFocused) {
            SLog.e("count : ${s.length}")
        }
    }

    override fun afterTextChanged(s: Editable?) {}

    // 오른쪽 아이콘 영역의 터치는 여기서 소비하고, 나머지는 등록된 리스너에 넘긴다.
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        val x = (event?.x as Number).toInt()
        // The icon region is the strip right of width - paddingRight - iconWidth. For example,
        // with width 600, paddingRight 20 and icon width 48, a touch counts when x > 532. Every
        // event there is consumed, and the error is cleared only on ACTION_UP.
        if (drawable!!.isVisible && x > width - paddingRight - drawable!!.intrinsicWidth) {
            if (event!!.action == MotionEvent.ACTION_UP) {
                error = null
            }
            return true
        }
        // Returning false when no listener is set lets the normal EditText touch handling run.
        return if (listener != null) listener!!.onTouch(v, event) else false
    }

    //OnFocusChange 이벤트를 가져와 놓는다.
    override fun setOnFocusChangeListener(f: OnFocusChangeListener) {
        this.focusChangeListener = f
    }

    //OnTouch 이벤트를 가져와 놓는다.
    override fun setOnTouchListener(t: OnTouchListener) {
        this.listener = t
    }
}
