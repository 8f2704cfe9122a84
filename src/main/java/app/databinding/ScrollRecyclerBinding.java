/*
 * Abstract holder for a screen with an app bar and toolbar, a NestedScrollView, a RecyclerView, a
 * content ConstraintLayout and a LottieAnimationView, plus a loading flag that is set through an
 * abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public abstract class ScrollRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LottieAnimationView lottieView;

    /**
     * Unlike the other fields, this is a nested binding rather than a view, so its own views are
     * reached through it.
     */
    @NonNull
    public final EmoneyMissionHeaderBinding toolbarBinding;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Stores the value last passed to setHideLoading so the subclass can apply it. Null is
     * allowed.
     */
    protected Boolean mHideLoading;

    protected ScrollRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, ConstraintLayout contentLayout, LottieAnimationView lottieView,
        EmoneyMissionHeaderBinding toolbarBinding, NestedScrollView scrollView,
        RecyclerView recyclerView, MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.contentLayout = contentLayout;
        this.lottieView = lottieView;
        this.toolbarBinding = toolbarBinding;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * The subclass implements this and decides how the flag changes the views.
     */
    public abstract void setHideLoading(@Nullable Boolean item);
}
