/*
 * Exposes a layout's app bar, RecyclerView, toolbar and one TextView as public final fields,
 * stored once by the protected constructor after ViewDataBinding receives the component, root and
 * observed-field count.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractListBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.google.android.material.appbar.MaterialToolbar toolbar;

    @NonNull
    public final TextView textView;

    /**
     * Every parameter has a distinct view type, so arguments given in the wrong order fail to
     * compile as long as callers cast to the right classes.
     */
    protected AbstractListBinding(Object _bindingComponent, View _root, int _localFieldCount,com.google.android.material.appbar.AppBarLayout appBarLayout,androidx.recyclerview.widget.RecyclerView recyclerView,com.google.android.material.appbar.MaterialToolbar toolbar,TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
        this.textView = textView;
    }
}
