/*
 * Holds typed references to three RelativeLayout views, stored once in public final fields by the
 * protected constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeLayoutBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final RelativeLayout thirdLayout;

    protected ThreeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout firstLayout, RelativeLayout secondLayout, RelativeLayout thirdLayout
    ) {
        // Each layout is stored exactly as passed, so a subclass must hand over the views in
        // first, second, third order.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
    }
}
