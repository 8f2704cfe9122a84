/*
 * A LinearLayout whose size is capped by maxWidth and maxHeight: it shrinks the sizes in the
 * incoming measure specs before LinearLayout measures.
 */
package app.layout;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public abstract class MaxSizeLinearLayout extends LinearLayout {
    /**
     * MAX_VALUE means no cap until a setter lowers it.
     */
    private int maxHeight = Integer.MAX_VALUE;
    private int maxWidth = Integer.MAX_VALUE;

    public MaxSizeLinearLayout(Context context) {
        super(context);
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        // Only a spec larger than the cap is replaced, and its mode is kept: EXACTLY 1080 with
        // maxWidth 600 becomes EXACTLY 600, while AT_MOST 500 is left as is.
        if (maxWidth < size)
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.getMode(widthMeasureSpec));
        size = View.MeasureSpec.getSize(heightMeasureSpec);
        if (maxHeight < size)
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.getMode(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * requestLayout starts a new measure pass so the new cap takes effect.
     */
    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        requestLayout();
    }
}
