/*
 * Exposes the views of the include_reserve_terms layout as typed final fields and supplies static
 * factories that either inflate that layout or attach to a view already inflated from it. The
 * constructor only stores views handed to it by a concrete subclass, which is what finds them in
 * the view tree. Each inflate or bind overload without a component argument passes
 * DataBindingUtil's default component to the deprecated overload that takes one. That overload
 * calls into ViewDataBinding with R.layout.include_reserve_terms, and the library then drives
 * rebinding on the resulting object.
 */
package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.parcelrequest.R;

/**
 * Holds eleven view references and declares no bindable variables, so callers reach the views only
 * through these fields.
 */
public abstract class IncludeReserveTermsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCheckAll;

  @NonNull
  public final ImageView btnCheckPersonalInfo;

  @NonNull
  public final ImageView btnCheckService;

  @NonNull
  public final TextView btnMoreTerms;

  @NonNull
  public final ConstraintLayout layoutAgreeAll;

  @NonNull
  public final ConstraintLayout layoutAgreePersonalInfo;

  @NonNull
  public final ConstraintLayout layoutAgreeService;

  @NonNull
  public final View lineView;

  @NonNull
  public final TextView personalInfoAgreeDescription;

  @NonNull
  public final TextView serviceAgreeDescription;

  @NonNull
  public final TextView termsTitle;

  /**
   * The views arrive strictly by position, and several share a type (three ImageViews, three
   * ConstraintLayouts, four TextViews), so a subclass that passes them in the wrong order still
   * compiles but wires the wrong widget to a field. _localFieldCount goes to ViewDataBinding,
   * which uses it to size its table of observed fields.
   */
  protected IncludeReserveTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCheckAll, ImageView btnCheckPersonalInfo, ImageView btnCheckService,
      TextView btnMoreTerms, ConstraintLayout layoutAgreeAll,
      ConstraintLayout layoutAgreePersonalInfo, ConstraintLayout layoutAgreeService, View lineView,
      TextView personalInfoAgreeDescription, TextView serviceAgreeDescription,
      TextView termsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckAll = btnCheckAll;
    this.btnCheckPersonalInfo = btnCheckPersonalInfo;
    this.btnCheckService = btnCheckService;
    this.btnMoreTerms = btnMoreTerms;
    this.layoutAgreeAll = layoutAgreeAll;
    this.layoutAgreePersonalInfo = layoutAgreePersonalInfo;
    this.layoutAgreeService = layoutAgreeService;
    this.lineView = lineView;
    this.personalInfoAgreeDescription = personalInfoAgreeDescription;
    this.serviceAgreeDescription = serviceAgreeDescription;
    this.termsTitle = termsTitle;
  }

  @NonNull
  public static IncludeReserveTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IncludeReserveTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout_ attributes have no parent to resolve
    // against until the view is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static IncludeReserveTermsBinding bind(@NonNull View view) {
    // May return null, as annotated, so callers must check before using the fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static IncludeReserveTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding that data binding maps to
    // that id, cast to this type.
    return ViewDataBinding.<IncludeReserveTermsBinding>inflateInternal(inflater, R.layout.include_reserve_terms, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static IncludeReserveTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the overload above, with no parent and no attachment.
    return ViewDataBinding.<IncludeReserveTermsBinding>inflateInternal(inflater, R.layout.include_reserve_terms, null, false, component);
  }

  @Deprecated
  @Nullable
  public static IncludeReserveTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from include_reserve_terms, since the layout id
    // selects the binding class.
    return (IncludeReserveTermsBinding)bind(component, view, R.layout.include_reserve_terms);
  }
}
