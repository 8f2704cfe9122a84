package com.melmero.commonlibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melmero.commonlibrary.R;

/**
 * Holds the views of activity_parcel_company_search: the search field, its clear button, the result list and the no-result text.
 */
public abstract class ActivityParcelCompanySearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final EditText edtSearchText;

  @NonNull
  public final ImageView icDelete;

  @NonNull
  public final TextView noSearchResultText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerview;

  protected ActivityParcelCompanySearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, EditText edtSearchText, ImageView icDelete, TextView noSearchResultText, ProgressBar progressBar, RecyclerView recyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.edtSearchText = edtSearchText;
    this.icDelete = icDelete;
    this.noSearchResultText = noSearchResultText;
    this.progressBar = progressBar;
    this.recyclerview = recyclerview;
  }

  public static ActivityParcelCompanySearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityParcelCompanySearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityParcelCompanySearchBinding) ViewDataBinding.<ActivityParcelCompanySearchBinding>bind(component, view, R.layout.activity_parcel_company_search);
  }

  @NonNull
  public static ActivityParcelCompanySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityParcelCompanySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityParcelCompanySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityParcelCompanySearchBinding>inflateInternal(inflater, R.layout.activity_parcel_company_search, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityParcelCompanySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityParcelCompanySearchBinding>inflateInternal(inflater, R.layout.activity_parcel_company_search, root, attachToRoot, component);
  }
}
