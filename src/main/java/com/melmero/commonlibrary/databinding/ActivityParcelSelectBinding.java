package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.tabs.TabLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Holds the views of activity_parcel_select: the toolbar, the courier tabs and the search entry.
 */
public abstract class ActivityParcelSelectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout goParcelCompanySearch;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolbar;

  protected ActivityParcelSelectBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout goParcelCompanySearch, TabLayout tabs, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goParcelCompanySearch = goParcelCompanySearch;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  public static ActivityParcelSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParcelSelectBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityParcelSelectBinding) ViewDataBinding.<ActivityParcelSelectBinding>bind(component, view, R.layout.activity_parcel_select);
  }

  @NonNull
  public static ActivityParcelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityParcelSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityParcelSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityParcelSelectBinding>inflateInternal(inflater, R.layout.activity_parcel_select, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityParcelSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParcelSelectBinding>inflateInternal(inflater, R.layout.activity_parcel_select, root, attachToRoot, component);
  }
}
