/*
 * Declares the typed view holder for the reserve-apply layout: eight included card bindings plus a
 * progress bar and a scroll container, all final and set once by the constructor. The static bind
 * and inflate helpers pass R.layout.fragment_reserve_apply to the base class's bind or
 * inflateInternal and cast the result to this type. The overloads that take no component pass
 * DataBindingUtil's default component.
 */
package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.parcelrequest.R;

public abstract class FragmentReserveApplyBinding extends ViewDataBinding {

    @NonNull
    public final CardviewCountBinding cardBoxCount;

    @NonNull
    public final CardviewCompanyBinding cardCompany;

    @NonNull
    public final CardviewItemBinding cardProduct;

    @NonNull
    public final CardviewUserBinding cardReceiver;

    /**
     * Sender and receiver share the CardviewUserBinding type; which included layout fills which
     * field is fixed only by the array indices the subclass constructor casts from.
     */
    @NonNull
    public final CardviewUserBinding cardSender;

    @NonNull
    public final CardviewTermsBinding cardTerms;

    @NonNull
    public final CardviewTermsPersonalInfoBinding cardTermsPersonalInfo;

    @NonNull
    public final CardviewDateBinding cardVisitDate;

    /**
     * Plain view with an id but no binding of its own, so it is exposed directly rather than as an
     * include.
     */
    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final NestedScrollView nestedScrollView;

    /**
     * Receives child bindings and views that are already resolved. _localFieldCount goes to the
     * base class, which sizes its slots for observed fields from it.
     */
    protected FragmentReserveApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardviewCountBinding cardBoxCount, CardviewCompanyBinding cardCompany,
        CardviewItemBinding cardProduct, CardviewUserBinding cardReceiver,
        CardviewUserBinding cardSender, CardviewTermsBinding cardTerms,
        CardviewTermsPersonalInfoBinding cardTermsPersonalInfo, CardviewDateBinding cardVisitDate,
        ProgressBar loadingBar, NestedScrollView nestedScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardBoxCount = cardBoxCount;
        this.cardCompany = cardCompany;
        this.cardProduct = cardProduct;
        this.cardReceiver = cardReceiver;
        this.cardSender = cardSender;
        this.cardTerms = cardTerms;
        this.cardTermsPersonalInfo = cardTermsPersonalInfo;
        this.cardVisitDate = cardVisitDate;
        this.loadingBar = loadingBar;
        this.nestedScrollView = nestedScrollView;
    }

    /**
     * Binds a view that is already inflated; the layout id passed on decides which binding is
     * built, so the cast holds only for a view of fragment_reserve_apply.
     */
    public static FragmentReserveApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReserveApplyBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (FragmentReserveApplyBinding)bind(component, view, R.layout.fragment_reserve_apply);
    }

    @NonNull
    public static FragmentReserveApplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToParent false, parent only supplies layout params for the root; with true, the
     * inflated root is also added to parent.
     */
    @NonNull
    public static FragmentReserveApplyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentReserveApplyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FragmentReserveApplyBinding)inflateInternal(inflater, R.layout.fragment_reserve_apply, parent, attachToParent, component);
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a container.
     */
    @Deprecated
    @NonNull
    public static FragmentReserveApplyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (FragmentReserveApplyBinding)inflateInternal(inflater, R.layout.fragment_reserve_apply, null, false, component);
    }
}
