/*
 * Stand-in for MPAndroidChart's LineChart (the library is not served by Maven; a chart renderer is not rebuilt):
 * a plain view that takes its place in the layouts and draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LineChart extends View {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
