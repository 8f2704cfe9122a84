package chart;

import android.content.Context;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Draws the spending chart's lines; it knows the index of the last day of this month's line and of last month's, the
 * points where each line ends.
 */
public class ShopDiaryLineChartRenderer extends LineChartRenderer {
    private final Context context;
    private final int lastIndex;
    private final int preLastIndex;

    public ShopDiaryLineChartRenderer(Context context, LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler,
                                      int lastIndex, int preLastIndex) {
        super(chart, animator, viewPortHandler);
        this.context = context;
        this.lastIndex = lastIndex;
        this.preLastIndex = preLastIndex;
    }
}
