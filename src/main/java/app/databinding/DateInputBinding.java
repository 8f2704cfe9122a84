/*
 * Base for a date-input layout: it keeps seven view references and a nullable hidden flag.
 * Subclasses decide, through setHidden, how that flag maps onto the views.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DateInputBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout layoutContent;
    @NonNull
    public final android.widget.RelativeLayout layoutInputButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView dateRecycler;
    @NonNull
    public final android.widget.TextView dateText;
    @NonNull
    public final android.widget.TextView hintText;
    @NonNull
    public final android.widget.TextView titleText;
    /**
     * Read by subclasses during binding. Null counts as false once unboxed.
     */
    @Nullable
    protected java.lang.Boolean hidden;

    /**
     * Arguments are stored in the order given, so subclasses must pass each view in its matching
     * position.
     */
    protected DateInputBinding(@Nullable Object _bindingComponent, @NonNull View _root, int _localFieldCount
        , @NonNull android.widget.FrameLayout layoutContent
        , @NonNull android.widget.RelativeLayout layoutInputButton
        , @NonNull androidx.constraintlayout.widget.ConstraintLayout rootContainer
        , @NonNull androidx.recyclerview.widget.RecyclerView dateRecycler
        , @NonNull android.widget.TextView dateText
        , @NonNull android.widget.TextView hintText
        , @NonNull android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutContent = layoutContent;
        this.layoutInputButton = layoutInputButton;
        this.rootContainer = rootContainer;
        this.dateRecycler = dateRecycler;
        this.dateText = dateText;
        this.hintText = hintText;
        this.titleText = titleText;
    }
    /**
     * Implementations store the value and schedule a rebind so the views change visibility.
     */
    public abstract void setHidden(@Nullable java.lang.Boolean hidden);
}
