/*
 * Holds final references to 19 parts of a screen: a LineChart from the charting library, two
 * spinners, a list view, two buttons, four summary text views and several containers. It also
 * holds summarySection, which is a KakaoChartBinding rather than a view. It declares no variables;
 * a subclass hands every part to the constructor, and callers read them as fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class StatisticsBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout contentLayout;
    @NonNull
    public final android.widget.Button saveButton;
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart lineChart;
    /**
     * A ScrollView hosts one direct child, so added content must go inside that child.
     */
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final android.widget.LinearLayout chartLayout;
    @NonNull
    public final android.widget.ImageView infoIcon;
    @NonNull
    public final android.widget.Spinner periodSpinner;
    @NonNull
    public final android.widget.ListView listView;
    @NonNull
    public final android.widget.LinearLayout emptyLayout;
    @NonNull
    public final android.widget.Button addButton;
    @NonNull
    public final android.widget.LinearLayout filterLayout;
    @NonNull
    public final android.widget.LinearLayout summaryLayout;
    @NonNull
    public final android.widget.TextView totalText;
    @NonNull
    public final android.widget.TextView averageText;
    @NonNull
    public final android.widget.TextView maxText;
    @NonNull
    public final android.widget.TextView minText;
    @NonNull
    public final View divider;
    /**
     * Typed as KakaoChartBinding, not a view class, so its inner views are reached through that
     * object's own fields.
     */
    @NonNull
    public final KakaoChartBinding summarySection;
    @NonNull
    public final android.widget.Spinner sortSpinner;

    /**
     * Parameters share types in runs: totalText, averageText, maxText and minText are four
     * TextViews in a row, saveButton and addButton are both Buttons, and the two spinners match. A
     * misordered call therefore compiles but assigns the wrong parts. Each argument must be
     * non-null.
     */
    protected StatisticsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout contentLayout
        , android.widget.Button saveButton
        , com.github.mikephil.charting.charts.LineChart lineChart
        , android.widget.ScrollView scrollView
        , android.widget.LinearLayout chartLayout
        , android.widget.ImageView infoIcon
        , android.widget.Spinner periodSpinner
        , android.widget.ListView listView
        , android.widget.LinearLayout emptyLayout
        , android.widget.Button addButton
        , android.widget.LinearLayout filterLayout
        , android.widget.LinearLayout summaryLayout
        , android.widget.TextView totalText
        , android.widget.TextView averageText
        , android.widget.TextView maxText
        , android.widget.TextView minText
        , View divider
        , KakaoChartBinding summarySection
        , android.widget.Spinner sortSpinner
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.saveButton = saveButton;
        this.lineChart = lineChart;
        this.scrollView = scrollView;
        this.chartLayout = chartLayout;
        this.infoIcon = infoIcon;
        this.periodSpinner = periodSpinner;
        this.listView = listView;
        this.emptyLayout = emptyLayout;
        this.addButton = addButton;
        this.filterLayout = filterLayout;
        this.summaryLayout = summaryLayout;
        this.totalText = totalText;
        this.averageText = averageText;
        this.maxText = maxText;
        this.minText = minText;
        this.divider = divider;
        this.summarySection = summarySection;
        this.sortSpinner = sortSpinner;
    }

}
