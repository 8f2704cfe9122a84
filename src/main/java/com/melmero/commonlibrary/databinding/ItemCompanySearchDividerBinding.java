package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Binds the divider line of item_company_search_divider.
 */
public abstract class ItemCompanySearchDividerBinding extends ViewDataBinding {
  protected ItemCompanySearchDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemCompanySearchDividerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanySearchDividerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCompanySearchDividerBinding) ViewDataBinding.<ItemCompanySearchDividerBinding>bind(component, view, R.layout.item_company_search_divider);
  }

  @NonNull
  public static ItemCompanySearchDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCompanySearchDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCompanySearchDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCompanySearchDividerBinding>inflateInternal(inflater, R.layout.item_company_search_divider, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemCompanySearchDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCompanySearchDividerBinding>inflateInternal(inflater, R.layout.item_company_search_divider, root, attachToRoot, component);
  }
}
