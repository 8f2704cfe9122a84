package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Holds one search result (or the result title) of item_company_search_result.
 */
public abstract class ItemCompanySearchResultBinding extends ViewDataBinding {
  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView searchResultTitle;

  protected ItemCompanySearchResultBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView companyName, TextView searchResultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyName = companyName;
    this.searchResultTitle = searchResultTitle;
  }

  public static ItemCompanySearchResultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCompanySearchResultBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCompanySearchResultBinding) ViewDataBinding.<ItemCompanySearchResultBinding>bind(component, view, R.layout.item_company_search_result);
  }

  @NonNull
  public static ItemCompanySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCompanySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemCompanySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemCompanySearchResultBinding>inflateInternal(inflater, R.layout.item_company_search_result, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemCompanySearchResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCompanySearchResultBinding>inflateInternal(inflater, R.layout.item_company_search_result, root, attachToRoot, component);
  }
}
