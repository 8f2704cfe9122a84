/*
 * Stand-in for MPAndroidChart's LineChart (com.github.PhilJay:MPAndroidChart, served only by JitPack, not by Maven
 * here): the view that the spending-chart layout (shop_fragment_shopdiary_chart) holds. The build binds it by type
 * only; the chart members that the chart screens call are added with those screens.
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
