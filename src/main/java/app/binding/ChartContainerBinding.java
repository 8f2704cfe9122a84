/*
 * Exposes a chart container layout's background view, content layout, chart frame and emptyText
 * view as final non-null fields, filled by a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ChartContainerBinding extends ViewDataBinding {
    @NonNull
    public final View background;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final FrameLayout chartFrame;
    @NonNull
    public final TextView emptyText;

    /**
     * Runs the base constructor with the binding component, root and observed-field count before
     * storing the four views.
     */
    protected ChartContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View background
        , LinearLayout contentLayout
        , FrameLayout chartFrame
        , TextView emptyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.background = background;
        this.contentLayout = contentLayout;
        this.chartFrame = chartFrame;
        this.emptyText = emptyText;
    }
}
