/*
 * Declares the typed holder for the visit-date layout: a collapsing app bar with toolbar, a
 * RecyclerView, description and cancel text views, and an included step indicator. It also
 * declares three bindable variables. The getters read the protected fields, but the setters are
 * abstract, so the subclass decides how a new value is stored and pushed to the views. The static
 * bind and inflate helpers call the base class with R.layout.fragment_visit_date and pass the
 * default component when none is given.
 */
package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.parcelrequest.R;

public abstract class FragmentVisitDateBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final TextView description;

    /**
     * Binding of the included step indicator; the subclass forwards two of the variables into it
     * and toggles its root's visibility.
     */
    @NonNull
    public final IncludeReserveProcessStepBinding processStep;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Boxed and nullable; the subclass passes it unchanged to the step indicator, null included.
     */
    @Bindable
    protected Boolean mIsHanjin;

    /**
     * Null is allowed; the subclass unboxes it with safeUnbox, so null counts as false when it
     * chooses the indicator's visibility.
     */
    @Bindable
    protected Boolean mIsModify;

    /**
     * Held as an Integer and passed unchanged to the step indicator; no default replaces null
     * here.
     */
    @Bindable
    protected Integer mStep;

    /**
     * Receives views and the include's binding already resolved by the subclass from its slot
     * array; _localFieldCount sizes the base class's observed-field slots.
     */
    protected FragmentVisitDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, TextView btnCancel,
        CollapsingToolbarLayout collapsingToolbarLayout, TextView description,
        IncludeReserveProcessStepBinding processStep, RecyclerView recyclerView,
        MaterialToolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.btnCancel = btnCancel;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.description = description;
        this.processStep = processStep;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    /**
     * The layout id passed on decides which binding is built, so the cast holds only for a view of
     * fragment_visit_date.
     */
    public static FragmentVisitDateBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentVisitDateBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentVisitDateBinding)bind(component, view, R.layout.fragment_visit_date);
    }

    @NonNull
    public static FragmentVisitDateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentVisitDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentVisitDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FragmentVisitDateBinding)inflateInternal(inflater, R.layout.fragment_visit_date, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FragmentVisitDateBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentVisitDateBinding)inflateInternal(inflater, R.layout.fragment_visit_date, null, false, component);
    }

    @Nullable
    public Boolean getIsHanjin() {
        return mIsHanjin;
    }

    /**
     * The subclass implementation also marks the value dirty and schedules a rebind; assigning the
     * protected field directly would skip both.
     */
    public abstract void setIsHanjin(@Nullable Boolean isHanjin);

    @Nullable
    public Boolean getIsModify() {
        return mIsModify;
    }

    /**
     * The implementation stores the value, sets its dirty bit and requests a rebind, so a new
     * value is shown only on the next pass.
     */
    public abstract void setIsModify(@Nullable Boolean isModify);

    @Nullable
    public Integer getStep() {
        return mStep;
    }

    /**
     * The implementation stores the value, sets its dirty bit and requests a rebind, like the two
     * setters above.
     */
    public abstract void setStep(@Nullable Integer step);
}
