/*
 * Holds a nested toolbar binding, a ConstraintLayout container, a LottieAnimationView and a
 * RecyclerView, all fixed by a subclass constructor. It also carries a nullable hideLoading value
 * for subclasses to keep.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

public abstract class LottieListBinding extends ViewDataBinding {

    @Nullable
    protected Boolean mHideLoading;
    /**
     * header is itself a binding object, not a View, so the toolbar's own views are reached
     * through its fields.
     */
    @NonNull
    public final AbstractToolbarBinding header;
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final LottieAnimationView lottieView;
    @NonNull
    public final RecyclerView itemList;

    protected LottieListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , app.databinding.AbstractToolbarBinding header
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , com.airbnb.lottie.LottieAnimationView lottieView
        , androidx.recyclerview.widget.RecyclerView itemList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.contentLayout = contentLayout;
        this.lottieView = lottieView;
        this.itemList = itemList;
    }
}
