/*
 * Holds the 28 views of a report screen as public final fields: a LineChart, a RecyclerView, six
 * ProgressBars, six TextViews, four ImageViews, a divider and a set of layouts. A subclass fills
 * them once through the protected constructor. The class also declares one bindable Integer
 * variable: getValue reads mValue, and the abstract setValue leaves both storing the value and
 * refreshing views to the subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ReportFragmentBinding extends ViewDataBinding {

    // variables
    @Nullable
    protected Integer mValue;
    // views
    @NonNull
    public final com.github.mikephil.charting.charts.LineChart chart;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final android.widget.ImageView imageFirst;
    @NonNull
    public final android.widget.ImageView imageSecond;
    @NonNull
    public final android.widget.ImageView imageThird;
    @NonNull
    public final android.widget.ImageView imageFourth;
    @NonNull
    public final android.widget.RelativeLayout layoutLeft;
    @NonNull
    public final android.widget.RelativeLayout layoutRight;
    @NonNull
    public final android.widget.FrameLayout frameContainer;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutTop;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutMiddle;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBottom;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFooter;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerList;
    @NonNull
    public final android.widget.ProgressBar progressFirst;
    @NonNull
    public final android.widget.ProgressBar progressSecond;
    @NonNull
    public final android.widget.ProgressBar progressThird;
    @NonNull
    public final android.widget.ProgressBar progressFourth;
    @NonNull
    public final android.widget.ProgressBar progressFifth;
    @NonNull
    public final android.widget.ProgressBar progressSixth;
    @NonNull
    public final android.widget.RelativeLayout layoutTopRight;
    @NonNull
    public final android.widget.RelativeLayout layoutTopLeft;
    @NonNull
    public final android.widget.TextView textFirst;
    @NonNull
    public final android.widget.TextView textSecond;
    @NonNull
    public final android.widget.TextView textThird;
    @NonNull
    public final android.widget.TextView textFourth;
    @NonNull
    public final android.widget.TextView textFifth;
    @NonNull
    public final android.widget.TextView textSixth;
    /**
     * Returns the stored Integer as is, so callers must handle null before unboxing; int v =
     * getValue() throws NullPointerException while mValue is null.
     */
    public Integer getValue() {
        return mValue;
    }

    // variable setters
    public abstract void setValue(@Nullable Integer value);

    /**
     * Takes 28 views after the three ViewDataBinding arguments. Many share a type (six
     * ProgressBars, six TextViews, four ImageViews, four RelativeLayouts and four
     * ConstraintLayouts), so a subclass must pass them strictly in this order: a swap still
     * compiles but wires the wrong view to a field.
     */
    protected ReportFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.github.mikephil.charting.charts.LineChart chart
        , android.view.View divider
        , android.widget.ImageView imageFirst
        , android.widget.ImageView imageSecond
        , android.widget.ImageView imageThird
        , android.widget.ImageView imageFourth
        , android.widget.RelativeLayout layoutLeft
        , android.widget.RelativeLayout layoutRight
        , android.widget.FrameLayout frameContainer
        , androidx.constraintlayout.widget.ConstraintLayout layoutTop
        , androidx.constraintlayout.widget.ConstraintLayout layoutMiddle
        , androidx.constraintlayout.widget.ConstraintLayout layoutBottom
        , androidx.constraintlayout.widget.ConstraintLayout layoutFooter
        , androidx.recyclerview.widget.RecyclerView recyclerList
        , android.widget.ProgressBar progressFirst
        , android.widget.ProgressBar progressSecond
        , android.widget.ProgressBar progressThird
        , android.widget.ProgressBar progressFourth
        , android.widget.ProgressBar progressFifth
        , android.widget.ProgressBar progressSixth
        , android.widget.RelativeLayout layoutTopRight
        , android.widget.RelativeLayout layoutTopLeft
        , android.widget.TextView textFirst
        , android.widget.TextView textSecond
        , android.widget.TextView textThird
        , android.widget.TextView textFourth
        , android.widget.TextView textFifth
        , android.widget.TextView textSixth
    ) {
        // ViewDataBinding is built first. Each field is then assigned exactly once and never
        // changes, and no argument is checked for null despite the @NonNull marks.
        super(_bindingComponent, _root, _localFieldCount);
        this.chart = chart;
        this.divider = divider;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.imageFourth = imageFourth;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.frameContainer = frameContainer;
        this.layoutTop = layoutTop;
        this.layoutMiddle = layoutMiddle;
        this.layoutBottom = layoutBottom;
        this.layoutFooter = layoutFooter;
        // The RecyclerView is stored like the other views; no adapter or layout manager is set
        // here.
        this.recyclerList = recyclerList;
        this.progressFirst = progressFirst;
        this.progressSecond = progressSecond;
        this.progressThird = progressThird;
        this.progressFourth = progressFourth;
        this.progressFifth = progressFifth;
        this.progressSixth = progressSixth;
        this.layoutTopRight = layoutTopRight;
        this.layoutTopLeft = layoutTopLeft;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.textFourth = textFourth;
        this.textFifth = textFifth;
        this.textSixth = textSixth;
    }
}
