/*
 * Holds references to the views of the activity_reserve_apply layout, including four nested
 * bindings for its included sections, so screen code can reach both plain views and the included
 * forms. The static bind and inflate overloads all end in ViewDataBinding's bind or
 * inflateInternal with this layout's id and cast the result. The short forms only add
 * DataBindingUtil's default component. A concrete subclass fills the final fields through the
 * protected constructor.
 */
package com.melmero.parcelrequest.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melmero.parcelrequest.R;

public abstract class ActivityReserveApplyBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnGoReserve;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final ImageView icInfo;

  @NonNull
  public final ImageView icInfo2;

  /**
   * Included sections appear as binding objects rather than views; their inner views are reached
   * through these objects' own fields.
   */
  @NonNull
  public final IncludeProductInfoBinding includeProductInfo;

  /**
   * The sender and receiver sections share the IncludeUserInfoBinding type, and only the field
   * tells them apart, so swapping the two constructor arguments would silently cross them over.
   */
  @NonNull
  public final IncludeUserInfoBinding includeReceiveUserInfo;

  @NonNull
  public final IncludeReserveTermsBinding includeReserveTerms;

  @NonNull
  public final IncludeUserInfoBinding includeSendUserInfo;

  @NonNull
  public final ConstraintLayout layoutCommonAttention;

  @NonNull
  public final ConstraintLayout layoutHanjinAttention;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textCommonAttention;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores each argument exactly as passed, matched by position, so a subclass must pass the two
   * IncludeUserInfoBinding values in receive-then-send order to match these fields.
   */
  protected ActivityReserveApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView btnGoReserve,
      CollapsingToolbarLayout collapsingToolbarLayout, ImageView icInfo, ImageView icInfo2,
      IncludeProductInfoBinding includeProductInfo,
      IncludeUserInfoBinding includeReceiveUserInfo,
      IncludeReserveTermsBinding includeReserveTerms,
      IncludeUserInfoBinding includeSendUserInfo,
      ConstraintLayout layoutCommonAttention, ConstraintLayout layoutHanjinAttention,
      ProgressBar loadingBar, NestedScrollView scrollView, TextView textCommonAttention,
      MaterialToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnGoReserve = btnGoReserve;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.icInfo = icInfo;
    this.icInfo2 = icInfo2;
    this.includeProductInfo = includeProductInfo;
    this.includeReceiveUserInfo = includeReceiveUserInfo;
    this.includeReserveTerms = includeReserveTerms;
    this.includeSendUserInfo = includeSendUserInfo;
    this.layoutCommonAttention = layoutCommonAttention;
    this.layoutHanjinAttention = layoutHanjinAttention;
    this.loadingBar = loadingBar;
    this.scrollView = scrollView;
    this.textCommonAttention = textCommonAttention;
    this.toolbar = toolbar;
  }

  /**
   * Binds an already inflated activity_reserve_apply tree with the default component.
   */
  public static ActivityReserveApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with an optional parent; attachToRoot controls whether the tree is added to root.
   */
  @NonNull
  public static ActivityReserveApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReserveApplyBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityReserveApplyBinding)bind(component, view, R.layout.activity_reserve_apply);
  }

  /**
   * Deprecated core of the three-argument inflate; it forwards the layout id, parent and attach
   * flag to inflateInternal.
   */
  @Deprecated
  @NonNull
  public static ActivityReserveApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityReserveApplyBinding)inflateInternal(inflater, R.layout.activity_reserve_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReserveApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent; the one-argument inflate relies on this.
   */
  @Deprecated
  @NonNull
  public static ActivityReserveApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityReserveApplyBinding)inflateInternal(inflater, R.layout.activity_reserve_apply, null, false, component);
  }
}
