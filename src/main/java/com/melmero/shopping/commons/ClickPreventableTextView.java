/*
 * TextView that lets a caller cancel the next click. It registers itself as the real click
 * listener and forwards each click to the caller's listener unless preventNextClick was called
 * first. Touch events also go to the movement method before normal handling, so spans in the text
 * get them.
 */
package com.melmero.shopping.commons;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class ClickPreventableTextView extends TextView implements View.OnClickListener {

    public ClickPreventableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean touching;
    /**
     * Set by preventNextClick and cleared by the next onClick, so one call cancels exactly one
     * click.
     */
    private boolean suppressClick;

    public void preventNextClick() {
        suppressClick = true;
    }

    @Override
    public void onClick(View v) {
        if (suppressClick) {
            suppressClick = false;
        } else if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The movement method sees the event before super, so spans can react before the click is
        // dispatched; the text is cast to Spannable whenever a movement method is set.
        if (getMovementMethod() != null)
            getMovementMethod().onTouchEvent(this, (Spannable) getText(), event);

        touching = true;
        boolean onTouchEvent = super.onTouchEvent(event);
        touching = false;

        return onTouchEvent;
    }

    private View.OnClickListener clickListener;

    /**
     * Stores the caller's listener and registers this view instead, so every click first passes
     * through the suppression check in onClick.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        clickListener = l;
        super.setOnClickListener(this);
    }
}
